package com.valterel.kahunas.supportingFiles.model

/**
 * One point of an exercise's history: the weight and reps reached, their unit and the log's date.
 */
data class KIOLoggedExerciseResponseItem(
    var weight: Float? = null,
    var weight_unit: String? = null,
    var reps: Float? = null,
    var date_utc: Long? = null
)
