package com.valterel.kahunas.workout.newFrags.viewWorkoutDay

import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlan

/**
 * The day shown on a plan page, its plan, and where the day sits in the plan (dayPosition of
 * totalDaysSize), which the log flow uses to prepare the next day.
 */
class ViewWorkoutDayViewModelNew : ViewModel() {
    var currentWorkoutDay: WorkoutDay? = null
    var currentWorkoutPlan: WorkoutPlan? = null
    /**
     * Stays null until a caller sets it. The position only has meaning against totalDaysSize.
     */
    var dayPosition: Int? = null
    var totalDaysSize: Int? = null
}
