package com.valterel.kahunas.supportingFiles.model

import java.io.Serializable

/**
 * One supplement of a supplement plan. Serializable because it is handed back to the plan editor
 * through the navigation saved state.
 */
data class KIOSupplement(
    var name: String? = null,
    var dosage: String? = null,
    var timings: String? = null,
    var link: String? = null
) : Serializable
