/*
 * Keeps the workout stopwatch and the rest countdown running in a foreground service. Elapsed time
 * is held as accumulatedMillis plus the time since runStartedAt, so it does not depend on counting
 * ticks. onStartCommand changes that state for each command, then makes the service foreground
 * where needed and restarts the single tick Runnable. After stop the instance ends, so a new one
 * starts from the time saved in DataManager.
 */
package com.valterel.kahunas.logWorkout.stopwatch

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.valterel.kahunas.R
import com.valterel.kahunas.client.ClientActivity
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.logWorkout.Constants
import com.valterel.kahunas.supportingFiles.model.NotificationType
import java.util.Locale

/**
 * The workout stopwatch and the rest countdown, kept running in a foreground service with a
 * notification that shows the elapsed time. Commands arrive as intents with the
 * Constants.timerService* actions (see StopwatchServiceUtils). Every second the elapsed time is
 * broadcast (Constants.timerServiceBroadcastAction, with the text under
 * timerServiceBroadcastExtraKey and the milliseconds under timerServiceBroadcastExtraMillisKey) and
 * saved, so a workout saved for later resumes from it; the countdown broadcasts its remaining
 * seconds and, at zero, timerServiceCountdownCompletedBroadcastAction.
 */
class StopwatchService : Service() {

    /**
     * Ticks run on the main looper, where onStartCommand also runs, so the fields below are only
     * touched from one thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** Milliseconds counted before the current run. */
    private var accumulatedMillis = 0L
    /** SystemClock.elapsedRealtime() when the current run started; null while paused. */
    private var runStartedAt: Long? = null

    private var countdownRemaining = 0
    private var countdownRunning = false
    /**
     * This gates updateNotification, so ticks post no notification before ensureForeground has run
     * or after stop.
     */
    private var inForeground = false

    private val tick = object : Runnable {
        override fun run() {
            val millis = elapsedMillis()
            DataManager.shared.saveLogWorkOutOnSaveTimerValue(millis.toString())
            broadcastTime(millis)
            updateNotification(millis)
            if (countdownRunning) countdownTick()
            // The Runnable posts itself again only while the stopwatch or the countdown is
            // running; once both have stopped, the chain ends here. While the stopwatch is paused
            // but a countdown runs, the frozen time is still saved and shown.
            if (runStartedAt != null || countdownRunning) handler.postDelayed(this, 1000L)
        }
    }

    companion object {
        /**
         * Set when a new workout replaces a saved one: the next start counts from zero instead of
         * the saved value.
         */
        @set:JvmName("assignResetTimers")
        var resetTimers = false

        /** True while the stopwatch is counting. */
        var isRunning = false
            private set

        /**
         * The setter of resetTimers is renamed for the JVM, so this function can be named
         * setResetTimers without clashing with it.
         */
        fun setResetTimers(value: Boolean) {
            resetTimers = value
        }

        /** Formats milliseconds as "MM:SS", or "H:MM:SS" from an hour on. */
        fun formatMillis(millis: Long): String {
            // For example, 3,725,000 ms is 3725 s: 1 hour, 2 minutes and 5 seconds, giving
            // "1:02:05". 59,999 ms gives "00:59", since leftover milliseconds are dropped.
            val totalSeconds = millis / 1000
            val hours = totalSeconds / 3600
            val minutes = (totalSeconds % 3600) / 60
            val seconds = totalSeconds % 60
            return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
            else String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            Constants.timerServiceStartAction -> start()
            Constants.timerServicePauseAction -> pause()
            Constants.timerServiceResumeAction -> resume()
            Constants.timerServiceResetAction -> {
                accumulatedMillis = 0L
                // Reset keeps the running state: a running stopwatch counts on from zero, and a
                // paused one stays paused at zero.
                if (runStartedAt != null) runStartedAt = SystemClock.elapsedRealtime()
                DataManager.shared.saveLogWorkOutOnSaveTimerValue("0")
                broadcastTime(0L)
                updateNotification(0L)
            }
            Constants.timerServiceStopAction -> stop(keepValue = false)
            Constants.timerServiceOnlyStopAction -> stop(keepValue = true)
            Constants.timerServiceCountdownStartAction -> {
                // Zero, a negative value or a missing extra leaves the countdown stopped, though
                // the value is still broadcast.
                countdownRemaining = intent.getIntExtra(Constants.coachRestPeriodExtraService, 0)
                countdownRunning = countdownRemaining > 0
                ensureForeground()
                broadcastCountdown()
                // The first tick runs at once and takes a second off, so a 60-second start
                // broadcasts 60 and then 59 straight away.
                restartTicks()
            }
            Constants.timerServiceCountdownPauseAction -> countdownRunning = false
            Constants.timerServiceCountdownResumeAction -> {
                countdownRunning = countdownRemaining > 0
                restartTicks()
            }
            Constants.timerServiceCountdownStopAction -> {
                countdownRunning = false
                // Stopping broadcasts 0 but sends neither the completed broadcast nor the rest
                // notification.
                countdownRemaining = 0
                broadcastCountdown()
            }
        }
        // The system does not recreate the service after killing it; only the saved time survives.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        handler.removeCallbacks(tick)
        // isRunning lives in the companion, so it would otherwise stay true after this instance is
        // gone.
        isRunning = false
        super.onDestroy()
    }

    private fun elapsedMillis(): Long =
        accumulatedMillis + (runStartedAt?.let { SystemClock.elapsedRealtime() - it } ?: 0L)

    private fun start() {
        // There are three cases. With resetTimers set, the count starts from zero and the flag is
        // cleared. With no run going, the saved value is loaded: "125000" resumes at 02:05, and a
        // missing or non-numeric value starts at 00:00. With a run going, the time keeps counting.
        if (resetTimers) {
            resetTimers = false
            accumulatedMillis = 0L
        } else if (runStartedAt == null) {
            accumulatedMillis = DataManager.shared.getLogWorkOutOnSaveTimerValue()?.toLongOrNull() ?: 0L
        }
        if (runStartedAt == null) runStartedAt = SystemClock.elapsedRealtime()
        isRunning = true
        ensureForeground()
        restartTicks()
    }

    private fun pause() {
        // The current run is folded into accumulatedMillis. A second pause adds nothing, because
        // runStartedAt is already null.
        runStartedAt?.let { accumulatedMillis += SystemClock.elapsedRealtime() - it }
        runStartedAt = null
        isRunning = false
        // The time is saved and shown once here, because the ticks stop on their next run unless a
        // countdown is running.
        val millis = elapsedMillis()
        DataManager.shared.saveLogWorkOutOnSaveTimerValue(millis.toString())
        broadcastTime(millis)
        updateNotification(millis)
    }

    private fun resume() {
        if (runStartedAt == null) {
            // A zero total, as in a new instance after stop, is replaced by the saved time. If a
            // run is already going, only foreground and ticks are refreshed.
            if (accumulatedMillis == 0L) {
                accumulatedMillis = DataManager.shared.getLogWorkOutOnSaveTimerValue()?.toLongOrNull() ?: 0L
            }
            runStartedAt = SystemClock.elapsedRealtime()
        }
        isRunning = true
        ensureForeground()
        restartTicks()
    }

    /**
     * keepValue leaves the elapsed time saved, so the saved workout resumes from it; otherwise it
     * goes back to zero.
     */
    private fun stop(keepValue: Boolean) {
        val millis = elapsedMillis()
        DataManager.shared.saveLogWorkOutOnSaveTimerValue(if (keepValue) millis.toString() else "0")
        handler.removeCallbacks(tick)
        runStartedAt = null
        accumulatedMillis = 0L
        countdownRunning = false
        countdownRemaining = 0
        isRunning = false
        inForeground = false
        // STOP_FOREGROUND_REMOVE exists from API 24. Older releases use the deprecated boolean
        // form; both remove the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            @Suppress("DEPRECATION")
            stopForeground(true)
        }
        // This also clears the notification when ensureForeground fell back to notify and the
        // service never became foreground.
        notificationManager().cancel(Constants.timerServiceId)
        stopSelf()
    }

    private fun restartTicks() {
        // Removing first keeps a single tick chain. Without it, each command would add another
        // chain and the time would update more than once a second.
        handler.removeCallbacks(tick)
        handler.post(tick)
    }

    private fun countdownTick() {
        // The countdown stops at zero. The tick that reaches zero sends the completed broadcast
        // and clears countdownRunning, so later ticks skip the countdown.
        if (countdownRemaining > 0) countdownRemaining -= 1
        broadcastCountdown()
        if (countdownRemaining <= 0) {
            countdownRunning = false
            sendBroadcast(Intent(Constants.timerServiceCountdownCompletedBroadcastAction).setPackage(packageName))
            if (DataManager.shared.getNotificationRestTimerSwitchStatus()) showCountdownCompleted()
        }
    }

    private fun broadcastTime(millis: Long) {
        val intent = Intent(Constants.timerServiceBroadcastAction).setPackage(packageName)
        intent.putExtra(Constants.timerServiceBroadcastExtraKey, formatMillis(millis))
        intent.putExtra(Constants.timerServiceBroadcastExtraMillisKey, millis)
        sendBroadcast(intent)
    }

    private fun broadcastCountdown() {
        val intent = Intent(Constants.timerServiceCountdownBroadcastAction).setPackage(packageName)
        intent.putExtra(Constants.timerServiceCountdownBroadcastExtraKey, countdownRemaining)
        sendBroadcast(intent)
    }

    private fun notificationManager(): NotificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun createChannel() {
        // Channels exist from API 26. Creating one whose id already exists adds no second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                Constants.timerServiceNotificationChannelId,
                Constants.timerServiceNotificationChannelName,
                NotificationManager.IMPORTANCE_LOW
            )
            channel.setShowBadge(false)
            notificationManager().createNotificationChannel(channel)
        }
    }

    /**
     * Tapping the notification opens the client screens; while a workout of the new log screen is
     * active it goes straight back to it.
     */
    private fun contentIntent(): PendingIntent {
        val intent = Intent(this, ClientActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        if (!DataManager.shared.getSavedString("active_currentworkoutday").isNullOrEmpty()) {
            intent.putExtra("workout_log_notification", NotificationType.WorkoutLogNew.value)
        }
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent, so the extra
        // tracks the currently saved day.
        return PendingIntent.getActivity(this, Constants.timerServiceId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun buildNotification(millis: Long): Notification {
        createChannel()
        val text = formatMillis(millis)
        val views = RemoteViews(packageName, R.layout.log_workout_stopwatch_notification)
        views.setTextViewText(R.id.notification_timer_text, "Workout in progress: $text")
        // The notification is rebuilt every tick. setOnlyAlertOnce keeps the updates silent, and
        // setOngoing stops the user swiping it away.
        return NotificationCompat.Builder(this, Constants.timerServiceNotificationChannelId)
            .setSmallIcon(R.drawable.ic_notificaiton)
            .setContentTitle("Workout in progress")
            .setContentText(text)
            .setCustomContentView(views)
            .setOnlyAlertOnce(true)
            .setOngoing(true)
            .setContentIntent(contentIntent())
            .build()
    }

    private fun ensureForeground() {
        val notification = buildNotification(elapsedMillis())
        try {
            startForeground(Constants.timerServiceId, notification)
        } catch (e: RuntimeException) {
            // Where the system refuses a foreground service, the notification is still shown.
            e.printStackTrace()
            notificationManager().notify(Constants.timerServiceId, notification)
        }
        inForeground = true
    }

    private fun updateNotification(millis: Long) {
        if (!inForeground) return
        notificationManager().notify(Constants.timerServiceId, buildNotification(millis))
    }

    private fun showCountdownCompleted() {
        createChannel()
        val notification = NotificationCompat.Builder(this, Constants.timerServiceNotificationChannelId)
            .setSmallIcon(R.drawable.ic_notificaiton)
            .setContentTitle("Rest is over")
            .setContentText("Time for your next set")
            .setAutoCancel(true)
            .setTimeoutAfter(Constants.countDownNotificationTimeOut)
            .setContentIntent(contentIntent())
            .build()
        // A separate id keeps this from replacing the stopwatch notification. It clears on tap and
        // after Constants.countDownNotificationTimeOut.
        notificationManager().notify(Constants.countDownNotificationId, notification)
    }
}
