package com.valterel.kahunas.checkIn.viewDailyCheckIns.weight

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.google.gson.JsonElement
import org.joda.time.DateTime

/**
 * The client, a day inside the period shown (today at first), week or month view (week at first)
 * and the last daily-weight answer. That answer's data lists the period's days in order, each
 * {"date", "weight", "unit"} (weight 0 or missing on a day without a reading).
 */
class ViewDailyWeightViewModel : ViewModel() {
    var currentUser = MutableLiveData<KIOUser?>()
    var selectedDate = MutableLiveData<DateTime>(DateTimeUtils.getCurrentDateTime())
    var weekSelected = MutableLiveData<Boolean>(true)
    var data = MutableLiveData<ApiResponse?>()

    /**
     * Anything but a JSON array (no answer, null data, an object) counts as a period with no days,
     * so both the weights and the unit fall back to their empty values.
     */
    private val days: List<JsonElement>
        get() = data.value?.data?.takeIf { it.isJsonArray }?.asJsonArray?.toList() ?: emptyList()

    /** The weight of each day of the period, 0 for a day without a reading. */
    val weightsArray: List<Float>
        get() = days.map { day ->
            try {
                when {
                    // A bare number is taken as that day's weight itself.
                    day.isJsonPrimitive -> day.asFloat
                    // A missing or JSON null weight counts as 0, the same as a day without a
                    // reading.
                    day.isJsonObject -> day.asJsonObject.get("weight")?.takeIf { !it.isJsonNull }?.asFloat ?: 0f
                    else -> 0f
                }
            } catch (e: Exception) {
                // A value Gson cannot read as a number also becomes 0, so the list still holds one
                // entry per day.
                0f
            }
        }

    /**
     * The unit the weights are in ("kg", "lbs"): the averages' unit, else the first day that names
     * one; "" if none does.
     */
    fun unit(): String = data.value?.otherWeightDetails?.unit?.takeIf { it.isNotEmpty() }
        ?: days.firstNotNullOfOrNull { day ->
            day.takeIf { it.isJsonObject }?.asJsonObject?.get("unit")
                ?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotEmpty() }
        } ?: ""
}
