package com.valterel.kahunas.supportingFiles.model

import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import java.io.Serializable

/**
 * A calendar event or event request. Start and end are Unix timestamps (seconds, UTC); all_day
 * and confirm are "1"/"0" flags, is_auto is 1 for entries the app predicted (menstrual cycle).
 * workout_* link the event to a workout plan, user_uuid and client_name to the client.
 */
data class KIOCalendarEvent(
    var uuid: String? = null,
    var title: String? = null,
    var description: String? = null,
    var location: String? = null,
    var event_type: String? = null,
    var event_color: String? = null,
    var is_auto: Int? = null,
    var all_day: String? = null,
    var confirm: String? = null,
    var start_date_utc: Long? = null,
    var end_date_utc: Long? = null,
    var workout_uuid: String? = null,
    var workout_title: String? = null,
    var user_uuid: String? = null,
    var client_name: String? = null
) : Serializable {

    /**
     * When the event happens, in the device's time zone: "3 Mar, 2025 09:00 - 10:30", with the end
     * date written out when it falls on another day; all-day events show dates only. "" without a
     * start.
     */
    val fullDateString: String
        get() {
            // Start and end are shown in the device's zone, so the same event can fall on other
            // dates elsewhere.
            val start = start_date_utc?.let { DateTimeUtils.convertUnixTimestampToLocalDateTime(it) } ?: return ""
            val end = end_date_utc?.let { DateTimeUtils.convertUnixTimestampToLocalDateTime(it) }
            // At most one of these two is set: the end either shares the start's local date or it
            // doesn't.
            val endSameDay = end?.takeIf { it.toLocalDate() == start.toLocalDate() }
            val endOtherDay = end?.takeIf { it.toLocalDate() != start.toLocalDate() }

            // Only the exact text "1" means all day. Null or any other value shows times.
            return if (all_day == "1") {
                val startText = DateTimeUtils.formatDateTime(start, DateTimeUtils.dateFormat_d_MMM_yyyy)
                // A one-day all-day event shows only its start date.
                endOtherDay?.let { "$startText - ${DateTimeUtils.formatDateTime(it, DateTimeUtils.dateFormat_d_MMM_yyyy)}" } ?: startText
            } else {
                val startText = DateTimeUtils.formatDateTime(start, DateTimeUtils.dateFormat_d_MMM_yyyy_hh_mm)
                when {
                    // Example: "3 Mar, 2025 09:00 - 10:30".
                    endSameDay != null -> "$startText - ${DateTimeUtils.formatDateTime(endSameDay, DateTimeUtils.timeFormat_HH_mm)}"
                    endOtherDay != null -> "$startText - ${DateTimeUtils.formatDateTime(endOtherDay, DateTimeUtils.dateFormat_d_MMM_yyyy_hh_mm)}"
                    else -> startText
                }
            }
        }
}
