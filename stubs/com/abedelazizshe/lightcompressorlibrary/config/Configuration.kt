// Stand-in for LightCompressor (com.abedelazizshe.lightcompressorlibrary, not served): compression settings.
package com.abedelazizshe.lightcompressorlibrary.config

import com.abedelazizshe.lightcompressorlibrary.VideoQuality

/**
 * The library has more settings.
 */
data class Configuration(
    val quality: VideoQuality = VideoQuality.MEDIUM,
    val isMinBitrateCheckEnabled: Boolean = true,
)
