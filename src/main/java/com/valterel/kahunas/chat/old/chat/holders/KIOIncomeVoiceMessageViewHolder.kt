package com.valterel.kahunas.chat.old.chat.holders

import android.view.View
import com.valterel.kahunas.chat.old.chat.custom.Payload
import com.valterel.kahunas.databinding.ItemCustomIncomingVoiceMessageBinding
import com.valterel.kahunas.supportingFiles.model.KIOChat
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.utils.DateFormatter

/**
 * A voice message from the other person, played through [VoiceMessageHelper]: play/pause, length
 * or position, speed; with their avatar (a tap shows it through the [Payload]), the unread mark and
 * the time.
 */
class KIOIncomeVoiceMessageViewHolder(itemView: View, payload: Any?) :
    MessageHolders.BaseIncomingMessageViewHolder<KIOChat>(itemView, payload) {

    private val binding = ItemCustomIncomingVoiceMessageBinding.bind(itemView)

    override fun onBind(message: KIOChat) {
        super.onBind(message)
        itemView.showChatRow(matchesChatSearch(message))

        // Hours and minutes in 24-hour form, e.g. "14:05".
        binding.time.text = DateFormatter.format(message.createdAt, "HH:mm")
        binding.unreadText.visibility = if (message.markedAsUnread()) View.VISIBLE else View.GONE
        binding.avatarCard.visibility = binding.messageUserAvatar.visibility
        binding.messageUserAvatar.setOnClickListener {
            (payload as? Payload)?.onAvatarClick(message.user.avatar)
        }
        // Rewired on every bind: the reused row may now show another message, and the helper
        // decides whether it is the one playing.
        VoiceMessageHelper.bind(message.getAttachmentUrl(), binding.playIcon, binding.duration, binding.speedButton)
    }
}
