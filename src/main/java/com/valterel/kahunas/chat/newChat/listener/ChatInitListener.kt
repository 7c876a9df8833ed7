package com.valterel.kahunas.chat.newChat.listener

/**
 * Told by ChatHelper.initConnection whether the hosted chat's user is connected.
 */
interface ChatInitListener {
    /**
     * Called once the hosted chat's user is connected.
     */
    fun onChatInitSuccessfully()
    /**
     * Called when that user couldn't be connected.
     */
    fun onChatInitFailed()
}
