/*
 * Builds the coach's main screen: a bottom navigation bar wired to the child nav host, and a
 * header with profile picture, logo, badge dots and buttons that navigate on the activity's top
 * nav controller. The header is drawn when the view is created and redrawn after each user reload
 * in onStart. A local broadcast receiver for badges is registered in onStart and removed in
 * onStop. The companion exposes the most recently created fragment.
 */
package com.valterel.kahunas.coach

import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.bumptech.glide.Glide
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragmentNullable
import com.valterel.kahunas.chat.newChat.ChatHelper
import com.valterel.kahunas.chat.newChat.fragment.CustomChannelListActivity
import com.valterel.kahunas.chat.newChat.listener.ChatInitListener
import com.valterel.kahunas.databinding.FragmentCoachMainBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.clientFragment.UpdateBadgesBroadcastReceiver
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.timerx.KIOUpdareManager
import com.valterel.kahunas.upgradeComplete.UpgradeCompleteDialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.getstream.chat.android.client.ChatClient

class CoachMainFragment : BaseFragmentNullable<FragmentCoachMainBinding>(
    FragmentCoachMainBinding::inflate) {

    companion object {
        /**
         * Set in each onViewCreated and never cleared here, so it can still point at a fragment
         * whose view has been destroyed.
         */
        var instance: CoachMainFragment? = null
    }

    /**
     * Created once per view in onViewCreated, then registered in onStart and unregistered in
     * onStop. While it is null, both steps are skipped.
     */
    private var badgesBroadcastReceiver: UpdateBadgesBroadcastReceiver? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        instance = this
        badgesBroadcastReceiver = UpdateBadgesBroadcastReceiver()

        val navView: BottomNavigationView? = binding?.navView
        // A failure applying the theme tint is only logged, and the icons keep their default tint.
        try {
            navView?.itemIconTintList = KIOThemeManager.shared.colorStateList
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The cast throws if the layout has no NavHostFragment with this id.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.tab_nav_host_fragment_coach) as NavHostFragment
        val navController = navHostFragment.navController
        navView?.setupWithNavController(navController)

        setHeader()
    }

    override fun onStart() {
        super.onStart()
        registerBadgesBroadcastReceiver()

        // After the reload, the header is redrawn with the fresh profile and counts and the push
        // token is updated. A force value of -4 starts the forced update flow, while any other
        // value, including null, does nothing more.
        KIOUser.reloadUser { force ->
            setHeader()
            context?.let { KIOUser.updatePushToken(it) }
            if (force != null && force == -4) {
                KIOUpdareManager.shared.forceToUpdate(activity)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        unRegisterBadgesBroadcastReceiver()
    }

    /**
     * Each call replaces the existing click listeners rather than adding more, so calling it again
     * after a reload is harmless.
     */
    fun setHeader() {
        setUser()

        binding?.headerView?.logoImageView?.setImageBitmap(KIOThemeManager.shared.logoImage())

        updateBadges()

        binding?.headerView?.profileButtonArea?.setOnClickListener {
            openProfile()
        }

        binding?.headerView?.messagesButton?.setOnClickListener {
            // If the chat socket is connected, messages open at once. Otherwise they open only
            // after initConnection reports success, and a failed connection leaves the tap with no
            // visible effect.
            if (ChatClient.instance().isSocketConnected) {
                openMessages()
            } else {
                ChatHelper.initConnection(object : ChatInitListener {
                    override fun onChatInitSuccessfully() {
                        openMessages()
                    }

                    override fun onChatInitFailed() {

                    }

                })
            }
        }

        binding?.headerView?.notificationsButton?.setOnClickListener {
           openNotifications()
        }
    }

    fun setUser() {
        try {
            // A null profile skips the load. Any exception is logged and the button keeps whatever
            // image it had.
            val profile: String? = DataManager.shared.currentUser?.profile
            if (profile != null) {
                binding?.headerView?.profileButton?.let {
                    Glide.with(this)
                        .load(ApiHelper().getUrlWithHeaders(profile))
                        .into(
                            it
                        )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateBadges() {
        // A missing user counts as zero. For example, an unread_chat_count of 3 shows the dot and
        // 0 hides it.
        val unreadChats: Int = DataManager.shared.currentUser?.unread_chat_count ?: 0
        if (unreadChats > 0) {
            binding?.headerView?.messagesBadge?.visibility = View.VISIBLE
        } else {
            binding?.headerView?.messagesBadge?.visibility = View.GONE
        }

        val unreadNotifications: Int = DataManager.shared.currentUser?.unread_notification_count ?: 0
        if (unreadNotifications > 0) {
            binding?.headerView?.notificationsBadge?.visibility = View.VISIBLE
        } else {
            binding?.headerView?.notificationsBadge?.visibility = View.GONE
        }
    }

    private fun openProfile() {
        context?.getActivity()?.topNavController()
            ?.navigateTo(R.id.profileFragment)
    }

    fun openMessages() {
        // With the new chat setting on, a separate activity is launched. Otherwise the messages
        // fragment is pushed on the top nav controller.
        if (DataManager.useNewChat) {
            val intent = Intent(activity, CustomChannelListActivity::class.java)
            startActivity(intent)
        } else {
            context?.getActivity()?.topNavController()
                ?.navigateTo(R.id.messagesFragment)
        }
    }

    fun openNotifications() {
        context?.getActivity()?.topNavController()
            ?.navigateTo(R.id.notificationsFragment)
    }

    /** Update Badges Broadcast Receiver */

    private fun registerBadgesBroadcastReceiver() {
        // Only local broadcasts with the action update_badges reach the receiver.
        val intentFilter = IntentFilter("update_badges")
        badgesBroadcastReceiver?.let {
            LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(it, intentFilter)
        }
    }

    private fun unRegisterBadgesBroadcastReceiver() {
        badgesBroadcastReceiver?.let {
            LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(it)
        }
    }

    /**
     * Shows both dots without checking any counts. They are hidden again only when updateBadges
     * runs through setHeader.
     */
    fun updateBadgesFromBroadcast() {
        binding?.headerView?.messagesBadge?.visibility = View.VISIBLE
        binding?.headerView?.notificationsBadge?.visibility = View.VISIBLE
    }

    private fun showUpgradeCompleteDialog() {
        try {
            val appVersionCode = DataManager.shared.appVersionCode
            val packageInfo: PackageInfo = context?.packageManager?.getPackageInfo(context?.packageName.toString(), 0)!!
            // The major, minor and patch parts are taken by splitting versionName on dots.
            val version = packageInfo.versionName!!
            val versionParts = version.split(".")
            // The stored code is built from major and minor only; the patch part must still be present
            val major = versionParts[0]
            val minor = versionParts[1]
            val patch = versionParts[2]
            // Joins the strings rather than adding the numbers. For example, version 3.12.5 gives
            // "3" + "12" = "312", which becomes code 312.
            val code = major + minor

            requireContext().getActivity()?.supportFragmentManager?.let { fragmentManager ->
                if (appVersionCode == null || appVersionCode != code.toInt() || appVersionCode == -1) {
                    UpgradeCompleteDialogFragment(true).show(fragmentManager, "UpgradeCompleteDialog")
                }
                DataManager.shared.saveAppVersionCode(code.toInt())
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            // A version with fewer than three parts ends up here, and nothing is shown or saved.
            e.printStackTrace()
        }
    }
}
