package com.valterel.kahunas.coach.editPlan.workout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOWorkout
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan

/**
 * The workout day a page of the workout plan editor edits, and its plan.
 */
class EditWorkoutDayViewModel : ViewModel() {
    /**
     * Neither holds a value until one is set, so observers get nothing before the first
     * assignment.
     */
    val currentWorkoutDay = MutableLiveData<KIOWorkout?>()
    val currentWorkoutPlan = MutableLiveData<KIOWorkoutPlan?>()
}
