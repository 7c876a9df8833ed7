package com.kizitonwose.calendarview.utils

import java.time.YearMonth

/* Stand-in for kizitonwose CalendarView 1.x (not served): month steps. */

val YearMonth.next: YearMonth
    get() = plusMonths(1)

val YearMonth.previous: YearMonth
    get() = minusMonths(1)
