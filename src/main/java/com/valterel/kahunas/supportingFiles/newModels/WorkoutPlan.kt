package com.valterel.kahunas.supportingFiles.newModels

/**
 * A workout plan with its days. type.id is a KIOPlanType value; default_weight_unit is the unit
 * weights are logged in.
 */
data class WorkoutPlan(
    var uuid: String? = null,
    var title: String? = null,
    var type: WorkoutPlanType? = null,
    var short_desc: String? = null,
    var long_desc: String? = null,
    var tags: ArrayList<String>? = null,
    var media: ArrayList<Media>? = null,
    var workout_days: ArrayList<WorkoutDay?>? = null,
    var default_weight_unit: Int? = null,
) {
    /**
     * Same as type.
     */
    val workoutType: WorkoutPlanType?
        get() = type

    /**
     * This plan with each day cut down to its uuid, title and rest-day flag, small enough to pass
     * to the log screens.
     */
    val noDaysPlan: WorkoutPlanNoDays
        get() = WorkoutPlanNoDays(
            uuid = uuid,
            title = title,
            type = type,
            default_weight_unit = default_weight_unit,
            workout_days = workout_days?.map { day ->
                day?.let { WorkoutDay(uuid = it.uuid, title = it.title, is_restday = it.is_restday) }
            }?.toCollection(arrayListOf()),
        )

    /**
     * The title of the day at position, or "Day n" (1-based) when it has none.
     */
    fun getWorkoutDayTitle(position: Int): String {
        // Position 0 with a blank title gives "Day 1". A position past the end also gives "Day n",
        // and -1 gives "Day 0".
        return workout_days?.getOrNull(position)?.title?.takeIf { it.isNotBlank() } ?: "Day ${position + 1}"
    }
}

/**
 * The type object of a plan, e.g. id 1 name "Detailed".
 */
data class WorkoutPlanType(
    var id: Int? = null,
    var name: String? = null,
)
