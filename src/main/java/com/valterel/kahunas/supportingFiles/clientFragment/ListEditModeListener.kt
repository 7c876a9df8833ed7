package com.valterel.kahunas.supportingFiles.clientFragment

/**
 * Told by a sections list when the user asks to rearrange it (e.g. a long press on a row).
 */
interface ListEditModeListener {
    /**
     * Only asks for edit mode; turning it on is up to the listener.
     */
    fun onRequestEnableEditMode()
}
