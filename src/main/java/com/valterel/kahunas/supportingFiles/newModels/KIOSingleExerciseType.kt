package com.valterel.kahunas.supportingFiles.newModels

/**
 * How a single exercise is prescribed and logged; the value is the exercise's exercise_type.
 */
enum class KIOSingleExerciseType(val value: Int) {
    /**
     * The type decides which LoggedData fields a row fills.
     */
    SetsReps(1),
    Reps(2),
    Time(3),
    Distance(4),
    Kcal(5);
}
