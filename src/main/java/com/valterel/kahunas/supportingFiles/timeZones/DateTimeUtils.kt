/*
 * Shared helpers for moving between text, Joda-Time values and Unix timestamps in seconds. The
 * format patterns are kept as constants, and callers pass them to the parse and format methods.
 * Several methods read Joda's default zone at call time, so updateDefaultTimezone should run after
 * the device zone changes. Timestamps come back in seconds, some as String and some as Long, with
 * milliseconds dropped by integer division. The minute helpers split durations and rejoin them for
 * display as HH:mm.
 */
package com.valterel.kahunas.supportingFiles.timeZones

import java.text.SimpleDateFormat
import java.time.YearMonth
import java.time.ZoneId
import java.util.Date
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

object DateTimeUtils {

    const val dateTimeFormat = "yyyy-MM-dd HH:mm:ss"
    const val dateFormat_MMMM_dd = "MMMM dd"
    const val dateFormat_MMMM_dd_yyyy = "MMMM dd, yyyy"
    const val dateFormat_dd_MMM_yyyy = "dd MMM, yyyy"
    const val dateFormat_yyyy_MM_dd = "yyyy-MM-dd"
    const val dateFormat_d_MMM_yyyy_hh_mm = "d MMM, yyyy HH:mm"
    const val dateFormat_d_MMM_yyyy = "d MMM, yyyy"
    const val dateFormat_EEEE_d_MMM_YYYY = "EEEE d MMM, yyyy"
    const val dateFormat_d_MMM = "d MMM"
    const val timeFormat_HH_mm = "HH:mm"
    const val timeFormat_h_mm_a = "h:mm a"
    const val dateTimeFormat_d_MMM_yyyy_h_mm_a = "d MMM, yyyy h:mm a"

    fun getCurrentDateTimeUTC(): DateTime {
        val utcZone = DateTimeZone.UTC
        // Create DateTime in UTC
        return DateTime(utcZone)
    }

    /**
     * A fresh value is made on each read; the JvmName keeps the getter from clashing with
     * getCurrentDateTime() on the JVM.
     */
    @get:JvmName("currentDateTimeValue")
    val currentDateTime: DateTime get() = getCurrentDateTime()

    fun getCurrentDateTime(): DateTime {
        val deviceZone = DateTimeZone.getDefault()
        // Create DateTime in device's default timezone
        return DateTime(deviceZone)
    }

    fun convertStrToLocalDateTime(str: String, format: String): LocalDateTime {
        val formatter = DateTimeFormat.forPattern(format)
        // The result keeps no zone; Joda throws IllegalArgumentException when the text does not
        // match the pattern.
        return LocalDateTime.parse(str, formatter)
    }

    fun convertStrToDateTime(dateTimeString: String, format: String): DateTime {
        // A zone given in the text is used when parsing, otherwise the default zone; withZone
        // keeps the instant and changes only the zone it is shown in.
        return DateTimeFormat.forPattern(format)
            .parseDateTime(dateTimeString)
            .withZone(DateTimeZone.getDefault())
    }

    /**
     * Millis are zone-independent, so any zone of date gives the same value, e.g. 1700000000999 ms
     * gives "1700000000".
     */
    fun getUnixTimestampUtc(date: DateTime): String =
        (date.toInstant().millis / 1000).toString()

    /**
     * The extension compiles to a static method with the same DateTime parameter, so it needs its
     * own JVM name.
     */
    @JvmName("getUnixTimestampUtcOf")
    fun DateTime.getUnixTimestampUtc(): String = getUnixTimestampUtc(this)

    /**
     * A LocalDateTime has no zone, so toDateTime reads it in Joda's default zone, and the same
     * wall time gives different seconds on differently zoned devices.
     */
    fun getUnixTimestampUtc(date: LocalDateTime): Long =
        date.toDateTime().millis / 1000

    fun getUnixTimestamp(date: DateTime): String = (date.toDate().time / 1000).toString()

    /**
     * The outer DateTime only supplies the default zone; the instant comes from timeStamp seconds.
     */
    fun convertUnixTimestampToLocalDateTime(timeStamp : Long) : DateTime =
        DateTime(DateTimeZone.getDefault()).withMillis(DateTime(timeStamp * 1000L, DateTimeZone.getDefault()).millis)

    /**
     * DateTime(long) carries Joda's default zone, not UTC; only the instant is fixed.
     */
    fun convertUnixTimestampToUTCDateTime(timeStamp: Long): DateTime =
        DateTime(DateTime(timeStamp * 1000L).millis)

    /**
     * The zone does not change the value, e.g. 1500 ms gives "1".
     */
    fun convertMillisToUnixTimestampUTC(millis: Long): String =
        (DateTime(millis, DateTimeZone.UTC).millis / 1000).toString()

    fun formatDateTimeWithZone(dateTime: DateTime, format: String, zone: DateTimeZone): String {
        return dateTime.withZone(zone).toString(format)
    }

    fun formatDateTime(dateTime: DateTime, format: String): String {
        return dateTime.toString(format)
    }

    fun formatDateWithDaySuffixAndTime(date: DateTime): String {
        val dayFormatter = DateTimeFormat.forPattern("d")
        // The day is read in the date's own zone, so the suffix matches the printed day; day 22
        // gives "22nd".
        val day = dayFormatter.print(date).toInt()
        val daySuffix = getDayOfMonthSuffix(day)

        // Single quotes make Joda print the suffix as literal text rather than as pattern letters.
        val formatterWithSuffix = DateTimeFormat.forPattern("d'$daySuffix' MMM yyyy HH:mm")
        return formatterWithSuffix.print(date)
    }

    fun formatDateWithDaySuffix(date: DateTime): String {
        val dayFormatter = DateTimeFormat.forPattern("d")
        val day = dayFormatter.print(date).toInt()
        val daySuffix = getDayOfMonthSuffix(day)

        val formatterWithSuffix = DateTimeFormat.forPattern("d'$daySuffix' MMMM yyyy")
        return formatterWithSuffix.print(date)
    }

    private fun getDayOfMonthSuffix(n: Int): String {
        // 11 to 13 are checked first because they end in 1 to 3 but take "th"; 12 gives "th", 21
        // "st", 23 "rd".
        return if (n in 11..13) {
            "th"
        } else when (n % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }

    fun convertStrToUnixTimestampKeepLocalDate(
        str: String,
        pattern: String? = null
    ): Long {
        val formatter = DateTimeFormat.forPattern(pattern ?: dateFormat_yyyy_MM_dd)
        val localDate = formatter.parseLocalDate(str)
        // Midnight UTC makes the result independent of the device zone, e.g. "1970-01-02" gives
        // 86400.
        return localDate.toDateTimeAtStartOfDay(DateTimeZone.UTC).millis / 1000
    }

    fun yearMonthToUnixTimestamp(yearMonth: String): Long {
        // Parse YYYY-MM as LocalDate
        val formatter = DateTimeFormat.forPattern("yyyy-MM")
        // The day is pinned to 1, so the result is midnight UTC on the first of the month.
        val localDate = formatter.parseLocalDate(yearMonth).withDayOfMonth(1)
        return localDate.toDateTimeAtStartOfDay(DateTimeZone.UTC).millis / 1000
    }

    /**
     * Returns the epoch seconds, as a string, of midnight on day 1 in the system default zone
     * (java.time), not in UTC.
     */
    fun getStartOfMonthUTC(selectedMonth: YearMonth): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        // Parse the selected month and get the first day
        val firstDayOfMonth = YearMonth.parse(selectedMonth.toString()).atDay(1)

        // Convert to ZonedDateTime at the start of the day in the system's default time zone
        val nextMonthDayZoned =
            firstDayOfMonth.atStartOfDay(ZoneId.systemDefault())

        // Convert to Date
        val startOfNextMonth = Date.from(nextMonthDayZoned.toInstant())

        // Convert to seconds since the epoch
        return (startOfNextMonth.time / 1000).toString()
    }

    /**
     * The returned bound is midnight after the last day, which is the start of the next month in
     * the system default zone; February in a leap year ends on day 29, so it rolls to March 1.
     */
    fun getEndOfMonthUTC(selectedMonth: YearMonth): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        // Parse the selected month and get the last day
        val lastDayOfMonth = YearMonth.parse(selectedMonth.toString()).atEndOfMonth()

        // Add one day to the last day of the month, then convert to ZonedDateTime at the start of the day in the system's default time zone
        val nextMonthDayZoned =
            lastDayOfMonth.plusDays(1).atStartOfDay(ZoneId.systemDefault())

        // Convert to Date
        val startOfNextMonth = Date.from(nextMonthDayZoned.toInstant())

        // Convert to seconds since the epoch
        return (startOfNextMonth.time / 1000).toString()
    }

    /**
     * Joda keeps its own default zone apart from java.util, so this copies the current system zone
     * into it.
     */
    fun updateDefaultTimezone() {
        try {
            val timeZoneID = TimeZone.getDefault()

            // Set this timezone as default for Joda-Time
            DateTimeZone.setDefault(DateTimeZone.forTimeZone(timeZoneID))

        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    fun convertSleepTime(day: String?): String {
        // Null or non-numeric input gives an empty string; "75" gives (1,15) and then "01:15", and
        // "600" gives "10:00".
        val ans = convertMinsToHoursMins(day?.toIntOrNull())
        var hours = ""
        var minutes = ""

        if (ans != null) {
            hours = if(ans.first < 10) "0"+ans.first.toString() else ans.first.toString()
            minutes = if(ans.second < 10) "0"+ans.second.toString() else ans.second.toString()
        }

        return if(hours.isNotEmpty()) {
            if(minutes.isNotEmpty()) {
                "$hours:$minutes"
            } else {
                "$hours:00"
            }
        } else {
            if(minutes.isNotEmpty()) {
                "00:$minutes"
            } else {
                ""
            }
        }
    }

    fun convertHoursToMins(hours: Int, mins: Int): Int {
        return hours * 60 + mins
    }

    /**
     * Integer division and remainder split the total, so 125 gives (2,5) and null gives null.
     */
    fun convertMinsToHoursMins(totalMinutes: Int?): Pair<Int, Int>? {
        totalMinutes?.let {
            val hours = totalMinutes / 60
            val minutes = totalMinutes % 60
            return Pair(hours, minutes)
        } ?: return null
    }

    /**
     * Reflects the zone most recently set through updateDefaultTimezone, or Joda's own default if
     * that has not run.
     */
    fun getCurrentTimezone() : DateTimeZone {
        return DateTimeZone.getDefault()
    }
}
