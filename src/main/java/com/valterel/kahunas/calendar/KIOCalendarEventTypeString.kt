package com.valterel.kahunas.calendar

/**
 * The kinds of calendar event, as their event_type text. Menstrual cycle entries the app predicts
 * (is_auto 1) are shown as PredictedMenstrualCycle.
 */
enum class KIOCalendarEventTypeString(val value: String, val color: String) {
    /**
     * Each value is the event_type text that from matches, trimmed and ignoring case. Each color
     * is a #RRGGBB hex string for that kind.
     */
    Meeting("Meeting", "#1E88E5"),
    Session("Session", "#43A047"),
    Workout("Workout", "#FB8C00"),
    CheckIn("Check In", "#8E24AA"),
    MenstrualCycle("Menstrual Cycle", "#E53935"),
    PredictedMenstrualCycle("Predicted Menstrual Cycle", "#EF9A9A"),
    Other("Other", "#757575");

    companion object {
        /** The kind named by an event_type text (any case), or null for a text of no known kind. */
        fun from(value: String?): KIOCalendarEventTypeString? =
            values().firstOrNull { it.value.equals(value?.trim(), ignoreCase = true) }
    }
}
