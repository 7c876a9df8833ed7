package com.valterel.kahunas.logWorkout.stopwatch

import android.content.Context
import android.content.Intent
import com.valterel.kahunas.supportingFiles.logWorkout.Constants

/**
 * Sends the commands of the workout stopwatch and rest countdown to StopwatchService.
 */
class StopwatchServiceUtils(private val context: Context) {

    /** Starts (or keeps) the stopwatch, from the saved time of the workout being resumed. */
    fun startTimerService() = send(Constants.timerServiceStartAction)

    fun pauseTimerService() = send(Constants.timerServicePauseAction)

    fun resumeTimerService() = send(Constants.timerServiceResumeAction)

    /** Ends the workout's stopwatch: the service stops and the saved time goes back to zero. */
    fun stopTimerService() = send(Constants.timerServiceStopAction)

    /** Stops the service but keeps the elapsed time saved, for a workout saved for later. */
    fun stopTimerOnlyService() = send(Constants.timerServiceOnlyStopAction)

    /** Starts the rest countdown from seconds. */
    fun startCountdown(seconds: Int) {
        val intent = Intent(context, StopwatchService::class.java)
        intent.action = Constants.timerServiceCountdownStartAction
        intent.putExtra(Constants.coachRestPeriodExtraService, seconds)
        // seconds is the countdown length, read with a default of 0.
        startService(intent)
    }

    fun pauseCountdown() = send(Constants.timerServiceCountdownPauseAction)

    fun resumeCountdown() = send(Constants.timerServiceCountdownResumeAction)

    fun stopCountdown() = send(Constants.timerServiceCountdownStopAction)

    /**
     * Any command starts the service if it isn't running. Only start, resume and countdown start
     * bring it to the foreground.
     */
    private fun send(action: String) {
        val intent = Intent(context, StopwatchService::class.java)
        intent.action = action
        startService(intent)
    }

    private fun startService(intent: Intent) {
        try {
            // A plain startService, so it relies on the service calling startForeground itself.
            context.startService(intent)
        } catch (e: IllegalStateException) {
            // The app is in the background and may not start services; the command is dropped.
            e.printStackTrace()
        }
    }
}
