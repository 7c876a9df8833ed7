package com.valterel.kahunas.coach.editPlan.diet

import com.valterel.kahunas.supportingFiles.model.KIODietMeal

/**
 * What a meal editor hands back to the diet day page at [destination]: the edited meal for the
 * index [position], or no meal to remove it.
 */
data class EditMealResult(
    var meal: KIODietMeal? = null,
    var position: Int? = null,
    var destination: Int? = null
)
