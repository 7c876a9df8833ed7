/*
 * Hosts the client-side screens: it builds the navigation graph with a start screen chosen from
 * the launch intent and shows a back button when a coach is viewing as a client. On Android 13 and
 * later it reads the intent extras only after the notification permission is found granted or the
 * request returns; on older versions it reads them directly. Activity results are pushed into a
 * channel and exposed as a flow through StartActivityForResult. A chat listener is registered with
 * DataManager in onCreate and removed in onDestroy.
 */
package com.valterel.kahunas.client

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.valterel.kahunas.BaseActivity
import com.valterel.kahunas.R
import com.valterel.kahunas.chat.newChat.ChatConstants
import com.valterel.kahunas.chat.newChat.ChatHelper
import com.valterel.kahunas.databinding.ActivityClientBinding
import com.valterel.kahunas.interfaces.StartActivityForResult
import com.valterel.kahunas.logWorkout.LogWorkoutViewModel
import com.valterel.kahunas.models.ActivityResultUI
import com.valterel.kahunas.supportingFiles.DataManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ClientActivity : BaseActivity(), StartActivityForResult {

    companion object {
        /**
         * Key of a nested Bundle inside the intent extras; IS_FIRST_OPEN_FOR_CURRENT_USER is read
         * from that inner bundle, not from the top-level extras.
         */
        const val ARGUMENT_KEY: String = "argument_key"
        const val IS_FIRST_OPEN_FOR_CURRENT_USER: String = "is_first_open_for_current_user"
    }

    lateinit var binding: ActivityClientBinding
    /**
     * The default Channel has no buffer, so each send waits until a collector of getActivityResult
     * takes the value.
     */
    private val _onActivityResult = Channel<ActivityResultUI>()
    /**
     * Kept as a field so onDestroy removes the same lambda instance that onCreate registered.
     */
    private lateinit var useNewChatChangedListener: (Boolean) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityClientBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navController = findNavController(R.id.nav_host_fragment)
        val navInflater = navController.navInflater
        val startDestinationNavGraph = navInflater.inflate(R.navigation.top_navigation)
        val navController2 = findNavController(R.id.nav_host_fragment)

        // Only an explicit true selects the first-open screen; a missing outer bundle, missing key
        // or false all fall back to clientMainFragment.
        val startDestination =
            if (intent.extras?.getBundle(ARGUMENT_KEY)?.getBoolean(IS_FIRST_OPEN_FOR_CURRENT_USER) == true)
                R.id.clientMainFragmentFirstOpen
            else
                R.id.clientMainFragment

        // The start destination is set on the inflated graph before setGraph, because the graph is
        // fixed once it is applied.
        startDestinationNavGraph.setStartDestination(startDestination)
        navController2.setGraph(startDestinationNavGraph)

        // Both null and empty count as not viewing as a client, so the button is hidden.
        if (!DataManager.shared.viewAsClientUUID.isNullOrEmpty()) {
            binding.viewAsClientBackButton.visibility = View.VISIBLE
            binding.viewAsClientBackButton.setOnClickListener { switchToCoachAccount() }
        } else {
            binding.viewAsClientBackButton.visibility = View.GONE
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The launcher is registered before the permission check so that
            // askForNotificationPermissions can use it.
            initNotificationPermissionLauncher()
            notificationPermission()
        } else {
            handleIntentExtras(intent)
        }

        checkScreenCache()

        useNewChatChangedListener = { value ->
            if (value != null && value) {
                if (DataManager.shared.getBooleanNullable(ChatConstants.isClientOpenedGetStreamChat()) == true) {
                    ChatHelper.initConnection()
                }
            }
        }
        DataManager.addUseNewChatChangedListener(useNewChatChangedListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        DataManager.removeUseNewChatChangedListener(useNewChatChangedListener)
    }

    private fun notificationPermission() {
        // Compared with true, so a null answer also leads to asking for the permission.
        if (isPermissionGranted() == true) {
            checkScreenCache()
            handleIntentExtras(intent)
        } else {
            askForNotificationPermissions()
        }
    }

    private fun initNotificationPermissionLauncher() {
        // The callback ignores the granted flag, so the extras are handled whether the user allows
        // or denies notifications.
        val launcher = registerForActivityResult(ActivityResultContracts.RequestPermission())
        {
            checkScreenCache()
            handleIntentExtras(intent)
        }
        super.setRequestLauncher(launcher)
    }

    private fun switchToCoachAccount() {
        // The cached screen is cleared before leaving client view, so the coach account does not
        // reopen it.
        LogWorkoutViewModel.clearScreenCache()
        DataManager.shared.stopViewAsClient()
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Sending happens in a coroutine because send suspends until a collector receives the
        // value.
        lifecycleScope.launch {
            _onActivityResult.send(ActivityResultUI(requestCode, resultCode, data))
        }
    }

    override fun getActivityResult(): Flow<ActivityResultUI?> {
        // With receiveAsFlow, each result reaches only one collector, even when several collect at
        // once.
        return _onActivityResult.receiveAsFlow()
    }
}
