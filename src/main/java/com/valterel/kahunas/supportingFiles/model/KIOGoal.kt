package com.valterel.kahunas.supportingFiles.model

/**
 * A client's goal or competition; date_utc is Unix seconds sent as text.
 */
data class KIOGoal(
    var uuid: String? = null,
    var name: String? = null,
    var date_utc: String? = null,
    var notes: String? = null
)
