package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan

import com.valterel.kahunas.supportingFiles.newModels.ExerciseList
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.valterel.kahunas.supportingFiles.newModels.KIOExerciseType
import com.valterel.kahunas.supportingFiles.newModels.Workout
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise

/**
 * Changes to the exercises of a workout day being edited. A section is chosen by its
 * KIOExerciseType value. Positions follow ExerciseAdapterNew: with a group position (mainPos, not
 * null or -1) internalPos is the index in that group; without one, internalPos is the index in the
 * section's exercises taken one after another across its groups.
 */
object EditDetailedPlanHelper {

    /** The section's groups, created (empty) when the day has none yet. */
    fun section(day: WorkoutDay?, type: Int?): ArrayList<Workout?>? {
        day ?: return null
        // A day without an exercise list gets one here, so callers can add to a section of a day
        // that has none.
        val list = day.exercise_list ?: ExerciseList().also { day.exercise_list = it }
        return when (type) {
            KIOExerciseType.WARMUP.value -> list.warmup ?: arrayListOf<Workout?>().also { list.warmup = it }
            KIOExerciseType.WORKOUT.value -> list.workout ?: arrayListOf<Workout?>().also { list.workout = it }
            KIOExerciseType.COOLDOWN.value -> list.cooldown ?: arrayListOf<Workout?>().also { list.cooldown = it }
            else -> null
        }
    }

    /** Where the flat index falls: the group's index and the index inside it, or null. */
    private fun locateFlat(groups: List<Workout?>, flatIndex: Int): Pair<Int, Int>? {
        // Example: groups of sizes 2 and 3 and flatIndex 3 give group 1, index 1. A null group or
        // list counts as size 0, and an index past the last exercise gives null.
        if (flatIndex < 0) return null
        var remaining = flatIndex
        groups.forEachIndexed { groupIndex, group ->
            val size = group?.list?.size ?: 0
            if (remaining < size) return Pair(groupIndex, remaining)
            remaining -= size
        }
        return null
    }

    private fun locate(groups: List<Workout?>, mainPos: Int?, internalPos: Int?): Pair<Int, Int>? {
        val inner = internalPos ?: return null
        // A null or negative mainPos (e.g. -1) means the position is a flat index across the
        // section's groups.
        return if (mainPos != null && mainPos >= 0) {
            val size = groups.getOrNull(mainPos)?.list?.size ?: return null
            if (inner in 0 until size) Pair(mainPos, inner) else null
        } else {
            locateFlat(groups, inner)
        }
    }

    /**
     * Removes the exercise at the position from the section; a group left without exercises is
     * removed too. A position outside the section changes nothing.
     */
    fun deleteExercise(day: WorkoutDay?, mainType: Int?, mainPos: Int?, internalPos: Int?) {
        val groups = section(day, mainType) ?: return
        val (groupIndex, index) = locate(groups, mainPos, internalPos) ?: return
        val group = groups[groupIndex]?.list ?: return
        group.removeAt(index)
        // No empty group is left behind. The groups after it move down one index, so a mainPos
        // taken before this call no longer points at them.
        if (group.isEmpty()) groups.removeAt(groupIndex)
    }

    /**
     * Puts the exercise with its instructions at the position in the section, keeping the
     * placement's uuid; with no position in the section (e.g. -1, -1) it is added at the end as a
     * group of its own.
     */
    fun replaceExerciseInstructions(day: WorkoutDay?, exercise: KIOExercise?, type: Int?, mainPos: Int?, internalPos: Int?) {
        exercise ?: return
        val groups = section(day, type) ?: return
        val newExercise = exercise.exerciseToWorkoutExercise()
        val position = locate(groups, mainPos, internalPos)
        if (position == null) {
            groups.add(Workout(list = arrayListOf(newExercise)))
            return
        }
        val group = groups[position.first]?.list ?: return
        // Keeping the old uuid lets the save treat this as the same placement. The new exercise
        // keeps its own uuid only when the old one is null.
        newExercise.uuid = group[position.second].uuid ?: newExercise.uuid
        group[position.second] = newExercise
    }

    /** Adds the exercises as one group (a superset, or a circuit of three or more) at the end of the section. */
    fun addGroup(day: WorkoutDay?, type: Int?, exercises: List<WorkoutExercise>) {
        if (exercises.isEmpty()) return
        // The list is copied, so later changes to the caller's list (e.g. clearing it) do not
        // reach the group.
        section(day, type)?.add(Workout(list = ArrayList(exercises)))
    }

    /** Replaces the exercises of the group at mainPos of the section (removing it when empty). */
    fun replaceGroup(day: WorkoutDay?, type: Int?, mainPos: Int, exercises: List<WorkoutExercise>) {
        val groups = section(day, type) ?: return
        // An out-of-range mainPos changes nothing.
        if (mainPos !in groups.indices) return
        if (exercises.isEmpty()) groups.removeAt(mainPos) else groups[mainPos] = Workout(list = ArrayList(exercises))
    }
}
