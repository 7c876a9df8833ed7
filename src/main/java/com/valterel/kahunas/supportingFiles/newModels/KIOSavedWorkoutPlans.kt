package com.valterel.kahunas.supportingFiles.newModels

/**
 * One page of the workouts saved for a plan.
 */
data class KIOSavedWorkoutPlans(
    var pagination: KIOPaginationNew? = null,
    var workouts: ArrayList<WorkoutDay>? = null,
) {
    /**
     * The titles of workouts in list order; an untitled workout gives "".
     */
    fun gettingTitlesList(): ArrayList<String> {
        // Null workouts give an empty list. Indexes match workouts, so a picked position names the
        // same workout.
        return workouts?.map { it.title ?: "" }?.toCollection(arrayListOf()) ?: arrayListOf()
    }
}
