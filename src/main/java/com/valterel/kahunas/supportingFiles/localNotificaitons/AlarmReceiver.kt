/*
 * Turns an alarm broadcast into a status-bar notification. onReceive stores the context in
 * mContext and calls onHandleIntent. That method registers two channels, reads the title, message,
 * timestamp and notificationId extras, and points the tap intent at the coach or client activity.
 * It posts only for ids 7878 and 7879. initNotification fills the shared mNotification field,
 * which notify reads straight afterwards, so it must run first.
 */
package com.valterel.kahunas.supportingFiles.localNotificaitons

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.NotificationManager.IMPORTANCE_HIGH
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Context.NOTIFICATION_SERVICE
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import com.valterel.kahunas.R
import com.valterel.kahunas.client.ClientActivity
import com.valterel.kahunas.coach.CoachActivity
import com.valterel.kahunas.supportingFiles.DataManager
import java.util.Calendar

class AlarmReceiver : BroadcastReceiver() {
    /**
     * This is written by initNotification and read by notify. Reading it before the first
     * initNotification call throws, because it is lateinit.
     */
    private lateinit var mNotification: Notification
    /**
     * Holds the context from the latest onReceive. Every helper reads it, so it must be set before
     * onHandleIntent runs.
     */
    var mContext: Context? = null

    override fun onReceive(context: Context, intent: Intent) {
        // Any exception raised while handling, such as a failed NotificationManager cast, is
        // printed and dropped, so the receiver returns normally.
        try {
            mContext = context
            onHandleIntent(intent)
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    private fun createChannel() {
        val notificationManager = mContext?.applicationContext
            ?.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, IMPORTANCE_HIGH)
        notificationChannel.enableVibration(true)
        notificationChannel.setShowBadge(false)
        notificationChannel.description = "kahunas_admin_channel_description"
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(notificationChannel)
    }

    private fun createChannelLogWorkout() {
        val notificationManager = mContext?.applicationContext
            ?.getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Uses the same settings as createChannel but under the log-workout id, so the user can
        // control the two kinds of alarm notification separately.
        val notificationChannel = NotificationChannel(
            CHANNEL_ID_LOG_WORKOUT,
            CHANNEL_NAME_LOG_WORKOUT,
            IMPORTANCE_HIGH
        )
        notificationChannel.enableVibration(true)
        notificationChannel.setShowBadge(false)
        notificationChannel.description = "kahunas_admin_channel_description"
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(notificationChannel)
    }

    fun onHandleIntent(mIntent: Intent?) {
        // Both channels are registered on every alarm, before the id is checked, so they exist
        // even when nothing is posted.
        createChannel()
        createChannelLogWorkout()
        val timestamp: Long
        var message = ""
        var title = ""
        var notificationId = 1000
        if (mIntent != null && mIntent.extras != null) {
            // getLong returns 0 when "timestamp" is absent, and that blocks the 7878 branch below.
            timestamp = mIntent.extras!!.getLong("timestamp")
            message = mIntent.extras!!.getString("message", "")
            title = mIntent.extras!!.getString("title", "")
            // A missing extra falls back to mNotificationId (1000). That matches neither handled
            // id, so such an alarm posts nothing.
            mIntent.extras?.let { notificationId = it.getInt("notificationId", mNotificationId) }
        } else {
            timestamp = 0
            message = ""
        }

        val cxt = mContext?.applicationContext
        val notificationIntent: Intent
        // The tap target follows the current role. A coach goes to CoachActivity, and anyone else,
        // including when there is no current user, goes to ClientActivity.
        if (DataManager.shared.currentUser?.isCoach() == true) {
            notificationIntent = Intent(mContext, CoachActivity::class.java)
        } else {
            notificationIntent = Intent(mContext, ClientActivity::class.java)
        }
        // These extras tell the opened activity that it was started from a notification and give
        // it the text to show.
        notificationIntent.putExtra("title", title)
        notificationIntent.putExtra("message", message)
        notificationIntent.putExtra("notification", true)
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Id 7878 posts on the general channel only when the timestamp is positive. For example,
        // an intent without a timestamp extra shows nothing.
        if (notificationId == 7878) {
            if (timestamp > 0) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = timestamp

                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for the same
                // activity, so the tap intent of an earlier notification carries the newest title
                // and message.
                val contentIntent = PendingIntent.getActivity(
                    cxt, 0, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                initNotification(title, message, contentIntent, CHANNEL_ID)
                val mNotificationManager =
                    mContext?.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // The alarm id is also the notify id, so a later alarm with the same id replaces
                // the shown notification instead of adding a second one.
                mNotificationManager.notify(notificationId, mNotification)
            }
        } else if (notificationId == 7879) {
            val contentIntent = PendingIntent.getActivity(
                cxt, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            initNotification(title, message, contentIntent, CHANNEL_ID_LOG_WORKOUT)
            val mNotificationManager =
                mContext?.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            mNotificationManager.notify(notificationId, mNotification)
        }

    }


    private fun initNotification(
        title: String,
        message: String,
        contentIntent: PendingIntent,
        channelId: String
    ) {
        val res = mContext?.resources
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val builder = Notification.Builder(mContext, channelId)
            .setContentIntent(contentIntent)
            .setSmallIcon(R.drawable.ic_notificaiton)
            .setLargeIcon(BitmapFactory.decodeResource(res, R.drawable.ic_notificaiton))
            .setAutoCancel(true)
            .setContentTitle(title)
            .setSound(defaultSoundUri)
        // BigTextStyle shows the whole message when the notification is expanded, and
        // setContentText gives the collapsed single line.
        mNotification = builder.setStyle(
            Notification.BigTextStyle()
                .bigText(message)
        )
            .setContentText(message).build()
    }

    companion object {
        const val mNotificationId = 1000
        const val mNotificationIdLogWorkout = 1001
        const val CHANNEL_ID = "com.valterel.kahunas.CHANNEL_ID"
        const val CHANNEL_ID_LOG_WORKOUT = "com.valterel.kahunas.logworkout.CHANNEL_ID"
        const val CHANNEL_NAME = "Local Notification"
        const val CHANNEL_NAME_LOG_WORKOUT = "Log Workout Notificaions"
    }
}
