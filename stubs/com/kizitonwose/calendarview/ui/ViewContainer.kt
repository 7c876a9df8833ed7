package com.kizitonwose.calendarview.ui

import android.view.View

/** Stand-in for kizitonwose CalendarView 1.x (not served): holds a day or month header view. */
open class ViewContainer(val view: View)
