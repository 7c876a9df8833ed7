package com.valterel.kahunas.chat.old.chat.custom

/**
 * Told which picture was tapped in a message row: the sender's avatar or the message's image.
 */
interface OnAvatarClickListener {
    /**
     * url is passed on as given and may be null.
     */
    fun onAvatarClick(url: String?)
}
