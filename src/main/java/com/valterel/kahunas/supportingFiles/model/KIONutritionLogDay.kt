/*
 * Holds one day of a user's nutrition log as a Gson-mapped record, with per-meal entries, planned
 * totals and consumed macros. setData copies a diet plan day into the log, calculateTotals and
 * calculateConsumed roll meal values up, and getDictionary flattens the day into string fields
 * with JSON-encoded totals and meals. The add and complete methods change meals or completion
 * flags and then call the shared log manager's saveData, so each such change is saved at once.
 * Completion flags are strings in which "1" means done.
 */
package com.valterel.kahunas.supportingFiles.model

import com.valterel.kahunas.diet.dietPlan.KIONutritionLogManager
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class KIONutritionLogDay(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("user_uuid")
    var userUuid: String? = null,

    @SerializedName("diet_plan_day")
    var dietPlanDay: String? = null,

    @SerializedName("notes")
    var notes: String? = null,

    @SerializedName("completed")
    var completed: String? = null,

    @SerializedName("totals")
    var totals: KIOMacros? = null,

    @SerializedName("date")
    var date: String? = null,

    @SerializedName("updated_on_utc")
    var updatedOn: Long? = null,

    @SerializedName("created_on_utc")
    var createdOn: Long? = null,

    @SerializedName("consumed")
    var consumed: KIOMacros? = KIOMacros.zero(),

    @SerializedName("meals")
    var meals: ArrayList<KIONutritionLogMeal>? = ArrayList()
) {

    /**
     * Builds a day known only by its date; every other field keeps its default, so meals start
     * empty and consumed starts at zero.
     */
    constructor(myDate: String?) : this(date = myDate)

    fun setData(planDay: KIODietDay) {
        dietPlanDay = planDay.diet_plan_day
        if (notes == null) notes = planDay.notes
        totals = KIOMacros.zero()

        // Selected meals win; the full meal list is used only when selected_meals is null.
        val dietMeals = planDay.selected_meals ?: planDay.meals_list
        dietMeals?.forEach { dietMeal ->
            val logMeal = KIONutritionLogMeal.initFromMeal(dietMeal)
            totals?.plus(logMeal.totals)
        }

        // Plans tracked as a total for the day keep no per-meal log
        val currentPlan = KIONutritionLogManager.shared.currentDietPlan
        if (currentPlan?.type == KIODietPlanType.TotalForDay.value) return

        if (meals == null) meals = ArrayList()

        // Trims the log so it holds no more entries than the plan: 5 logged and 3 planned removes
        // the last 2, and a null plan list removes all of them.
        while ((meals?.size ?: 0) > (dietMeals?.size ?: 0)) {
            meals?.removeLast()
        }

        // Replace logged meals with the plan's meals, keeping those already completed
        dietMeals?.forEachIndexed { index, dietMeal ->
            val logMeal = KIONutritionLogMeal.initFromMeal(dietMeal)

            if ((meals?.size ?: 0) > index) {
                val existing = meals?.get(index)
                // Completed entries survive a plan change; only entries not flagged "1" are
                // overwritten.
                if (existing?.completed != "1") {
                    meals?.set(index, logMeal)
                }
            } else {
                meals?.add(logMeal)
            }
        }
    }

    fun calculateTotals() {
        totals = KIOMacros.zero()

        meals?.forEach { meal ->
            totals?.plus(meal.totals)
        }
    }

    fun calculateConsumed(): KIOMacros {
        var totalCals = 0f
        var totalProtein = 0f
        var totalCarbs = 0f
        var totalFat = 0f

        // A null component in a meal's consumed value counts as zero; the sum is returned and not
        // stored in consumed.
        meals?.forEach { meal ->
            val mealConsumed = meal.calculateConsumed()
            totalCals += mealConsumed.calories ?: 0f
            totalProtein += mealConsumed.protein ?: 0f
            totalCarbs += mealConsumed.carbs ?: 0f
            totalFat += mealConsumed.fat ?: 0f
        }

        val result = KIOMacros.zero()
        result.calories = totalCals
        result.protein = totalProtein
        result.carbs = totalCarbs
        result.fat = totalFat
        return result
    }

    /**
     * The property getter would otherwise compile to the same JVM signature as isDayCompleted(),
     * so it is renamed.
     */
    @get:JvmName("isDayCompletedValue")
    val isDayCompleted: String get() = isDayCompleted()

    /**
     * Returns "1" only when the day's own flag is "1" and a non-empty meal list has every meal
     * flagged "1"; otherwise "0".
     */
    fun isDayCompleted(): String {
        if (meals.isNullOrEmpty()) return "0"
        if (completed != "1") return "0"

        return meals?.firstOrNull { it.completed != "1" }?.let { "0" } ?: "1"
    }
    fun getDictionary(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["diet_plan_day"] = dietPlanDay ?: ""
        map["notes"] = notes ?: ""
        map["completed"] = isDayCompleted() // "0" or "1"

        totals?.dict?.let { totalsDict ->
            map["totals"] = Gson().toJson(totalsDict).toString()
        }

        // Uses the manager's selected date when this day has no date.
        map["date_utc"] = (DateTimeUtils.convertStrToUnixTimestampKeepLocalDate(
            date ?: KIONutritionLogManager.shared.selectedDateStr()
        )).toString()

        val mealsDicts = ArrayList<Map<String, Any?>>()
        meals?.forEach { meal ->
            mealsDicts.add(meal.dictionary)
        }

        map["meals"] = Gson().toJson(mealsDicts).toString()
        return map
    }

    fun addMeal() {
        if (meals == null) meals = ArrayList()

        meals?.add(KIONutritionLogMeal(meals.orEmpty().size, title = "Meal ${getNextMealIndex()}"))
        KIONutritionLogManager.shared.saveData()
    }

    /**
     * Strips non-digits from the last title and adds one, so "Meal 3" gives 4; with no digits the
     * meal count is used instead, so an empty list gives 1.
     */
    private fun getNextMealIndex(): Int {
        val last = meals?.lastOrNull()?.title
        val indexStr = last?.replace("\\D".toRegex(), "")
        val indexFromLast = indexStr?.toIntOrNull()
        return (indexFromLast ?: (meals?.size ?: 0)) + 1
    }

    fun completeMeal(index: Int) {
        // An index outside the list throws IndexOutOfBoundsException from ArrayList.get.
        meals?.get(index)?.completed = "1"
        KIONutritionLogManager.shared.saveData()
    }

    fun completeDay() {
        completed = "1"

        meals?.forEach { meal ->
            meal.completed = "1"
        }

        KIONutritionLogManager.shared.saveData()
    }
}
