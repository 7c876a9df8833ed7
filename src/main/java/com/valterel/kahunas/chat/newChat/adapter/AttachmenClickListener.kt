/*
 * Callback invoked with no arguments when an attachment is tapped.
 */
package com.valterel.kahunas.chat.newChat.adapter

fun interface AttachmenClickListener {
    fun onAttachmentClick()
}
