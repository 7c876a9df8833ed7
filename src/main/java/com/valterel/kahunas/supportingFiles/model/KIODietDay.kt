/*
 * Holds one diet plan day and keeps a user's meal selection and its macro totals alongside the
 * plan's own totals. refreshSelectedMacros seeds the selection from meals_list when it is empty,
 * recomputes each selected meal and sums the results into the selected_* fields. swapSelectedMeal
 * replaces one slot and then calls refreshSelectedMacros. getSelectedTotals reads those fields and
 * getDict serializes the day.
 */
package com.valterel.kahunas.supportingFiles.model

import com.valterel.kahunas.supportingFiles.Extensions.floatOrNull

data class KIODietDay(

    var type: String? = null,
    var total_proteins: Int? = null,
    var toal_fats: Int? = null,
    var notes: String? = null,
    var meals_list: ArrayList<KIODietMeal>? = null,
    var selected_meals: ArrayList<KIODietMeal>? = null,
    var total_calories: Int? = null,
    var total_carbs: Int? = null,
    var diet_plan_day: String? = null,
    var selected_calories: Int? = null,
    var selected_protein: Int? = null,
    var selected_carbs: Int? = null,
    var selected_fat: Int? = null,

    var shoppingListSelectedValue: Int = 0,

    var settings : ArrayList<String>? = null
) {

    // Selected values fall back to the plan totals; no calories means no totals at all.
    fun getSelectedTotals(): KIOMacros? {
        val cal = (selected_calories ?: total_calories)?.toFloat()
        // Protein, carbs and fat default to zero. For example, selected_protein null with
        // total_proteins 40 gives 40f, and both null gives 0f.
        val pro = (selected_protein ?: total_proteins ?: 0).toFloat()
        val carb = (selected_carbs ?: total_carbs ?: 0).toFloat()
        val fat = (selected_fat ?: toal_fats ?: 0).toFloat()

        return cal?.let { KIOMacros(it, pro, carb, fat) }
    }

    fun getDict(type: String): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        // Only three keys are written. A missing day or notes becomes an empty string, while a
        // null meals_list stays null.
        map["diet_plan_day"] = diet_plan_day ?: ""
        map["notes"] = notes ?: ""
        map["meals_list"] = meals_list?.map { it.getDict(type) }

        return map
    }

    fun refreshSelectedMacros() {

        if (selected_meals.isNullOrEmpty()) {
            // The copy constructor makes a new list, so later swaps in the selection don't reorder
            // or replace entries in meals_list.
            selected_meals = ArrayList<KIODietMeal>(meals_list ?: emptyList())
        }

        selected_meals?.let { meals ->
            if (meals.isNotEmpty()) {
                var totalCal = 0f
                var totalPro = 0f
                var totalCarb = 0f
                var totalFat = 0f

                for (meal in meals) {
                    meal.calculateTotalMacros()

                    totalCal += meal.calories?.floatOrNull() ?: 0f
                    totalPro += meal.protein?.floatOrNull() ?: 0f
                    totalCarb += meal.carbohydrate?.floatOrNull() ?: 0f
                    totalFat += meal.fat?.floatOrNull() ?: 0f
                }

                // Values are summed as floats and truncated once, so meals of 200.6 and 300.7
                // calories give 501.
                selected_calories = totalCal.toInt()
                selected_protein = totalPro.toInt()
                selected_carbs = totalCarb.toInt()
                selected_fat = totalFat.toInt()
            }
        }
    }

    fun swapSelectedMeal(meal: KIODietMeal, altMeal: KIODietMeal) {
        if (selected_meals.isNullOrEmpty()) {
            selected_meals = ArrayList<KIODietMeal>(meals_list)
        }

        try {
            // The meal's position in the plan is the slot replaced in the selection.
            val index = meals_list?.indexOf(meal)
            if (index != null) {
                // indexOf returns -1 when the meal isn't in the plan. set then throws, the catch
                // prints the trace, and the selection is left unchanged.
                selected_meals?.set(index, altMeal)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Totals are recomputed even when the swap didn't happen.
        refreshSelectedMacros()
    }
}
