package com.valterel.kahunas.supportingFiles.checkIn

import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.view.View
import com.valterel.kahunas.databinding.GoalTimerViewBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import org.joda.time.format.DateTimeFormat

/**
 * Shows the countdown to the client's goal (the date DataManager holds as the client goal
 * countdown) in a goal timer view: days, hours and minutes while a day or more is left, then hours,
 * minutes and seconds. The view stays hidden while there is no goal date or once it has passed.
 */
class ClientGoalMonitor(private val timerView: GoalTimerViewBinding, private val title: String?) {

    /**
     * Ticks run on the main thread, which is the thread allowed to change the view.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            // A monitor built later for the same view takes it over; this one stops ticking.
            if (timerView.root.tag === this@ClientGoalMonitor && showRemainingTime()) handler.postDelayed(this, 1000)
        }
    }

    init {
        timerView.root.tag = this
        // The view stays hidden until an update finds a goal date still ahead.
        timerView.root.visibility = View.GONE
    }

    /** Shows the time left now and keeps it ticking every second until stopped or the goal is reached. */
    fun updateGoalStatus() {
        // Clears any pending tick first, so calling this again never leaves two ticks posted.
        stopGoalCountdownTimer()
        if (showRemainingTime()) handler.postDelayed(tick, 1000)
    }

    fun stopGoalCountdownTimer() {
        handler.removeCallbacks(tick)
    }

    /** Returns true while the goal date is still ahead. */
    private fun showRemainingTime(): Boolean {
        val goalMillis = goalDateMillis(DataManager.shared.getClientGoalCountdown())
        // No goal date counts as 0 seconds left. Integer division drops part seconds, so 1999 ms
        // left gives 1.
        val secondsLeft = goalMillis?.let { (it - System.currentTimeMillis()) / 1000 } ?: 0
        if (secondsLeft <= 0) {
            timerView.root.visibility = View.GONE
            return false
        }

        // For example, 93784 seconds left gives 1 day, 2 hours and 3 minutes; the 4 seconds only
        // show once less than a day is left.
        val days = secondsLeft / 86400
        val hours = secondsLeft % 86400 / 3600
        val minutes = secondsLeft % 3600 / 60
        val seconds = secondsLeft % 60
        // There are always three pairs, one for each item layout below.
        val values = if (days > 0) {
            listOf(days to "Days", hours to "Hours", minutes to "Mins")
        } else {
            listOf(hours to "Hours", minutes to "Mins", seconds to "Secs")
        }

        timerView.goalTimerTitle.text = title ?: ""
        val items = listOf(timerView.timerValue1Layout, timerView.timerValue2Layout, timerView.timerValue3Layout)
        val accentColor = KIOThemeManager.shared.accentColor()
        items.forEachIndexed { index, item ->
            item.goalTimerItemTimeText.text = String.format("%02d", values[index].first)
            item.goalTimerItemTimeUnit.text = values[index].second
            // Without an accent color, the layout's own tint stays.
            accentColor?.let { item.goalTimerItemBackgroundImage.imageTintList = ColorStateList.valueOf(it) }
        }
        timerView.root.visibility = View.VISIBLE
        return true
    }

    /**
     * The goal date: Unix seconds (or milliseconds) as text, or a "yyyy-MM-dd HH:mm:ss" /
     * "yyyy-MM-dd" date in the device zone; null when empty or unreadable.
     */
    private fun goalDateMillis(value: String?): Long? {
        val text = value?.trim()
        if (text.isNullOrEmpty()) return null
        // A number above 100,000,000,000 is taken as milliseconds, any other as seconds:
        // 1,700,000,000 becomes 1,700,000,000,000 ms.
        text.toLongOrNull()?.let { number ->
            return if (number > 100_000_000_000L) number else number * 1000
        }
        // Each pattern must match the whole text. A mismatch throws and the next pattern is tried.
        // A bare date means midnight of that day.
        for (pattern in listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")) {
            try {
                return DateTimeFormat.forPattern(pattern).parseDateTime(text).millis
            } catch (e: IllegalArgumentException) {
            }
        }
        return null
    }
}
