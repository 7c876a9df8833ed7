package com.valterel.kahunas.diet.dietPlan

import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIODietDay
import com.valterel.kahunas.supportingFiles.model.KIODietFood
import com.valterel.kahunas.supportingFiles.model.KIODietPlan
import com.valterel.kahunas.supportingFiles.model.KIONutritionLogDay
import com.valterel.kahunas.supportingFiles.model.KIONutritionLogMeal
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The client's food log: the diet plan it follows (currentDietPlan, with the day of the plan being
 * eaten, currentDay), the date shown (selectedDate) and that date's logged day (currentLogDay).
 * Logged days are kept by date once loaded or changed, so screens coming back show the edits
 * without waiting for the API; every change is sent to the API by saveData.
 */
class KIONutritionLogManager private constructor() {

    companion object {
        /**
         * One log for the whole app, created on first use.
         */
        val shared: KIONutritionLogManager by lazy { KIONutritionLogManager() }

        private const val recentFoodsKey = "NutritionLog.recentFoods"
        private const val currentDayIndexKey = "NutritionLog.currentDayIndex"
        /**
         * The recent foods list never holds more than 30 foods.
         */
        private const val maxRecentFoods = 30
    }

    var currentDietPlan: KIODietPlan? = null
    var currentDay: KIODietDay? = null
    var currentLogDay: KIONutritionLogDay? = null
    var selectedDate: Date = Date()
        private set

    /** Logged days by their date (yyyy-MM-dd). */
    private val savedDays = HashMap<String, KIONutritionLogDay>()

    /**
     * Locale.US keeps the digits plain so the keys match the API's dates; SimpleDateFormat keeps
     * state while formatting, so each call gets its own.
     */
    private fun dateFormat() = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /** Starts the log over for a plan (the client's assigned one, or one with only its id): today, nothing loaded. */
    fun initialize(dietPlan: KIODietPlan?) {
        currentDietPlan = dietPlan
        currentDay = null
        currentLogDay = null
        // Dropping the kept days stops days logged under another plan from showing.
        savedDays.clear()
        selectedDate = Date()
    }

    fun selectedDateStr(): String = dateFormat().format(selectedDate)

    /** Shows another date: its logged day is loaded (or started from the plan's day). */
    fun setDate(date: Date) {
        selectedDate = date
        reloadData()
    }

    /** The logged day of date (yyyy-MM-dd) as last loaded or changed, if any. */
    fun getSavedDay(date: String?): KIONutritionLogDay? = date?.let { savedDays[it] }

    /**
     * Loads the plan's days (with the client's macro settings) into currentDietPlan; completion runs
     * once they are in, or at once without a plan, or after a failure so the log still opens.
     */
    fun loadDietPlan(completion: () -> Unit) {
        val plan = currentDietPlan
        val planId = plan?.planId
        // With no plan or no id there is nothing to load, so completion runs at once.
        if (plan == null || planId.isNullOrEmpty()) {
            completion()
            return
        }
        ApiClient.viewPlan(planId, Section.DietPlans, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                try {
                    val data = response?.data
                    // The API answers either with the plan's days as an array or with a whole plan
                    // object.
                    if (data != null && data.isJsonArray) {
                        val days = Gson().fromJson(data, Array<KIODietDay>::class.java)
                        plan.diet_days = ArrayList(days.asList())
                        // Values the response lacks keep the plan's current ones.
                        plan.settings = response.settings ?: plan.settings
                        plan.document_attached = response.document_attached ?: plan.document_attached
                        plan.type = plan.type ?: plan.diet_days?.firstOrNull()?.type
                    } else if (data != null && data.isJsonObject) {
                        val loaded = Gson().fromJson(data, KIODietPlan::class.java)
                        plan.diet_days = loaded.diet_days
                        plan.settings = loaded.settings ?: response.settings ?: plan.settings
                        plan.type = plan.type ?: loaded.type
                    }
                    // Days without their own type take the plan's.
                    plan.diet_days?.forEach { it.type = it.type ?: plan.type }
                    // The old currentDay belonged to the replaced list; planDayFor picks again by
                    // title.
                    currentDay = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Runs even when parsing throws.
                completion()
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                showFailure(message)
                completion()
            }
        })
    }

    /** Shows the selected date's logged day: the one kept, else the API's, else a new one from the plan's day. */
    fun reloadData() {
        val date = selectedDateStr()
        savedDays[date]?.let {
            showDay(it, date)
            return
        }
        loadLoggedData(date) {
            // A reply for a date no longer selected is dropped, so a slow answer can't replace the
            // day shown.
            if (date == selectedDateStr()) {
                // newDay keeps the new day too, so returning to the date doesn't ask the API
                // again.
                showDay(savedDays[date] ?: newDay(date), date)
            }
        }
    }

    /**
     * Loads the logged day of date (yyyy-MM-dd) so getSavedDay gives it; completion runs either way
     * (a date with nothing logged has no saved day).
     */
    fun loadLoggedData(date: String, completion: () -> Unit) {
        if (savedDays.containsKey(date)) {
            completion()
            return
        }
        ApiClient.nutritionLogDay(date, null, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                try {
                    val day = Gson().fromJson(response?.data, KIONutritionLogDay::class.java)
                    // A day kept meanwhile, e.g. one edited before the reply came, wins over the
                    // API's copy.
                    if (day != null && !savedDays.containsKey(date)) {
                        day.date = date
                        if (day.meals == null) day.meals = ArrayList()
                        savedDays[date] = day
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                completion()
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                // 404 means nothing was logged that date, which is not shown as a failure.
                if (code != 404) showFailure(message)
                completion()
            }
        })
    }

    /** Makes the plan's day at index the one eaten on the selected date: its meals replace the ones not completed. */
    fun currentDayChanged(index: Int) {
        val day = currentDietPlan?.diet_days?.getOrNull(index) ?: return
        currentDay = day
        // Kept on the device as the plan day for dates with nothing logged (planDayFor's
        // fallback).
        DataManager.shared.saveString(index.toString(), currentDayIndexKey)
        currentLogDay?.let {
            it.setData(day)
            saveData()
        }
        refreshScreen()
    }

    /** Sends the selected date's logged day to the API, keeping it for the screens meanwhile. */
    fun saveData() {
        val day = currentLogDay ?: return
        // The date is fixed before keying, so the kept day and the one sent share it.
        val date = day.date ?: selectedDateStr()
        day.date = date
        // Recomputed on every save so the totals sent match the meals.
        day.consumed = day.calculateConsumed()
        savedDays[date] = day
        send(day)
    }

    /**
     * Adds foods (copies, so the days don't share them) to the meal at index of day, a new meal
     * when index is past its meals, and saves that day.
     */
    fun copyMeal(foods: ArrayList<KIODietFood>?, day: KIONutritionLogDay?, index: Int) {
        if (day == null || foods.isNullOrEmpty()) return
        if (day.meals == null) day.meals = ArrayList()
        val meals = day.meals ?: return
        // An index past the end adds one meal: with 3 meals, index 5 adds a fourth, and the clamp
        // below picks it at index 3. A negative index finds no meal and adds nothing.
        if (index >= meals.size) {
            day.addMealWithoutSaving()
        }
        val meal = meals.getOrNull(index.coerceAtMost(meals.size - 1)) ?: return
        meal.addFoods(ArrayList(foods.map { it.copy() }), false)

        // Another day is kept and sent without touching the day or screen being shown.
        if (day === currentLogDay) {
            saveData()
            refreshScreen()
        } else {
            // A day without a date is neither kept nor sent.
            val date = day.date ?: return
            day.consumed = day.calculateConsumed()
            savedDays[date] = day
            send(day)
        }
    }

    fun saveFoodToRecent(food: KIODietFood) {
        saveFoodsToRecent(arrayListOf(food))
    }

    /** Keeps the foods logged last (newest first, each food once) on the device. */
    fun saveFoodsToRecent(foods: ArrayList<KIODietFood>) {
        if (foods.isEmpty()) return
        // The batch is reversed so its last food comes first, and it goes ahead of the saved list
        // so each food keeps its newest copy.
        val recent = ArrayList(foods.reversed().map { it.copy() })
        try {
            // Unreadable saved data is skipped and the list starts over with the new foods.
            DataManager.shared.getSavedString(recentFoodsKey)?.let { json ->
                val type = object : TypeToken<ArrayList<KIODietFood>>() {}.type
                val saved: ArrayList<KIODietFood>? = Gson().fromJson(json, type)
                recent.addAll(saved.orEmpty())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A food is the same by its id, else its name; foods with neither share one null key, so
        // only the first of them stays.
        val unique = recent.distinctBy { it.foodId() ?: it.name }.take(maxRecentFoods)
        DataManager.shared.saveString(Gson().toJson(unique), recentFoodsKey)
    }

    private fun newDay(date: String): KIONutritionLogDay {
        val day = KIONutritionLogDay(myDate = date)
        planDayFor(day)?.let { day.setData(it) }
        savedDays[date] = day
        return day
    }

    /** The plan's day a logged day was eaten as (by its title), else the one last picked, else the first. */
    private fun planDayFor(day: KIONutritionLogDay): KIODietDay? {
        val days = currentDietPlan?.diet_days
        if (days.isNullOrEmpty()) return null
        // The title a logged day was eaten as wins; identity with currentDay only counts when it
        // is still in the loaded list.
        day.dietPlanDay?.let { title -> days.firstOrNull { it.diet_plan_day == title }?.let { return it } }
        currentDay?.let { current -> days.firstOrNull { it === current }?.let { return it } }
        // A stored index out of range falls back to the first day.
        val index = DataManager.shared.getSavedString(currentDayIndexKey)?.toIntOrNull() ?: 0
        return days.getOrNull(index) ?: days.first()
    }

    private fun showDay(day: KIONutritionLogDay, date: String) {
        // A date already on the day is kept.
        day.date = day.date ?: date
        currentDay = planDayFor(day)
        currentLogDay = day
        refreshScreen()
    }

    private fun send(day: KIONutritionLogDay) {
        ApiClient.saveNutritionLogDay(day.getDictionary(), object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                try {
                    val saved = Gson().fromJson(response?.data, KIONutritionLogDay::class.java)
                    // Only the first id is taken; a day that has one keeps it.
                    if (day.id == null) day.id = saved?.id
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                showFailure(message)
            }
        })
    }

    private fun KIONutritionLogDay.addMealWithoutSaving() {
        val list = meals ?: ArrayList<KIONutritionLogMeal>().also { meals = it }
        list.add(KIONutritionLogMeal(list.size, title = "Meal ${list.size + 1}"))
    }

    private fun refreshScreen() {
        val fragment = DietPlanFragment.instance ?: return
        // Nothing is refreshed while the fragment is detached or has no view.
        if (fragment.isAdded && fragment.binding != null) {
            fragment.refreshNutritionLog()
        }
    }

    private fun showFailure(message: String?) {
        DietPlanFragment.instance?.activity?.let { Extensions.showFailureMessage(it, message) }
    }
}
