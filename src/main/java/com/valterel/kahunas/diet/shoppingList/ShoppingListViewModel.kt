package com.valterel.kahunas.diet.shoppingList

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.Extensions.floatOrNull
import com.valterel.kahunas.supportingFiles.Extensions.toShortString
import com.valterel.kahunas.supportingFiles.model.KIODietDay
import com.valterel.kahunas.supportingFiles.model.KIODietPlan

/**
 * The diet plan a shopping list is made from. Each day of the plan that has foods is picked a
 * number of times (its shoppingListSelectedValue, e.g. 4 training days and 3 rest days for a
 * week); the list sums every food over the picked days.
 */
class ShoppingListViewModel : ViewModel() {

    var currentDietPlan: MutableLiveData<KIODietPlan?> = MutableLiveData()

    /** One line of the list: the food and the total amount to buy, e.g. "Rolled oats", "560 g". */
    data class ShoppingItem(val name: String, val amount: String)

    fun setCurrentDietPlan(dietPlan: KIODietPlan?) {
        currentDietPlan.value = dietPlan
    }

    /** The plan's days that have foods to buy. */
    val days: List<KIODietDay>
        get() = currentDietPlan.value?.diet_days.orEmpty().filter { day ->
            day.meals_list.orEmpty().any { it.foods().isNotEmpty() }
        }

    val hasSelectedDays: Boolean
        get() = days.any { it.shoppingListSelectedValue > 0 }

    /**
     * Every food of the picked days once, with its amount summed over the days and the number of
     * times each day is picked; foods are told apart by id and unit, and listed by name.
     */
    fun shoppingList(): List<ShoppingItem> {
        val totals = LinkedHashMap<Pair<String, String>, Float>()
        val names = HashMap<Pair<String, String>, String>()
        days.filter { it.shoppingListSelectedValue > 0 }.forEach { day ->
            val meals = day.selected_meals?.takeIf { it.isNotEmpty() } ?: day.meals_list.orEmpty()
            meals.flatMap { it.foods() }.forEach { food ->
                val unit = unitOf(food.measurement_description, food.serving_description)
                // Without an id the name is the key. Foods with neither id nor name all fall into
                // one line.
                val key = Pair(food.foodId() ?: food.name ?: "", unit)
                // An amount that can't be read as a number counts as 0.
                val amount = food.selectedAmount()?.floatOrNull() ?: 0f
                // For example, 80 g oats on a day picked 4 times plus 70 g on a day picked 3 times
                // gives 320 + 210 = 530 g.
                totals[key] = (totals[key] ?: 0f) + amount * day.shoppingListSelectedValue
                // When one key has several names, the last one seen is shown.
                names[key] = food.name ?: ""
            }
        }
        return totals.map { (key, amount) ->
            ShoppingItem(names[key] ?: "", "${amount.toShortString()} ${key.second}".trim())
        }.sortedBy { it.name.lowercase() }
    }

    /** The unit an amount counts in: the measurement, else the serving without its number ("80 g" gives "g"). */
    private fun unitOf(measurement: String?, serving: String?): String =
        measurement?.takeIf { it.isNotBlank() }?.trim()
            ?: serving.orEmpty().replace(Regex("^[\\d.,\\s]+"), "").trim()
}
