package com.valterel.kahunas.supportingFiles.model

import com.valterel.kahunas.supportingFiles.Extensions.toShortString

/**
 * A meal of a diet plan day. A full meal lists its foods in food, or takes them from the saved meal
 * it links to in meal_id; a macros-only meal has just its typed totals.
 */
data class KIODietMeal(
    var meal_title: String? = null,
    var meal_notes: String? = null,
    override var calories: String? = null,
    override var protein: String? = null,
    override var carbohydrate: String? = null,
    override var fat: String? = null,
    var food: ArrayList<KIODietFood>? = null,
    var meal_id: KIODietMeal? = null
) : KIODietMacrosItem {

    /**
     * Builds a meal with only a title. Its macros and foods start null until they are set or
     * calculated.
     */
    constructor(title: String?) : this(meal_title = title)

    override val itemTitle: String? get() = meal_title

    /** Copies of the meal's foods (the linked meal's first), so logging them leaves the plan as it is. */
    fun foods(): ArrayList<KIODietFood> =
        ArrayList((meal_id?.food ?: food).orEmpty().map { it.copy() })

    /** A meal with foods takes their summed macros as its totals; one without keeps its typed totals. */
    fun calculateTotalMacros() {
        // A linked saved meal's foods take precedence over the meal's own list, the same way as in
        // foods().
        val foods = meal_id?.food ?: food
        // Missing or empty foods leave the typed totals untouched, which is how a macros-only meal
        // keeps them.
        if (foods.isNullOrEmpty()) return

        var totalCalories = 0f
        var totalProtein = 0f
        var totalCarbs = 0f
        var totalFat = 0f
        // A macro that a food's selection lacks adds 0. For example, foods of 120 kcal and 80.5
        // kcal sum to 200.5 kcal.
        foods.forEach {
            val macros = it.selectedMacros()
            totalCalories += macros.calories ?: 0f
            totalProtein += macros.protein ?: 0f
            totalCarbs += macros.carbs ?: 0f
            totalFat += macros.fat ?: 0f
        }
        calories = totalCalories.toShortString()
        protein = totalProtein.toShortString()
        carbohydrate = totalCarbs.toShortString()
        fat = totalFat.toShortString()
    }

    /**
     * Request body of the meal when its plan is saved; a full plan's meal also sends its foods
     * (id, amount and serving, and the macros an own food is known by).
     */
    fun getDict(type: String): HashMap<String, Any?> {
        // The totals are recalculated first, so the macros sent always match the foods being sent.
        calculateTotalMacros()
        val map = HashMap<String, Any?>()
        map["meal_title"] = meal_title ?: ""
        map["meal_notes"] = meal_notes ?: ""
        map["calories"] = calories ?: ""
        map["protein"] = protein ?: ""
        map["carbohydrate"] = carbohydrate ?: ""
        map["fat"] = fat ?: ""
        // Only a Full plan's meal sends its foods; every other type sends the totals alone.
        if (type == KIODietPlanType.Full.value) {
            // foods() gives copies, taken from the linked meal when there is one. A missing value
            // goes as "" and a missing is_own_food as 0.
            map["food"] = foods().map {
                hashMapOf<String, Any?>(
                    "uuid" to (it.foodId() ?: ""),
                    "name" to (it.name ?: ""),
                    "number_of_units" to (it.selectedAmount() ?: ""),
                    "serving_order" to (it.serving_order ?: ""),
                    "serving_description" to (it.serving_description ?: ""),
                    "is_own_food" to (it.is_own_food ?: 0),
                    "calories" to (it.calories ?: ""),
                    "protein" to (it.protein ?: ""),
                    "carbohydrate" to (it.carbohydrate ?: ""),
                    "fat" to (it.fat ?: "")
                )
            }
        }
        return map
    }
}
