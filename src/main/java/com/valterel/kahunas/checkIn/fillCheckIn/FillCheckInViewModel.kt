/*
 * Holds the state of a check-in form being filled in and caches it as a JSON draft through
 * DataManager so it can be restored. Q&A forms use their own key. Other forms also store the day
 * of saving and the selected date as formatted strings. fetchData reads back what saveData wrote,
 * and clearScreenCache deletes the drafts so that the next fetch finds nothing.
 */
package com.valterel.kahunas.checkIn.fillCheckIn

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.checkIn.dailyCheckIn.FillDailyCheckInViewModel
import com.valterel.kahunas.goal.GoalViewViewModel
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.google.gson.Gson
import org.joda.time.DateTime

open class FillCheckInViewModel : ViewModel() {
    open var currentCheckIn: MutableLiveData<KIOCheckInForm> = MutableLiveData()
    open var permissionsGranted: MutableLiveData<Boolean> = MutableLiveData()
    var isNewCheckIn: Boolean? = false
    /**
     * This is an alias of isNewCheckIn. The JvmName stops its Java setter from clashing with
     * setNewCheckIn, the setter generated for isNewCheckIn.
     */
    var newCheckIn: Boolean?
        get() = isNewCheckIn
        @JvmName("setNewCheckInProperty") set(value) { isNewCheckIn = value }
    var isQnA: Boolean = false
    var welcomeVideo: String? = null
    var selectedDate: DateTime = DateTimeUtils.getCurrentDateTime()
    var selectedTime: DateTime = DateTimeUtils.getCurrentDateTime()
    var isEditRequest: Boolean = false
    var editCheckInUUID: String? = null

    open fun saveData() {
        if (isQnA) {
            DataManager.shared.saveString(Gson().toJson(currentCheckIn.value), currentQnADataKey)
        } else if (this !is FillDailyCheckInViewModel && this !is GoalViewViewModel) {
            // Daily check-in and goal view models don't cache the form here
            try {
                DataManager.shared.saveString(Gson().toJson(currentCheckIn.value), currentDataKey)
                // Stores a day-and-month label of when the draft was saved, for example "5 Mar".
                // fetchData does not read it back and clearScreenCache leaves it in place.
                DataManager.shared.saveString(DateTimeUtils.formatDateTime(DateTimeUtils.getCurrentDateTime(), "d MMM").toString(),
                    checkInSavedDateKey)
                // The selected date is stored to the second and parsed back by fetchData with the
                // same pattern.
                DataManager.shared.saveString(DateTimeUtils.formatDateTime(selectedDate, "yyyy-MM-dd HH:mm:ss").toString(),
                    checkInSelectedDateKey)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    open fun fetchData() {
        if (isQnA) {
            // If there is no Q&A draft, currentCheckIn keeps the form it already holds.
            DataManager.shared.getSavedString(currentQnADataKey)?.let {
                currentCheckIn.value = Gson().fromJson(it, KIOCheckInForm::class.java)
            }
        } else {
            DataManager.shared.getSavedString(currentDataKey)?.let {
                // A found draft marks the form as not new; with no draft, isNewCheckIn keeps its
                // value.
                isNewCheckIn = false
                currentCheckIn.value = Gson().fromJson(it, KIOCheckInForm::class.java)
                // Only the date is restored; selectedTime keeps its default.
                DataManager.shared.getSavedString(checkInSelectedDateKey)?.let {
                    selectedDate = DateTimeUtils.convertStrToDateTime(it, "yyyy-MM-dd HH:mm:ss")
                }
            }
        }
    }

    companion object {
        const val currentDataKey = "FillCheckIn.currentCheckIn"
        const val currentQnADataKey = "FillCheckIn.currentQnACheckIn"
        const val checkInSavedDateKey = "FillCheckIn.dateCheckIn"
        const val checkInSelectedDateKey = "FillCheckIn.selectedDateCheckIn"

        /**
         * The saved-day label is not deleted, so only the two form drafts and the selected date
         * are cleared.
         */
        fun clearScreenCache() {
            DataManager.shared.deleteSavedString(currentDataKey)
            DataManager.shared.deleteSavedString(currentQnADataKey)
            DataManager.shared.deleteSavedString(checkInSelectedDateKey)
        }
    }
}
