package com.valterel.kahunas.logWorkout.reorderExercises

import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOExercise

/**
 * The exercises of the day being reordered, in their current order.
 */
class ReorderExercisesViewModel : ViewModel() {
    /**
     * Null until the fragment has read the day from its arguments.
     */
    var exercisesList: ArrayList<KIOExercise>? = null
}
