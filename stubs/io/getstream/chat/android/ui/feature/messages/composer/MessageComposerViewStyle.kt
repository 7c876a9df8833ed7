// Stand-in for Stream Chat UI v6 (not served): the message composer's style.
package io.getstream.chat.android.ui.feature.messages.composer

import android.content.res.ColorStateList

data class MessageComposerViewStyle(
    val sendMessageButtonIconTintList: ColorStateList? = null,
    val attachmentsButtonIconTintList: ColorStateList? = null,
    /** The stand-in composer has no commands button; the value is kept for the app's transformer. */
    val commandsButtonIconTintList: ColorStateList? = null,
)
