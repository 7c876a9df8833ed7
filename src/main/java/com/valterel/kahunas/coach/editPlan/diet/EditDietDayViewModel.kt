package com.valterel.kahunas.coach.editPlan.diet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIODietDay

/**
 * The diet day a page of the diet plan editor edits, and the plan's type (a KIODietPlanType
 * value) that decides how its meals are edited.
 */
class EditDietDayViewModel : ViewModel() {
    /**
     * Null until the page has a day to show.
     */
    val currentDietDay = MutableLiveData<KIODietDay?>()
    var dietType: String? = null
        private set

    /**
     * The only way to set dietType from outside, since its setter is private.
     */
    fun setDietType(type: String?) {
        dietType = type
    }
}
