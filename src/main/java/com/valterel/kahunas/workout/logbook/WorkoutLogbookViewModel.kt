package com.valterel.kahunas.workout.logbook

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOUser

/**
 * The user whose logbook is shown; both history tabs get it when it changes.
 */
class WorkoutLogbookViewModel : ViewModel() {
    /**
     * Null is a valid value: the tabs then list the signed-in user's history.
     */
    var currentUser: MutableLiveData<KIOUser?> = MutableLiveData()
}
