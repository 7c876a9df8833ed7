package com.valterel.kahunas.logWorkout.addExercise

import com.valterel.kahunas.supportingFiles.model.KIOExercise

/**
 * The result of picking an exercise to add to a workout day, passed back as JSON under
 * "RESULT_FROM_ADD_EXERCISE": destination is the page (day) that asked for it, topPosition the
 * exercise it joins as a sub exercise (null or -1 to add it as a new exercise).
 */
data class ExerciseChangeResult(
    var exercise: KIOExercise? = null,
    var topPosition: Int? = null,
    var destination: Int? = null
)
