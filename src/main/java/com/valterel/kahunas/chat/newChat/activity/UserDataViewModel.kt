/*
 * Loads one user's data once, when the view model is created, and exposes it as a state flow.
 * ApiClient.client is called with the uuid. A successful response is parsed into KIOUser, stamped
 * with that uuid and published, while a failure is logged and publishes null. Collectors therefore
 * see null both before loading ends and after a failure.
 */
package com.valterel.kahunas.chat.newChat.activity

import android.util.Log
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class UserDataViewModel(cid: String, uuid: String, useBackStack: Boolean) : ViewModel() {

    private val _userData: MutableStateFlow<KIOUser?> = MutableStateFlow(null)
    val userData: StateFlow<KIOUser?> = _userData

    /**
     * Kept as given by the factory; nothing in this class reads it.
     */
    var shallUseBackStack: Boolean = useBackStack

    init {

        ApiClient.client(uuid, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {

                val gson = Gson()
                val apiData = gson.fromJson(response?.data?.asJsonObject, KIOUser::class.java)
                // Overwrites whatever uuid the parsed JSON held, so the published user always
                // carries the requested uuid.
                apiData.uuid = uuid
                _userData.value = apiData
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                Log.e(UserDataViewModel::class.java.name, "$code $message $response")
                _userData.value = null
            }
        })
    }
}
