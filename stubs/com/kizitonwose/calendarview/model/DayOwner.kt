package com.kizitonwose.calendarview.model

/** Stand-in for kizitonwose CalendarView 1.x (not served): which month a day cell belongs to. */
enum class DayOwner {
    PREVIOUS_MONTH,
    THIS_MONTH,
    NEXT_MONTH
}
