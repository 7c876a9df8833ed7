/*
 * Implements an ApiHelper request callback. When the response data is a JSON object with a "token"
 * member, that string goes to DataManager.updateToken; any other response leaves the stored token
 * alone.
 */
package com.valterel.kahunas.login

import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse

/**
 * Stores the token the API answers for the current user.
 */
class GetTokenOnResponse : ApiHelper.ApiRequestCallback {
    override fun onResponse(response: ApiResponse?) {
        response?.data?.takeIf { it.isJsonObject }?.asJsonObject?.get("token")?.asString?.let { token ->
            DataManager.shared.updateToken(token)
        }
    }
}
