// Stand-in for Stream Chat UI v6 (not served): builds the options shown on a long-pressed message.
package io.getstream.chat.android.ui.feature.messages.list.options.message

import android.content.Context
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.messages.Delete
import io.getstream.chat.android.ui.common.state.messages.Edit
import io.getstream.chat.android.ui.common.state.messages.Reply
import io.getstream.chat.android.ui.common.state.messages.ThreadReply

fun interface MessageOptionItemsFactory {
    fun createMessageOptionItems(selectedMessage: Message, currentUser: User?, isInThread: Boolean): List<MessageOptionItem>

    companion object {
        /**
         * Reply; Thread Reply outside a thread; Edit and Delete on the current user's own messages.
         * The stand-in's option texts are fixed, so [context] is not read.
         */
        @Suppress("UNUSED_PARAMETER")
        fun defaultFactory(context: Context): MessageOptionItemsFactory = MessageOptionItemsFactory { message, currentUser, isInThread ->
            val mine = currentUser != null && message.user.id == currentUser.id
            listOfNotNull(
                MessageOptionItem("Reply", Reply(message)),
                if (!isInThread) MessageOptionItem("Thread Reply", ThreadReply(message)) else null,
                if (mine) MessageOptionItem("Edit Message", Edit(message)) else null,
                if (mine) MessageOptionItem("Delete Message", Delete(message)) else null,
            )
        }
    }
}
