package com.valterel.kahunas.chat.old.chat.custom

/**
 * Shared by the chat's message holders (given to them through MessageHolders): what a tap on a
 * picture in a row does.
 */
class Payload {
    /**
     * Until a listener is set, taps are ignored.
     */
    private var avatarClickListener: OnAvatarClickListener? = null

    /**
     * Passing null stops taps from being reported.
     */
    fun setAvatarClickListener(listener: OnAvatarClickListener?) {
        avatarClickListener = listener
    }

    /** Hands the tapped picture's [url] to the listener, when there is one. */
    fun onAvatarClick(url: String?) {
        avatarClickListener?.onAvatarClick(url)
    }
}
