/*
 * A workout plan answer, with a default weight unit given beside it.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class KIOWorkoutPlanNew(
    var workout_plan: WorkoutPlan? = null,
    var default_weight_unit: Int? = null,
)
