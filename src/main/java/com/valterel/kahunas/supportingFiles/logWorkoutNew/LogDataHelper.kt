package com.valterel.kahunas.supportingFiles.logWorkoutNew

import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay

/**
 * Reshapes days restored from saved logs for the log screen.
 */
object LogDataHelper {

    /**
     * Puts a day restored from a saved log into the form the log screen works on: every exercise
     * keeps the rows already logged (one with no rows gets a row per prescribed set), and warm-up
     * and cool-down hold one exercise per group. Running it on a day already in that form changes
     * nothing.
     */
    fun mapWorkoutDayLoggedData(day: WorkoutDay?) {
        // A null day or exercise list is left as it is.
        val exerciseList = day?.exercise_list ?: return
        listOf(exerciseList.warmup, exerciseList.workout, exerciseList.cooldown).forEach { section ->
            section?.forEach { group ->
                group?.list?.removeAll { it == null }
                group?.list?.forEach { exercise ->
                    exercise.logged_data?.removeAll { it == null }
                    // Null groups, exercises and logged rows have been removed before this runs.
                    exercise.convertFromEditToLogWorkout()
                }
            }
        }
        // Warm-up and cool-down are regrouped last, after every exercise has been converted.
        exerciseList.convertFromEditToLogCoolDownWarmUp()
    }
}
