package com.valterel.kahunas.supportingFiles.newModels

/**
 * A document attached to a workout plan.
 */
data class Media(
    var uuid: String? = null,
    var title: String? = null,
    var url: String? = null,
    var type: String? = null,
)
