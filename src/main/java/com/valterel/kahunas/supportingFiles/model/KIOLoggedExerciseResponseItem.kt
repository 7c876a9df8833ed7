package com.valterel.kahunas.supportingFiles.model

/**
 * One point of an exercise's history: the weight reached and its unit.
 */
data class KIOLoggedExerciseResponseItem(
    var weight: Float? = null,
    var weight_unit: String? = null
)
