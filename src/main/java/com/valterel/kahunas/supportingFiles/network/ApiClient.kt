package com.valterel.kahunas.supportingFiles.network

import android.os.Handler
import android.os.Looper
import com.valterel.kahunas.supportingFiles.DataManager
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

private fun setting(name: String): String =
    System.getProperty("kahunas.api.url.$name") ?: System.getProperty("kahunas.api.url") ?: "http://127.0.0.1:8080"

/**
 * The app's API. Every call reports to an ApiHelper.ApiRequestCallback on the main thread: a 2xx
 * answer goes to onResponse, anything else to onFailure with the HTTP code and the server's message.
 */
object ApiClient {

    /**
     * The servers the app can talk to. Their addresses are settings: the system property
     * kahunas.api.url (or, per server, kahunas.api.url.<name>), by default this machine.
     */
    enum class BaseUrl(var url: String) {
        Release(setting("Release")),
        PreProduction(setting("PreProduction")),
        Staging(setting("Staging"))
    }

    var BASE_URL: BaseUrl = BaseUrl.Release
    var serverKey: String = ""

    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val textType = "text/plain".toMediaType()

    fun toRequestBody(value: String?): RequestBody = (value ?: "").toRequestBody(textType)

    @JvmName("toRequestBodyOf")
    fun String?.toRequestBody(): RequestBody = ApiClient.toRequestBody(this)

    fun login(username: String, password: String, callback: ApiHelper.ApiRequestCallback) =
        post("login", form("username" to username, "password" to password), callback)

    fun getToken(uuid: String?, callback: ApiHelper.ApiRequestCallback) =
        post("client/token", form("uuid" to uuid), callback)

    fun client(uuid: String, callback: ApiHelper.ApiRequestCallback) =
        get("client/$uuid", callback = callback)

    fun updatePushToken(token: String, callback: ApiHelper.ApiRequestCallback?) =
        post("user/push-token", form("token" to token, "platform" to "android"), callback)

    private fun form(vararg fields: Pair<String, String?>): RequestBody =
        FormBody.Builder().apply { fields.forEach { (key, value) -> add(key, value ?: "") } }.build()

    private fun url(path: String, query: Map<String, Any?>): okhttp3.HttpUrl =
        "${BASE_URL.url}/api/$path".toHttpUrl().newBuilder().apply {
            query.forEach { (key, value) -> if (value != null) addQueryParameter(key, value.toString()) }
        }.build()

    private fun get(path: String, query: Map<String, Any?> = emptyMap(), callback: ApiHelper.ApiRequestCallback?) =
        send(Request.Builder().url(url(path, query)).get(), callback)

    private fun post(path: String, body: RequestBody, callback: ApiHelper.ApiRequestCallback?) =
        send(Request.Builder().url(url(path, emptyMap())).post(body), callback)

    private fun send(builder: Request.Builder, callback: ApiHelper.ApiRequestCallback?) {
        ApiHelper().getHeaders(BASE_URL.url).forEach { (name, value) -> builder.header(name, value) }
        client.newCall(builder.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { callback?.onFailure(null, e.message, null) }
            }

            override fun onResponse(call: Call, response: Response) {
                val code = response.code
                val apiResponse = response.use {
                    try {
                        Gson().fromJson(it.body?.string(), ApiResponse::class.java)
                    } catch (ex: Exception) {
                        null
                    }
                }
                mainHandler.post {
                    if (code in 200..299 && apiResponse != null) {
                        callback?.onResponse(apiResponse)
                    } else {
                        callback?.onFailure(code, apiResponse?.message ?: response.message, apiResponse)
                    }
                }
            }
        })
    }
}
