/*
 * Each call gets everything it shows from its arguments: the CalendarDay, the selected flag and
 * that day's events, all supplied by the caller. Apart from the binding, nothing is kept between
 * calls. Every branch sets each view's visibility again, so a cell bound before shows nothing
 * stale.
 */
package com.valterel.kahunas.calendar

import android.graphics.Color
import android.view.View
import com.valterel.kahunas.databinding.CalendarDayLayoutBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOCalendarEvent
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.ViewContainer

/**
 * A day cell of the calendar month: the day's number (faded for days of the months around), a
 * mark when it is the selected day, its first event in the event's colour and "+n" for the others.
 */
class DayViewContainer(view: View) : ViewContainer(view) {
    /**
     * Made once from the container's view and reused for every day bound to this cell.
     */
    val binding: CalendarDayLayoutBinding = CalendarDayLayoutBinding.bind(view)

    fun bind(day: CalendarDay, selected: Boolean, events: ArrayList<KIOCalendarEvent>) {
        binding.calendarDayText.text = day.date.dayOfMonth.toString()
        val inMonth = day.owner == DayOwner.THIS_MONTH
        // Days of the months around are faded to 35% opacity.
        binding.root.alpha = if (inMonth) 1f else 0.35f

        // INVISIBLE rather than GONE keeps the mark's space, so the cell layout doesn't shift.
        binding.selectionView.visibility = if (selected && inMonth) View.VISIBLE else View.INVISIBLE
        // mutate gives this cell its own drawable state, so the tint doesn't reach other cells
        // that share the background. With no accent colour, the tint is left as it is.
        KIOThemeManager.shared.accentColor()?.let { accentColor ->
            binding.selectionView.background?.mutate()?.setTint(accentColor)
        }

        val first = events.firstOrNull()
        // Days outside the month show no events even when the caller passes some.
        if (first == null || !inMonth) {
            binding.eventView.visibility = View.INVISIBLE
            binding.moreText.visibility = View.INVISIBLE
            return
        }
        binding.eventView.visibility = View.VISIBLE
        binding.eventText.text = first.title ?: ""
        val color = try {
            Color.parseColor(first.event_color ?: "")
        } catch (e: RuntimeException) {
            // An unreadable colour falls back to the accent colour, then to gray.
            KIOThemeManager.shared.accentColor() ?: Color.GRAY
        }
        binding.eventView.setCardBackgroundColor(color)
        if (events.size > 1) {
            // For example, three events show the first one's title and "+2".
            binding.moreText.text = "+${events.size - 1}"
            binding.moreText.visibility = View.VISIBLE
        } else {
            binding.moreText.visibility = View.INVISIBLE
        }
    }
}
