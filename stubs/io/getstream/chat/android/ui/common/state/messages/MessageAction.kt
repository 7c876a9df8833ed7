// Stand-in for Stream Chat UI v6 (not served): the actions a message option or the composer performs.
package io.getstream.chat.android.ui.common.state.messages

import io.getstream.chat.android.models.Message

sealed class MessageAction {
    abstract val message: Message
}

data class Reply(override val message: Message) : MessageAction()

data class Edit(override val message: Message) : MessageAction()

data class ThreadReply(override val message: Message) : MessageAction()

data class Delete(override val message: Message) : MessageAction()
