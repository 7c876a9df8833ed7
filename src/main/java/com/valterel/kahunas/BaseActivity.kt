/*
 * Base activity that sets up theming, Gleap, back handling, server configuration and feature flags
 * when created, and routes every back press through backAction. backAction looks at the current
 * destination of the top navigation controller and either asks the user before leaving an editor,
 * workout log or check-in screen, or navigates up and finishes at the graph's start destination.
 * canShowLogWorkoutDialog is shared between backAction and the alert callbacks it creates. Every
 * touch passes through handleTouch, which counts quick taps so that a third tap can open Gleap.
 * Extras on new intents are parsed in handleIntentExtras and acted on after a short delay.
 */
package com.valterel.kahunas

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.inputmethod.InputMethodManager
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavDestination
import cn.jzvd.JZVideoPlayer
import com.valterel.kahunas.chat.old.chat.holders.VoiceMessageHelper
import com.valterel.kahunas.checkIn.dailyCheckIn.FillDailyCheckInViewModel
import com.valterel.kahunas.checkIn.fillCheckIn.FillCheckInFragment
import com.valterel.kahunas.checkIn.fillCheckIn.FillCheckInViewModel
import com.valterel.kahunas.logWorkout.LogWorkoutFragment
import com.valterel.kahunas.logWorkout.LogWorkoutViewModel
import com.valterel.kahunas.logWorkout.stopwatch.StopwatchServiceUtils
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.GleapActivationMethod
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.localNotificaitons.LocalNotificationsHelper
import com.valterel.kahunas.supportingFiles.model.FeatureFlagging
import com.valterel.kahunas.supportingFiles.model.KIONotification
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.template.AESUtils
import com.valterel.kahunas.viewPlanContainer.ViewPlanContainerViewModel
import com.valterel.kahunas.workout.newFrags.logworkout.LogWorkoutFragmentNew
import com.valterel.kahunas.workout.newFrags.logworkout.LogWorkoutViewModelNew
import com.google.gson.Gson
import io.getstream.chat.android.ui.feature.messages.composer.MessageComposerViewStyle
import io.getstream.chat.android.ui.feature.messages.list.MessageListItemStyle
import io.getstream.chat.android.ui.helper.StyleTransformer
import io.getstream.chat.android.ui.helper.TransformStyle
import io.gleap.Gleap

open class BaseActivity: AppCompatActivity() {

    /**
     * Stops the new log-workout alert from being shown again while one is open; backAction clears
     * it, and each of that alert's buttons sets it back.
     */
    private var canShowLogWorkoutDialog: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app theme is applied right after super.onCreate, before initChatUiTheming reads the
        // accent colour from the same theme manager.
        KIOThemeManager.shared.setAppTheme()

        initGleap()
        initBackCallback()
        callAppFeatureFlagging()
        initChatUiTheming()
    }

    private fun initBackCallback() {
        // From API 33 the platform back dispatcher is used; older versions use the AndroidX
        // dispatcher tied to this activity's lifecycle. Both paths end in backAction.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                backAction()
            }
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The callback is disabled only while backAction runs, so its own fallback to
                    // super.onBackPressed reaches the dispatcher's other handlers; it is enabled
                    // again for the next back press.
                    isEnabled = false
                    backAction()
                    isEnabled = true
                }
            })
        }
        // The config call and feature flag request are also started here, so each activity that
        // extends this class triggers them on creation.
        makeConfigCall()
        callAppFeatureFlagging()
    }

    private fun makeConfigCall() {
        // A missing coach id becomes an empty string. A missing or empty server key leaves
        // ApiClient.serverKey unchanged.
        val coachId = DataManager.shared.getSavedString("k_coachid") ?: ""
        val serverKey = DataManager.shared.getSavedString("k_server_key")

        // Only the staging and preprod package names change the base URL; any other package keeps
        // whatever ApiClient.BASE_URL already holds.
        if(packageName == "com.valterel.kahunas.staging")
            ApiClient.BASE_URL = ApiClient.BaseUrl.Staging

        if(packageName == "com.valterel.kahunas.preprod")
            ApiClient.BASE_URL = ApiClient.BaseUrl.PreProduction

        // If decryption throws, the stack trace is printed and the rest of the method still runs.
        try{
            if(serverKey != null && serverKey.isNotEmpty()){
                ApiClient.serverKey = AESUtils.decrypt(serverKey)
            }
        }catch (e : Exception){
            e.printStackTrace()
        }

        KIOThemeManager.shared.getConfiguration(
            coachId,
            this,
            callBack = {}
        )
    }

    /**
     * Both callbacks are empty, so a call to this only sends the request.
     */
    private fun callApiVersion(){
        ApiClient.appModules(callBack = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
            }

            override fun onFailure(errorCode: Int?, errorMessage: String?, response: ApiResponse?) {
            }
        })
    }

    private fun callAppFeatureFlagging() {
        ApiClient.appFeatureFlagging(callBack = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // A response with no data changes neither setting. Example:
                // enable_new_nutrition.enabled = true sets useOldAPINutrition to false. A missing
                // enable_new_nutrition flag also sets it to false, and a missing
                // enable_getstream_chat flag turns the new chat off.
                if (response?.data != null) {
                    val featureFlagging = Gson().fromJson<FeatureFlagging>(response!!.data, FeatureFlagging::class.java)
                    // feature_flags
                    featureFlagging?.feature_flags?.enable_new_nutrition?.let {newNutrition ->
                        DataManager.useOldAPINutrition = !newNutrition.enabled
                    } ?: run {
                        DataManager.useOldAPINutrition = false
                    }

                    featureFlagging?.feature_flags?.enable_getstream_chat?.let {
                        DataManager.shared.updateUseNewChat(it.enabled)
                    } ?: run {
                        DataManager.shared.updateUseNewChat(false)
                    }
                }
            }

            // When the request fails, the old nutrition API is used and the new chat is turned
            // off, whatever earlier values were stored.
            override fun onFailure(errorCode: Int?, errorMessage: String?, response: ApiResponse?) {
                DataManager.useOldAPINutrition = true
                DataManager.shared.updateUseNewChat(false)

            }
        })
    }

    private fun initGleap() {
        Gleap.initialize("YOUR_GLEAP_SDK_KEY", application)
        GleapActivationMethod.updateGleapActivationMethod()
    }

    /**
     * These fields hold the tap-counting state that handleTouch reads and writes. The Handler is
     * created with no looper, so it binds to the looper of the thread that builds the activity.
     */
    var handler: Handler = Handler()
    var touchDownMs: Long = 0L
    var lastTapTimeMs: Long = 0L
    var numberOfTaps: Int = 0

    /**
     * Every event is passed to handleTouch only as an observer. The return value still comes from
     * the normal dispatch, so no touch is consumed here.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            handleTouch(it)
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * backAction calls the superclass method directly, so this keyboard-hiding override only runs
     * when onBackPressed is invoked on this class.
     */
    override fun onBackPressed() {
        hideSoftKeyboard(this)
        super.onBackPressed();
    }

    /**
     * A non-empty saved workout JSON under "LogWorkout.currentWorkout" sends the user to the log
     * workout screen. Navigation errors are printed and ignored.
     */
    fun checkScreenCache() {
        Log.w("WarmupList", "checkScreenCache: func")
        try {
            Log.w("WarmupList", "checkScreenCache: if")
            val strJson = DataManager.shared.getSavedString("LogWorkout.currentWorkout")
            if (!strJson.isNullOrEmpty()) {
                Log.w("WarmupList", "checkScreenCache: navigate to")
                this.topNavController().navigateTo(R.id.logWorkoutFragment)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * This must be set through setRequestLauncher before askForNotificationPermissions is called;
     * otherwise the lateinit access throws.
     */
    private lateinit var requestLauncher: ActivityResultLauncher<String>
    fun setRequestLauncher(launcher: ActivityResultLauncher<String>) { requestLauncher = launcher }

    fun backAction() {
        // The voice message player is released on every back press, before any screen-specific
        // handling.
        VoiceMessageHelper.releasePlayer()

        // When the video player handles the back press itself, nothing else runs.
        if (JZVideoPlayer.backPress()) {
            return
        }

        // On the client view screen, the plan container cache is cleared and the default back
        // handling runs without a prompt.
        if(this.topNavController().currentDestination?.id == R.id.viewClientFragment){
            clearScreenCache()
            super.onBackPressed()
            return
        }

        if(this.topNavController().currentDestination?.id == R.id.editDetailedPlanNewFragment
            || this.topNavController().currentDestination?.id == R.id.editSimplePlanNewFragment
            || this.topNavController().currentDestination?.id == R.id.editDocumentPlanNewFragment
            || this.topNavController().currentDestination?.id == R.id.create_workout_template
            || this.topNavController().currentDestination?.id == R.id.create_new_circuit_fragmnet){
            // Editors ask before discarding unsaved changes
            showAlert(
                "Close Without Save",
                "All unsaved cahnges will be lost",
                "Close",
                { _, _ ->
                    this.topNavController().popBackStack()
                }, null, null,
                "Cancel",
                { dialog, _ -> dialog.dismiss() })
            return
        }else if (this.topNavController().currentDestination?.id == R.id.logWorkoutFragmentNew) {
            // Repeated back presses while this alert is open do nothing, because the flag stays
            // false until one of its buttons is pressed.
            if (canShowLogWorkoutDialog) {
                canShowLogWorkoutDialog = false
                showAlert(
                    "Close workout",
                    "Save this workout log for later?",
                    "Save",
                    { dialog, _ ->
                        canShowLogWorkoutDialog = true
                        // Save calls stopTimerOnlyService, while Delete calls stopTimerService. It
                        // also clears the logged flag and cancels the scheduled notification with
                        // id 7879 before leaving the screen.
                        StopwatchServiceUtils(this).stopTimerOnlyService()
                        LogWorkoutFragmentNew.isLoggedWorkout = false
                        LocalNotificationsHelper().removeScheduledNotification(this, 7879)
                        this.topNavController().navigateUp()
                        dialog.dismiss()
                    },
                    "Cancel",
                    { dialog, _ ->
                        canShowLogWorkoutDialog = true
                        dialog.dismiss()
                    },
                    "Delete",
                    { dialog, _ ->
                        if (!LogWorkoutFragmentNew.isLoggedWorkout) {
                            StopwatchServiceUtils(this).stopTimerService()
                            LocalNotificationsHelper().removeScheduledNotification(this, 7879)
                        }
                        canShowLogWorkoutDialog = true
                        DataManager.shared.deleteSavedString("active_is_simple_plan")
                        DataManager.shared.deleteSavedString("active_currentworkoutday")
                        DataManager.shared.deleteSavedString("active_currentworkoutplan")
                        DataManager.shared.deleteSavedString("active_totalDaysSize")
                        DataManager.shared.deleteSavedString("active_dayPosition")
                        // The view model cache and the timer value are cleared 500 ms after
                        // navigateUp below has been issued, not before it.
                        Handler(Looper.getMainLooper()).postDelayed({
                            LogWorkoutViewModelNew.clearScreenCache()
                            DataManager.shared.clearLogWorkoutTimerValue()
                        }, 500)
                        this.topNavController().navigateUp()
                        dialog.dismiss()
                    }
                )
            }
            return
        } else if (this.topNavController().currentDestination?.id == R.id.logWorkoutFragment) {
            showAlert(
                "Close workout",
                "Save this workout log for later?",
                "Save",
                { dialog, _ ->
                    StopwatchServiceUtils(this).stopTimerOnlyService()
                    // Both Save and Delete reset editMode on the older log workout screen. Only
                    // Delete clears its timer value and cache, 500 ms later.
                    LogWorkoutFragment.editMode = false
                    LocalNotificationsHelper().removeScheduledNotification(this, 7879)
                    dialog.dismiss()
                    this.topNavController().navigateUp()
                },
                "Cancel",
                { dialog, _ ->
                    dialog.dismiss()
                },
                "Delete",
                { dialog, _ ->
                    StopwatchServiceUtils(this).stopTimerService()
                    LogWorkoutFragment.editMode = false
                    LocalNotificationsHelper().removeScheduledNotification(this, 7879)
                    dialog.dismiss()
                    this.topNavController().navigateUp()
                    Handler().postDelayed({
                        DataManager.shared.clearLogWorkoutTimerValue()
                        LogWorkoutViewModel.clearScreenCache()
                    }, 500L)
                }

            )
            return
        } else if (this.topNavController().currentDestination?.id == R.id.fillCheckInFragment) {
            // When the fragment instance or its view model is null, isEditRequest is not true, so
            // the save/delete prompt is shown. Edit requests leave with no prompt.
            val fillCheckInFragment = FillCheckInFragment.instance
            if (fillCheckInFragment?.viewModel?.isEditRequest == true) {
                this.topNavController().navigateUp()
            } else {
                showAlert(
                    "Save this check in for later?",
                    null,
                    "Save",
                    { dialog, _ ->
                        dialog.dismiss()
                        this.topNavController().navigateUp()
                    },
                    "Cancel",
                    { dialog, _ ->
                        dialog.dismiss()
                    },
                    "Delete",
                    { dialog, _ ->
                        dialog.dismiss()
                        this.topNavController().navigateUp()
                        Handler().postDelayed({
                            FillCheckInViewModel.clearScreenCache()
                        }, 500L)
                    }
                )
            }
            return
        } else if (this.topNavController().currentDestination?.id == R.id.fillDailyCheckInFragment) {
            // Same Save/Cancel/Delete choice as the check-in screen above. This one has no
            // edit-request shortcut and clears the daily check-in cache on Delete.
            showAlert(
                "Save this check in for later?",
                null,
                "Save",
                { dialog, _ ->
                    dialog.dismiss()
                    this.topNavController().navigateUp()
                },
                "Cancel",
                { dialog, _ ->
                    dialog.dismiss()
                },
                "Delete",
                { dialog, _ ->
                    dialog.dismiss()
                    this.topNavController().navigateUp()
                    Handler().postDelayed({
                        FillDailyCheckInViewModel.clearScreenCache()
                    }, 500L)
                }
            )
            return
        }




        // At the graph's start destination the activity finishes. On any other destination, or
        // when there is no current destination, the plan cache is cleared and the controller
        // navigates up.
        val currentDestination: NavDestination? = this.topNavController()!!.currentDestination
        if (currentDestination != null && this.topNavController()!!.graph.startDestination == currentDestination.id) {
            finish()

        } else {
            clearScreenCache()
            this.topNavController()!!.navigateUp()
        }
    }

    fun clearScreenCache() {
        ViewPlanContainerViewModel.clearScreenCache()
    }


    /**
     * Intents delivered to an existing instance are handled the same way as notification extras.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntentExtras(intent)
    }

    fun handleIntentExtras(intent: Intent?) {
        try {
            // Each extra is checked on its own, so one intent can trigger several actions. Each
            // action runs on the main looper 1000 ms after the intent is handled, outside this try
            // block.
            if (intent != null && intent.hasExtra("push_notification")) {
                val gson = Gson()
                val notification = gson.fromJson<KIONotification>(
                    intent.getStringExtra("push_notification"),
                    KIONotification::class.java
                )
                Handler(Looper.getMainLooper()).postDelayed({
                    notification.performAction(this)
                }, 1000L)
            }
            // Here the extra is a plain string used directly as the notification action, not JSON.
            if (intent != null && intent.hasExtra("workout_log_notification")) {
                val notification = KIONotification(
                   action = intent.getStringExtra("workout_log_notification")
                )
                Handler(Looper.getMainLooper()).postDelayed({
                    notification.performAction(this)
                }, 1000L)
            }
            if (intent != null && intent.hasExtra("new_chat_notification")) {
                val gson = Gson()
                Log.d("Chat Helper", "New chat notification intent detected")
                val notification = gson.fromJson<KIONotification>(
                    intent.getStringExtra("new_chat_notification"),
                    KIONotification::class.java
                )
                Handler(Looper.getMainLooper()).postDelayed({
                    notification.performAction(this)
                }, 1000L)
            }

            if (intent != null && intent.hasExtra("nav_action")) {
                // A missing bundle or an id of 0 means no navigation. Otherwise model, cid and
                // uuid are passed as "user", "cid" and "uuid" arguments to the destination id.
                val action = intent!!.getBundleExtra("nav_action")
                val id = action?.getInt("id") ?: 0
                val model = action?.getString("model")
                val cid = action?.getString("cid")
                val uuid = action?.getString("uuid")
                val backOnly = action?.getBoolean("back_only", false) ?: false

                if (id != 0) {
                    this.topNavController().navigateTo(id, bundleOf("user" to model, "cid" to cid, "uuid" to uuid))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Example: three touches, each released within the tap timeout and each released within the
     * double-tap timeout of the one before, raise numberOfTaps to 1, 2 and then 3. The third tap
     * opens Gleap only when the saved method is "Triple Tap".
     */
    private fun handleTouch(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // On start of touch
                touchDownMs = System.currentTimeMillis()
            }

            MotionEvent.ACTION_UP -> {
                // On finish touch
                handler.removeCallbacksAndMessages(null)

                // A touch held longer than the tap timeout resets the count. The lines below then
                // count it as the first tap of a new sequence.
                if (System.currentTimeMillis() - touchDownMs > ViewConfiguration.getTapTimeout()) {
                    //it was not a tap

                    numberOfTaps = 0
                    lastTapTimeMs = 0
                }

                if (numberOfTaps > 0
                    && (System.currentTimeMillis() - lastTapTimeMs) < ViewConfiguration.getDoubleTapTimeout()
                ) {
                    numberOfTaps += 1
                } else {
                    numberOfTaps = 1
                }

                lastTapTimeMs = System.currentTimeMillis()

                when (numberOfTaps) {
                    3 -> {
                        // With no saved value the method defaults to "Shake", so triple tap does
                        // nothing unless "Triple Tap" has been stored.
                        if ((DataManager.shared.getSavedString("kZenvavikMethod") ?: "Shake") == "Triple Tap") {
                            Gleap.getInstance().open()
                        }
                    }
                    else -> {
                        // no operation
                    }
                }
            }
        }
    }

    open fun hideSoftKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager

        // The keyboard is hidden only when the input method is active and a view has focus,
        // because the window token comes from that focused view.
        if (inputMethodManager.isActive && activity.currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
        }
    }

    /**
     * Reports whether POST_NOTIFICATIONS has been granted; this function never returns null.
     */
    fun isPermissionGranted(): Boolean? {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * The result goes to whatever callback the launcher passed to setRequestLauncher was
     * registered with.
     */
    fun askForNotificationPermissions() {
        requestLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun initChatUiTheming(){
        // With no accent colour, the Stream chat style transformers are left as they were.
        val accent = KIOThemeManager.shared.accentColor() ?: return
        // The transformers are stored on TransformStyle, so they apply to every chat view built
        // after this point, not only to this activity.
        TransformStyle.messageComposerStyleTransformer = StyleTransformer<MessageComposerViewStyle> {
            it.copy(
                sendMessageButtonIconTintList = ColorStateList.valueOf(accent),
                attachmentsButtonIconTintList = ColorStateList.valueOf(accent),
                commandsButtonIconTintList = ColorStateList.valueOf(accent)
            )
        }
        TransformStyle.messageListItemStyleTransformer = StyleTransformer<MessageListItemStyle> { viewStyle ->
            val readCountIcon = ContextCompat.getDrawable(
                this,
                io.getstream.chat.android.ui.R.drawable.stream_ui_ic_check_double
            )
            // mutate gives this drawable its own state, so the tint does not change other
            // drawables loaded from the same resource.
            readCountIcon?.mutate()?.setTint(accent)

            viewStyle.copy(
                iconIndicatorRead = readCountIcon!!
            )
        }

    }
}
