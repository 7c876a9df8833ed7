// Stand-in for LightCompressor (com.abedelazizshe.lightcompressorlibrary, not served): where the output goes.
package com.abedelazizshe.lightcompressorlibrary.config

/** Output in the app's own files folder, named [videoName] (or a generated .mp4 name when null). */
data class AppSpecificStorageConfiguration(
    val videoName: String? = null,
)
