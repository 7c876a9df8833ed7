/*
 * Holds one logged meal of the nutrition log, with its fields mapped to JSON keys through Gson's
 * SerializedName. The consumed macros are computed by summing the selected macros of the meal's
 * foods. The dictionary property flattens the meal into a map of title, notes, completion, totals
 * and food entries. Adding foods persists through the shared KIONutritionLogManager.
 */
package com.valterel.kahunas.supportingFiles.model

import com.valterel.kahunas.diet.dietPlan.KIONutritionLogManager
import com.valterel.kahunas.supportingFiles.Extensions.floatOrNull
import com.google.gson.annotations.SerializedName

data class KIONutritionLogMeal(
    val meal_number: Int = 0,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("notes")
    var notes: String? = null,
    @SerializedName("completed")
    var completed: String? = null,
    @SerializedName("nutrition_id")
    var nutritionId: String? = null,
    @SerializedName("totals")
    var totals: KIOMacros? = KIOMacros.zero(),
    @SerializedName("updated_on")
    var updatedOn: String? = null,
    @SerializedName("created_on")
    var createdOn: String? = null,
    @SerializedName("consumed")
    var consumed: KIOMacros? = KIOMacros.zero(),
    @SerializedName("foodMeal")
    var foodMeal: ArrayList<KIODietFood>? = arrayListOf(),
) {
    /**
     * Sums every food's selectedMacros after calling its fixMacros, counting a null field as 0;
     * for example, foods of 100 and 250 calories give 350.
     */
    fun calculateConsumed(): KIOMacros {
        var calories = 0f
        var protein = 0f
        var carbs = 0f
        var fat = 0f

        // A null or empty food list skips the loop, so every macro stays zero.
        if(foodMeal?.count() ?: 0 > 0) {
            foodMeal?.forEach {
                it.fixMacros()
                val selectedFoodMacros = it.selectedMacros()
                calories += selectedFoodMacros.calories ?: 0f
                protein += selectedFoodMacros.protein ?: 0f
                carbs += selectedFoodMacros.carbs ?: 0f
                fat += selectedFoodMacros.fat ?: 0f
            }
        }

        // An invalid calorie sum resets all macros to zero
        if(calories.isNaN()) {
            calories = 0f
            protein = 0f
            carbs = 0f
            fat = 0f
        }

        return KIOMacros.zero().apply {
            this.calories = calories
            this.protein = protein
            this.carbs = carbs
            this.fat = fat
        }
    }

    /**
     * Rebuilt on each access; id, nutritionId, consumed and the date fields are not included.
     */
    val dictionary: HashMap<String, Any?> get() {
        val dict: HashMap<String, Any?> = hashMapOf()

        dict["title"] = title ?: ""
        dict["notes"] = notes ?: ""
        // A null completed flag is sent as "0" rather than empty.
        dict["completed"] = completed ?: "0"
        dict["totals"] = totals?.dict

        val foodDict: ArrayList<HashMap<String, Any?>> = arrayListOf()
        foodMeal?.forEach {
            val food = HashMap<String, Any?>()

            // Null food values become empty strings, so each food map always has all three keys.
            food["uuid"] = it.foodId() ?: ""
            food["number_of_units"] = it.selectedAmount() ?: ""
            food["serving_order"] = it.serving_order ?: ""

            foodDict.add(food)
        }

        dict["foods"] = foodDict

        return dict
    }

    fun addFood(food: KIODietFood) {
        addFoods(arrayListOf(food))
    }

    /**
     * A null list is created before appending, so foods are never dropped.
     */
    fun addFoods(foods: ArrayList<KIODietFood>, save: Boolean = true) {
        if (foodMeal == null) foodMeal = arrayListOf()
        foodMeal?.addAll(foods)

        if (save) KIONutritionLogManager.shared.saveData()

        // Foods are recorded as recent even when save is false.
        KIONutritionLogManager.shared.saveFoodsToRecent(foods)
    }

    companion object {
        fun initFromMeal(meal: KIODietMeal): KIONutritionLogMeal {
            return KIONutritionLogMeal().apply {
                title = meal.meal_title
                foodMeal = meal.foods()
                totals = KIOMacros.zero()
                // Called before the meal's calorie and macro strings are parsed into totals.
                meal.calculateTotalMacros()

                totals?.calories = meal.calories?.floatOrNull()
                totals?.protein = meal.protein?.floatOrNull()
                totals?.carbs = meal.carbohydrate?.floatOrNull()
                totals?.fat = meal.fat?.floatOrNull()

                notes = meal.meal_notes

                // Runs after foodMeal is assigned, so consumed reflects the copied foods.
                consumed = calculateConsumed()
            }
        }
    }


}
