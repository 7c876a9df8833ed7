package com.valterel.kahunas.supportingFiles.model

/**
 * The app feature flagging payload; the flags sit under its "feature_flags" key.
 */
data class FeatureFlagging(
    var feature_flags: FeatureFlags? = null
)
