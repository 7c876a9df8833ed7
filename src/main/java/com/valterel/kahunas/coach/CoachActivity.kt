/*
 * Hosts the coach screen and handles the intent extras only after the notification permission is
 * settled on Android 13 and later. It also reconnects chat whenever the shared new-chat setting
 * turns on. The listener lambda is kept in a field so that onDestroy can remove the same reference
 * that onCreate added.
 */
package com.valterel.kahunas.coach

import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.valterel.kahunas.BaseActivity
import com.valterel.kahunas.R
import com.valterel.kahunas.chat.newChat.ChatConstants
import com.valterel.kahunas.chat.newChat.ChatHelper
import com.valterel.kahunas.supportingFiles.DataManager

class CoachActivity : BaseActivity() {

    private lateinit var useNewChatChangedListener: (Boolean) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coach)
        // On Android 13 and later the permission launcher must be registered here in onCreate. The
        // extras are then handled only after the permission check or the permission result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            initNotificationPermissionLauncher()
            notificationPermission()
        } else {
            handleIntentExtras(intent)
        }
        checkScreenCache()

        // Reconnects only when the setting turns on and the stored flag is true. A null flag
        // counts as false.
        useNewChatChangedListener = { useNewChat ->
            if (useNewChat && DataManager.shared.getBooleanNullable(ChatConstants.isCoachOpenedGetStreamChat()) == true) {
                ChatHelper.initConnection()
            }
        }
        DataManager.addUseNewChatChangedListener(useNewChatChangedListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        DataManager.removeUseNewChatChangedListener(useNewChatChangedListener)
    }

    private fun notificationPermission() {
        if (isPermissionGranted() == true) {
            checkScreenCache()
            handleIntentExtras(intent)
        } else {
            askForNotificationPermissions()
        }
    }

    private fun initNotificationPermissionLauncher() {
        val requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            checkScreenCache()
            handleIntentExtras(intent)
        }
        setRequestLauncher(requestPermissionLauncher)
    }
}
