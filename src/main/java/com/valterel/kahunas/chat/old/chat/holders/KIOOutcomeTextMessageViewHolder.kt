package com.valterel.kahunas.chat.old.chat.holders

import android.text.method.LinkMovementMethod
import android.view.View
import com.valterel.kahunas.supportingFiles.model.KIOChat
import com.stfalcon.chatkit.messages.MessageHolders

/**
 * A text message of the signed-in user: the text with its links and the time. A message that only
 * carries a document shows the document's name (a tap on the row opens it).
 */
class KIOOutcomeTextMessageViewHolder(itemView: View, payload: Any?) :
    MessageHolders.OutcomingTextMessageViewHolder<KIOChat>(itemView, payload) {

    override fun onBind(message: KIOChat) {
        super.onBind(message)
        itemView.showChatRow(matchesChatSearch(message))

        val documentName = message.getDocUrl()?.substringBefore('?')?.substringAfterLast('/')
        // The base holder's text view, which may be null; each use is skipped then.
        text?.text = if (message.message.isNullOrBlank() && documentName != null) {
            "\uD83D\uDCCE $documentName"
        } else {
            chatTextWithSearch(message.text)
        }
        text?.movementMethod = LinkMovementMethod.getInstance()
        // The movement method makes the text take long presses, so they are handed on to the row.
        text?.setOnLongClickListener { itemView.performLongClick() }
    }
}
