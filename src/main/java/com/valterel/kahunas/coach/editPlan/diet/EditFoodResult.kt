package com.valterel.kahunas.coach.editPlan.diet

import com.valterel.kahunas.supportingFiles.model.KIODietFood

/**
 * What the food editor hands back to the meal page at [destination]: the food for the index
 * [position] (-1 adds it), or no food to remove the one at [position].
 */
data class EditFoodResult(
    var food: KIODietFood? = null,
    var position: Int? = null,
    var destination: Int? = null
)
