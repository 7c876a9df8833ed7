/*
 * Connects the app's current user to the shared Stream ChatClient. It installs image and video
 * header providers when the user has a profile, builds a chat User, fetches a JWT through
 * ApiClient and passes it to connectUser. The outcome goes back through the optional
 * ChatInitListener. Success is reported when a user is already connected or the connect call
 * succeeds, and failure when the token is missing, the request fails or the connect result is an
 * error. No callback fires when DataManager has no current user. requiresAuthHeaders decides, from
 * the URL host alone, whether a media request gets ApiHelper headers.
 */
package com.valterel.kahunas.chat.newChat

import android.net.Uri
import android.util.Log
import com.valterel.kahunas.chat.newChat.listener.ChatInitListener
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.ChatUI
import io.getstream.chat.android.ui.common.helper.ImageHeadersProvider
import io.getstream.chat.android.ui.common.helper.VideoHeadersProvider
import io.getstream.result.Result

object ChatHelper {
    const val TAG = "Chat Helper"
    fun initConnection(initCallback: ChatInitListener? = null) {
        val user = DataManager.shared.currentUser
        if (user != null) {
            val client = ChatClient.instance()
            // A non-null current user means a connection already exists, so connectUser is not
            // called a second time and the caller is told it succeeded.
            if (client.getCurrentUser() == null) {
                Log.d(TAG, "uuid retrieved: ${user.uuid}")
                Log.d(TAG, "first+last name retrieved: ${user.first_name} ${user.last_name}")
                Log.d(TAG, "profile url retrieved: ${user.profile}")

                // The header providers are assigned on ChatUI globally and only in this branch, so
                // they stay as they were when profile is null.
                if (user.profile != null) {
                    // Auth headers are only attached to images and videos from the CDN or the app's own backend
                    ChatUI.imageHeadersProvider =
                        object : ImageHeadersProvider {
                            override fun getImageRequestHeaders(url: String): Map<String, String> {
                                return if (requiresAuthHeaders(url)) {
                                    ApiHelper().getHeaders(url)
                                } else {
                                    mapOf()
                                }
                            }
                        }

                    ChatUI.videoHeadersProvider =
                        object : VideoHeadersProvider {
                            override fun getVideoRequestHeaders(url: String): Map<String, String> {
                               return if (requiresAuthHeaders(url)) {
                                   ApiHelper().getHeaders(url)
                               } else {
                                   mapOf()
                               }
                            }
                        }
                }
                
                // Fallbacks keep every User field non-null. For example, first_name "Ana" with
                // last_name null gives "Ana " trimmed to "Ana". With both null, " " trims to "",
                // so the name becomes "Name not available".
                val id = user.uuid ?: "uuid not available"
                val fullName = "${user.first_name.orEmpty()} ${user.last_name.orEmpty()}".trim()
                val name: String = fullName.ifEmpty { "Name not available" }
                val image = user.profile ?: ""

                val chatUser =
                    User(
                        id = id,
                        name = name,
                        image = image,
                    )

                // The token arrives asynchronously, and chatUser and client are captured for use
                // inside the callback.
                ApiClient.getJwtToken(object :  ApiHelper.ApiRequestCallback {
                    override fun onResponse(response: ApiResponse?) {
                        Log.d(TAG, "onResponse success: ${response?.data}")

                        // A null response or a null token both fall through to the run block and
                        // report failure.
                        response?.token?.let { token ->
                            client.connectUser(chatUser, token).enqueue {  result ->
                                if (result is Result.Success) {
                                    initCallback?.onChatInitSuccessfully()
                                    Log.d(TAG, "Connection has been made with success for ${user.uuid}, isCoach? : ${user.isCoach}")
                                } else {
                                    initCallback?.onChatInitFailed()
                                    Log.e(TAG, "There was a problem connecting the user ${user.uuid}")
                                }
                            }
                        } ?: run {
                            initCallback?.onChatInitFailed()
                            Log.e(TAG, "Token is null")
                        }
                    }

                    override fun onFailure(
                        code: Int?,
                        message: String?,
                        response: ApiResponse?
                    ) {
                        Log.e(TAG, "onResponse failure: $code $message ${response?.errors?.forEach { err -> err.toString() }}")
                        initCallback?.onChatInitFailed()
                    }
                })
            } else {
                initCallback?.onChatInitSuccessfully()
            }
        } else {
            Log.e(TAG, "User object is null and can't initiate connection with chat sdk")
        }
    }

    /**
     * Reads the id from the chat client rather than DataManager, so it reflects the user actually
     * connected to chat.
     */
    fun getCurrentUserId() : String? {
        return ChatClient.instance().getCurrentUser()?.id
    }

    private fun requiresAuthHeaders(url: String): Boolean {
        // An unparseable URL or one without a host yields false, so no headers are sent. The host
        // is lowercased before comparing.
        val host = runCatching { Uri.parse(url).host }.getOrNull()?.lowercase() ?: return false
        // The leading dots require a real subdomain boundary. With identifier X, "a.X.net" matches
        // the CDN rule but "X.net" does not. "X" or "a.X" match the environment rule, while "aX"
        // does not.
        return host.endsWith(".${ChatConstants.BUNNY_CDN_IDENTIFIER}.net") ||
            host == ChatConstants.ENV_IDENTIFIER ||
            host.endsWith(".${ChatConstants.ENV_IDENTIFIER}")
    }

}
