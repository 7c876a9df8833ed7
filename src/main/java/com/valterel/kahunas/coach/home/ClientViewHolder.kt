/*
 * Fills one client row of the coach's home list: avatar, name, check-in day, unread badges,
 * accent-tinted buttons, and a chat button shown or hidden by the assignment rule. bind installs
 * click handlers only when the signed-in user is not a client. The row opens the client screen.
 * The chat button opens either a new-style chat channel or the legacy chat fragment, depending on
 * DataManager.useNewChat. The notifications button opens that client's notifications.
 */
package com.valterel.kahunas.coach.home

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valterel.kahunas.R
import com.valterel.kahunas.chat.newChat.activity.MessageListActivity
import com.valterel.kahunas.coach.clientView.ClientViewActivity
import com.valterel.kahunas.databinding.ItemClientBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.google.android.exoplayer2.util.Log
import com.google.gson.Gson
import io.getstream.chat.android.client.ChatClient
import io.getstream.result.Result

/**
 * context is the one passed at construction and is used only to start ClientViewActivity; the
 * other handlers take their context from the clicked view.
 */
class ClientViewHolder(val itemBinding: ItemClientBinding, val context: Context) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(item: KIOUser) {
        // Image loading failures that throw here are only printed, so the rest of the row still
        // binds.
        try {
            Glide.with(itemBinding.avatarImageView.context).load( ApiHelper().getUrlWithHeaders(item.profile) ).into(itemBinding.avatarImageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        itemBinding.userNameTextView.text = item.fullName
        itemBinding.checkInDaysTextView.text = item.check_in_day ?: ""

        // Null counts are treated as zero, so a badge shows only for one or more unread items; for
        // example, 3 shows it, and 0 or null hides it.
        itemBinding.chatBadge.visibility = if ((item.unread_chat_count ?: 0) > 0) View.VISIBLE else View.GONE

        itemBinding.notificationsBadge.visibility = if ((item.unread_notification_count ?: 0) > 0) View.VISIBLE else View.GONE

        setTheme()

        // isClient == false evaluates to false when there is no current user, so in that case no
        // click handlers are set.
        if (DataManager.shared.currentUser?.isClient == false) {
            initTargets(item)
        }

        checkAndHideChatBtn(item, itemBinding.chatButtonContainer)
    }

    fun initTargets(item: KIOUser) {
        itemView.setOnClickListener {
            if (itemBinding.viewButton.isVisible) {
                println("IA_SELECT_CLINT")
                ClientViewActivity.start(context, item)
            }
        }

        itemBinding.chatButton.setOnClickListener {
            val view = it

            if (DataManager.useNewChat) {
                // orEmpty turns a missing user or uuid into an empty string, which the check below
                // treats as missing.
                val uuid = DataManager.shared.currentUser?.uuid.orEmpty()

                if (uuid.isNotEmpty()) {
                    // Creates a messaging channel with an empty id whose members are the coach and
                    // the client; the result arrives asynchronously in the enqueue callback.
                    ChatClient.instance().channel("messaging", "")
                        .create(listOf(uuid, item.uuid!!), emptyMap())
                        .enqueue { result ->
                            when (result) {
                                is Result.Success -> {
                                    val channel = result.getOrThrow()
                                    // The activity is looked up from the clicked view's context;
                                    // if none is found, the channel is still created but no screen
                                    // opens.
                                    view.context.getActivity()?.let { activity ->
                                        activity.startActivity(
                                            MessageListActivity.createIntent(
                                                activity,
                                                channel.cid,
                                                item.uuid.orEmpty(),
                                                true
                                            )
                                        )
                                    }
                                }
                                else -> Log.e("Chat Helper", "Failed to create new channel!")
                            }
                        }
                } else {
                    Toast.makeText(it.context, "UUID missing!", Toast.LENGTH_LONG).show()
                }
            } else {
                // The legacy chat screen receives the whole user as a JSON string under the user
                // key.
                it?.context?.getActivity()?.topNavController()?.navigateTo(
                    R.id.chatFragment,
                    bundleOf("user" to Gson().toJson(item))
                )
            }
        }

        itemBinding.notificationsButton?.setOnClickListener {
            notificationsPressed(item, it.context)
        }
    }

    /**
     * When assign_to is set, the button is shown only to the assigned user. For an unassigned
     * row, the button is shown.
     */
    private fun checkAndHideChatBtn(user: KIOUser, chatBtn: View?) {
        // Example: if assign_to equals the current user's uuid, the button is shown; if it is
        // another uuid, or there is no current user, the button is hidden.
        if (!user.assign_to.isNullOrEmpty()) {
            if (user.assign_to != DataManager.shared.currentUser?.uuid) {
                chatBtn?.visibility = View.GONE
            } else {
                chatBtn?.visibility = View.VISIBLE
            }
        } else {
            chatBtn?.visibility = View.VISIBLE
        }

    }

    fun notificationsPressed(user: KIOUser, context: Context?) {
        context?.getActivity()?.topNavController()?.navigateTo(
            R.id.notificationsFragment,
            bundleOf("selectedUserUUID" to user.uuid)
        )
    }

    fun setTheme() {
        // With no accent colour, the existing tints are left as they are.
        KIOThemeManager.shared.accentColor()?.toInt()?.let {color ->
            itemBinding.viewButton?.imageTintList = ColorStateList.valueOf(color)
            itemBinding.chatButton?.imageTintList = ColorStateList.valueOf(color)
            itemBinding.notificationsButton?.imageTintList = ColorStateList.valueOf(color)
        }
    }

}
