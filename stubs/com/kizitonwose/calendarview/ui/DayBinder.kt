package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay

/**
 * Stand-in for kizitonwose CalendarView 1.x (not served): makes a container for each inflated day
 * view once, then binds it to the day it shows.
 */
interface DayBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, day: CalendarDay)
}
