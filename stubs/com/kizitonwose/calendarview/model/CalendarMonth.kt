package com.kizitonwose.calendarview.model

import java.time.YearMonth

/** Stand-in for kizitonwose CalendarView 1.x (not served): a month and its rows of seven days. */
data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>)
