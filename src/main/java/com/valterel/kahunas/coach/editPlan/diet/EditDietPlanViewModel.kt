package com.valterel.kahunas.coach.editPlan.diet

import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIODietPlan

/**
 * The diet plan being edited (changed in place until saved), its type (a KIODietPlanType value),
 * whether it is edited for a client, and the day in view.
 */
class EditDietPlanViewModel : ViewModel() {
    var plan: KIODietPlan? = null
    var planType: String? = null
    var forClient: Boolean = false
    var currentPage: Int = 0
    /**
     * True while a save request runs; Save is ignored meanwhile.
     */
    var saving: Boolean = false
}
