/*
 * Attaches comma-separated tag completion to a text field and fills its suggestions from one
 * request for the coach's tags. A failed request or an unreadable answer leaves the field without
 * suggestions, so it still works as plain text entry.
 */
package com.valterel.kahunas.coach.editPlan.newFrags

import android.widget.ArrayAdapter
import android.widget.MultiAutoCompleteTextView
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.TagsCouch
import com.google.gson.Gson

/** Offers the coach's tags (the first 100) as comma-separated suggestions in [field]. */
fun suggestTags(field: MultiAutoCompleteTextView) {
    // With CommaTokenizer, each suggestion completes only the text after the last comma, so
    // several tags can be typed in one field.
    field.setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
    // Only this single request is made, so tags beyond it are never offered.
    ApiClient.getTags(1, 100, null, object : ApiHelper.ApiRequestCallback {
        override fun onResponse(response: ApiResponse?) {
            // A parse error, a null response or a missing tags list ends the callback before any
            // adapter is set.
            val tags = try {
                Gson().fromJson(response?.data, TagsCouch::class.java)?.tags
            } catch (e: Exception) {
                null
            } ?: return
            field.setAdapter(ArrayAdapter(field.context, android.R.layout.simple_dropdown_item_1line, tags))
        }

        // Failures are ignored: no message is shown, and the field keeps any adapter it already
        // has.
        override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {}
    })
}
