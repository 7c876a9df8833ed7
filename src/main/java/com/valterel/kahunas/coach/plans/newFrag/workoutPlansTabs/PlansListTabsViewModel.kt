package com.valterel.kahunas.coach.plans.newFrag.workoutPlansTabs

import androidx.lifecycle.ViewModel

/**
 * The tabbed library's state: the tab shown.
 */
class PlansListTabsViewModel : ViewModel() {
    /**
     * Index of the tab shown; it starts at 0, the first tab.
     */
    var currentTab: Int = 0
}
