/*
 * One shared MediaPlayer serves every row. bind draws a row and wires its buttons. toggle either
 * pauses or resumes the player for the same URL, or releases it and prepares a new one. The
 * MediaPlayer listeners and progressUpdater keep the one tracked row (controls) redrawn. All state
 * lives in this object's fields and is read by render, which writes to views; handler runs
 * progressUpdater on the main looper. releasePlayer is the one reset path, used for a new message,
 * on an error and by outside callers.
 */
package com.valterel.kahunas.chat.old.chat.holders

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import java.util.Locale

/**
 * Plays the voice messages of the chat, one at a time: a row's play button starts or pauses its
 * message (starting another stops the one playing), the speed button goes 1x, 1.5x, 2x, and the
 * row shows the position while playing, else the length once known.
 */
object VoiceMessageHelper {
    private val speeds = floatArrayOf(1f, 1.5f, 2f)
    /**
     * speedIndex is shared by all rows, so a speed picked on one row applies to every message; it
     * cycles 0, 1, 2, 0.
     */
    private var speedIndex = 0

    private var player: MediaPlayer? = null
    private var playingUrl: String? = null
    private var isPrepared = false
    private var isPlaying = false
    /**
     * Lengths in milliseconds keyed by URL. They are filled when a message is prepared and kept
     * after release, so a row can still show its length once playback stops.
     */
    private val lengths = HashMap<String, Int>()
    private val handler = Handler(Looper.getMainLooper())

    private class Controls(
        val url: String?,
        val playIcon: ImageView,
        val duration: TextView,
        val speedButton: TextView
    )

    /** The row showing the message that is playing (or paused), if it is on screen. */
    private var controls: Controls? = null

    private val progressUpdater = object : Runnable {
        override fun run() {
            controls?.let { render(it) }
            // Reschedules itself every 250 ms only while playing, so a pause or completion that
            // sets isPlaying to false ends the loop.
            if (isPlaying) handler.postDelayed(this, 250)
        }
    }

    /** Shows the voice message at [url] in a row's views and wires its buttons. */
    fun bind(url: String?, playIcon: ImageView, duration: TextView, speedButton: TextView) {
        val rowControls = Controls(url, playIcon, duration, speedButton)
        // This row shows the message now playing or paused, so it is tracked and progress updates
        // land on it.
        if (url != null && url == playingUrl) {
            controls = rowControls
        } else if (controls?.playIcon === playIcon) {
            controls = null
        }
        render(rowControls)
        playIcon.setOnClickListener {
            if (url != null) toggle(playIcon.context, rowControls)
        }
        speedButton.setOnClickListener {
            // Cycles 1x, 1.5x, 2x, then back to 1x; for example, index 2 gives (2+1)%3 = 0.
            speedIndex = (speedIndex + 1) % speeds.size
            if (isPlaying) applySpeed()
            render(rowControls)
            // Also redraws the tracked row, since the new speed is shared.
            controls?.let { render(it) }
        }
    }

    /** Stops the message that is playing and frees the player. */
    fun releasePlayer() {
        handler.removeCallbacks(progressUpdater)
        try {
            player?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        player = null
        playingUrl = null
        isPrepared = false
        isPlaying = false
        // Cleared before rendering, so the row draws as idle: the play icon and the stored length.
        val shown = controls
        controls = null
        shown?.let { render(it) }
    }

    private fun toggle(context: Context, rowControls: Controls) {
        val url = rowControls.url ?: return
        val current = player
        // Same message: pause or resume without preparing again. A tap before preparation finishes
        // only re-tracks the row.
        if (current != null && url == playingUrl) {
            controls = rowControls
            if (!isPrepared) return
            if (isPlaying) {
                current.pause()
                isPlaying = false
                handler.removeCallbacks(progressUpdater)
            } else {
                current.start()
                isPlaying = true
                applySpeed()
                handler.post(progressUpdater)
            }
            render(rowControls)
            return
        }
        // A different message: releasePlayer resets the old row to idle before the new URL is
        // recorded.
        releasePlayer()
        controls = rowControls
        playingUrl = url
        try {
            player = MediaPlayer().apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
                )
                // Headers are added only for URLs starting with http; other URIs get an empty map.
                val headers = if (url.startsWith("http", ignoreCase = true)) ApiHelper().getHeaders(url) else emptyMap()
                setDataSource(context.applicationContext, Uri.parse(url), headers)
                setOnPreparedListener { mp ->
                    isPrepared = true
                    // Stored before starting, so every later render of this URL can fall back to
                    // its length.
                    lengths[url] = mp.duration
                    mp.start()
                    VoiceMessageHelper.isPlaying = true
                    applySpeed()
                    handler.post(progressUpdater)
                }
                setOnCompletionListener { mp ->
                    VoiceMessageHelper.isPlaying = false
                    handler.removeCallbacks(progressUpdater)
                    // Rewinds and keeps the player prepared, so the next tap on this row takes the
                    // resume branch and starts from the beginning.
                    mp.seekTo(0)
                    controls?.let { render(it) }
                }
                setOnErrorListener { _, _, _ ->
                    releasePlayer()
                    true
                }
                prepareAsync()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure while setting up leaves no player, and the render below then shows the row
            // idle.
            releasePlayer()
        }
        // Until onPrepared starts playback, the row shows the play icon with the cached length, if
        // any.
        render(rowControls)
    }

    /** Only while playing: setting a speed on a paused player would start it. */
    private fun applySpeed() {
        val current = player ?: return
        try {
            current.playbackParams = current.playbackParams.setSpeed(speeds[speedIndex])
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun render(rowControls: Controls) {
        val active = rowControls.url != null && rowControls.url == playingUrl
        rowControls.playIcon.setImageResource(if (active && isPlaying) R.drawable.ic_pause else R.drawable.ic_play)
        // Position is read only from the prepared active player. A position of 0 (not started, or
        // just rewound) falls back to the stored length, then to 0. For example, 65,400 ms shows
        // 01:05.
        val position = if (active && isPrepared) player?.currentPosition ?: 0 else 0
        val millis = if (position > 0) position else lengths[rowControls.url] ?: 0
        rowControls.duration.text = formatTime(millis)
        rowControls.speedButton.text = speedText()
    }

    private fun speedText(): String {
        val speed = speeds[speedIndex]
        // Whole speeds drop the decimal: 2f gives "2x", and 1.5f gives "1.5x".
        return if (speed % 1f == 0f) "${speed.toInt()}x" else "${speed}x"
    }

    private fun formatTime(millis: Int): String {
        val seconds = millis / 1000
        // Locale.US keeps ASCII digits. Minutes are not capped at 59, so 3,725,000 ms shows 62:05.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
