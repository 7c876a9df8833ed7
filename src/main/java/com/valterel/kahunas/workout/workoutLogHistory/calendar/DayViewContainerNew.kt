package com.valterel.kahunas.workout.workoutLogHistory.calendar

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.CalendarDayLayoutNewBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.ViewContainer

/**
 * One day cell of the workout history calendar: the day number, a dot when a workout was logged
 * that day, and the selection circle.
 */
class DayViewContainerNew(view: View) : ViewContainer(view) {

    private val binding = CalendarDayLayoutNewBinding.bind(view)

    init {
        // Both use the same circle drawable and get their accent tint in bind.
        binding.selectionView.setBackgroundResource(R.drawable.new_circular_background_no_stroke)
        binding.eventView.setBackgroundResource(R.drawable.new_circular_background_no_stroke)
    }

    /**
     * Days of the neighbouring months show no number, dot or selection; the selected day is
     * circled in the accent colour with white text.
     */
    fun bind(day: CalendarDay, isSelected: Boolean, hasEvent: Boolean) {
        val context = view.context
        val accentColor = KIOThemeManager.shared.accentColor()
        // Cells are reused across months, so all three views are cleared here before returning.
        if (day.owner != DayOwner.THIS_MONTH) {
            binding.calendarDayText.text = ""
            binding.eventView.visibility = View.INVISIBLE
            binding.selectionView.visibility = View.INVISIBLE
            return
        }

        binding.calendarDayText.text = day.date.dayOfMonth.toString()
        binding.eventView.visibility = if (hasEvent) View.VISIBLE else View.INVISIBLE
        // With no accent colour, the drawable keeps its own tint.
        accentColor?.let { binding.eventView.backgroundTintList = ColorStateList.valueOf(it) }

        if (isSelected) {
            binding.selectionView.visibility = View.VISIBLE
            accentColor?.let { binding.selectionView.backgroundTintList = ColorStateList.valueOf(it) }
            // The text colour is set in both branches, because a reused cell may still carry the
            // selected white.
            binding.calendarDayText.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            binding.selectionView.visibility = View.INVISIBLE
            binding.calendarDayText.setTextColor(ContextCompat.getColor(context, R.color.TextColor))
        }
    }
}
