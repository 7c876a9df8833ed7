package com.valterel.kahunas.supportingFiles.model

/**
 * An exercise's logged history: for max weight and reps and for volume, the chart points and the
 * table rows.
 */
data class KIOLoggedExerciseResponse(
    var graph_max_weight_and_reps: ArrayList<KIOLoggedExerciseResponseItem>? = null,
    var max_weight_and_reps: ArrayList<KIOLoggedExerciseResponseItem>? = null,
    var graph_volums: ArrayList<KIOLoggedExerciseResponseItem>? = null,
    var volums: ArrayList<KIOLoggedExerciseResponseItem>? = null
)
