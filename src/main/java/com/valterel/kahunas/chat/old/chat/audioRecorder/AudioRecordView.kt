/*
 * Drives a three-state machine (IDLE, RECORDING, LOCKED) from touches on the audio button and from
 * taps on send. Each change of state calls the RecordingListener. Slides are measured in raw
 * screen coordinates from the point where the finger went down, against a threshold of 80 dp.
 * complete and cancel both return to IDLE and restore the buttons before notifying. A listener
 * must be set for any recording to start, because canStartRecording is asked through it.
 */
package com.valterel.kahunas.chat.old.chat.audioRecorder

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * The hold-to-record button of the chat input. Holding [audio] records (when the listener allows
 * it) and releasing sends; sliding left cancels, sliding up locks the recording so it goes on
 * without holding, and [send] then finishes it. A tap shorter than [MIN_RECORDING_MS] is no
 * recording: it is cancelled and reported as a click.
 */
class AudioRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface RecordingListener {
        fun onRecordButtonClick()
        fun onRecordingStarted()
        fun onRecordingLocked()
        fun onRecordingCompleted()
        fun onRecordingCanceled()
        fun canStartRecording(): Boolean
    }

    private enum class State { IDLE, RECORDING, LOCKED }

    val audio: ImageView
    val send: ImageView

    private var recordingListener: RecordingListener? = null
    private var state = State.IDLE
    private var downX = 0f
    private var downY = 0f
    private var downTime = 0L
    /**
     * The threshold is computed once at construction; at density 2.0 it is 160 px.
     */
    private val slideDistance = SLIDE_DP * resources.displayMetrics.density

    init {
        val size = (BUTTON_DP * resources.displayMetrics.density).toInt()
        audio = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_btn_speak_now)
            contentDescription = "Record"
        }
        send = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_menu_send)
            contentDescription = "Send"
            visibility = GONE
        }
        // Both buttons have the same size and are centred, so when a recording locks, send takes
        // the record button's exact place.
        addView(audio, LayoutParams(size, size, Gravity.CENTER))
        addView(send, LayoutParams(size, size, Gravity.CENTER))
        initTouch()
    }

    fun setRecordingListener(listener: RecordingListener?) {
        recordingListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initTouch() {
        // Returning true keeps the whole gesture (moves, release) coming to this view and keeps
        // the ImageView's own click handling from running. A short press is reported through
        // onRecordButtonClick instead.
        audio.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> onPress(event)
                MotionEvent.ACTION_MOVE -> onSlide(event)
                MotionEvent.ACTION_UP -> onRelease()
                // A system cancel discards a held recording, but a locked recording goes on.
                MotionEvent.ACTION_CANCEL -> if (state == State.RECORDING) cancel()
            }
            true
        }
        send.setOnClickListener {
            if (state == State.LOCKED) complete()
        }
    }

    private fun onPress(event: MotionEvent) {
        downX = event.rawX
        downY = event.rawY
        // The time is stored even when no recording starts, because onRelease compares against it.
        downTime = SystemClock.uptimeMillis()
        // With no listener, or when it refuses, the state stays IDLE. A press while LOCKED only
        // moves the reference point.
        if (state == State.IDLE && recordingListener?.canStartRecording() == true) {
            state = State.RECORDING
            audio.scaleX = PRESSED_SCALE
            audio.scaleY = PRESSED_SCALE
            recordingListener?.onRecordingStarted()
        }
    }

    private fun onSlide(event: MotionEvent) {
        if (state != State.RECORDING) return
        // The left slide is checked first, so a diagonal that passes both thresholds cancels. At
        // density 2.0, moving from x 500 to 330 (170 px, more than 160) cancels.
        if (downX - event.rawX > slideDistance) {
            cancel()
        } else if (downY - event.rawY > slideDistance) {
            state = State.LOCKED
            resetButton()
            // The gesture that locked the recording continues on the hidden audio button, and its
            // release then hits the LOCKED branch below, which does nothing.
            audio.visibility = INVISIBLE
            send.visibility = VISIBLE
            recordingListener?.onRecordingLocked()
        }
    }

    private fun onRelease() {
        when (state) {
            State.RECORDING -> {
                // Released after 600 ms, the recording is cancelled and then reported as a click,
                // in that order. At 1000 ms or more it completes.
                if (SystemClock.uptimeMillis() - downTime < MIN_RECORDING_MS) {
                    cancel()
                    recordingListener?.onRecordButtonClick()
                } else {
                    complete()
                }
            }
            // This branch is reached when the press did not start a recording, and the release
            // then counts as a plain click.
            State.IDLE -> recordingListener?.onRecordButtonClick()
            // Releasing a locked recording does nothing; only send finishes it.
            State.LOCKED -> {}
        }
    }

    private fun complete() {
        state = State.IDLE
        resetButton()
        recordingListener?.onRecordingCompleted()
    }

    private fun cancel() {
        state = State.IDLE
        resetButton()
        recordingListener?.onRecordingCanceled()
    }

    private fun resetButton() {
        audio.scaleX = 1f
        audio.scaleY = 1f
        audio.visibility = VISIBLE
        send.visibility = GONE
    }

    /**
     * Sizes are in dp, converted with the screen density; the minimum recording time is in
     * milliseconds of uptime.
     */
    companion object {
        private const val BUTTON_DP = 40
        private const val SLIDE_DP = 80
        private const val PRESSED_SCALE = 1.4f
        private const val MIN_RECORDING_MS = 1000L
    }
}
