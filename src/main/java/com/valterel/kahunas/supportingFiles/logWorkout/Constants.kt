/*
 * Shared string keys, intent actions, notification ids and format strings for the workout timer,
 * countdown timer, rest timer, notifications and fragments. Everything sits in a companion object
 * of `const val`s, so callers read them as `Constants.name` without an instance, and the compiler
 * inlines each value where it is used. Senders and receivers of a broadcast or intent must use the
 * same constant. Changing a value on one side only would break the match between them.
 */
package com.valterel.kahunas.supportingFiles.logWorkout

class Constants {
    /**
     * The class holds no state; the companion only groups the values under one name.
     */
    companion object {
        /**
         * Action and extra keys for the timer's ongoing broadcast. The millis key is a separate
         * extra so a receiver can read the raw elapsed value alongside the main extra.
         */
        const val timerServiceBroadcastAction = "com.valterel.kahunas.timer.action"
        const val timerServiceBroadcastExtraKey = "com.valterel.kahunas.timer.extra.key"
        const val timerServiceBroadcastExtraMillisKey = "com.valterel.kahunas.timer.extra.key.millis"

        /**
         * The countdown has separate start, tick and completed actions so a receiver can filter on
         * just the event it cares about.
         */
        const val timerServiceCountdownStartBroadcastAction = "com.valterel.kahunas.countdown.start.timer.action"

        const val timerServiceCountdownBroadcastAction = "com.valterel.kahunas.countdown.timer.action"
        const val timerServiceCountdownBroadcastExtraKey =
            "com.valterel.kahunas.countdown.timer.broadcast.extra.key"

        const val timerServiceCountdownCompletedBroadcastAction =
            "com.valterel.kahunas.countdown.completed.timer.action"

        const val timerServiceNotificationChannelName: String =
            "com.valterel.kahunas.timer.notification.channel.name"
        /**
         * Android keys a notification channel by its id. A different id would register a new
         * channel rather than rename this one.
         */
        const val timerServiceNotificationChannelId: String =
            "com.valterel.kahunas.timer.notification.channel.id"

        /**
         * The two ids differ because posting a notification with an id already on screen replaces
         * that notification. Timer and countdown notifications can therefore coexist.
         */
        const val timerServiceId = 1330
        const val countDownNotificationId = 1331

        /**
         * Keys for stored timer and rest-timer values and switches. Each string must stay stable
         * or previously saved values would no longer be found.
         */
        const val saveWorkoutLogTimerValueKey = "com.valterel.kahunas.workout.log.timer.value.key"
        const val restTimerValueKey = "com.valterel.kahunas.rest.timer.value.key"

        const val restTimerCustomValueKey = "com.valterel.kahunas.rest.timer.custom.key"
        const val defaultRestTimerValueKey = "com.valterel.kahunas.rest.timer.default.value.key"
        const val coachRestPeriodExtra = "com.valterel.kahunas.workout.log.rest.timer.coach.extra"
        const val coachRestPeriodExtraService =
            "com.valterel.kahunas.workout.log.rest.timer.coach.extra.service"
        const val restTimerSwitchKey = "com.valterel.kahunas.workout.log.rest.timer.switch"

        const val notificationRestTimerSwitchKey =
            "com.valterel.kahunas.workout.log.rest.timer.notification.switch"

        const val lastRestTimerValueKey = "com.valterel.kahunas.rest.timer.last.key"
        const val lastTimerValueKey = "com.valterel.kahunas.timer.last.key"

        const val overriderRestTimerSwitchKey =
            "com.valterel.kahunas.workout.log.rest.timer.override.switch"

        const val isTimerOnlyValueKey = "com.valterel.kahunas.workout.log.timer.only.value.key"


        /**
         * The key's value equals its own name.
         */
        const val FRAGMENT_LISTENER_KEY = "FRAGMENT_LISTENER_KEY"
        const val EXTRA_SHALL_USE_BACK_STACK = "back_only"
        const val simpleTimeFormat = "MM:SS"
        const val extendedTimeFormat = "HH:MM:SS"

        const val countDownNotificationTimeOut = 2000L

        /**
         * A stop action kept apart from `timerServiceStopAction`, so a handler can tell the two
         * requests apart.
         */
        const val timerServiceOnlyStopAction = "com.valterel.kahunas.timer.action.stop.timer.only"
        // timerService actions

        const val timerServiceStartAction = "com.valterel.kahunas.timer.action.start"
        /**
         * Each string is matched against an Intent's action to pick a timer operation.
         */
        const val timerServiceStopAction = "com.valterel.kahunas.timer.action.stop"
        const val timerServiceResetAction = "com.valterel.kahunas.timer.action.reset"
        const val timerServicePauseAction = "com.valterel.kahunas.timer.action.pause"
        const val timerServiceResumeAction = "com.valterel.kahunas.timer.action.resume"


        /**
         * Countdown control actions mirror the timer ones, but there is no reset action.
         */
        const val timerServiceCountdownStartAction = "com.valterel.kahunas.countdown.timer.action.start"
        const val timerServiceCountdownStopAction = "com.valterel.kahunas.countdown.timer.action.stop"
        const val timerServiceCountdownPauseAction = "com.valterel.kahunas.countdown.timer.action.pause"
        const val timerServiceCountdownResumeAction = "com.valterel.kahunas.countdown.timer.action.resume"

        /**
         * Pattern letters: `HH` is the 0 to 23 hour and `mm` is minutes. For example, 9:05 in the
         * evening formats as "21:05".
         */
        const val simpleTimeFormatGlobal = "HH:mm"
        /**
         * Full timestamp, year first, with zero-padded fields. Output is always 19 characters.
         */
        const val simpleDateTimeFormatGlobal = "yyyy-MM-dd HH:mm:ss"

    }
}
