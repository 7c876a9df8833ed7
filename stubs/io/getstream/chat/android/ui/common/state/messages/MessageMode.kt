// Stand-in for Stream Chat UI v6 (not served): whether the message list and composer are in a thread.
package io.getstream.chat.android.ui.common.state.messages

import io.getstream.chat.android.models.Message

sealed class MessageMode {
    object Normal : MessageMode()

    data class MessageThread(val parentMessage: Message) : MessageMode()
}
