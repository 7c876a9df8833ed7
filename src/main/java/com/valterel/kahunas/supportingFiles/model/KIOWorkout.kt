package com.valterel.kahunas.supportingFiles.model

import java.io.Serializable

/**
 * A workout day of a plan, also the workout being logged from it. total_time (milliseconds) and
 * difficulty_level ("0" to "4") are the client's answers when completing it; toEdit and
 * created_date mark the edit of an earlier log.
 */
data class KIOWorkout(
    var exercises_list: ArrayList<KIOExercise>? = null,
    var name: String? = null,
    var uuid: String? = null,
    var additional_note: String? = null,
    var total_time: String? = null,
    var difficulty_level: String? = null,
    var created_date: String? = null,
    var toEdit: Boolean = false
) : Serializable {

    /**
     * The log sent for this workout: day title, time, difficulty and, for every exercise (each
     * grouped sub exercise as its own entry, after its group's first), the exercise, the client's
     * notes and the sets that have reps or weight. Null when the workout has no exercises.
     */
    val logDict: HashMap<String, Any?>?
        get() {
            // Each sub exercise follows the exercise it is grouped under. Only one level is taken,
            // so a sub exercise's own sub exercises are left out.
            val exercises = exercises_list?.flatMap { listOf(it) + it.sub_exercise.orEmpty() }
            if (exercises.isNullOrEmpty()) return null

            // The sent exercise is a copy with its sets, sub exercises and notes cleared. Those go
            // only under notes and workout_data, and the workout itself keeps them.
            val loggedExercises = exercises.map { exercise ->
                hashMapOf<String, Any?>(
                    "exercise" to exercise.copy(logged_sets = null, sub_exercise = null, userNotes = null),
                    "notes" to exercise.userNotes,
                    "workout_data" to exercise.logged_sets.orEmpty()
                        .filter { it.reps != null || it.weight != null }
                        .map { set ->
                            hashMapOf<String, Any?>(
                                "reps" to set.reps,
                                "weight" to set.weight,
                                "weight_unit" to set.weight_unit,
                                "bodyweight" to set.bodyweight
                            )
                        }
                )
            }

            // created_date and toEdit are not part of this body.
            return hashMapOf(
                "day_title" to name,
                "total_time" to total_time,
                "difficulty_level" to difficulty_level,
                "exercises_list" to loggedExercises
            )
        }

    /**
     * Gives every exercise (and sub exercise) that has no logged sets yet as many empty sets as it
     * prescribes (at least one), with the prescribed reps when they are a plain number.
     */
    fun setDefaultSets() {
        // Sub exercises get default sets too, again one level deep.
        exercises_list?.flatMap { listOf(it) + it.sub_exercise.orEmpty() }?.forEach { exercise ->
            if (!exercise.logged_sets.isNullOrEmpty()) return@forEach

            // For example, "3" gives three sets, while "3-4", "0", text or a missing value give
            // one.
            val count = exercise.sets?.trim()?.toIntOrNull()?.takeIf { it > 0 } ?: 1
            // A null flag leaves the sets' bodyweight null rather than "0".
            val bodyweight = exercise.bodyweight?.let { if (it) "1" else "0" }
            exercise.logged_sets = ArrayList((1..count).map {
                // For example, reps "10" prefill 10, and a range such as "8-12" leaves reps null.
                // Weight always starts empty.
                KIOExerciseSet(null, exercise.reps?.trim()?.toFloatOrNull(), null, null, bodyweight, false)
            })
        }
    }
}
