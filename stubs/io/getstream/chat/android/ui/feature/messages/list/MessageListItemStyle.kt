// Stand-in for Stream Chat UI v6 (not served): the style of a message list item.
package io.getstream.chat.android.ui.feature.messages.list

import android.graphics.drawable.Drawable

data class MessageListItemStyle(
    /** Shown under the current user's own messages. */
    val iconIndicatorRead: Drawable,
)
