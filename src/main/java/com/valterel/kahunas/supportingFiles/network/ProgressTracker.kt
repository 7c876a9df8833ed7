package com.valterel.kahunas.supportingFiles.network

import android.app.AlertDialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.valterel.kahunas.supportingFiles.BunnyLibrary
import com.valterel.kahunas.supportingFiles.BunnyUploadingProgressListener
import kotlin.math.roundToInt

/**
 * A dialog that shows how far the uploads of a form have gone ("Uploading 40%"). It can stand as
 * the listener of an upload. Call it on the main thread.
 */
class ProgressTracker(context: Context) : BunnyUploadingProgressListener {
    /**
     * A maximum of 100 lets the bar hold whole percents.
     */
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        max = 100
        isIndeterminate = false
    }
    private val percentText = TextView(context).apply { gravity = Gravity.CENTER }
    private val dialog: AlertDialog

    /** How far the uploads have gone, from 0 to 1. */
    var progress: Float = 0f
        private set

    init {
        // 24dp in pixels, e.g. a density of 2.0 gives 48px of padding.
        val padding = (24 * context.resources.displayMetrics.density).roundToInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(progressBar)
            addView(percentText)
        }
        // Not cancelable, so back or an outside tap cannot hide it mid-upload; only dismiss()
        // closes it.
        dialog = AlertDialog.Builder(context)
            .setTitle("Uploading files")
            .setView(content)
            .setCancelable(false)
            .create()
        // Shows "Uploading 0%" before the first update.
        setProgress(0f)
    }

    val isShowing: Boolean get() = dialog.isShowing

    fun show() {
        // Guarded so repeated calls do nothing.
        if (!dialog.isShowing) dialog.show()
    }

    fun dismiss() {
        if (dialog.isShowing) dialog.dismiss()
    }

    /** Shows progress (0 to 1; values outside are clamped). */
    fun setProgress(progress: Float) {
        // For example, 0.404 shows 40% and 1.2 shows 100%.
        this.progress = progress.coerceIn(0f, 1f)
        val percent = (this.progress * 100).roundToInt()
        progressBar.progress = percent
        percentText.text = "Uploading $percent%"
    }

    /**
     * The upload type is ignored, so every upload drives the same bar.
     */
    override fun setProgress(progress: Float, type: BunnyLibrary) = setProgress(progress)
}
