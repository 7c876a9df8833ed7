package com.valterel.kahunas.supportingFiles.model

import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import java.io.Serializable
import org.joda.time.DateTime

/**
 * A logged cardio session. cardio_type "1" is steady state (steady_* fields), any other value
 * interval training (interval_* fields); date_utc is when it was done, a Unix timestamp in
 * seconds. Callers read every field both as a property and through its getX() function, so each
 * property's JVM getter is renamed to leave getX() to the function.
 */
data class KIOLoggedCardio(
    @get:JvmName("uuidValue")
    var uuid: String? = null,
    @get:JvmName("cardioTypeValue")
    var cardio_type: String? = null,
    @get:JvmName("cardioLabelValue")
    var cardio_label: String? = null,
    @get:JvmName("noteValue")
    var note: String? = null,
    @get:JvmName("steadyHeartRateValue")
    var steady_heart_rate: String? = null,
    @get:JvmName("steadyTimeMinutesValue")
    var steady_time_minutes: String? = null,
    @get:JvmName("steadyKcalBurnValue")
    var steady_kcal_burn: String? = null,
    @get:JvmName("intervalNumberOfRoundsValue")
    var interval_number_of_rounds: String? = null,
    @get:JvmName("intervalRestHeartRateValue")
    var interval_rest_heart_rate: String? = null,
    @get:JvmName("intervalRestTimeMinutesValue")
    var interval_rest_time_minutes: String? = null,
    @get:JvmName("intervalRestTimeSecondsValue")
    var interval_rest_time_seconds: String? = null,
    @get:JvmName("intervalIntenseHeartRateValue")
    var interval_intense_heart_rate: String? = null,
    @get:JvmName("intervalIntenseTimeMinutesValue")
    var interval_intense_time_minutes: String? = null,
    @get:JvmName("intervalIntenseTimeSecondsValue")
    var interval_intense_time_seconds: String? = null,
    @get:JvmName("intervalKcalBurnValue")
    var interval_kcal_burn: String? = null,
    var date_utc: Long? = null
) : Serializable {

    /** date_utc in the device's time zone. */
    @get:JvmName("dateUtcValue")
    val dateUtc: DateTime?
        get() = date_utc?.let { DateTimeUtils.convertUnixTimestampToLocalDateTime(it) }

    /**
     * dateUtc's JVM getter is renamed so that this function can own getDateUtc(). Each read
     * converts the date again, and a null date_utc gives null.
     */
    fun getDateUtc(): DateTime? = dateUtc

    /**
     * Each of these functions would clash with its property's default getter without the JvmName
     * renames above. Keep both in step when adding a field.
     */
    fun getUuid(): String? = uuid

    fun getCardio_type(): String? = cardio_type

    fun getCardio_label(): String? = cardio_label

    fun getNote(): String? = note

    fun getSteady_heart_rate(): String? = steady_heart_rate

    fun getSteady_time_minutes(): String? = steady_time_minutes

    fun getSteady_kcal_burn(): String? = steady_kcal_burn

    fun getInterval_number_of_rounds(): String? = interval_number_of_rounds

    /**
     * Interval times are split into minutes and seconds fields. For example, 1 min 30 s is "1" and
     * "30".
     */
    fun getInterval_rest_heart_rate(): String? = interval_rest_heart_rate

    fun getInterval_rest_time_minutes(): String? = interval_rest_time_minutes

    fun getInterval_rest_time_seconds(): String? = interval_rest_time_seconds

    fun getInterval_intense_heart_rate(): String? = interval_intense_heart_rate

    fun getInterval_intense_time_minutes(): String? = interval_intense_time_minutes

    fun getInterval_intense_time_seconds(): String? = interval_intense_time_seconds

    fun getInterval_kcal_burn(): String? = interval_kcal_burn
}
