// Stand-in for LightCompressor (com.abedelazizshe.lightcompressorlibrary, not served): compression callbacks.
package com.abedelazizshe.lightcompressorlibrary

/** Callbacks for each video of a [VideoCompressor.start] call, by its index in the list; on the main thread. */
interface CompressionListener {
    fun onStart(index: Int)

    /** [percent] from 0 to 100. */
    fun onProgress(index: Int, percent: Float)

    /** [size] in bytes of the output file at [path]. */
    fun onSuccess(index: Int, size: Long, path: String?)

    /**
     * The library also has onCancelled.
     */
    fun onFailure(index: Int, failureMessage: String)
}
