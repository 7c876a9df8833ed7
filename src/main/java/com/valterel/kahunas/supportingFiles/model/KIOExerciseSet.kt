package com.valterel.kahunas.supportingFiles.model

import java.io.Serializable

/**
 * One set of an exercise being logged. bodyweight is "1" for a bodyweight set and "0" otherwise.
 */
data class KIOExerciseSet(
    var id: String? = null,
    var reps: Float? = null,
    var weight: Float? = null,
    var weight_unit: String? = null,
    var bodyweight: String? = null,
    var completed: Boolean = false
) : Serializable
