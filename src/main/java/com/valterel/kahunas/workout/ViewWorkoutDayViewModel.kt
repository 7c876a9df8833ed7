package com.valterel.kahunas.workout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOWorkout
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan

/**
 * The day shown on a workout plan page and the plan it belongs to, which the log button starts a
 * workout from.
 */
class ViewWorkoutDayViewModel : ViewModel() {
    /**
     * Both values start unset, so observers get nothing until a day and a plan are posted.
     */
    var currentWorkoutDay: MutableLiveData<KIOWorkout> = MutableLiveData()
    var currentWorkoutPlan: MutableLiveData<KIOWorkoutPlan> = MutableLiveData()
}
