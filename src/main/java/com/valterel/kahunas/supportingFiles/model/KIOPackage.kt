package com.valterel.kahunas.supportingFiles.model

/**
 * A coaching package a new client can be put on.
 */
data class KIOPackage(
    var uuid: String? = null,
    var title: String? = null
)
