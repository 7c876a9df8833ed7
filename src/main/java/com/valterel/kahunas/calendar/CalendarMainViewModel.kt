package com.valterel.kahunas.calendar

import android.content.Context
import android.text.format.DateFormat
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.model.KIOCalendarEvent
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.WeekFields
import java.util.Locale

/**
 * The calendar screen's state: the month in view with its events, the selected day, whether the
 * month is shown as a list, the event kinds hidden by the filter and the requests waiting.
 */
class CalendarMainViewModel : ViewModel() {
    var selectedMonth: YearMonth = YearMonth.now()
    var selectedDate: LocalDate? = LocalDate.now()
    /**
     * List mode starts from the value saved under "calendarListSelected"; only the text "true"
     * turns it on.
     */
    var listSelected: Boolean = DataManager.shared.getSavedString("calendarListSelected") == "true"
    var is24HourFormat: Boolean = true
    var events: ArrayList<KIOCalendarEvent> = ArrayList()
    var requests: ArrayList<KIOCalendarEvent> = ArrayList()
    /** event_type texts the filter hides. */
    var hiddenTypes: HashSet<String> = HashSet()

    fun setTimeFormat(context: Context) {
        is24HourFormat = DateFormat.is24HourFormat(context)
    }

    /** The month's events the filter lets through. */
    val visibleEvents: List<KIOCalendarEvent>
        get() = events.filter { !hiddenTypes.contains(it.event_type ?: "") }

    companion object {
        /** The first day of the week in the device's locale. */
        fun firstDayOfWeek(): DayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    }
}
