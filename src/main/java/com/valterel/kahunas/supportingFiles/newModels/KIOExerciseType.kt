package com.valterel.kahunas.supportingFiles.newModels

/**
 * Section of a workout day an exercise belongs to.
 */
enum class KIOExerciseType(val value: Int) {
    /**
     * getLogDict sends this value as exercise_type, so changing a number changes the log sent.
     */
    WARMUP(1),
    WORKOUT(2),
    COOLDOWN(3);
}
