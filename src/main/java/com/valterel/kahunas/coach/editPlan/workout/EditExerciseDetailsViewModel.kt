package com.valterel.kahunas.coach.editPlan.workout

import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOExercise

/**
 * The exercise being edited, kept across recreation.
 */
class EditExerciseDetailsViewModel : ViewModel() {
    /**
     * Null until the editor sets it. Unlike a fragment field, it outlives configuration changes.
     */
    var exercise: KIOExercise? = null
}
