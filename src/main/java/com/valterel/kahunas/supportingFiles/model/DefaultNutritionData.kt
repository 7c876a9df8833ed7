/*
 * Nutrition values for one food entry, with amounts and macronutrients as fields.
 */
package com.valterel.kahunas.supportingFiles.model

data class DefaultNutritionData(
    val amount: Int,
    val calories: Float,
    val carbohydrate: Float,
    val fat: Float,
    val gmWgt: Int,
    val protein: Float,
    val title: String
)
