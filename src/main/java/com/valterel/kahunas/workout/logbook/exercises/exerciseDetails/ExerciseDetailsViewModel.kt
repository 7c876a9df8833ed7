package com.valterel.kahunas.workout.logbook.exercises.exerciseDetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOExercise
import com.valterel.kahunas.supportingFiles.model.KIOUser

/**
 * The exercise whose history is shown and the user it was logged by (null for the signed-in user).
 */
class ExerciseDetailsViewModel : ViewModel() {
    /**
     * Filled once from the arguments. It outlives view recreation, so the fragment does not parse
     * the arguments again.
     */
    var currentExercise: MutableLiveData<KIOExercise?> = MutableLiveData()
    var currentUser: MutableLiveData<KIOUser?> = MutableLiveData()
}
