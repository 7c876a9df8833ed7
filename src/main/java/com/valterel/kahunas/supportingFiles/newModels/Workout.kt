package com.valterel.kahunas.supportingFiles.newModels

/**
 * One group of a day's section: a single exercise, or the exercises of a superset or circuit.
 */
data class Workout(
    var list: ArrayList<WorkoutExercise>? = null,
)
