/*
 * Keeps the app's session and settings in one SharedPreferences file named PREFERENCES, reached
 * through the lazily built shared instance. The companion holds process-wide state: the auth
 * token, FCM token, dev and debug flags, API switches, and the useNewChat flag, whose setter
 * notifies registered listeners. initialize fills the preferences and flags. Many accessors first
 * call reInitialize, so the file can still be opened from applicationContext if initialize never
 * ran. The current user is stored as Gson JSON under a key that switches while a coach views the
 * app as a client, and reading it also refreshes authKey.
 */
package com.valterel.kahunas.supportingFiles

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Debug
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Log
import android.view.View
import com.valterel.kahunas.supportingFiles.Extensions.getAppVersion
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.AssignedProgram
import com.valterel.kahunas.uiUtils.Section
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.gleap.Gleap
import io.gleap.GleapSessionProperties
import org.json.JSONObject

/**
 * Holds the same key text that addLoggedUserEmailToAppUsers and getEmailsOfAppUsers spell out
 * literally.
 */
private const val EMAIL_ADDRESSES_OF_ALL_AUTHORIZED_USERS = "email_addresses_of_all_authorized_users"

class DataManager {
    companion object {
        /**
         * Both shared and getShared() return the same single instance.
         */
        @get:JvmName("sharedInstance")
        val shared: DataManager by lazy {
            DataManager()
        }
        fun getShared(): DataManager = shared
        /**
         * reInitialize uses this context when initialize was not called. It must be set before any
         * accessor for that fallback to open preferences.
         */
        var applicationContext: Context? = null
        /**
         * Token of the stored user. It is rewritten by every successful getCurrentUser and
         * saveCurrentUser, and emptied by logoutUser.
         */
        var authKey: String = ""
        var fcmToken: String = ""
        var app_version: String = ""
        var preferences: SharedPreferences? = null
        /**
         * The explicit JvmName getters avoid a JVM signature clash with the isDevMode() and
         * isDebuggable() functions declared below, which would otherwise share the generated
         * getter names.
         */
        @get:JvmName("devMode")
        var isDevMode: Boolean = false
        @get:JvmName("debuggable")
        var isDebuggable: Boolean = false
        fun isDevMode(): Boolean = isDevMode
        fun isDebuggable(): Boolean = isDebuggable

        /**
         * When useOldApi is set, startViewAsClient reuses the current authKey instead of fetching
         * the client's own token.
         */
        var useOldApi: Boolean = false
        var useOldAPINutrition: Boolean = false

        /**
         * Setting this, including through updateUseNewChat, runs every registered listener
         * synchronously with the new value. The field starts true, while getUseNewChat reads false
         * when nothing was stored.
         */
        var useNewChat: Boolean = true
            set(value) {
                field = value
                notifyUseNewChatChanged(value)
            }

        /**
         * Removal goes by equality, which for lambdas means identity, so the same lambda instance
         * passed to add must be passed to remove.
         */
        private val onUseNewChatChangedListeners: MutableList<(Boolean) -> Unit> = mutableListOf()

        private fun notifyUseNewChatChanged(isEnabled: Boolean) {
            onUseNewChatChangedListeners.forEach { listener -> listener(isEnabled) }
        }

        fun addUseNewChatChangedListener(listener: (Boolean) -> Unit) {
            onUseNewChatChangedListeners += listener
        }

        fun removeUseNewChatChangedListener(listener: (Boolean) -> Unit) {
            onUseNewChatChangedListeners -= listener
        }
    }

    /**
     * A null context leaves preferences null, isDevMode false and app_version empty. isDebuggable
     * is true when a debugger is attached or awaited, or in the dev package.
     */
    fun initialize(context: Context?) {
        preferences = context?.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
        isDevMode = context?.packageName == "com.valterel.kahunas.dev"
        isDebuggable = android.os.Debug.isDebuggerConnected()
                || Debug.waitingForDebugger()
                || isDevMode
        app_version = context?.packageManager?.getPackageInfo(context.packageName.toString(), 0)?.versionName ?: ""
    }

    /**
     * Opens preferences only when they are missing, so it is cheap to call at the top of every
     * accessor.
     */
    private fun reInitialize() {
        if (preferences == null) {
            preferences = applicationContext?.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
        }
    }

    fun saveBoolean(key: String, value: Boolean) {
        reInitialize()
        preferences?.edit()?.putBoolean(key, value)?.apply()
    }
    /**
     * An absent key reads as false here but as true in getBoolean. The result is null only when
     * preferences could not be opened.
     */
    fun getBooleanNullable(key: String): Boolean? {
        reInitialize()
        return preferences?.getBoolean(key, false)
    }
    fun getBoolean(key: String): Boolean {
        reInitialize()
        return preferences?.getBoolean(key, true) ?: true
    }
    /**
     * There is no reInitialize call here, so if preferences are still null only the in-memory flag
     * and its listeners change.
     */
    fun updateUseNewChat(isNewChat: Boolean)  {
        useNewChat = isNewChat
        preferences?.edit()?.putBoolean("useNewChat", isNewChat)?.apply()
    }
    /**
     * Credentials are kept per username under kUser:<username>, and that username is also stored
     * as the last username.
     */
    fun saveCurrentUserCredentials(username: String, encryptedString: String) {
        reInitialize()
        saveLastUsername(username)
        preferences?.edit()?.putString("kUser:$username", encryptedString)?.apply()
    }
    fun getUseNewChat(): Boolean {
        reInitialize()
        return preferences?.getBoolean("useNewChat", false) ?: false
    }

    fun getCurrentUserCredentials(username: String): String? {
        reInitialize()
        return preferences?.getString("kUser:$username", null)
    }

    fun saveLastUsername(username: String) {
        reInitialize()
        preferences?.edit()?.putString("kLastUsername", username)?.apply()
    }
    /**
     * Nothing is saved when the set cannot be read. plus builds a new set because the set returned
     * by getStringSet must not be modified in place.
     */
    fun addLoggedUserEmailToAppUsers(username: String) {
        val currentEmails = getEmailsOfAppUsers()
        currentEmails?.apply {
            if (!this.contains(username)) {
                preferences?.edit()?.putStringSet("email_addresses_of_all_authorized_users", this.plus(username))?.apply()
            }
        }
    }
    /**
     * These property wrappers carry JvmName getters so Java sees them apart from the same-named
     * get functions they delegate to.
     */
    @get:JvmName("emailsOfAppUsersValue")
    val emailsOfAppUsers: Set<String>? get() = getEmailsOfAppUsers()
    fun getEmailsOfAppUsers(): Set<String>? {
        val emails = preferences?.getStringSet("email_addresses_of_all_authorized_users", emptySet())
        return emails
    }
    val lastUsername: String? get() {
        reInitialize()
        return preferences?.getString("kLastUsername", null)
    }

    /**
     * authKey is set from the user before the JSON is written under currentUserKey(). Gleap
     * identification runs only when no client is being viewed, and any failure there is only
     * printed.
     */
    fun saveCurrentUser(user: KIOUser) {
        reInitialize()
        // Outside view-as-client mode, a stored coach is not replaced by a non-coach user
        if (getViewAsClientUUID() == null && !user.isCoach) {
            getCurrentUser()?.let { currentUser ->
                if (currentUser.isCoach) {
                    return
                }
            }
        }

        authKey = user.user_token ?: ""
        preferences?.edit()?.putString(currentUserKey(), Gson().toJson(user))?.apply()

        try {
            if (getViewAsClientUUID() == null) {
                GleapSessionProperties().apply {
                    email = user.email
                    name = user.getFullName()
                    phone = user.phone
                    companyName = user.company
                    userId = user.uuid
                    customData = JSONObject().apply {
                        put("App ID", applicationContext?.packageName ?: "")
                        put("App Version", applicationContext?.getAppVersion())
                        put("System name", "Android")
                    }
                }.also { gleapSessionProperties ->
                    Gleap.getInstance().identifyContact(user.uuid ?: "no_uuid", gleapSessionProperties)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    @get:JvmName("currentUserValue")
    val currentUser: KIOUser? get() = getCurrentUser()
    /**
     * In dev mode, outside view-as-client, the returned user gets the dev-mode overrides and
     * ApiClient.BASE_URL may switch as a side effect of this read. JSON that fails to parse makes
     * Gson throw to the caller.
     */
    fun getCurrentUser(): KIOUser? {
        reInitialize()
        val userStr = preferences?.getString(currentUserKey(), null)
        userStr?.let {
            val user = Gson().fromJson(it, KIOUser::class.java)
            if (isDevMode && getViewAsClientUUID() == null) {
                performDevModeActions(user)
            }
            authKey = user.user_token ?: ""
            return user
        }
        return null
    }

    /**
     * Keys are suffixed with the user UUID so each user keeps their own selection; a null UUID
     * gives keys ending in the text null. A null title or id is stored as an empty string.
     */
    fun saveSelectedWorkoutPlan(planTitle: String?, planId: String?, userUUID: String?) {
        shared.saveString(planTitle ?: "", "selectedWorkoutPlanTitle$userUUID")
        shared.saveString(planId ?: "", "selectedWorkoutPlan$userUUID")
    }

    /**
     * Unset keys give a null title and a null id.
     */
    fun getSelectedWorkoutPlan(uuid: String?) : AssignedProgram {
        val title = getSavedString("selectedWorkoutPlanTitle$uuid")
        val planId = getSavedString("selectedWorkoutPlan$uuid")
        return AssignedProgram(title, planId)
    }

    /**
     * Does nothing when no user is stored. Otherwise the new token also reaches authKey through
     * saveCurrentUser.
     */
    fun updateToken(token: String){
        getCurrentUser()?.apply {
            user_token = token
            saveCurrentUser(this)
        }
    }

    /**
     * Empty or missing dev keys leave the user and BASE_URL untouched. A stored server name must
     * match a BaseUrl constant, or valueOf throws.
     */
    private fun performDevModeActions(user: KIOUser) {
        val uuid = devModeUUID
        val type = devModeUserType
        val server = devModeServer
        if (!uuid.isNullOrEmpty()) {
            user.uuid = uuid
        }
        if (!type.isNullOrEmpty()) {
            user.company = type
        }
        if (!server.isNullOrEmpty()) {
            ApiClient.BASE_URL = ApiClient.BaseUrl.valueOf(server)
        }
    }

    /**
     * Skipped in debuggable builds and while viewing as a client. The token arrives
     * asynchronously; on success it is cached in fcmToken and then sent with
     * ApiClient.updatePushToken.
     */
    fun updatePushToken(context: Context) {
        if (!isDebuggable && getViewAsClientUUID() == null) {
            try {
                FirebaseApp.initializeApp(context)
                FirebaseMessaging.getInstance().token.addOnCompleteListener{ task ->
                    if (!task.isSuccessful) {
                        Log.w("FCM", "getInstanceId failed", task.exception)
                    } else {
                        fcmToken = task.result ?: ""
                        ApiClient.updatePushToken(fcmToken, null)
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
    fun prefsContainsString(key: String?): Boolean?{
        return preferences?.contains(key)
    }
    /**
     * stopViewAsClient runs first, so currentUserKey() resolves to kCurrentUser and the signed-in
     * user's own record is the one removed.
     */
    fun logoutUser() {
        reInitialize()
        stopViewAsClient()
        preferences?.edit()?.remove(currentUserKey())?.apply()
        authKey = ""
        preferences?.all?.clear()
        Gleap.getInstance().clearIdentity()
    }

    fun saveString(json: String, key: String) {
        reInitialize()
        preferences?.edit()?.putString(key, json)?.apply()
    }

    fun getSavedString(key: String): String? {
        reInitialize()
        return preferences?.getString(key, null)
    }
    /**
     * removeSavedString and deleteSavedStringCommit write synchronously with commit, while
     * deleteSavedString uses the asynchronous apply.
     */
    fun removeSavedString(key: String) {
        reInitialize()
        preferences?.edit()?.remove(key)?.commit()
    }

    fun deleteSavedString(key: String) {
        reInitialize()
        preferences?.edit()?.remove(key)?.apply()
    }

    fun deleteSavedStringCommit(key: String) {
        reInitialize()
        preferences?.edit()?.remove(key)?.commit()
    }

    /**
     * The list is stored as a set, so duplicates collapse and order is not kept when it is read
     * back.
     */
    fun saveStringArray(array: ArrayList<String>, key: String) {
        reInitialize()
        preferences?.edit()?.putStringSet(key, array.toSet())?.apply()
    }

    /**
     * A missing key gives an empty list, never null.
     */
    fun getSavedStringArray(key: String): ArrayList<String> {
        reInitialize()
        return ArrayList(preferences?.getStringSet(key, null) ?: emptySet())
    }

    /**
     * Replaces a URLSpan with a ClickableSpan over the same range and flags; on click it opens the
     * span's URL with ACTION_VIEW. Nothing opens when the span has no URL or the context is null.
     */
    fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan?, context: Context?) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                span?.url?.let { url ->
                    context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }
        }
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }
    /**
     * Keeps the viewed client's record apart from the signed-in user's; an empty UUID counts as
     * not viewing.
     */
    fun currentUserKey(): String {
        return if (!getViewAsClientUUID().isNullOrEmpty()) {
            "kCurrentUserViewAsClient"
        } else {
            "kCurrentUser"
        }
    }

    fun startViewAsClient(user: KIOUser, completion: (error: String?) -> Unit) {
        reInitialize()

        // completion receives null after a successful switch. On the fetch path it receives the
        // error message on failure, and it is called only when the response holds a token string.
        if (useOldApi) {
            moveToViewAsClient(user, authKey)
            completion(null)
        } else {
            // Fetch the client's own token before switching to the client
            ApiClient.getToken(user.uuid, object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    response?.data?.asJsonObject?.get("token")?.asString?.let { token ->
                        moveToViewAsClient(user, token)
                        completion(null)
                    }
                }
                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    completion(message ?: "Unable to get client's token")
                }
            })
        }
    }

    /**
     * Order matters: kViewAsClientUUID is written first, and apply updates the in-memory values at
     * once. As a result, saveCurrentUser stores the client under kCurrentUserViewAsClient and
     * skips both its coach guard and Gleap identification.
     */
    fun moveToViewAsClient(user: KIOUser, token: String) {
        preferences?.edit()?.putString("kViewAsClientUUID", user.uuid)?.apply()

        user.user_token = token
        user.company = "User"
        saveCurrentUser(user)
        KIOUser.reloadUser { }
    }

    /**
     * The kCurrentUser record is left untouched, so getCurrentUser returns that user again
     * afterwards.
     */
    fun stopViewAsClient() {
        reInitialize()
        preferences?.edit()?.remove("kViewAsClientUUID")?.apply()
        preferences?.edit()?.remove("kCurrentUserViewAsClient")?.apply()
    }

    @get:JvmName("viewAsClientUUIDValue")
    val viewAsClientUUID: String? get() = getViewAsClientUUID()
    fun getViewAsClientUUID(): String? {
        reInitialize()
        return preferences?.getString("kViewAsClientUUID", null)
    }
    fun setWeightUnit(unit: String) {
        reInitialize()
        preferences?.edit()?.putString("selectedWeightUnit", unit)?.apply()
    }
    /**
     * Defaults to kg when nothing was saved.
     */
    fun getWeightUnit() : String? {
        reInitialize()
        return  preferences?.getString("selectedWeightUnit", "kg")
    }
    fun saveClientGoalCountdown(countdownDate: String) {
        preferences?.edit()?.putString("clientgoalcountdown", countdownDate)?.apply()
    }
    /**
     * Defaults to an empty string when unset. There is no reInitialize call, so the result is null
     * if preferences were never opened.
     */
    fun getClientGoalCountdown() : String? = preferences?.getString("clientgoalcountdown", "")

    fun hasCustomSectionsList(): Boolean {
        return preferences?.contains("clientsectionlist") == true
    }
    /**
     * A null list changes nothing. Visibility is also stored as a separate Boolean list, with null
     * sections stored as not visible, so getSectionsList can reapply it by index.
     */
    fun saveSectionsList(sectionsArray: List<Section?>?) {
        if (sectionsArray != null) {
            val visibilityList: ArrayList<Boolean> = ArrayList()
            sectionsArray.forEach {
                visibilityList.add(it?.isVisible ?: false)
            }
            val sectionArrayString = Gson().toJson(sectionsArray)
            val visibilityArrayString = Gson().toJson(visibilityList)
            preferences?.edit()?.putString("clientsectionlist", sectionArrayString)?.apply()
            preferences?.edit()?.putString("clientsectionlistvisibility", visibilityArrayString)?.apply()
        }
    }
    /**
     * Visibilities are applied by index, so the stored visibility list must be at least as long as
     * the sections list. Empty or missing JSON gives an empty list.
     */
    fun getSectionsList(): ArrayList<Section> {
        val gson = Gson()
        val json = preferences?.getString("clientsectionlist", "")
        val visibilityArray = preferences?.getString("clientsectionlistvisibility", "")
        var sections : ArrayList<Section> = ArrayList()
        var visibilities: ArrayList<Boolean> = ArrayList()

        if (!json.isNullOrEmpty()) {
            val type = object : TypeToken<ArrayList<Section>>() {}.type
            sections = gson.fromJson(json, type)
        }
        if (!visibilityArray.isNullOrEmpty()) {
            val type = object : TypeToken<ArrayList<Boolean>>() {}.type
            visibilities = gson.fromJson(visibilityArray, type)
            sections.forEachIndexed { index, section ->
                section.isVisible = visibilities[index]
            }
        }
        return sections
    }
   fun checkHasVersionCode(): Boolean {
       return preferences?.contains("appversioncode") == true
   }
    fun saveAppVersionCode(versionCode: Int) {
        preferences?.edit()?.putInt("appversioncode", versionCode)?.apply()
    }
    /**
     * Returns -1 when no code was saved, and null only when preferences are unavailable.
     */
    val appVersionCode: Int? get() = preferences?.getInt("appversioncode", -1)
    /**
     * These dev-mode overrides are read back by performDevModeActions through devModeUUID,
     * devModeUserType and devModeServer.
     */
    fun saveDevModeUserUUID(uuid: String) {
        preferences?.edit()?.putString("devmodeuuid", uuid)?.apply()
    }
    fun saveDevModeUserType(userType: String) {
        preferences?.edit()?.putString("devmodeusertype", userType)?.apply()
    }
    fun saveDevModeUserServer(server: String) {
        preferences?.edit()?.putString("devmodeserver", server)?.apply()
    }
    val devModeUUID: String?  get() = preferences?.getString("devmodeuuid", null)
    val devModeUserType: String?  get() = preferences?.getString("devmodeusertype", null)
    val devModeServer: String?  get() = preferences?.getString("devmodeserver", null)
    fun saveLastTimerValue(time: String) {
        preferences?.edit()?.putString("com.valterel.kahunas.timer.last.key", time)?.apply()
    }
    fun getSavedTimerValue(): String  = preferences?.getString("com.valterel.kahunas.timer.last.key", "") ?: ""
    fun saveLastRestTimerValue(time: String) {
        preferences?.edit()?.putString("com.valterel.kahunas.rest.timer.last.key", time)?.apply()
    }
    fun getLastRestTimerValue(): String  = preferences?.getString("com.valterel.kahunas.rest.timer.last.key", "") ?: ""

    /**
     * The defaults when unset are index 2 here, 24 for the custom selection and "2:00" for the
     * rest timer text.
     */
    fun saveDefaultRestTimerValue(index: Int) {
        preferences?.edit()?.putInt("com.valterel.kahunas.rest.timer.value.key", index)?.apply()
    }
    fun getDefaultRestTimerValue(): Int  = preferences?.getInt("com.valterel.kahunas.rest.timer.value.key", 2) ?: 2

    fun saveRestTimerCustomSelectedValue(index: Int) {
        preferences?.edit()?.putInt("com.valterel.kahunas.rest.timer.custom.key", index)?.apply()
    }
    fun getRestTimerCustomSelectedValue(): Int  = preferences?.getInt("com.valterel.kahunas.rest.timer.custom.key", 24) ?: 24

    fun saveRestTimerValue(value: String) {
        preferences?.edit()?.putString("com.valterel.kahunas.rest.timer.default.value.key", value)?.apply()
    }
    fun getRestTimerValue(): String? = preferences?.getString("com.valterel.kahunas.rest.timer.default.value.key", "2:00")
    /**
     * Resets the log-workout timer state: the override switch goes off, the on-save timer value
     * becomes "0" and timer-only goes off.
     */
    fun clearLogWorkoutTimerValue() {
        saveOverrideRestTimerSwitchStatus(false)
        saveLogWorkOutOnSaveTimerValue("0")
        saveIsTimerOnly(false)
    }

    fun saveLogWorkOutOnSaveTimerValue(value: String) {
        preferences?.edit()?.putString("com.valterel.kahunas.workout.log.timer.value.key", value)?.apply()
    }
    fun getLogWorkOutOnSaveTimerValue(): String? = preferences?.getString("com.valterel.kahunas.workout.log.timer.value.key", null)
    fun saveRestTimerSwitchStatus(isChecked: Boolean) {
        preferences?.edit()?.putBoolean("com.valterel.kahunas.workout.log.rest.timer.switch", isChecked)?.apply()
    }
    fun getRestTimerSwitchStatus(): Boolean = preferences?.getBoolean("com.valterel.kahunas.workout.log.rest.timer.switch", true) ?: true
    fun saveOverrideRestTimerSwitchStatus(isChecked: Boolean?) {
        preferences?.edit()?.putBoolean("com.valterel.kahunas.workout.log.rest.timer.override.switch", isChecked ?: false)?.apply()
    }
    fun getOverrideRestTimerSwitchStatus(): Boolean = preferences?.getBoolean("com.valterel.kahunas.workout.log.rest.timer.override.switch", false) ?: false
    fun saveIsTimerOnly(isTimerOnly: Boolean) {
        preferences?.edit()?.putBoolean("com.valterel.kahunas.workout.log.timer.only.value.key", isTimerOnly)?.apply()
    }
    fun getIsTimerOnly(): Boolean = preferences?.getBoolean("com.valterel.kahunas.workout.log.timer.only.value.key", false) ?: false
    fun saveNotificationRestTimerSwitchStatus(isChecked: Boolean) {
        preferences?.edit()?.putBoolean("com.valterel.kahunas.workout.log.rest.timer.notification.switch", isChecked)?.apply()
    }
    fun getNotificationRestTimerSwitchStatus(): Boolean = preferences?.getBoolean("com.valterel.kahunas.workout.log.rest.timer.notification.switch", true) ?: true
    /**
     * Appends to the JSON list read from cfileslist, so the same file name can be stored more than
     * once.
     */
    fun saveCompressedFilesData(file: String) {
        val filesList = getCompressedFilesData()
        val array: ArrayList<String> = ArrayList()
        filesList?.let {
            array.addAll(it)
        }
        array.add(file)
        preferences?.edit()?.putString("cfileslist", Gson().toJson(array))?.apply()
    }
    @get:JvmName("compressedFilesDataValue")
    val compressedFilesData: ArrayList<String>? get() = getCompressedFilesData()
    fun getCompressedFilesData(): ArrayList<String>? {
        val filesList = preferences?.getString("cfileslist", null) ?: return null
        val type = object : TypeToken<ArrayList<String>>() {}.type
        return Gson().fromJson(filesList, type)
    }
    fun clearCompressedFilesData() {
        // Putting null for a key removes it in SharedPreferences, so getCompressedFilesData then
        // returns null.
        preferences?.edit()?.putString("cfileslist", null)?.apply()
    }
    /**
     * Per-exercise timer data uses the given key plus suffixes: the bare key for running, then
     * key+pause, key+value, key+millis and key+time.
     */
    fun saveExerciseTimerStatus(key: String?, status: Boolean, isPause: Boolean){
        preferences?.edit()?.putBoolean(key, status)?.apply()
        preferences?.edit()?.putBoolean(key + "pause", isPause)?.apply()
    }
    fun getExerciseTimerStatus(key: String?): Boolean = preferences?.getBoolean(key, false) ?: false

    /**
     * The ?: false fallback means this never returns null, despite its Boolean? type.
     */
    fun getExerciseTimerPaused(key: String?): Boolean? = preferences?.getBoolean(key + "pause", false) ?: false
    fun saveExerciseTimerValue(key: String?, value: String) {
        preferences?.edit()?.putString(key + "value", value)?.apply()
    }
    fun getExerciseTimerValue(key: String?): String? = preferences?.getString(key + "value", "")

    fun saveExerciseTimerMillis(key: String?, millis: Long) {
        preferences?.edit()?.putLong(key + "millis", millis)?.apply()
    }
    fun getExerciseTimerMillis(key: String?): Long? = preferences?.getLong(key + "millis", 0)
    fun saveExerciseTimerTimeStamp(key: String?, timeValue: String) {
        preferences?.edit()?.putString(key + "time", timeValue)?.apply()
    }
    fun getExerciseTimerTimeStamp(key: String?): String? = preferences?.getString(key + "time", null)

    /**
     * Reset values are written first, then all five keys are removed with commit. After return
     * every key is absent, so reads give the getters' defaults.
     */
    fun clearExerciseTimerCache(key: String?) {
        saveExerciseTimerStatus(key, false, false)
        saveExerciseTimerValue(key, "")
        saveExerciseTimerMillis(key, 0)
        preferences?.edit()?.remove(key)?.commit()
        preferences?.edit()?.remove(key + "pause")?.commit()
        preferences?.edit()?.remove(key + "value")?.commit()
        preferences?.edit()?.remove(key + "millis")?.commit()
        preferences?.edit()?.remove(key + "time")?.commit()
    }
}
