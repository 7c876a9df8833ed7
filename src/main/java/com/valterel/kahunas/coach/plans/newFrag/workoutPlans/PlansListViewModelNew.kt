package com.valterel.kahunas.coach.plans.newFrag.workoutPlans

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutProgram
import com.valterel.kahunas.uiUtils.Section

/**
 * The programs list's section, the client programs are given to (null when browsing), the programs
 * loaded so far and the next page to ask for.
 */
class PlansListViewModelNew : ViewModel() {
    var section: Section = Section.WorkoutPlans
    var assignToUser: KIOUser? = null
    /**
     * Holds every page loaded so far, in order; page 1 replaces it and later pages append.
     */
    val programs = MutableLiveData<ArrayList<KIOWorkoutProgram>>()
    var page: Int = 1
    /**
     * False after the last page; refreshData sets it back to true.
     */
    var loadMoreEnabled: Boolean = true
    /**
     * True while a request is pending; it blocks load-more.
     */
    var loading: Boolean = false
}
