/*
 * Handles Firebase Cloud Messaging pushes and token refreshes. When the new chat is on, a push
 * goes to the Stream delegate first. If the delegate does not claim it, the service builds a
 * notification on its own channel: title and body come from the notification payload or the data
 * map, with an optional big picture. A tap intent targets the coach or client activity and can
 * carry a parsed land_at payload. The service then broadcasts update_badges locally, and
 * onNewToken caches and forwards refreshed tokens.
 */
package com.valterel.kahunas.supportingFiles

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.valterel.kahunas.R
import com.valterel.kahunas.client.ClientActivity
import com.valterel.kahunas.coach.CoachActivity
import com.valterel.kahunas.supportingFiles.model.KIONotification
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import io.getstream.android.push.firebase.FirebaseMessagingDelegate

import java.io.IOException
import java.net.URL
import java.util.Random

class MyFirebaseMessagingService : FirebaseMessagingService() {
    private val TAG = "firebaseMessagingService"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        try {
            // If the chat client is not initialised, the delegate's IllegalStateException is
            // caught below and the push is dropped without a notification.
            if (DataManager.useNewChat && FirebaseMessagingDelegate.handleRemoteMessage(remoteMessage)) {
                Log.d(
                    this.javaClass.name,
                    "RemoteMessage was from Stream and it is already processed"
                )
                return
            } else {
                Log.d(
                    this.javaClass.name,
                    "RemoteMessage wasn't sent from Stream and it needs to be handled by you"
                )
                // notificationManager is lateinit and must be assigned before
                // setupNotificationChannels uses it.
                notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                setupNotificationChannels()

                Log.d("PUSH", remoteMessage.data.toString())
                // A random ID from 0 to 59999 lets several pushes show side by side; a repeated ID
                // replaces the earlier notification.
                val notificationID = Random().nextInt(60000)
                val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val notificationBuilder = NotificationCompat.Builder(this, ADMIN_CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notificaiton)
                    .setLargeIcon(
                        BitmapFactory.decodeResource(
                            resources,
                            R.drawable.ic_notificaiton
                        )
                    )
                    .setContentTitle(remoteMessage.notification?.title ?: remoteMessage.data["title"])
                    .setContentText(remoteMessage.notification?.body ?: remoteMessage.data["body"])
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)

                // The image is downloaded synchronously. Only IOException is handled, so when the
                // download fails the notification is still posted, just without a picture.
                if (remoteMessage.data.containsKey("image_url")) {
                    try {
                        val pictureUrl = URL(remoteMessage.data["image_url"] as String?)
                        val pic = BitmapFactory.decodeStream(pictureUrl.openConnection().getInputStream())
                        val bigPictureStyle = NotificationCompat.BigPictureStyle()
                            .bigPicture(pic)
                        notificationBuilder.setStyle(bigPictureStyle)
                    } catch (e: IOException) {
                        Log.e(TAG, "Could not load notification image", e)
                    }
                }

                // The intent defaults to CoachActivity and only a stored client user gets
                // ClientActivity, so with no stored user a tap opens CoachActivity.
                var newIntent: Intent
                newIntent = Intent(applicationContext, CoachActivity::class.java)
                val currentUser = DataManager.shared.getCurrentUser()
                if (currentUser != null && currentUser.isClient()){
                    newIntent = Intent(applicationContext, ClientActivity::class.java)
                }
                // NEW_TASK is needed because the activity is started from a service context rather
                // than an activity.
                newIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                Log.w(TAG, "onMessageReceived: $remoteMessage")
                Log.w(TAG, "onMessageReceived: ${remoteMessage.data["land_at"]}")

                // Only a land_at value containing the text category is parsed into a
                // KIONotification and attached as JSON under push_notification. A parse failure
                // leaves the intent without that extra.
                if (remoteMessage.data["land_at"].orEmpty().contains("category")) {
                    try {
                        val notification = KIONotification.initWithPush(remoteMessage.data["land_at"].orEmpty())
                        newIntent.putExtra("push_notification", Gson().toJson(notification))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // The notification's ID is the request code, so each notification keeps its own
                // intent and extras.
                val contentIntent = PendingIntent.getActivity(
                    applicationContext, notificationID, newIntent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
                notificationBuilder.setContentIntent(contentIntent)

                val nManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                nManager.notify(notificationID, notificationBuilder.build())

                // Sent for every push handled here, whether or not a picture or landing extra was
                // added.
                val intent = Intent("update_badges")
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            }
        } catch (e: IllegalStateException) {
            Log.e(this.javaClass.name, "ChatClient was not initialized")
        }


    }

    private val ADMIN_CHANNEL_ID = "kahunas_app"

    private lateinit var notificationManager : NotificationManager

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Stores the refreshed FCM token and sends it to the API when someone is signed in (the
        // rule of DataManager.updatePushToken: not in debuggable builds nor while viewing as a client).
        DataManager.fcmToken = token
        if (DataManager.shared.currentUser != null && !DataManager.isDebuggable && DataManager.shared.getViewAsClientUUID() == null) {
            com.valterel.kahunas.supportingFiles.network.ApiClient.updatePushToken(token, null)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun setupNotificationChannels(){
        val adminChannelName = "admin_channel"
        val adminChannelDescription = "admin_channel_description"

        // On Android O and later, an IMPORTANCE_LOW channel shows notifications without sound, so
        // the builder's default sound is not played there. Creating a channel that already exists
        // only updates its name and description.
        val adminChannel = NotificationChannel(ADMIN_CHANNEL_ID, adminChannelName, NotificationManager.IMPORTANCE_LOW)
        adminChannel.description = adminChannelDescription
        adminChannel.enableLights(true)
        adminChannel.lightColor = Color.RED
        adminChannel.enableVibration(true)

        notificationManager.createNotificationChannel(adminChannel)
    }
}
