package com.valterel.kahunas.supportingFiles.network

import com.valterel.kahunas.supportingFiles.model.KIOPagination
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The API's answer: status 1 for success (-4 when the app must be updated), a message, and the data
 * that each call reads as its own model. Lists carry their pagination; some calls add a field of
 * their own (token, socket_id, the chat's reciver, a week's date text, a diet plan's settings and
 * document, the weight averages).
 */
data class ApiResponse(
    var status: Int? = null,
    var message: String? = null,
    val data: JsonElement? = null,
    var pagination: KIOPagination? = null,
    var token: String? = null,
    var socket_id: String? = null,
    var date: String? = null,
    val reciver: JsonObject? = null,
    var settings: ArrayList<String>? = null,
    var errors: ArrayList<JsonElement>? = null,
    var document_attached: String? = null,
    var otherWeightDetails: OtherWeightDetails? = null
) {
    /** The weight averages of a week or month: textMsg names the period, unit the weights' unit. */
    data class OtherWeightDetails(
        var textMsg: String? = null,
        var unit: String? = null,
        var weekAvgWeight: WeekAvgWeight? = null,
        var monthAvgWeight: MonthAvgWeight? = null
    )

    /** The week's average weight, last week's and the change between them. */
    data class WeekAvgWeight(
        var thisWeek: Float? = null,
        var lastWeek: Float? = null,
        var difference: Float? = null
    )

    /** The month's first reading, the average of its last week and the average change per week. */
    data class MonthAvgWeight(
        var start: Float? = null,
        var end_avg: Float? = null,
        var each_week: Float? = null
    )
}
