package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarMonth

/**
 * Stand-in for kizitonwose CalendarView 1.x (not served): makes a container for an inflated month
 * header once, then binds it to the month it heads.
 */
interface MonthHeaderFooterBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, month: CalendarMonth)
}
