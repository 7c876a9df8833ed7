package com.valterel.kahunas.chat.old.chat.holders

import android.view.View
import com.valterel.kahunas.chat.old.chat.custom.Payload
import com.valterel.kahunas.databinding.ItemIncomingImageMessageBinding
import com.valterel.kahunas.supportingFiles.model.KIOChat
import com.stfalcon.chatkit.messages.MessageHolders

/**
 * A photo or video from the other person: the picture (a video's with the play mark), their avatar
 * (a tap shows it through the [Payload]), the unread mark and the time. A tap on the row opens the
 * photo or plays the video.
 */
class KIOIncomeImageMessageViewHolder(itemView: View, payload: Any?) :
    MessageHolders.IncomingImageMessageViewHolder<KIOChat>(itemView, payload) {

    private val binding = ItemIncomingImageMessageBinding.bind(itemView)

    override fun onBind(message: KIOChat) {
        super.onBind(message)
        // Holders are reused, so every bind sets the row's visibility again.
        itemView.showChatRow(matchesChatSearch(message))

        binding.playIcon.visibility = if (message.isVideo()) View.VISIBLE else View.GONE
        binding.unreadText.visibility = if (message.markedAsUnread()) View.VISIBLE else View.GONE
        // Follows the avatar's visibility as super.onBind left it, so this must stay after that
        // call.
        binding.avatarCard.visibility = binding.messageUserAvatar.visibility
        // Set on every bind, so a reused row reports the avatar of the message it now shows.
        binding.messageUserAvatar.setOnClickListener {
            (payload as? Payload)?.onAvatarClick(message.user.avatar)
        }
    }
}
