package com.valterel.kahunas.viewPlanContainer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.model.KIODietPlan
import com.valterel.kahunas.supportingFiles.model.KIOPlan
import com.valterel.kahunas.supportingFiles.model.KIOSupplementPlan
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * The plan the plan screen shows: its section (diet, workout or supplement plan), the plan, the
 * client it is shown for (null for the signed-in user's own plan), the day tab open and the macros
 * a client is shown of a diet plan. The screen is kept on the device (saveData) so that coming back
 * to it without arguments (fetchData) shows the same plan and tab; leaving the screen clears it.
 */
class ViewPlanContainerViewModel : ViewModel() {

    var currentPlan: MutableLiveData<KIOPlan?> = MutableLiveData()
    var type: Section? = null
    var currentUser: KIOUser? = null
    var currentTab: Int = 0
    var currentPlanUUID: String? = null
    var dietShowSettings: ArrayList<String>? = null

    companion object {
        const val currentPlanKey = "ViewPlanContainer.currentPlan"
        const val currentTypeKey = "ViewPlanContainer.type"
        const val currentUserKey = "ViewPlanContainer.user"
        const val currentTabKey = "ViewPlanContainer.tab"

        /**
         * Removes all four keys that saveData writes.
         */
        fun clearScreenCache() {
            DataManager.shared.deleteSavedString(currentPlanKey)
            DataManager.shared.deleteSavedString(currentTypeKey)
            DataManager.shared.deleteSavedString(currentUserKey)
            DataManager.shared.deleteSavedString(currentTabKey)
        }
    }

    /**
     * Reads the plan of the current section from JSON; a workout plan may come wrapped in
     * workout_plan. JSON that holds no plan leaves the current one.
     */
    fun setCurrentPlanFromJson(jsonString: String) {
        try {
            val gson = Gson()
            // The section must be set first; with no section, no plan is read and the current one
            // stays.
            val plan: KIOPlan? = when (type) {
                Section.DietPlans -> gson.fromJson(jsonString, KIODietPlan::class.java)
                Section.SupplementPlans -> gson.fromJson(jsonString, KIOSupplementPlan::class.java)
                Section.WorkoutPlans -> {
                    val element = JsonParser.parseString(jsonString)
                    // Unwraps workout_plan only when it holds an object; otherwise the whole JSON
                    // is read as the plan.
                    val wrapped = element.takeIf { it.isJsonObject }?.asJsonObject?.get("workout_plan")
                    gson.fromJson(if (wrapped != null && wrapped.isJsonObject) wrapped else element, KIOWorkoutPlan::class.java)
                }
                else -> null
            }
            // JSON "null" parses to no plan and leaves the current one.
            plan?.let { currentPlan.value = it }
        } catch (e: Exception) {
            // JSON that cannot be parsed is logged and ignored.
            e.printStackTrace()
        }
    }

    fun saveData() {
        // With no plan, Gson writes "null", which fetchData reads back as no plan.
        DataManager.shared.saveString(Gson().toJson(currentPlan.value), currentPlanKey)
        // With no section set, the key keeps what was saved before.
        type?.let { DataManager.shared.saveString(it.name, currentTypeKey) }
        val user = currentUser
        if (user != null) {
            DataManager.shared.saveString(Gson().toJson(user), currentUserKey)
        } else {
            // The own-plan case removes the key, so a client saved earlier is not restored.
            DataManager.shared.deleteSavedString(currentUserKey)
        }
        DataManager.shared.saveString(currentTab.toString(), currentTabKey)
    }

    /** Restores the screen saved last: section (unless one is set), client, tab, then the plan. */
    fun fetchData() {
        // The section is restored before the plan, because setCurrentPlanFromJson picks the plan
        // class by section.
        if (type == null) {
            type = DataManager.shared.getSavedString(currentTypeKey)?.let { name ->
                Section.values().firstOrNull { it.name == name }
            }
        }
        if (currentUser == null) {
            DataManager.shared.getSavedString(currentUserKey)?.let {
                currentUser = Gson().fromJson(it, KIOUser::class.java)
            }
        }
        // A missing or non-numeric tab keeps the current one.
        currentTab = DataManager.shared.getSavedString(currentTabKey)?.toIntOrNull() ?: currentTab
        DataManager.shared.getSavedString(currentPlanKey)?.let { setCurrentPlanFromJson(it) }
    }
}
