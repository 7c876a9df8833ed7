// Stand-in for LightCompressor (com.abedelazizshe.lightcompressorlibrary, not served): output quality.
package com.abedelazizshe.lightcompressorlibrary

enum class VideoQuality {
    /**
     * The library has more levels.
     */
    MEDIUM
}
