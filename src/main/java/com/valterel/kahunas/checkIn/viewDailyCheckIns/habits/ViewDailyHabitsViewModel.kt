package com.valterel.kahunas.checkIn.viewDailyCheckIns.habits

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIODailyHabit
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import org.joda.time.DateTime

/**
 * The client whose habits are shown, a day of the week shown (today at first) and that week's
 * habits.
 */
class ViewDailyHabitsViewModel : ViewModel() {
    var currentUser = MutableLiveData<KIOUser?>()
    /**
     * Starts at the time the view model is created and stays until it is changed.
     */
    var selectedDate = MutableLiveData<DateTime>(DateTimeUtils.getCurrentDateTime())
    var weekInfo = MutableLiveData<ArrayList<KIODailyHabit>>()
}
