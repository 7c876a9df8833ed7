package com.valterel.kahunas.supportingFiles.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.documentfile.provider.DocumentFile
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.joda.time.DateTime
import java.io.File
import java.io.IOException
import java.net.URLConnection

/**
 * Lookup order is the per-server property, then the shared one, then the local default. It is read
 * once per server when BaseUrl is first used.
 */
private fun setting(name: String): String =
    System.getProperty("app.api.url.$name") ?: System.getProperty("app.api.url") ?: "http://127.0.0.1:8080"

/**
 * The app's API. Every call reports to an ApiHelper.ApiRequestCallback on the main thread: a 2xx
 * answer goes to onResponse, anything else to onFailure with the HTTP code and the server's message
 * (the response is never null: without an answer it carries the network error as its message).
 * Reads are GET with a query, writes POST a form or, where callers hand RequestBody parts, a
 * multipart form. Lists answer a page at a time with their pagination; a page past the end fails
 * with a "... found" message.
 */
object ApiClient {

    /**
     * The servers the app can talk to. Their addresses are settings: the system property
     * app.api.url (or, per server, app.api.url.<name>), by default this machine.
     */
    enum class BaseUrl(var url: String) {
        /**
         * url is fixed when the enum initialises; a later change to the system properties reaches
         * it only if url is assigned again.
         */
        Release(setting("Release")),
        PreProduction(setting("PreProduction")),
        Staging(setting("Staging"));

        /** The address, so that "$BASE_URL/path" builds a link. */
        override fun toString(): String = url
    }

    /**
     * Read on every request, so switching servers takes effect with the next call. Calls already
     * in flight keep the server they started with.
     */
    var BASE_URL: BaseUrl = BaseUrl.Release
    var serverKey: String = ""

    /**
     * One client is shared by every call, so its connection pool and dispatcher threads are
     * reused.
     */
    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val textType = "text/plain".toMediaType()

    /**
     * A null value becomes an empty text part, so the field is sent empty instead of being left
     * out the way multipart() leaves out null bodies.
     */
    fun toRequestBody(value: String?): RequestBody = (value ?: "").toRequestBody(textType)

    /**
     * This extension and the member above both compile to toRequestBody(String) on ApiClient. The
     * JVM name keeps the two signatures from clashing.
     */
    @JvmName("toRequestBodyOf")
    fun String?.toRequestBody(): RequestBody = ApiClient.toRequestBody(this)

    // ---- account and app ----

    fun login(username: String, password: String, callback: ApiHelper.ApiRequestCallback) =
        post("login", form("username" to username, "password" to password), callback)

    /** A session token for one of the coach's clients (view as client): data.token. */
    fun getToken(uuid: String?, callback: ApiHelper.ApiRequestCallback) =
        post("client/token", form("uuid" to uuid), callback)

    fun client(uuid: String, callback: ApiHelper.ApiRequestCallback) =
        get("client/$uuid", callback = callback)

    /**
     * The callback may be null, in which case the answer is dropped.
     */
    fun updatePushToken(token: String, callback: ApiHelper.ApiRequestCallback?) =
        post("user/push-token", form("token" to token, "platform" to "android"), callback)

    /** The coach's app configuration (accent_color, logo, terms...). */
    fun getConfiguration(coachId: String?, callBack: ApiHelper.ApiRequestCallback) =
        get("app/configuration", mapOf("coach_id" to coachId), callBack)

    fun appModules(callBack: ApiHelper.ApiRequestCallback) = get("app/modules", callback = callBack)

    /** data is a FeatureFlagging. */
    fun appFeatureFlagging(callBack: ApiHelper.ApiRequestCallback) = get("app/feature-flags", callback = callBack)

    /** Changes the user's own name and phone. */
    fun updateProfile(firstName: String, lastName: String, phone: String?, callback: ApiHelper.ApiRequestCallback) =
        post("user/profile", form("first_name" to firstName, "last_name" to lastName, "phone" to phone), callback)

    // ---- coach: clients ----

    /** A page of the coach's clients (KIOUser), filtered by name or email. */
    fun clients(page: Int, search: String?, callback: ApiHelper.ApiRequestCallback) =
        get("clients", mapOf("page" to page, "search" to search?.takeIf { it.isNotEmpty() }), callback)

    /**
     * Adds a client from the create-client form: firstname, lastname, email, phone, package_plan,
     * is_pay, plan_start_date, payment_start_date, questionnaire_form, checkin_uuid, check_in_day,
     * welcome_pack (JSON array of uploaded files), allow_competition... Answers the new client (KIOUser).
     */
    fun createClient(params: Map<String, RequestBody?>, callback: ApiHelper.ApiRequestCallback) =
        post("clients", multipart(params), callback)

    /** The coach's packages a new client can be put on (KIOPackage). */
    fun packages(callback: ApiHelper.ApiRequestCallback) = get("packages", callback = callback)

    /**
     * A page of the coach's plans of a section: workout programs (WorkoutPlan), diet plans
     * (KIODietPlan), supplement plans (KIOSupplementPlan), check-in or Q&A forms (KIOCheckInForm).
     */
    fun plans(type: Section, page: Int, search: String?, callback: ApiHelper.ApiRequestCallback) {
        // QnA and InitQnA share the "qna" path. Sections other than these and planKind's three
        // fail locally with 400, and no request is made.
        val kind = when (type) {
            Section.QnA, Section.InitQnA -> "qna"
            Section.CheckIns -> "checkin"
            else -> planKind(type) ?: return fail(callback, 400, "Unknown plan type: ${type.name}")
        }
        get("plans/$kind", mapOf("page" to page, "search" to search?.takeIf { it.isNotEmpty() }), callback)
    }

    /**
     * Gives a plan of the section to a client: a diet or supplement plan, a workout program, a
     * check-in or Q&A form.
     */
    fun assignPlan(type: Section, planId: String, clientId: String, callback: ApiHelper.ApiRequestCallback) {
        // Same mapping as plans(); the two must stay in step for a section to list and assign
        // alike.
        val kind = when (type) {
            Section.QnA, Section.InitQnA -> "qna"
            Section.CheckIns -> "checkin"
            else -> planKind(type) ?: return fail(callback, 400, "Unknown plan type: ${type.name}")
        }
        post("plans/$kind/$planId/assign", form("client_uuid" to clientId), callback)
    }

    /** The client's metrics with a graph (KIOGraphItem). */
    fun clientDataList(clientId: String, callback: ApiHelper.ApiRequestCallback) =
        get("client/$clientId/data-list", callback = callback)

    /**
     * A metric's values (the form field name) over the week or month (type) of date: data lists the
     * days ({date, value, unit}), otherWeightDetails the averages.
     */
    fun clientGraphData(clientId: String, name: String, date: DateTime, type: String, callback: ApiHelper.ApiRequestCallback) =
        get("client/$clientId/graph-data", mapOf("name" to name, "date" to date.toString("yyyy-MM-dd"), "type" to type), callback)

    /** The photos sent with the client's check-ins, newest first: {checkin_uuid, date_utc, photos, thumbPhotos}. */
    fun progressPhotos(clientId: String, callback: ApiHelper.ApiRequestCallback) =
        get("client/$clientId/progress-photos", callback = callback)

    fun saveNotes(userId: String, notes: String, callback: ApiHelper.ApiRequestCallback) =
        post("client/$userId/notes", form("notes" to notes), callback)

    fun saveCardioNotes(userId: String, notes: String, callback: ApiHelper.ApiRequestCallback) =
        post("client/$userId/cardio-notes", form("notes" to notes), callback)

    // ---- notifications ----

    fun allNotifications(page: Int, callback: ApiHelper.ApiRequestCallback) =
        get("notifications", mapOf("page" to page), callback)

    /** Marks the notifications of the comma-separated ids as read. */
    fun readNotification(ids: String, callback: ApiHelper.ApiRequestCallback) =
        post("notifications/read", form("ids" to ids), callback)

    /**
     * Still a POST with an empty form body; the whole request is the path.
     */
    fun readAllNotificationsNew(callback: ApiHelper.ApiRequestCallback) =
        post("notifications/read-all", form(), callback)

    // ---- goals ----

    /** The client's goal (KIOGoal); fails with "Goal not found" when there is none. */
    fun viewGoal(clientUuid: String, callback: ApiHelper.ApiRequestCallback) =
        get("client/$clientUuid/goal", callback = callback)

    /** Adds a goal (client_id, name, date_utc, notes) or, with update, changes the one of goal_id. */
    fun addGoal(update: Boolean, params: Map<String, RequestBody?>, callback: ApiHelper.ApiRequestCallback) =
        post(if (update) "goal/update" else "goal/add", multipart(params), callback)

    fun deleteGoal(uuid: String, callback: ApiHelper.ApiRequestCallback) =
        post("goal/$uuid/delete", form(), callback)

    // ---- calendar ----

    /** The confirmed events (KIOCalendarEvent) between two Unix times, of one client or all. */
    fun calendarEvents(startDateUtc: Long?, endDateUtc: Long?, clientUuid: String?, callback: ApiHelper.ApiRequestCallback) =
        get("calendar/events", mapOf("start" to startDateUtc, "end" to endDateUtc, "client_uuid" to clientUuid), callback)

    /** The event requests waiting for an answer (KIOCalendarEvent). */
    fun calendarRequests(callback: ApiHelper.ApiRequestCallback) = get("calendar/requests", callback = callback)

    /**
     * Creates (empty uuid) or changes a calendar event: title, event_type, event_color, description,
     * location, all_day, start_date_utc, end_date_utc (Unix seconds), user_uuid, workout_uuid,
     * workout_title, notify. A client's new event is a request for the coach.
     */
    fun saveCalendarEvent(params: Map<String, String?>, callback: ApiHelper.ApiRequestCallback) =
        post("calendar/events", form(*params.toList().toTypedArray()), callback)

    /** Approves or rejects (with the reason in description) an event request. */
    fun acceptRequest(uuid: String, approve: Boolean, description: String?, callback: ApiHelper.ApiRequestCallback) =
        post("calendar/events/$uuid/respond", form("approve" to if (approve) "1" else "0", "description" to description), callback)

    fun deleteEvent(uuid: String, callback: ApiHelper.ApiRequestCallback) =
        post("calendar/events/$uuid/delete", form(), callback)

    // ---- check-ins ----

    /** A page of the coach's check-in forms (KIOCheckInForm). */
    fun allCheckInForms(page: Int, callback: ApiHelper.ApiRequestCallback) =
        get("checkin-forms", mapOf("page" to page), callback)

    /** A page of the client's check-ins (KIOCheckIn), newest first. */
    fun clientCheckIns(clientUuid: String, page: Int, callback: ApiHelper.ApiRequestCallback) =
        get("client/$clientUuid/checkins", mapOf("page" to page), callback)

    /** A check-in (KIOCheckIn) with its photos, thumbPhotos and videos. */
    fun viewCheckIn(uuid: String, callback: ApiHelper.ApiRequestCallback) =
        get("checkin/$uuid", callback = callback)

    /** The Q&A the user sent, by its uuid or by its form's uuid. */
    fun viewQnA(uuid: String, userUuid: String, callback: ApiHelper.ApiRequestCallback) =
        get("qna/$uuid", mapOf("user_uuid" to userUuid.takeIf { it.isNotEmpty() }), callback)

    /** A check-in form to fill (KIOCheckInForm). */
    fun viewCheckInForm(uuid: String, callback: ApiHelper.ApiRequestCallback) =
        get("checkin-form/$uuid", callback = callback)

    /** A Q&A form to fill (KIOCheckInForm) with its welcome_video. */
    fun viewQnAForm(uuid: String, callback: ApiHelper.ApiRequestCallback) =
        get("qna-form/$uuid", callback = callback)

    /** A sent check-in to edit (EditCheckIn). */
    fun editCheckIn(uuid: String, callback: ApiHelper.ApiRequestCallback) =
        get("checkin/$uuid/edit", callback = callback)

    /** Changes a sent check-in: checkin_uuid, check-in_date_utc and the answers by field name. */
    fun updateCheckIn(params: Map<String, RequestBody?>, callback: ApiHelper.ApiRequestCallback) =
        post("checkin/update", multipart(params), callback)

    /** Sends a filled check-in (checkinid, check-in_date_utc) or Q&A (initialqafid) with the answers by field name. */
    fun submitForm(isQnA: Boolean, params: Map<String, RequestBody?>, callback: ApiHelper.ApiRequestCallback) =
        post(if (isQnA) "qna/submit" else "checkin/submit", multipart(params), callback)

    fun completeCheckIn(uuid: String, callback: ApiHelper.ApiRequestCallback) =
        post("checkin/$uuid/complete", form(), callback)

    fun deleteCheckIn(id: String, callback: ApiHelper.ApiRequestCallback) =
        post("checkin/$id/delete", form(), callback)

    /** Removes a file sent with a check-in (type "checkin"). */
    fun deleteImage(fileName: String?, type: String, checkInUuid: String?, callback: ApiHelper.ApiRequestCallback) =
        post("attachment/delete", form("file_name" to fileName, "type" to type, "checkin_uuid" to checkInUuid), callback)

    /** The fields (KIOFormField) of a daily check-in form. */
    fun viewDailyCheckInForm(uuid: String, callback: ApiHelper.ApiRequestCallback) =
        get("daily-form/$uuid", callback = callback)

    /** Sends a daily check-in: habit_form_id, type, formfields (JSON of the answers), check_in_date_timestamp. */
    fun submitDailyCheckIn(parts: Map<String, RequestBody?>, callback: ApiHelper.ApiRequestCallback) =
        post("daily-checkin", multipart(parts), callback)

    /** The client's habits (KIODailyHabit) over the week of date; date is the week's text. */
    fun viewDailyHabits(date: DateTime, clientUuid: String, callback: ApiHelper.ApiRequestCallback) =
        get("client/$clientUuid/daily-habits", mapOf("date" to date.toString("yyyy-MM-dd")), callback)

    /**
     * The client's weights over the week or month (type) of date: data lists the days
     * ({date, weight, unit}), otherWeightDetails the averages.
     */
    fun viewDailyWeight(date: DateTime, type: String, clientId: String, callback: ApiHelper.ApiRequestCallback) =
        get("client/$clientId/daily-weight", mapOf("date" to date.toString("yyyy-MM-dd"), "type" to type), callback)

    // ---- plans ----

    /**
     * A plan of the section: a diet plan answers its days (KIODietDay) with settings and
     * document_attached, a workout plan a KIOWorkoutPlanNew, a supplement plan a KIOSupplementPlan.
     * A client's uuid (or user) stands for the plan of that kind assigned to the client.
     */
    fun viewPlan(planUUID: String, type: Section, callback: ApiHelper.ApiRequestCallback, user: KIOUser? = null) {
        // Only diet, workout and supplement sections have this endpoint; check-in and Q&A sections
        // fail locally with 400. A null user leaves user_uuid out.
        val kind = planKind(type) ?: return fail(callback, 400, "Unknown plan type: ${type.name}")
        get("plans/$kind/$planUUID", mapOf("user_uuid" to user?.uuid), callback)
    }

    /**
     * Creates (empty uuid) or changes a diet plan (title, type, diet_days as KIODietDay.getDict JSON)
     * or supplement plan (title, type, additional_notes, supplement_details JSON); with user_uuid the
     * plan is given to that client. Answers the plan.
     */
    fun savePlan(type: Section, params: Map<String, RequestBody?>, callback: ApiHelper.ApiRequestCallback) {
        val kind = planKind(type) ?: return fail(callback, 400, "Unknown plan type: ${type.name}")
        post("plans/$kind", multipart(params), callback)
    }

    /**
     * A null title is left out of the form.
     */
    fun deletePlan(uuid: String, title: String?, type: Section, callback: ApiHelper.ApiRequestCallback) {
        val kind = planKind(type) ?: return fail(callback, 400, "Unknown plan type: ${type.name}")
        post("plans/$kind/$uuid/delete", form("title" to title), callback)
    }

    fun deleteWorkoutPlan(planUUID: String, callback: ApiHelper.ApiRequestCallback) =
        post("workout-programs/$planUUID/delete", form(), callback)

    /** The workout programs assigned to the client (KIOAssignedProgram); no data when there are none. */
    fun getAssignedProgram(clientuuid: String, callback: ApiHelper.ApiRequestCallback) =
        get("client/$clientuuid/workout-programs", callback = callback)

    /** Gives a workout program to the client (at most five at a time). */
    fun assignWorkoutProgram(planUUID: String, clientUUID: String, callback: ApiHelper.ApiRequestCallback) =
        post("client/$clientUUID/workout-programs/$planUUID/assign", form(), callback)

    /**
     * A page of the coach's workout library of a kind: "programs" (KIOWorkoutProgram), "templates"
     * (saved workouts) or "circuits".
     */
    fun workoutLibrary(kind: String, page: Int, search: String?, callback: ApiHelper.ApiRequestCallback) =
        get("workout-library/$kind", mapOf("page" to page, "search" to search?.takeIf { it.isNotEmpty() }), callback)

    /** Deletes an item of the coach's workout library ("templates" or "circuits"). */
    fun deleteWorkoutLibraryItem(kind: String, uuid: String, callback: ApiHelper.ApiRequestCallback) =
        post("workout-library/$kind/$uuid/delete", form(), callback)

    /**
     * Creates (empty circuit_uuid) or changes a circuit of the library: title, instructions, rounds,
     * mins, secs, tags (JSON) and workout_day (a WorkoutDay as JSON holding its exercises).
     */
    fun saveCircuit(params: Map<String, RequestBody?>, callback: ApiHelper.ApiRequestCallback) =
        post("workout-library/circuits", multipart(params), callback)

    /** Saves a day as a workout template of the library: title, workout_day (a WorkoutDay as JSON). */
    fun saveWorkoutTemplate(params: Map<String, RequestBody?>, callback: ApiHelper.ApiRequestCallback) =
        post("workout-library/templates", multipart(params), callback)

    /**
     * Creates (empty plan_uuid) or changes a workout program: type, title, long_desc, tags and
     * workout_days (JSON), media (JSON array of uploaded documents) and, with user_uuid, gives it to
     * that client. Answers {plan_uuid}.
     */
    fun saveWorkoutProgram(params: Map<String, RequestBody?>, callback: ApiHelper.ApiRequestCallback) =
        post("workout-programs", multipart(params), callback)

    /** Takes a workout program off the client. */
    fun unassignWorkoutProgram(planUUID: String?, clientUUID: String?, callback: ApiHelper.ApiRequestCallback) =
        post("client/${clientUUID.orEmpty()}/workout-programs/${planUUID.orEmpty()}/unassign", form(), callback)

    /** Removes a document (by its file name or address) from a workout program. */
    fun deletePlanMedia(planUuid: String, fileName: String, callback: ApiHelper.ApiRequestCallback) =
        post("workout-programs/$planUuid/media/delete", form("file_name" to fileName), callback)

    /** Who else an edit of the program reaches (ReconfirmEditProgram). */
    fun reconfirmEditWorkoutProgram(planUUID: String?, userUUID: String?, callback: ApiHelper.ApiRequestCallback) =
        get("workout-programs/${planUUID.orEmpty()}/reconfirm-edit", mapOf("user_uuid" to userUUID), callback)

    /** Copies a program (plan_uuid), given to the client user_id in its place (ReplicateWorkoutProgram). */
    fun replicateWorkoutProgram(datamap: Map<String, RequestBody?>, callback: ApiHelper.ApiRequestCallback) =
        post("workout-programs/replicate", multipart(datamap), callback)

    /** A page of the workouts saved for a program (KIOSavedWorkoutPlans). */
    fun getSavedWorkoutList(planUUID: String, page: Int?, perPage: Int?, callback: ApiHelper.ApiRequestCallback) =
        get("workout-programs/$planUUID/saved-workouts", mapOf("page" to (page ?: 1), "per_page" to perPage), callback)

    /** A saved workout or a program day as data.workout_day (WorkoutDay). */
    fun getSingleWorkoutDay(daysUUID: String?, callback: ApiHelper.ApiRequestCallback) =
        get("workout-days/${daysUUID.orEmpty()}", callback = callback)

    /** A page of the library's exercises (KIOExercisesNew); type "name" or "tag" says what search matches. */
    fun searchExercise(page: Int, type: String?, search: String?, callback: ApiHelper.ApiRequestCallback) =
        get("exercises", mapOf("page" to page, "type" to type, "search" to search), callback)

    /** As searchExercise, the exercises a circuit can hold. */
    fun searchExerciseCircuit(page: Int, type: String?, search: String?, callback: ApiHelper.ApiRequestCallback) =
        get("exercises", mapOf("page" to page, "type" to type, "search" to search, "circuit" to 1), callback)

    /**
     * Adds an exercise to the coach's library: title, exercise_type, the prescription fields of its
     * type, notes, tags and bodypart (JSON), video_link, image and video (uploaded files).
     */
    fun createExercise(params: Map<String, RequestBody?>, callback: ApiHelper.ApiRequestCallback) =
        post("exercises", multipart(params), callback)

    /** A page of the library's exercise tags (TagsCouch), or an empty array. */
    fun getTags(page: Int, perPage: Int, search: String?, callback: ApiHelper.ApiRequestCallback) =
        get("exercise-tags", mapOf("page" to page, "per_page" to perPage, "search" to search), callback)

    /** A page of the exercise videos (KIOExercise). */
    fun videoLib(page: Int, search: String?, callback: ApiHelper.ApiRequestCallback) =
        get("videos", mapOf("page" to page, "search" to search?.takeIf { it.isNotEmpty() && it != "null" }), callback)

    // ---- workout logs ----

    /** Logs a workout of a program (plan_uuid, workout_uuid, exercise_list JSON, times...). */
    fun logWorkout(params: Map<String, RequestBody?>, callback: ApiHelper.ApiRequestCallback) =
        post("workout-logs", multipart(params), callback)

    /**
     * Numbers go as decimal text. Null notes or exercise list are left out of the form rather than
     * sent empty.
     */
    fun updateLogWorkout(
        logId: String,
        workoutUuid: String,
        logDateUtc: String,
        clientUuid: String,
        userUuid: String,
        isCoach: String,
        difficultyLevel: Int,
        totalTime: Int,
        notes: String?,
        exerciseList: String?,
        callback: ApiHelper.ApiRequestCallback
    ) = post(
        "workout-logs/$logId/update",
        form(
            "workout_uuid" to workoutUuid, "log_date_utc" to logDateUtc, "client_uuid" to clientUuid,
            "user_uuid" to userUuid, "is_coach" to isCoach, "difficulty_level" to difficultyLevel.toString(),
            "total_time" to totalTime.toString(), "notes" to notes, "exercise_list" to exerciseList
        ),
        callback
    )

    /** A page of the client's program workout logs (KIOWorkoutLogHistory) between two Unix times. */
    fun workoutLogs(clientUuid: String, startDateUtc: Long?, endDateUtc: Long?, page: Int, callback: ApiHelper.ApiRequestCallback) =
        get("client/$clientUuid/workout-logs", mapOf("start" to startDateUtc, "end" to endDateUtc, "page" to page), callback)

    fun deleteLogWorkout(logId: String, callback: ApiHelper.ApiRequestCallback) =
        post("workout-logs/$logId/delete", form(), callback)

    /** A logged program workout as a WorkoutDay with its logged rows. */
    fun workoutLog(logId: String, callback: ApiHelper.ApiRequestCallback) =
        get("workout-logs/$logId", callback = callback)

    /** Logs a workout of the first plans: title, workout_form_uuid, workout_data (JSON array of logs). */
    fun submitWorkoutLog(params: Map<String, RequestBody?>, callback: ApiHelper.ApiRequestCallback) =
        post("workout-log/submit", multipart(params), callback)

    /** Replaces the log of workout_log_id (with its date) by workout_data. */
    fun editWorkoutLog(params: Map<String, RequestBody?>, callback: ApiHelper.ApiRequestCallback) =
        post("workout-log/edit", multipart(params), callback)

    fun deleteWorkoutLog(params: Map<String, RequestBody?>, callback: ApiHelper.ApiRequestCallback) =
        post("workout-log/delete", multipart(params), callback)

    /** The logged workout (a one-item array of KIOLoggedWorkout). */
    fun viewWorkoutLogDetails(userId: String, workoutId: String, callback: ApiHelper.ApiRequestCallback) =
        get("client/$userId/workout-log/$workoutId", callback = callback)

    /** A page of the client's workouts logged with the first plans (KIOLoggedWorkout). */
    fun oldWorkoutLogs(clientUuid: String, page: Int, callback: ApiHelper.ApiRequestCallback) =
        get("client/$clientUuid/old-workout-logs", mapOf("page" to page), callback)

    /** An exercise's history over a term (KIOLoggedExerciseResponse). */
    fun viewExerciseLogDetails(userId: String, exerciseId: String, term: String, callback: ApiHelper.ApiRequestCallback) =
        get("client/$userId/exercises/$exerciseId/history", mapOf("term" to term), callback)

    // ---- cardio ----

    /** Logs a cardio session (cardioType 0 steady state, 1 intervals), or with isRequest changes loggedCardioUUID. */
    fun logCardio(
        isRequest: Boolean,
        date: String,
        loggedCardioUUID: String?,
        cardioType: Int,
        cardioName: String,
        notes: String?,
        kcal_burn: String?,
        steady_heart_rate: Int,
        steady_time_minutes: Int,
        interval_number_of_rounds: Int,
        interval_rest_heart_rate: Int,
        interval_rest_time_minutes: Int,
        interval_rest_time_seconds: Int,
        interval_intense_heart_rate: Int,
        interval_intense_time_minutes: Int,
        interval_intense_time_seconds: Int,
        callback: ApiHelper.ApiRequestCallback
    ) = post(
        "cardio",
        form(
            "is_edit" to if (isRequest) "1" else "0", "date_utc" to date, "cardio_uuid" to loggedCardioUUID,
            "cardio_type" to cardioType.toString(), "cardio_label" to cardioName, "note" to notes, "kcal_burn" to kcal_burn,
            "steady_heart_rate" to "$steady_heart_rate", "steady_time_minutes" to "$steady_time_minutes",
            "interval_number_of_rounds" to "$interval_number_of_rounds", "interval_rest_heart_rate" to "$interval_rest_heart_rate",
            "interval_rest_time_minutes" to "$interval_rest_time_minutes", "interval_rest_time_seconds" to "$interval_rest_time_seconds",
            "interval_intense_heart_rate" to "$interval_intense_heart_rate", "interval_intense_time_minutes" to "$interval_intense_time_minutes",
            "interval_intense_time_seconds" to "$interval_intense_time_seconds"
        ),
        callback
    )

    /** Deletes a logged cardio session; its values are sent along as the app holds them. */
    fun deleteLogCardio(
        uuid: String?,
        cardioType: Int,
        cardioLabel: String,
        note: String,
        kcalBurn: String,
        steadyHeartRate: Int,
        steadyTimeMinutes: Int,
        intervalNumberOfRounds: Int,
        intervalRestHeartRate: Int,
        intervalRestTimeMinutes: Int,
        intervalRestTimeSeconds: Int,
        intervalIntenseHeartRate: Int,
        intervalIntenseTimeMinutes: Int,
        intervalIntenseTimeSeconds: Int,
        callback: ApiHelper.ApiRequestCallback
    ) = post(
        "cardio/${uuid.orEmpty()}/delete",
        form(
            "cardio_type" to "$cardioType", "cardio_label" to cardioLabel, "note" to note, "kcal_burn" to kcalBurn,
            "steady_heart_rate" to "$steadyHeartRate", "steady_time_minutes" to "$steadyTimeMinutes",
            "interval_number_of_rounds" to "$intervalNumberOfRounds", "interval_rest_heart_rate" to "$intervalRestHeartRate",
            "interval_rest_time_minutes" to "$intervalRestTimeMinutes", "interval_rest_time_seconds" to "$intervalRestTimeSeconds",
            "interval_intense_heart_rate" to "$intervalIntenseHeartRate", "interval_intense_time_minutes" to "$intervalIntenseTimeMinutes",
            "interval_intense_time_seconds" to "$intervalIntenseTimeSeconds"
        ),
        callback
    )

    /** A page of the client's logged cardio sessions (KIOLoggedCardio). */
    fun cardioLogs(clientUuid: String, page: Int, callback: ApiHelper.ApiRequestCallback) =
        get("client/$clientUuid/cardio-logs", mapOf("page" to page), callback)

    // ---- nutrition ----

    /** Foods (KIODietFood) whose name has every word of search, or of that barcode. */
    fun foodSearch(search: String, callback: ApiHelper.ApiRequestCallback) =
        get("foods", mapOf("search" to search), callback)

    /**
     * createFood and editFood share foodForm, so both send exactly the same field names.
     */
    fun createFood(
        foodName: String,
        calories: String?,
        protein: String?,
        carbohydrates: String?,
        fat: String?,
        metric_serving_amount: String?,
        serving_description: String?,
        number_of_units: String?,
        barcode: String?,
        callback: ApiHelper.ApiRequestCallback
    ) = post("foods", foodForm(foodName, calories, protein, carbohydrates, fat, metric_serving_amount, serving_description, number_of_units, barcode), callback)

    fun editFood(
        foodID: String,
        foodName: String,
        calories: String?,
        protein: String?,
        carbohydrates: String?,
        fat: String?,
        metric_serving_amount: String?,
        serving_description: String?,
        number_of_units: String?,
        barcode: String?,
        callback: ApiHelper.ApiRequestCallback
    ) = post("foods/$foodID/edit", foodForm(foodName, calories, protein, carbohydrates, fat, metric_serving_amount, serving_description, number_of_units, barcode), callback)

    /**
     * A null id becomes an empty path segment.
     */
    fun deleteFood(foodId: String?, callback: ApiHelper.ApiRequestCallback) =
        post("foods/${foodId.orEmpty()}/delete", form(), callback)

    /** The client's logged days (KIONutritionLogDay) between two Unix dates. */
    fun viewClientNutrition(startDate: String, endDate: String, clientUuid: String, callback: ApiHelper.ApiRequestCallback) =
        get("client/$clientUuid/nutrition", mapOf("start" to startDate, "end" to endDate), callback)

    /** The logged day (KIONutritionLogDay) of date (yyyy-MM-dd), the user's own or a client's. */
    fun nutritionLogDay(date: String, clientUuid: String?, callback: ApiHelper.ApiRequestCallback) =
        get("nutrition/log", mapOf("date" to date, "client_uuid" to clientUuid), callback)

    /** Saves the user's logged day from KIONutritionLogDay.getDictionary(); answers the day as stored. */
    fun saveNutritionLogDay(params: Map<String, String?>, callback: ApiHelper.ApiRequestCallback) =
        post("nutrition/log", form(*params.toList().toTypedArray()), callback)

    // ---- vault ----

    /** A page of the vault's items (KIOVaultItem) at the top or in a folder. */
    fun vault(page: Int, folderUuid: String?, callback: ApiHelper.ApiRequestCallback) =
        get("vault", mapOf("page" to page, "folder_uuid" to folderUuid), callback)

    // ---- chat ----

    /** A page of the user's conversations (KIOChat: the last message with each person). */
    fun messages(page: Int, search: String?, callback: ApiHelper.ApiRequestCallback) =
        get("chats", mapOf("page" to page, "search" to search?.takeIf { it.isNotEmpty() && it != "null" }), callback)

    /** A page of the messages with a person (KIOChat), newest first, and reciver (its name and picture). */
    fun chat(userId: String, page: Int, search: String?, callback: ApiHelper.ApiRequestCallback) =
        get("chat/$userId", mapOf("page" to page, "search" to search?.takeIf { it.isNotEmpty() }), callback)

    /** Sends a message with files (local paths) and documents; answers the message (KIOChat) with its socket_id. */
    fun sendMessage(
        context: Context,
        receiverUuid: String,
        message: String,
        filePaths: List<String>,
        documents: List<DocumentFile>,
        callback: ApiHelper.ApiRequestCallback
    ) {
        // Built here instead of through multipart(), because each file part needs its own file
        // name and content type.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("receiver_uuid", receiverUuid)
            .addFormDataPart("message", message)
        try {
            // Paths of files that no longer exist are skipped without notice. Existing files are
            // streamed only when the request is written, so a read error then comes through
            // onFailure with a null code.
            filePaths.map { File(it) }.filter { it.exists() }.forEach { file ->
                builder.addFormDataPart("files[]", file.name, file.asRequestBody(mimeType(file.name).toMediaTypeOrNull()))
            }
            documents.forEach { doc ->
                val bytes = context.contentResolver.openInputStream(doc.uri)?.use { it.readBytes() } ?: return@forEach
                val name = doc.name ?: "document"
                // The content type is the document's own, else one guessed from its name. A type
                // that cannot be parsed sends the part with no content type.
                builder.addFormDataPart("files[]", name, bytes.toRequestBody((doc.type ?: mimeType(name)).toMediaTypeOrNull()))
            }
        } catch (e: IOException) {
            // Any read error drops the whole message before sending; nothing goes out and the code
            // is null.
            return fail(callback, null, "Unable to read the file: ${e.message}")
        }
        post("chat/send", builder.build(), callback)
    }

    /** Deletes one of the user's messages; socket_id names it for the live update. */
    fun deleteMessage(messageId: String, callback: ApiHelper.ApiRequestCallback) =
        post("chat/messages/$messageId/delete", form(), callback)

    /** Removes a file the user sent in a chat. */
    fun deleteChatMedia(url: String, callback: ApiHelper.ApiRequestCallback? = null) =
        post("chat/media/delete", form("url" to url), callback)

    /** The hosted chat's user token (token). */
    fun getJwtToken(callback: ApiHelper.ApiRequestCallback) = get("chat/token", callback = callback)

    // ---- requests ----

    private fun planKind(type: Section): String? = when (type) {
        // Only these three sections have plan endpoints of their own kind; every caller turns null
        // into a local 400.
        Section.DietPlans -> "diet"
        Section.WorkoutPlans -> "workout"
        Section.SupplementPlans -> "supplement"
        else -> null
    }

    private fun foodForm(
        foodName: String, calories: String?, protein: String?, carbohydrates: String?, fat: String?,
        metricServingAmount: String?, servingDescription: String?, numberOfUnits: String?, barcode: String?
    ) = form(
        "food_name" to foodName, "calories" to calories, "protein" to protein, "carbohydrate" to carbohydrates, "fat" to fat,
        "metric_serving_amount" to metricServingAmount, "serving_description" to servingDescription,
        "number_of_units" to numberOfUnits, "barcode" to barcode
    )

    /**
     * Guesses from the file extension, so "photo.jpg" gives "image/jpeg". A name with an unknown
     * or missing extension falls back to application/octet-stream.
     */
    private fun mimeType(name: String): String = URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream"

    private fun form(vararg fields: Pair<String, String?>): RequestBody =
        FormBody.Builder().apply { fields.forEach { (key, value) -> if (value != null) add(key, value) } }.build()

    private fun multipart(parts: Map<String, RequestBody?>): RequestBody {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // A null body leaves the field out entirely; to send an empty value pass
        // toRequestBody(null), which gives an empty text part. Parts carry no file name, so
        // uploads must arrive as ready-made bodies.
        parts.forEach { (name, body) -> if (body != null) builder.addFormDataPart(name, null, body) }
        // OkHttp's MultipartBody.Builder.build() throws when no part was added, so an empty or
        // all-null map gets one empty placeholder part named "_" and still sends a valid form.
        if (parts.values.all { it == null }) builder.addFormDataPart("_", "")
        return builder.build()
    }

    private fun url(path: String, query: Map<String, Any?>): okhttp3.HttpUrl =
        "${BASE_URL.url.trimEnd('/')}/api/$path".toHttpUrl().newBuilder().apply {
            // Null values are left out and the others go through toString and are percent-encoded.
            // For example, page 2 with a null search gives "?page=2".
            query.forEach { (key, value) -> if (value != null) addQueryParameter(key, value.toString()) }
        }.build()

    private fun get(path: String, query: Map<String, Any?> = emptyMap(), callback: ApiHelper.ApiRequestCallback?) =
        send(Request.Builder().url(url(path, query)).get(), callback)

    private fun post(path: String, body: RequestBody, callback: ApiHelper.ApiRequestCallback?) =
        send(Request.Builder().url(url(path, emptyMap())).post(body), callback)

    private fun fail(callback: ApiHelper.ApiRequestCallback?, code: Int?, message: String) {
        // Posted even when failing before any request, so callers always get their answer later on
        // the main thread, never inside the call itself. A null callback drops the answer.
        mainHandler.post { callback?.onFailure(code, message, ApiResponse(status = 0, message = message)) }
    }

    private fun send(builder: Request.Builder, callback: ApiHelper.ApiRequestCallback?) {
        // Headers are asked of ApiHelper for the current server at send time, so a change of
        // BASE_URL reaches the next request. header() replaces any header of the same name already
        // set.
        ApiHelper().getHeaders(BASE_URL.url).forEach { (name, value) -> builder.header(name, value) }
        client.newCall(builder.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                fail(callback, null, e.message ?: "Unable to reach the server")
            }

            override fun onResponse(call: Call, response: Response) {
                val code = response.code
                // use closes the response once its body is read; the body can be read only once.
                // code and response.message stay readable after closing, so the posted block can
                // still use them.
                val apiResponse = response.use {
                    try {
                        // Gson gives null for an empty body and throws on malformed JSON; both
                        // cases end as null and are treated as failures.
                        Gson().fromJson(it.body?.string(), ApiResponse::class.java)
                    } catch (ex: Exception) {
                        null
                    }
                }
                // OkHttp runs enqueue callbacks on its own threads. Posting to the main looper
                // lets callbacks touch views, and keeps success and failure on the same thread.
                mainHandler.post {
                    // Only a 2xx whose body parses as JSON reaches onResponse. A 2xx with an empty
                    // or non-JSON body still goes to onFailure; for example, a 200 returning an
                    // HTML page gives onFailure(200, ...).
                    if (code in 200..299 && apiResponse != null) {
                        callback?.onResponse(apiResponse)
                    } else {
                        // The message is the server's JSON message, else the HTTP reason phrase,
                        // else a generic text. HTTP/2 has no reason phrase, so a 503 with an
                        // unparseable body shows "Request failed (503)".
                        val message = apiResponse?.message ?: response.message.ifEmpty { "Request failed ($code)" }
                        callback?.onFailure(code, message, apiResponse ?: ApiResponse(status = 0, message = message))
                    }
                }
            }
        })
    }
}
