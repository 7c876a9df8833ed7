/*
 * Checks DateTimeUtils under changed device time zones: dates and months become their UTC
 * midnight, an instant keeps one timestamp, and month bounds and parsed times follow the device
 * zone. Each zone change is TimeZone.setDefault followed by updateDefaultTimezone, and restoreZone
 * undoes it the same way. A second test checks day suffixes, formatted dates and minute
 * conversions.
 */
package com.valterel.kahunas.supportingFiles.timeZones

import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils.getUnixTimestampUtc
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.YearMonth
import java.util.TimeZone

class DateTimeUtilsTest {
    /**
     * Captured when JUnit builds the instance for a test, before useZone changes anything.
     */
    private val savedZone = TimeZone.getDefault()

    @After
    fun restoreZone() {
        TimeZone.setDefault(savedZone)
        DateTimeUtils.updateDefaultTimezone()
    }

    private fun useZone(id: String) {
        TimeZone.setDefault(TimeZone.getTimeZone(id))
        DateTimeUtils.updateDefaultTimezone()
    }

    @Test
    fun timestampsKeepTheInstantOrTheCalendarDateWhateverTheDeviceZone() {
        // Tokyo is ahead of UTC and Los Angeles behind it, so a date shifted by the device zone
        // would land a day off in one of them.
        for (zone in listOf("Asia/Tokyo", "America/Los_Angeles")) {
            useZone(zone)
            // a picked calendar date is sent as its UTC midnight
            assertEquals(1709251200L, DateTimeUtils.convertStrToUnixTimestampKeepLocalDate("2024-03-01"))
            assertEquals(1709251200L, DateTimeUtils.yearMonthToUnixTimestamp("2024-03"))
            // an instant is the same number in every zone, in both call forms
            val instant = DateTime(2024, 3, 1, 12, 0, DateTimeZone.forID(zone))
            // The static call on the UTC view and the extension on the zoned value give the same
            // seconds.
            assertEquals(DateTimeUtils.getUnixTimestampUtc(instant.withZone(DateTimeZone.UTC)), instant.getUnixTimestampUtc())
            // the device zone is what Joda now uses
            assertEquals(DateTimeZone.forID(zone), DateTimeUtils.currentDateTime.zone)
            assertEquals(DateTimeZone.forID(zone), DateTimeUtils.convertStrToDateTime("2024-03-01 10:00", "yyyy-MM-dd HH:mm").zone)
        }
        // month bounds are the device's midnights
        useZone("Asia/Tokyo")
        // Tokyo is UTC+9, so its March 1 midnight is 1709251200 - 32400 = 1709218800.
        assertEquals("1709218800", DateTimeUtils.getStartOfMonthUTC(YearMonth.of(2024, 3)))
        // The end is 31 days later, 1709218800 + 2678400: Tokyo's April 1 midnight.
        assertEquals("1711897200", DateTimeUtils.getEndOfMonthUTC(YearMonth.of(2024, 3)))
    }

    @Test
    fun daySuffixesAndDurations() {
        val zone = DateTimeZone.UTC
        val expected = mapOf(1 to "1st", 2 to "2nd", 3 to "3rd", 4 to "4th", 11 to "11th", 12 to "12th", 13 to "13th", 21 to "21st", 22 to "22nd", 23 to "23rd")
        expected.forEach { (day, text) ->
            assertEquals("$text March 2024", DateTimeUtils.formatDateWithDaySuffix(DateTime(2024, 3, day, 9, 0, zone)))
        }
        assertEquals("21st Mar 2024 14:05", DateTimeUtils.formatDateWithDaySuffixAndTime(DateTime(2024, 3, 21, 14, 5, zone)))
        // 65 minutes give 01:05; text that is not a number yields an empty result.
        assertEquals("01:05", DateTimeUtils.convertSleepTime("65"))
        assertEquals("", DateTimeUtils.convertSleepTime("not a number"))
        // 2 h 30 becomes 150 minutes and converts back to the same pair.
        assertEquals(Pair(2, 30), DateTimeUtils.convertMinsToHoursMins(DateTimeUtils.convertHoursToMins(2, 30)))
    }
}
