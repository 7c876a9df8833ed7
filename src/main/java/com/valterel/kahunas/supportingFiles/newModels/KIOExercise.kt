package com.valterel.kahunas.supportingFiles.newModels

/**
 * An exercise of the library with the instructions to place it in a day. uuid is the library
 * exercise; workout_exercise_uuid is set only when it stands for an exercise already placed in a
 * day. exercise_type is a KIOSingleExerciseType value.
 */
data class KIOExercise(
    var uuid: String? = null,
    var workout_exercise_uuid: String? = null,
    var title: String? = null,
    var exercise_type: Int? = null,
    var sets: String? = null,
    var reps: String? = null,
    var rir: String? = null,
    var rpe: String? = null,
    var tempo: String? = null,
    var intensity: String? = null,
    var rest_time: String? = null,
    var time: String? = null,
    var heart_rate: String? = null,
    var distance: String? = null,
    var distance_unit: String? = null,
    var kcal: String? = null,
    var notes: String? = null,
    var bodypart: ArrayList<BodyPart?>? = null,
) {

    /**
     * The day form of this exercise, with no logged data.
     */
    fun exerciseToWorkoutExercise(): WorkoutExercise {
        // This is the reverse of convertToKIOExercise, with the two uuids swapped back.
        // logged_data and new_achievements_list stay null, so a round trip drops logged rows and
        // achievements.
        return WorkoutExercise(
            uuid = workout_exercise_uuid,
            exercise_uuid = uuid,
            title = title,
            exercise_type = exercise_type,
            sets = sets,
            reps = reps,
            rir = rir,
            rpe = rpe,
            tempo = tempo,
            intensity = intensity,
            rest_time = rest_time,
            time = time,
            heart_rate = heart_rate,
            distance = distance,
            distance_unit = distance_unit,
            kcal = kcal,
            notes = notes,
            bodypart = bodypart,
        )
    }
}
