package com.valterel.kahunas.supportingFiles.newModels

/**
 * One logged set of an exercise; only the values that fit the exercise's type are filled.
 * time is in seconds.
 */
data class LoggedData(
    var reps: String? = null,
    var weight: String? = null,
    var weight_unit: Int? = null,
    var time: String? = null,
    var distance: String? = null,
    var kcal: String? = null,
)
