package com.valterel.kahunas.supportingFiles.model

import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

/**
 * A workout the client logged: the plan and day it came from, time (milliseconds), difficulty
 * ("0" to "4") and each exercise with the sets done. created_on is the UTC time it was logged,
 * as "yyyy-MM-dd HH:mm:ss".
 */
data class KIOLoggedWorkout(
    var id: String? = null,
    var uuid: String? = null,
    var day_title: String? = null,
    var workout_title: String? = null,
    var workout_form_uuid: String? = null,
    var total_time: String? = null,
    var difficulty_level: String? = null,
    var created_on: String? = null,
    var exercises_list: ArrayList<LoggedExercise>? = null
) {

    /** created_on in the device's time zone; null when missing or unreadable. */
    val date: DateTime?
        get() = try {
            // The text is parsed as UTC, then moved to the device zone. For example, "2020-01-01
            // 12:00:00" reads as 14:00 in a UTC+2 zone.
            created_on?.let {
                DateTimeFormat.forPattern(DateTimeUtils.dateTimeFormat).withZoneUTC()
                    .parseDateTime(it).withZone(DateTimeZone.getDefault())
            }
        } catch (e: IllegalArgumentException) {
            // Text that doesn't match the pattern gives null rather than throwing.
            null
        }

    /**
     * Total volume, reps × weight summed over every set, with the first unit given, e.g. "1250 kg";
     * null when no set has both.
     */
    val totalWeight: String?
        get() {
            var total = 0f
            var unit: String? = null
            exercises_list?.flatMap { it.workout_data.orEmpty() }?.forEach { set ->
                val reps = set.reps?.toFloatOrNull() ?: return@forEach
                // A set counts only when both its reps and its weight parse as numbers.
                val weight = set.weight?.toFloatOrNull() ?: return@forEach
                total += reps * weight
                // Units are not converted; the first non-empty unit labels the whole sum.
                if (unit.isNullOrEmpty()) unit = set.weight_unit
            }
            // A zero total, including the case where no set was usable, gives null.
            if (total <= 0f) return null

            // A whole total drops its decimals, otherwise one decimal is kept with a dot. For
            // example, 3 sets of 10 reps at 41.5 kg give "1245", and 1250.25 gives "1250.3".
            val amount = if (total % 1f == 0f) total.toLong().toString() else String.format(Locale.US, "%.1f", total)
            return if (unit.isNullOrEmpty()) amount else "$amount $unit"
        }

    /** One logged exercise: the exercise, the client's notes and the sets done (workout_data). */
    data class LoggedExercise(
        var exercise: KIOExercise = KIOExercise(),
        var notes: String? = null,
        var created_on: String? = null,
        var workout_data: ArrayList<LoggedSet>? = null
    )

    /** One logged set; bodyweight is "1" for a bodyweight set and "0" otherwise. */
    data class LoggedSet(
        var reps: String? = null,
        var weight: String? = null,
        var weight_unit: String? = null,
        var bodyweight: String? = null
    )
}
