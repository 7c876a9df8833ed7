package com.valterel.kahunas.workout.logbook.exercises.exerciseDetails

/**
 * What an exercise's history shows, in the order of the type selector's options: the heaviest
 * weight with its reps, or the volume (reps × weight) of each session.
 */
enum class HistoryType(val title: String) {
    /**
     * Reordering entries also reorders the type selector's options.
     */
    MaxRepsWeight("Max reps & weight"),
    Volume("Volume");
}
