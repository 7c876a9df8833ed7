package com.valterel.kahunas.calendar

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.format.TextStyle
import java.util.Locale

/**
 * Heads each month with the names of the week's days, from the locale's first day of the week:
 * the header's text views, in order, get "Mon", "Tue"...
 */
class CalendarMainMonthHeaderBinder : MonthHeaderFooterBinder<ViewContainer> {

    override fun create(view: View): ViewContainer = ViewContainer(view)

    override fun bind(container: ViewContainer, month: CalendarMonth) {
        // Every TextView in the header, depth-first in layout order. The first seven get day
        // names. Any beyond seven are left as they are; with fewer, fewer names are shown.
        val labels = textViews(container.view)
        val firstDay = CalendarMainViewModel.firstDayOfWeek()
        labels.take(7).forEachIndexed { index, textView ->
            textView.text = firstDay.plus(index.toLong()).getDisplayName(TextStyle.SHORT, Locale.getDefault())
        }
    }

    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
