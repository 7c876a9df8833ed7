package com.valterel.kahunas.workout.workoutLogHistory.calendar

import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutLogHistory
import java.time.LocalDate
import java.time.YearMonth

/**
 * State of the workout history calendar: whose logs, the month shown and the day picked, the logs
 * loaded so far by local day, the months already loaded, and whether the month is shown as a list.
 */
class CalendarViewModel : ViewModel() {
    var currentUser: KIOUser? = null
    var selectedMonth: YearMonth = YearMonth.now()
    /**
     * Today is picked by default. reloadRecycler lists it only while its month is shown.
     */
    var selectedDate: LocalDate? = LocalDate.now()
    /**
     * Months whose log pages have all arrived, or whose reply was "not found".
     */
    var loadedMonth: ArrayList<YearMonth> = arrayListOf()
    /**
     * Keyed by local day. Each day's list holds a logid at most once.
     */
    var logs: HashMap<LocalDate, ArrayList<KIOWorkoutLogHistory>> = hashMapOf()
    var isListMode: Boolean = false
}
