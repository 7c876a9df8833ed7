/*
 * Holds the plan screen's state as plain mutable fields with no logic: the plan being viewed, a
 * replicated copy, the user, paging counters and the loaded plan lists.
 */
package com.valterel.kahunas.workout.newFrags.viewWorkoutPlan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.newModels.AssignedProgram
import com.valterel.kahunas.supportingFiles.newModels.KIOSavedWorkoutPlans

class ViewWorkoutPlanViewModel : ViewModel() {
    var currentPlanUUID: String? = null
    var newPlanUUID: String? = null
    var planType: Int? = null
    /**
     * Typed as Any, so whoever observes it must cast the posted plan.
     */
    var currentPlan = MutableLiveData<Any>()
    var replicatedPlan = MutableLiveData<Any>()
    var replicatedPlanUUID: String? = null
    var currentUser: KIOUser? = null
    /**
     * Paging starts at page 1, with 12 items per page.
     */
    var currentPage: Int? = 1
    var nextPage: Int? = 1
    var itemsPerPage = 12
    var plansListNew: ArrayList<AssignedProgram>? = null
    var savedWorkoutPlans: KIOSavedWorkoutPlans? = null
    var replaceUUID: Boolean = false
}
