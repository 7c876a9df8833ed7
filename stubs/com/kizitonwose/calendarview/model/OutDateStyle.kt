package com.kizitonwose.calendarview.model

/**
 * Stand-in for kizitonwose CalendarView 1.x (not served): how next-month days pad a month:
 * the last row only, up to six rows, or not at all.
 */
enum class OutDateStyle {
    END_OF_ROW,
    END_OF_GRID,
    NONE
}
