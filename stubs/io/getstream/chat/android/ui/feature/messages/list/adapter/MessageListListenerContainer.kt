// Stand-in for Stream Chat UI v6 (not served): routes clicks inside message rows to the MessageListView.
package io.getstream.chat.android.ui.feature.messages.list.adapter

import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

interface MessageListListenerContainer {
    fun onAttachmentClick(message: Message, attachment: Attachment)
    fun onUserClick(user: User)

    /** Opens the message's options. */
    fun onMessageLongClick(message: Message)
}
