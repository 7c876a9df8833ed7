package com.valterel.kahunas.workout.logbook.exercises.exerciseDetails

/**
 * The period an exercise's history covers, in the order of the term selector's options; value is
 * what the API takes.
 */
enum class HistoryTermFilter(val value: String, val title: String) {
    /**
     * Reordering or adding entries changes which selector option maps to which period.
     */
    Month("month", "1 Month"),
    ThreeMonths("3months", "3 Months"),
    SixMonths("6months", "6 Months"),
    Year("year", "1 Year");
}
