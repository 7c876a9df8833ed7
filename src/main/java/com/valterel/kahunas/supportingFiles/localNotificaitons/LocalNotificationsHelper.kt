package com.valterel.kahunas.supportingFiles.localNotificaitons

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * Schedules the app's local reminders: AlarmManager wakes [AlarmReceiver] at the given time with the
 * title, message, id and time as extras. One reminder per notification id: scheduling an id again
 * replaces it, removing it cancels the alarm and takes down its notification.
 */
class LocalNotificationsHelper {

    fun scheduleNotification(context: Context?, title: String, message: String, notificationId: Int, timestamp: Long) {
        // Without a context nothing is scheduled.
        val appContext = context?.applicationContext ?: return
        val alarmManager = appContext.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        // The id is in the action because extras don't make intents differ. Together with the
        // request code, this keeps each id's alarm apart.
        val intent = alarmIntent(appContext, notificationId)
            .putExtra("title", title)
            .putExtra("message", message)
            .putExtra("notificationId", notificationId)
            .putExtra("timestamp", timestamp)
        // With the same id, FLAG_UPDATE_CURRENT gives back the existing PendingIntent with the new
        // extras. Setting an alarm for it then replaces the old one.
        val pendingIntent = PendingIntent.getBroadcast(
            appContext, notificationId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // From Android 12, exact alarms need permission. Without it, an inexact alarm is used,
        // which may fire late.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timestamp, pendingIntent)
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timestamp, pendingIntent)
        }
    }

    /**
     * The reminder that a workout log is still open (7879, on the log-workout channel), two hours
     * after it starts; completing the workout, saving it for later or deleting it removes it.
     */
    fun scheduleOpenWorkoutReminder(context: Context?) = scheduleNotification(
        context, "Your workout is still open", "Complete it or save it for later.", 7879,
        System.currentTimeMillis() + 2 * 60 * 60 * 1000L
    )

    fun removeScheduledNotification(context: Context?, notificationId: Int) {
        val appContext = context?.applicationContext ?: return
        // This must rebuild the same intent to match the scheduled one. FLAG_NO_CREATE returns
        // null when nothing is scheduled, so removing never creates an alarm.
        val pendingIntent = PendingIntent.getBroadcast(
            appContext, notificationId, alarmIntent(appContext, notificationId),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )
        if (pendingIntent != null) {
            (appContext.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)?.cancel(pendingIntent)
            // Cancelling the PendingIntent too makes a later lookup for this id return null.
            pendingIntent.cancel()
        }
        (appContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)
            ?.cancel(notificationId)
    }

    private fun alarmIntent(context: Context, notificationId: Int): Intent =
        Intent(context, AlarmReceiver::class.java).setAction("com.valterel.kahunas.LOCAL_NOTIFICATION_$notificationId")

    companion object {
        // The helper holds no state, so one shared instance serves all callers.
        val shared = LocalNotificationsHelper()
    }
}
