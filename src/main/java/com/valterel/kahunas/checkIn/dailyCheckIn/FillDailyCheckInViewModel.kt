/*
 * Holds the daily check-in draft and its chosen date, and stores both as strings through
 * DataManager under the companion's keys. saveData writes the form as JSON, a "d MMM" stamp for
 * the current date and the selected date. fetchData restores the form only when both the form and
 * the stamp exist, and restores the date separately. clearScreenCache removes the form and the
 * selected date.
 */
package com.valterel.kahunas.checkIn.dailyCheckIn

import androidx.lifecycle.MutableLiveData
import com.valterel.kahunas.checkIn.fillCheckIn.FillCheckInViewModel
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.google.gson.Gson
import org.joda.time.DateTime

class FillDailyCheckInViewModel : FillCheckInViewModel() {
    override var currentCheckIn = MutableLiveData<KIOCheckInForm>() // Current data
    /**
     * Defaults to midnight of the current date as given by DateTimeUtils.
     */
    var selectedDateNew: DateTime = DateTimeUtils.currentDateTime.withTimeAtStartOfDay()

    override fun saveData() {
        DataManager.shared.saveString(Gson().toJson(currentCheckIn.value), currentDataKey)
        DataManager.shared.saveString(
            DateTimeUtils.formatDateTime(DateTimeUtils.currentDateTime, "d MMM").toString(), checkInSavedDateKey)
        DataManager.shared.saveString(
            DateTimeUtils.formatDateTime(selectedDateNew, "yyyy-MM-dd HH:mm:ss").toString(), checkInSelectedDateKey)
    }

    override fun fetchData() {
        val data = DataManager.shared.getSavedString(currentDataKey) ?: return
        // Only the stamp's presence is checked; its value is never compared to today.
        DataManager.shared.getSavedString(checkInSavedDateKey) ?: return
        this.currentCheckIn.value = Gson().fromJson(data, KIOCheckInForm::class.java)

        // If no selected date was saved, selectedDateNew keeps its start-of-day default.
        val checkInSelectedDate = DataManager.shared.getSavedString(checkInSelectedDateKey)

        checkInSelectedDate?.let {
            selectedDateNew = DateTimeUtils.convertStrToDateTime(checkInSelectedDate, "yyyy-MM-dd HH:mm:ss")
        }
    }

    companion object {
        fun clearScreenCache() {
            // The stamp key is left in place, but fetchData already stops once the form key is
            // missing.
            DataManager.shared.deleteSavedString(currentDataKey)
            DataManager.shared.deleteSavedString(checkInSelectedDateKey)
        }

        const val currentDataKey = "FillDailyCheckIn.currentCheckIn"
        const val checkInSelectedDateKey = "FillDailyCheckIn.selectedDateCheckIn"
        const val checkInSavedDateKey = "FillDailyCheckIn.dateCheckIn"
    }
}
