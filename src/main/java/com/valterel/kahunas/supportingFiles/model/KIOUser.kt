package com.valterel.kahunas.supportingFiles.model

import android.content.Context
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.AssignedProgram
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A coach or a client, as the API sends it. company tells the role: "coach" or "user" (client).
 */
data class KIOUser(
    var first_name: String? = null,
    var last_name: String? = null,
    var uuid: String? = null,
    var username: String? = null,
    var email: String? = null,
    var phone: String? = null,
    var profile: String? = null,
    var name: String? = null,
    var client_uuid: String? = null,
    var company: String? = null,
    var user_token: String? = null,
    var status: String? = null,
    var coach_uuid: String? = null,
    var assign_to: String? = null,
    @SerializedName("is_child_coach")
    var isChildCoach: Boolean = false,
    var user_package: String? = null,
    var totalWeeks: String? = null,
    var check_in_day: String? = null,
    var check_in_form_id: String? = null,
    var checkinName: String? = null,
    var habit_form_id: String? = null,
    var habit_form_title: String? = null,
    @SerializedName("is_today_habit_saved")
    var todayHabitSaved: Int? = null,
    var questionnaire_form_id: String? = null,
    var questionnairesname: String? = null,
    var initialqa_fill: Int? = null,
    var qa_isReset: Int? = null,
    var diet_plan_id: String? = null,
    var dietplanName: String? = null,
    var nutrition_logger: Boolean? = null,
    var supplement_plan_id: String? = null,
    var supplementplanName: String? = null,
    var workout_plan_id: String? = null,
    var workoutplanName: String? = null,
    var currentWorkoutPlan: KIOWorkoutPlan? = null,
    var currentWorkoutPlanNew: AssignedProgram? = null,
    var workout_plans: ArrayList<KIOWorkoutPlan>? = null,
    var welcome_pack: String? = null,
    var coach_notes: String? = null,
    var cardio_notes: String? = null,
    var goal_title: String? = null,
    var goal_countdown: String? = null,
    var allow_competition: String? = null,
    var allow_exercises: String? = null,
    var allow_graph_data: Int? = null,
    var unread_chat_count: Int? = null,
    var unread_notification_count: Int? = null
) : Serializable {

    // Case is ignored. A null or other company makes the user neither coach nor client.
    @get:JvmName("isCoachValue")
    val isCoach: Boolean get() = company.equals("coach", ignoreCase = true)

    @get:JvmName("isClientValue")
    val isClient: Boolean get() = company.equals("user", ignoreCase = true)

    // The function forms sit beside the properties; the renamed JVM getters keep their signatures
    // from clashing.
    fun isCoach(): Boolean = isCoach

    fun isClient(): Boolean = isClient

    // For example, a user with no first or last name and no name shows its username; with none of
    // them, "".
    @get:JvmName("fullNameValue")
    val fullName: String get() = getFullName()

    /** First and last name; a user without them shows its name, then its username. */
    fun getFullName(): String =
        "${first_name.orEmpty()} ${last_name.orEmpty()}".trim().ifEmpty { name ?: username ?: "" }

    // Only exactly 1 counts as saved; null or any other value gives false.
    fun is_today_habit_saved(): Boolean = todayHabitSaved == 1

    /** Whether the user's name, email or username holds the searched text (any case). */
    fun contains(query: String): Boolean =
        listOfNotNull(fullName, email, username).any { it.contains(query, ignoreCase = true) }

    /** The plan or form of that section assigned to the client, shown under the section's title. */
    fun subtitleForSection(section: Section): String? = when (section) {
        // The assigned program's title comes before workoutplanName.
        Section.DietPlans -> dietplanName
        Section.WorkoutPlans -> currentWorkoutPlanNew?.title ?: workoutplanName
        Section.SupplementPlans -> supplementplanName
        Section.CheckIns -> checkinName
        Section.QnA -> questionnairesname
        else -> null
    }

    // This is shared by every KIOUser, not held per user. It holds whatever the last load set.
    companion object {
        /** The client's assigned workout programs, as the dashboard last loaded them. */
        var workout_plans_New: ArrayList<AssignedProgram>? = null

        /**
         * Loads the stored user again from the API, keeps the fields the server doesn't send, and
         * saves it. completion gets the response status (or the failure code), -4 meaning the app
         * must be updated.
         */
        fun reloadUser(completion: (Int?) -> Unit) {
            // With no stored user, completion gets null and no request is made.
            val uuid = DataManager.shared.currentUser?.uuid ?: return completion(null)
            ApiClient.client(uuid, object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    // The stored user is turned into JSON so concatJSONS can merge the response
                    // into it. The merged result is what gets saved.
                    val oldUser = Gson().toJsonTree(DataManager.shared.currentUser)
                    val merged = ApiHelper().concatJSONS(oldUser?.asJsonObject, response?.data?.asJsonObject)
                    DataManager.shared.saveCurrentUser(Gson().fromJson(merged, KIOUser::class.java))
                    // completion is called only after saveCurrentUser.
                    completion(response?.status)
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    // The response's status is used when there is one, otherwise the failure code.
                    completion(response?.status ?: code)
                }
            })
        }

        /**
         * Delegates to DataManager.
         */
        fun updatePushToken(context: Context) {
            DataManager.shared.updatePushToken(context)
        }
    }
}
