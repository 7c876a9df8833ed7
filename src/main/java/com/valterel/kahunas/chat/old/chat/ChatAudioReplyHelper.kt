/*
 * Records a voice reply into a new media store audio entry, or into a temp file if that fails, and
 * shows a running mm:ss label while it records. The user can then play, pause or discard the clip
 * with buttons that the presenter supplies. newAudioReply starts the recorder and the recording
 * timer. stopRecordingPressed stops both, stores the length in seconds and shows the play and
 * delete buttons, and deleteRecording releases the player and clears the path. Both timers are
 * Runnables reposted on one shared Handler and write to the same label, and each is stopped only
 * by removeCallbacks. A new MediaRecorder is built on every startRecording, while the MediaPlayer
 * is created on the first play and kept until deletion.
 */
package com.valterel.kahunas.chat.old.chat

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Log
import android.view.View

import androidx.core.app.ActivityCompat

import com.valterel.kahunas.R

import java.io.File
import java.io.IOException

/**
 * The presenter may be null, and then every view lookup and listener hookup is skipped without
 * error.
 */
class ChatAudioReplyHelper(var controller: ChatFragment, var presenter: ChatPresenter?) {

    /**
     * This first instance is replaced in startRecording before any use, so only the rebuilt
     * recorder is ever configured or released.
     */
    private var recorder: MediaRecorder? = MediaRecorder()
    var isRecording = false
    var isPlayingRecording = false
    /**
     * Whole seconds, set when recording stops and reset to 0 on delete.
     */
    var recordingDuration = 0

    /**
     * Stays null until startRecording finds a file, and playback reads its data source from here.
     */
    var recordingPath: String? = null
    var mp: MediaPlayer? = null

    var startHTime = 0L
    var timeInMilliseconds = 0L
    /**
     * Holds elapsed time from earlier segments, so updatedTime equals timeSwapBuff plus the
     * current segment.
     */
    var timeSwapBuff = 0L
    var updatedTime = 0L
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this helper, so both
     * timers run on that thread.
     */
    var customHandler: Handler = Handler()

    // Updates the recording time label while recording is in progress
    private val updateTimerThread by lazy {
        object : Runnable {
            override fun run() {
                // For example, a start at uptime 10 000 and a run at 75 500 give 65 500 ms, which
                // is 65 s and shows as 01:05.
                timeInMilliseconds = SystemClock.uptimeMillis() - startHTime

                updatedTime = timeSwapBuff + timeInMilliseconds

                var secs = (updatedTime / 1000).toInt()
                val mins = secs / 60
                secs %= 60

                presenter?.getRecordingTimeTextView()?.let {
                    it.setText(String.format("%02d:%02d", mins, secs))
                    // A zero delay reposts at once, so the label refreshes on every pass of the
                    // queue until stopRecordingPressed removes it. With no label it stops
                    // reposting.
                    customHandler.postDelayed(this, 0)
                }
            }
        }
    }

    // Updates the time label with the playback position
    private val updatePlayerTimerThread = object : Runnable {
        override fun run() {
            // currentPosition is in milliseconds and is cut to whole seconds. With no player it
            // shows 00:00.
            val duration = (mp?.currentPosition ?: 0) / 1000

            val mins = duration / 60

            val secs = duration % 60

            presenter?.getRecordingTimeTextView()?.let {
                it.setText(String.format("%02d:%02d", mins, secs))
                customHandler.postDelayed(this, 0)
            }
        }
    }

    init {
        // Listeners are attached only once, here, so views the presenter creates later get none.
        initTargets()
    }

    fun initTargets() {
        presenter?.getStopRecordingButton()?.setOnClickListener { stopRecordingPressed() }
        presenter?.getPlayRecordingButton()?.setOnClickListener { playRecordingPressed() }
        presenter?.getDeleteRecordingButton()?.setOnClickListener { deleteRecording() }
    }

    fun newAudioReply() {
        try {
            startRecording()

            // The counters reset after the recorder starts, so the label begins at 00:00 for each
            // new reply.
            timeInMilliseconds = 0L
            timeSwapBuff = 0L
            updatedTime = 0L
            startHTime = SystemClock.uptimeMillis()
            customHandler.postDelayed(updateTimerThread, 0)

            presenter?.getRecordingView()?.visibility = View.VISIBLE
            presenter?.getStopRecordingButton()?.visibility = View.VISIBLE
        } catch (e: Exception) {
            // If prepare or start throws, the lines that make the views visible are skipped, so
            // the recording panel stays hidden.
            e.printStackTrace()
        }
    }

    fun stopRecordingPressed() {
        try {
            stopRecording()

            // For example, 7 400 ms gives a recordingDuration of 7.
            updatedTime = timeSwapBuff + timeInMilliseconds
            recordingDuration = (updatedTime / 1000).toInt()
            timeSwapBuff += timeInMilliseconds
            customHandler.removeCallbacks(updateTimerThread)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // These visibility changes run even when stopping threw, so the play and delete controls
        // always appear.
        presenter?.getStopRecordingButton()?.visibility = View.GONE
        presenter?.getPlayRecordingButton()?.visibility = View.VISIBLE
        presenter?.getDeleteRecordingButton()?.visibility = View.VISIBLE

        presenter?.getInputView()?.getButton()?.isEnabled = true
    }

    fun deleteRecording() {
        // Releases the player, so a later play press loads the new recording.
        customHandler.removeCallbacks(updatePlayerTimerThread)
        mp?.release()
        mp = null
        isPlayingRecording = false

        recordingDuration = 0
        presenter?.getRecordingView()?.visibility = View.GONE
        presenter?.getPlayRecordingButton()?.visibility = View.GONE
        presenter?.getDeleteRecordingButton()?.visibility = View.GONE
        recordingPath = null
    }

    fun hasPermissions(): Boolean {
        // Without an activity it returns false and makes no permission request.
        val activity = controller.activity ?: return false
        val rBit = ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)

        return if (rBit != PackageManager.PERMISSION_GRANTED) {
            // The result comes back to the activity later, so this call returns false and the user
            // has to start recording again after granting.
            ActivityCompat.requestPermissions(
                activity, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
                ), 1
            )
            // Only RECORD_AUDIO is checked, even though three permissions are requested.
            false
        } else {
            true
        }
    }

    fun startRecording() {
        val activity = controller.activity ?: return
        if (!hasPermissions()) {
            return
        }
        // Named by the current time in milliseconds.
        val fileName = "${System.currentTimeMillis()}.mp3"

        try {
            val values = ContentValues(4)
            values.put(MediaStore.Audio.Media.TITLE, fileName)
            // DATE_ADDED is stored in seconds, so the milliseconds are divided by 1000.
            values.put(MediaStore.Audio.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg")

            // insert may return null, which leaves recordingPath null and skips recording.
            val uri = activity.contentResolver.insert(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                values
            )

            if (uri != null) {
                //open the new media entry for reading and writing
                (activity.contentResolver.openFileDescriptor(uri, "rw"))
            }

            //get the actual file path that the file is stored
            recordingPath = if (uri != null) getFilePath(uri) else null
        } catch (e: Exception) {
            // Any exception from the media store path, including getFilePath's missing-column
            // throw, falls back to a temp file in the external storage root.
            val storagePath = Environment.getExternalStorageDirectory()
            try {
                recordingPath = File.createTempFile(System.currentTimeMillis()
                    .toString(), ".mp3", storagePath).absolutePath
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        if (recordingPath != null) {
            // On API 31 and later the recorder is built with a context.
            recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(controller.requireContext())
            } else {
                MediaRecorder()
            }
            // Source, format and encoder are set before output and prepare, and prepare comes
            // before start, as the MediaRecorder state order requires.
            recorder?.setAudioSource(MediaRecorder.AudioSource.DEFAULT)
            recorder?.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder?.setAudioEncodingBitRate(128000)
            recorder?.setAudioSamplingRate(44100)
            recorder?.setOutputFile(recordingPath)
            // An IOException here passes up to newAudioReply's catch.
            recorder?.prepare()
            recorder?.start()
            isRecording = true
        }
    }

    private fun playRecordingPressed() {
        // There are three cases: the first press creates and starts the player, later presses
        // resume it, and a press during playback pauses it.
        if (!isPlayingRecording) {
            if (mp == null) {
                mp = MediaPlayer()

                try {
                    mp?.setDataSource(recordingPath)
                    // prepare() is synchronous, so it completes before the prepared listener is
                    // set. Playback is started here by the play press once prepare() returns.
                    mp?.prepare()
                    mp?.start()
                    isPlayingRecording = true

                    mp?.setOnPreparedListener {
                        it.start()

                        isPlayingRecording = true
                    }

                    // When playback ends, it rewinds to 0 and stops the timer, so the next press
                    // takes the resume branch from the start.
                    mp?.setOnCompletionListener {
                        if (isPlayingRecording) {
                            isPlayingRecording = false

                            customHandler.removeCallbacks(updatePlayerTimerThread)

                            mp?.pause()

                            mp?.seekTo(0)

                            // isPlayingRecording was just set to false, so this always picks the
                            // play icon.
                            val recordingStateResource =
                                if (isPlayingRecording) R.drawable.ic_pause else R.drawable.ic_play

                            presenter?.getPlayRecordingButton()?.setImageDrawable(
                                controller.context?.getDrawable(
                                    recordingStateResource
                                )
                            )
                        }
                    }

                    // The position timer runs once playback has started on this first path.
                    customHandler.postDelayed(updatePlayerTimerThread, 0)
                } catch (e: IOException) {
                    e.printStackTrace()
                    Log.e("RECORDING", "prepare() failed")
                    // Keeps the button showing play, because the flag is false when the icon is
                    // chosen below.
                    isPlayingRecording = false
                }
            } else {
                mp?.start()
                isPlayingRecording = true
                customHandler.postDelayed(updatePlayerTimerThread, 0)
            }
        } else {
            isPlayingRecording = false
            customHandler.removeCallbacks(updatePlayerTimerThread)
            mp?.pause()
        }

        // The icon follows the final flag: pause while playing and play otherwise.
        presenter?.getPlayRecordingButton()?.setImageDrawable(
            if (isPlayingRecording) controller.context?.getDrawable(R.drawable.ic_pause)
            else controller.context?.getDrawable(R.drawable.ic_play)
        )
    }

    fun stopRecording() {
        // The flag blocks a second stop on an already-released recorder.
        if (isRecording) {
            try {
                recorder?.stop()
                isRecording = false
                recorder?.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getFilePath(contentUri: Uri): String {
        // Returns an empty string when the resolver returns no cursor.
        var res = ""

        val proj = arrayOf(MediaStore.Audio.Media.DATA)

        val cursor: Cursor? = controller.context?.contentResolver?.query(
            contentUri,
            proj,
            null,
            null,
            null
        )

        if (cursor != null) {
            // This throws if the DATA column is absent, and startRecording's catch turns that into
            // the temp-file fallback.
            val column_index: Int = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)

            cursor.moveToFirst()

            res = cursor.getString(column_index)

            cursor.close()
        }

        return res
    }
}
