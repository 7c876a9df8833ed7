package com.valterel.kahunas.coach.editPlan.workout

import com.valterel.kahunas.supportingFiles.model.KIOExercise

/**
 * What the exercise editor hands back to the workout day page at [destination]: the exercise at
 * [topPosition], itself when [position] is 0, else its sub exercise number [position] (from 1).
 */
data class EditExerciseResult(
    var exercise: KIOExercise? = null,
    var topPosition: Int? = null,
    var position: Int? = null,
    var destination: Int? = null
)
