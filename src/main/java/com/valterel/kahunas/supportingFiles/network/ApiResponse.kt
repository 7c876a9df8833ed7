package com.valterel.kahunas.supportingFiles.network

import com.valterel.kahunas.supportingFiles.model.KIOPagination
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The API's answer: status 1 for success (-4 when the app must be updated), a message, and the data
 * that each call reads as its own model.
 */
data class ApiResponse(
    var status: Int? = null,
    var message: String? = null,
    var data: JsonElement? = null,
    var pagination: KIOPagination? = null,
    var token: String? = null,
    var socket_id: String? = null,
    var date: String? = null,
    var reciver: JsonObject? = null,
    var settings: ArrayList<String>? = null,
    var errors: ArrayList<JsonElement>? = null,
    var document_attached: String? = null
)
