package com.valterel.kahunas.chat.old.chat.holders

import android.text.method.LinkMovementMethod
import android.view.View
import com.valterel.kahunas.chat.old.chat.custom.Payload
import com.valterel.kahunas.databinding.ItemIncomingTextMessageBinding
import com.valterel.kahunas.supportingFiles.model.KIOChat
import com.stfalcon.chatkit.messages.MessageHolders

/**
 * A text message from the other person: their avatar (a tap shows it through the [Payload]), the
 * text with its links, the unread mark and the time. A message that only carries a document shows
 * the document's name (a tap on the row opens it).
 */
class KIOIncomeTextMessageViewHolder(itemView: View, payload: Any?) :
    MessageHolders.IncomingTextMessageViewHolder<KIOChat>(itemView, payload) {

    private val binding = ItemIncomingTextMessageBinding.bind(itemView)

    override fun onBind(message: KIOChat) {
        super.onBind(message)
        itemView.showChatRow(matchesChatSearch(message))

        // The last path segment without the query: ".../docs/plan.pdf?x=1" gives "plan.pdf".
        val documentName = message.getDocUrl()?.substringBefore('?')?.substringAfterLast('/')
        // A message with blank text but a document shows a mark and the document's name, not the
        // empty text.
        binding.messageText.text = if (message.message.isNullOrBlank() && documentName != null) {
            "\uD83D\uDCCE $documentName"
        } else {
            chatTextWithSearch(message.text)
        }
        // The movement method makes the links tappable but also makes the text take long presses.
        binding.messageText.movementMethod = LinkMovementMethod.getInstance()
        // The long press is handed to the row, so it still reaches the row's own long-press
        // handling.
        binding.messageText.setOnLongClickListener { itemView.performLongClick() }

        binding.unreadText.visibility = if (message.markedAsUnread()) View.VISIBLE else View.GONE
        // Follows the avatar's visibility as super.onBind left it, so this must stay after that
        // call.
        binding.avatarCard.visibility = binding.messageUserAvatar.visibility
        binding.messageUserAvatar.setOnClickListener {
            (payload as? Payload)?.onAvatarClick(message.user.avatar)
        }
    }
}
