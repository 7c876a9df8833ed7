package com.valterel.kahunas.supportingFiles.newModels

/**
 * A day of a workout plan. The log fields (logid, workout_uuid, user_uuid, log_date_utc as a
 * UTC Unix timestamp in seconds, total_time, difficulty_level, notes) are filled only on a logged
 * or saved workout.
 */
data class WorkoutDay(
    var uuid: String? = null,
    var title: String? = null,
    var is_restday: Int? = null,
    var additional_note: String? = null,
    var exercise_list: ExerciseList? = null,
    var logid: String? = null,
    var workout_uuid: String? = null,
    var user_uuid: String? = null,
    var log_date_utc: Long? = null,
    var total_time: Int? = null,
    var difficulty_level: Int? = null,
    var notes: String? = null,
)

/**
 * The exercises of a day by section. The logged lists are what the log screen shows; they are
 * rebuilt from the sections (clearAllLoggedLists, then the prepare calls) and never saved.
 */
data class ExerciseList(
    var warmup: ArrayList<Workout?>? = null,
    var workout: ArrayList<Workout?>? = null,
    var cooldown: ArrayList<Workout?>? = null,
) {
    /**
     * Transient, so Gson neither saves nor reads these lists. They must be rebuilt after parsing.
     */
    @Transient
    var loggedWarmupList: ArrayList<WorkoutExercise> = arrayListOf()

    @Transient
    var loggedCooldownList: ArrayList<WorkoutExercise> = arrayListOf()

    @Transient
    var loggedWorkoutList: ArrayList<Workout> = arrayListOf()

    /**
     * Warm-up and cool-down are logged as flat lists, so each of their groups is split into
     * one group per exercise, in the same order.
     */
    fun convertFromEditToLogCoolDownWarmUp() {
        // For example, [[A, B], [C]] becomes [[A], [B], [C]]. Null groups drop out, and a null
        // section stays null.
        warmup = warmup?.flatMap { group ->
            group?.list?.map { Workout(list = arrayListOf(it)) } ?: emptyList()
        }?.toCollection(arrayListOf())
        cooldown = cooldown?.flatMap { group ->
            group?.list?.map { Workout(list = arrayListOf(it)) } ?: emptyList()
        }?.toCollection(arrayListOf())
    }

    /**
     * Empties the same list objects, so anything holding them sees them empty.
     */
    fun clearAllLoggedLists() {
        loggedWarmupList.clear()
        loggedCooldownList.clear()
        loggedWorkoutList.clear()
    }

    /**
     * Rebuilds the flat warm-up and cool-down lists. With addMissingSets (a new log), an exercise
     * with no rows gets its default row; otherwise rows stay as saved.
     */
    fun prepareLoggedExerciseListSimple(addMissingSets: Boolean = false) {
        // The new lists hold the same WorkoutExercise objects as the sections. Rows added here
        // therefore show in warmup, cooldown and getLogDict.
        loggedWarmupList = warmup?.flatMap { it?.list ?: emptyList() }?.toCollection(arrayListOf()) ?: arrayListOf()
        loggedCooldownList = cooldown?.flatMap { it?.list ?: emptyList() }?.toCollection(arrayListOf()) ?: arrayListOf()
        if (addMissingSets) {
            loggedWarmupList.forEach { addDefaultSetForNewWorkoutExercise(it) }
            loggedCooldownList.forEach { addDefaultSetForNewWorkoutExercise(it) }
        }
    }

    /**
     * Rebuilds the grouped workout list (groups without exercises are left out). With
     * addMissingSets (a new log), an exercise with no rows gets its default row.
     */
    fun prepareLoggedExerciseList(addMissingSets: Boolean = false) {
        // Groups are shared with workout by reference, not copied.
        loggedWorkoutList = workout?.filterNotNull()?.filter { !it.list.isNullOrEmpty() }?.toCollection(arrayListOf()) ?: arrayListOf()
        if (addMissingSets) {
            loggedWorkoutList.forEach { group -> group.list?.forEach { addDefaultSetForNewWorkoutExercise(it) } }
        }
    }

    /**
     * Gives every exercise of every section that has no rows one row with its targets.
     */
    fun addDefaultSets() {
        // Only exercises with no rows are filled, so calling it again changes nothing.
        listOf(warmup, workout, cooldown).forEach { section ->
            section?.forEach { group -> group?.list?.forEach { addDefaultSetForNewWorkoutExercise(it) } }
        }
    }

    /**
     * An exercise added while logging starts with one row holding its targets; rows it already
     * has are kept.
     */
    fun addDefaultSetForNewWorkoutExercise(workoutExercise: WorkoutExercise?) {
        // A null exercise is skipped.
        workoutExercise ?: return
        // An empty list counts as no rows, the same as null.
        if (workoutExercise.logged_data.isNullOrEmpty()) {
            workoutExercise.logged_data = arrayListOf(workoutExercise.defaultLoggedData())
        }
    }

    /**
     * The log sent to the server: one entry per exercise that has rows, warm-up first, then
     * workout, then cool-down. exercise_type is the KIOExerciseType section and exercise_order
     * the exercise's 1-based position in the whole day, counting exercises without rows too.
     */
    fun getLogDict(): ArrayList<HashMap<String, Any?>> {
        val log = arrayListOf<HashMap<String, Any?>>()
        // Every exercise is counted, so ones left out leave gaps. Warm-up [A] and workout [B with
        // no rows, C] give A order 1 and C order 3.
        var order = 0
        listOf(
            KIOExerciseType.WARMUP to warmup,
            KIOExerciseType.WORKOUT to workout,
            KIOExerciseType.COOLDOWN to cooldown,
        ).forEach { (type, section) ->
            section?.forEach { group ->
                group?.list?.forEach { exercise ->
                    order += 1
                    // Exercises without rows are not sent.
                    if (!exercise.logged_data.isNullOrEmpty()) {
                        log.add(
                            hashMapOf(
                                "exercise_uuid" to exercise.exercise_uuid,
                                "workout_exercise_uuid" to exercise.uuid,
                                "exercise_name" to exercise.title,
                                "exercise_type" to type.value,
                                "exercise_order" to order,
                                "logged_data" to exercise.logged_data,
                            )
                        )
                    }
                }
            }
        }
        return log
    }
}
