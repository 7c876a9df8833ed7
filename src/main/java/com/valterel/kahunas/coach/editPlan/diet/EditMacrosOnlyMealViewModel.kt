package com.valterel.kahunas.coach.editPlan.diet

import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIODietMeal

/**
 * The meal being edited on the macros-only screen (kept across recreation) and the plan's type
 * (a KIODietPlanType value).
 */
class EditMacrosOnlyMealViewModel : ViewModel() {
    var currentMeal: KIODietMeal? = null
    /**
     * Empty until the screen stores the plan's type.
     */
    var type: String = ""
}
