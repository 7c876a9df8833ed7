package com.valterel.kahunas.supportingFiles.newModels

/**
 * A workout plan whose days carry no exercises (see WorkoutPlan.noDaysPlan).
 */
data class WorkoutPlanNoDays(
    var uuid: String? = null,
    var title: String? = null,
    var type: WorkoutPlanType? = null,
    var default_weight_unit: Int? = null,
    var workout_days: ArrayList<WorkoutDay?>? = null,
)
