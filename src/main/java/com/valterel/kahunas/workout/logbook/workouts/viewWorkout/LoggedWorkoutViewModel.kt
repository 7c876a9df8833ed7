package com.valterel.kahunas.workout.logbook.workouts.viewWorkout

import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOLoggedWorkout
import com.valterel.kahunas.supportingFiles.model.KIOUser

/**
 * The logged workout shown and the user who logged it (null for the signed-in user).
 */
class LoggedWorkoutViewModel : ViewModel() {
    /**
     * Kept in a ViewModel, so it outlives configuration changes of the screen that owns it.
     */
    var currentWorkout: KIOLoggedWorkout? = null
    var currentUser: KIOUser? = null
}
