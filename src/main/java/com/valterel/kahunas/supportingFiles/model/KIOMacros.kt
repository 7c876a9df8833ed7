/*
 * Nutrition totals with nullable fields that are summed in place and exported as a map of short
 * formatted strings.
 */
package com.valterel.kahunas.supportingFiles.model

import com.valterel.kahunas.supportingFiles.Extensions.toShortString

data class KIOMacros(var calories: Float?, var protein: Float?, var carbs: Float?, var fat: Float?) {
    /**
     * Mutates this object and returns Unit, so `a + b` changes a; null on either side counts as 0,
     * e.g. null + 5 gives 5.
     */
    operator fun plus(macros: KIOMacros?) {
        calories = (calories ?: 0F) + (macros?.calories ?: 0F)
        protein = (protein ?: 0F) + (macros?.protein ?: 0F)
        carbs = (carbs ?: 0F) + (macros?.carbs ?: 0F)
        fat = (fat ?: 0F) + (macros?.fat ?: 0F)
    }

    /**
     * All four keys are always present; a null field is shown as 0.
     */
    val dict: HashMap<String, Any> get() {
        return hashMapOf(
            "calories" to (calories ?: 0F).toShortString(),
            "protein" to (protein ?: 0F).toShortString(),
            "carbs" to (carbs ?: 0F).toShortString(),
            "fat" to (fat ?: 0F).toShortString(),
        )
    }

    companion object {
        fun zero(): KIOMacros {
            return KIOMacros(0F, 0F, 0F, 0F)
        }
    }
}
