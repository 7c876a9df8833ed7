package com.valterel.kahunas.supportingFiles

/**
 * Told how far an upload has gone: progress from 0 to 1, and the library it goes to.
 */
interface BunnyUploadingProgressListener {
    /**
     * type lets one listener tell which library's upload moved.
     */
    fun setProgress(progress: Float, type: BunnyLibrary)
}
