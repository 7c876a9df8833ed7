package com.valterel.kahunas.workout.workoutLogHistory

import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOUser

/**
 * The user whose workout history is shown; null shows the signed-in user's.
 */
class WorkoutLogHistoryViewModel : ViewModel() {
    /**
     * Kept across configuration changes, so the "user" argument is parsed only once.
     */
    var currentUser: KIOUser? = null
}
