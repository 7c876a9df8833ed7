package com.kizitonwose.calendarview.model

import java.time.LocalDate

/** Stand-in for kizitonwose CalendarView 1.x (not served): one day cell of a month. */
data class CalendarDay(val date: LocalDate, val owner: DayOwner)
