package com.valterel.kahunas.coach.plans

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOPlan
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.uiUtils.Section

/**
 * The plans list's section, the client plans are given to (null when browsing), the plans loaded
 * so far and the next page to ask for.
 */
class PlansListViewModel : ViewModel() {
    var section: Section = Section.DietPlans
    var assignToUser: KIOUser? = null
    val plans = MutableLiveData<ArrayList<KIOPlan>>()
    /**
     * page is the last page asked for and is reset to 1 on refresh. loadMoreEnabled turns false
     * once the end is reached.
     */
    var page: Int = 1
    var loadMoreEnabled: Boolean = true
    var loading: Boolean = false
}
