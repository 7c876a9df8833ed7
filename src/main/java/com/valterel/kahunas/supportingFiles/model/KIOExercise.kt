package com.valterel.kahunas.supportingFiles.model

import java.io.Serializable

/**
 * An exercise of a workout day: what the coach prescribes (sets, reps, rest...), what the client
 * logs for it (logged_sets, userNotes) and the exercises grouped under it (sub_exercise, e.g. a
 * superset). exercises and name both hold its title.
 */
data class KIOExercise(
    var uuid: String? = null,
    var id: String? = null,
    var exercises: String? = null,
    var name: String? = null,
    var sets: String? = null,
    var reps: String? = null,
    var rir: String? = null,
    var rest_period: String? = null,
    var intensity: String? = null,
    var rpe: String? = null,
    var tempo: String? = null,
    var notes: String? = null,
    var userNotes: String? = null,
    var bodyweight: Boolean? = null,
    var video: String? = null,
    var logged_sets: ArrayList<KIOExerciseSet>? = arrayListOf(),
    var sub_exercise: ArrayList<KIOExercise>? = null
) : Serializable {

    /**
     * Creates the list on first use.
     */
    fun addSubExercise(exercise: KIOExercise) {
        // sub_exercise stays null until a sub exercise is added, and readers treat null as none.
        if (sub_exercise == null) sub_exercise = arrayListOf()
        sub_exercise?.add(exercise)
    }
}
