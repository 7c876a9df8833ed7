package com.valterel.kahunas.supportingFiles.model

/**
 * One metric of a client's data tab: its title, the form field name its values are logged under,
 * and the unit they are shown in.
 */
data class KIOGraphItem(
    var title: String? = null,
    var name: String? = null,
    var unit: String? = null
)
