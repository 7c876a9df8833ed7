package com.valterel.kahunas.supportingFiles.newModels

import com.valterel.kahunas.workout.newFrags.achievements.AchievementInfo

/**
 * An exercise placed in a workout day. uuid is this placement, exercise_uuid the library
 * exercise; exercise_type is a KIOSingleExerciseType value. The prescription fields are text as
 * typed by the coach (time and rest_time in seconds). logged_data holds the rows being logged.
 */
data class WorkoutExercise(
    var uuid: String? = null,
    var exercise_uuid: String? = null,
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
    var logged_data: ArrayList<LoggedData>? = null,
    var new_achievements_list: ArrayList<AchievementInfo>? = null,
) {

    /**
     * Turns the prescription into rows to log: one row per prescribed set ("3" gives 3 rows; a
     * missing, unreadable or zero count gives 1), each prefilled with the target values. Rows
     * already present, e.g. from a resumed log, are kept as they are.
     */
    fun convertFromEditToLogWorkout() {
        // Returns early so rows from a resumed log are not overwritten.
        if (!logged_data.isNullOrEmpty()) return
        // For example, " 3 " gives 3 and "2.5" gives 2, while null, "abc", "0" or "-1" give 1.
        val count = sets?.trim()?.toFloatOrNull()?.toInt()?.takeIf { it > 0 } ?: 1
        // Each row is a separate object, so editing one leaves the others as they are.
        logged_data = ArrayList((1..count).map { defaultLoggedData() })
    }

    /**
     * A log row holding the prescribed targets, without weight.
     */
    internal fun defaultLoggedData(): LoggedData {
        // weight and weight_unit stay null for the user to fill in.
        return LoggedData(reps = reps, time = time, distance = distance, kcal = kcal)
    }

    /**
     * The library form of this exercise with the same instructions; the placement uuid is kept in
     * workout_exercise_uuid so exerciseToWorkoutExercise gives this placement back.
     */
    fun convertToKIOExercise(): KIOExercise {
        // logged_data and new_achievements_list are not carried over, so converting back gives an
        // exercise with no rows.
        return KIOExercise(
            uuid = exercise_uuid,
            workout_exercise_uuid = uuid,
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

/**
 * A body part an exercise works; body_volume is its share per set as decimal text, e.g. "0.5".
 */
data class BodyPart(
    var body_part_name: String? = null,
    var body_volume: String? = null,
)
