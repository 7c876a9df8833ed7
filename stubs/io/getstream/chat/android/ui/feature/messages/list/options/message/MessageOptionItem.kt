// Stand-in for Stream Chat UI v6 (not served): one entry of a message's options menu.
package io.getstream.chat.android.ui.feature.messages.list.options.message

import io.getstream.chat.android.ui.common.state.messages.MessageAction

data class MessageOptionItem(
    val optionText: String,
    val messageAction: MessageAction,
)
