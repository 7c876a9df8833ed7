package com.valterel.kahunas.chat.newChat.factories

import android.content.Context
import io.getstream.chat.android.ui.common.state.messages.Edit
import io.getstream.chat.android.ui.feature.messages.list.options.message.MessageOptionItemsFactory

/**
 * The options shown on a long-pressed message of the hosted chat.
 */
object CustomMessageOptionItemFactory {

    /**
     * Stream's default options (Reply, Thread Reply outside a thread, Edit and Delete on the user's
     * own messages), without Edit for a message that has no text (a file alone) and without any
     * option for a deleted message. [context] is the screen's, as for Stream's own defaultFactory.
     */
    fun defaultFactory(context: Context): MessageOptionItemsFactory {
        // Built once and reused for every message the returned factory handles.
        val streamOptions = MessageOptionItemsFactory.defaultFactory(context)
        return MessageOptionItemsFactory { message, currentUser, isInThread ->
            if (message.deletedAt != null) {
                // A deleted message gets no options at all, not even Reply.
                emptyList()
            } else {
                // Text of only whitespace counts as none, so Edit is also removed for such
                // messages.
                streamOptions.createMessageOptionItems(message, currentUser, isInThread)
                    .filterNot { it.messageAction is Edit && message.text.isBlank() }
            }
        }
    }
}
