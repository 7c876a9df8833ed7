// Stand-in for Stream Chat UI v6 push (not served): decides whether a push came from the chat service.
package io.getstream.android.push.firebase

import com.google.firebase.messaging.RemoteMessage

object FirebaseMessagingDelegate {
    /**
     * The stand-in chat service lives in this process and sends no pushes, so no message is its own:
     * this always answers false and the app handles the message.
     */
    @JvmStatic
    fun handleRemoteMessage(remoteMessage: RemoteMessage): Boolean = false
}
