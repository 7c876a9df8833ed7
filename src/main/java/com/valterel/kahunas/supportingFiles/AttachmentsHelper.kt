/*
 * Lets the user pick photos, videos, audio or documents in a system picker and turns each picked
 * content uri into a KIOAttachment off the main thread; it also opens videos in a player and
 * shares photo addresses. attachFile registers a one-shot result launcher under a fresh key and
 * launches it. On the result, toAttachment copies media into the cache, using displayName for the
 * file name. The companion's counter gives each registration its own key. playVideo and sharePhoto
 * both go through start, which adds the new-task flag when there is no activity and shows a toast
 * when no app takes the intent.
 */
package com.valterel.kahunas.supportingFiles

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import com.valterel.kahunas.supportingFiles.model.KIOAttachment
import com.valterel.kahunas.supportingFiles.model.KIOFileType
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * Picks files for a screen (check-in answers, plan documents) and opens media. Photos, videos and
 * audio are copied into the app's cache and handed over by path; documents by their content uri.
 */
class AttachmentsHelper(private val fragment: Fragment) {

    /**
     * Lets the user pick files of the type (several, except a video) and hands the picked ones to
     * onAttachmentSelected on the main thread; nothing is called when the user picks none.
     */
    fun attachFile(type: KIOFileType, onAttachmentSelected: (ArrayList<KIOAttachment>) -> Unit) {
        // Without an attached activity there is no result registry, so nothing is picked and the
        // callback is never called.
        val activity = fragment.activity ?: return
        val mime = when (type) {
            KIOFileType.Photo -> "image/*"
            KIOFileType.Video -> "video/*"
            KIOFileType.Audio -> "audio/*"
            else -> "*/*"
        }
        // Each call gets its own key, so a pick started before an earlier one returns is
        // registered separately instead of replacing it; for example, the third call uses
        // attachments-3.
        val key = "attachments-${counter.incrementAndGet()}"
        val handle: (List<Uri>) -> Unit = { uris ->
            if (uris.isNotEmpty()) {
                val context = activity.applicationContext
                // Copying media can be slow, so the conversion runs on a new thread. The callback
                // is posted back to the main looper and skipped when every uri failed to convert.
                Thread {
                    val attachments = ArrayList(uris.mapNotNull { toAttachment(context, it, type) })
                    Handler(Looper.getMainLooper()).post { if (attachments.isNotEmpty()) onAttachmentSelected(attachments) }
                }.start()
            }
        }
        // Declared before it is assigned so that the result callback can unregister its own
        // launcher. A launcher registered directly on the registry, without a lifecycle owner,
        // stays registered until unregister is called.
        var launcher: ActivityResultLauncher<String>? = null
        launcher = if (type == KIOFileType.Video) {
            activity.activityResultRegistry.register(key, ActivityResultContracts.GetContent()) { uri ->
                launcher?.unregister()
                handle(listOfNotNull(uri))
            }
        } else {
            activity.activityResultRegistry.register(key, ActivityResultContracts.GetMultipleContents()) { uris ->
                launcher?.unregister()
                handle(uris.orEmpty())
            }
        }
        launcher.launch(mime)
    }

    private fun toAttachment(context: Context, uri: Uri, type: KIOFileType): KIOAttachment? {
        val name = displayName(context, uri)
        if (type == KIOFileType.Document || type == KIOFileType.Other) {
            return KIOAttachment(document = DocumentFile.fromSingleUri(context, uri), fileName = name)
        }
        return try {
            val dir = File(context.cacheDir, "attachments").apply { mkdirs() }
            // The time prefix keeps two picks with the same name apart, and each character other
            // than a letter, digit, dot, underscore or dash becomes _; for example, "my photo.jpg"
            // gives "<millis>-my_photo.jpg".
            val file = File(dir, "${System.currentTimeMillis()}-${name.replace(Regex("[^A-Za-z0-9._-]"), "_")}")
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            KIOAttachment(miMedia = KIOAttachment.Media(file.absolutePath), fileName = name)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun displayName(context: Context, uri: Uri): String {
        try {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0)?.let { return it }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Falls back to the uri's last segment (the part after any slash inside it), and to "file"
        // when the uri has no segment.
        return uri.lastPathSegment?.substringAfterLast('/') ?: "file"
    }

    companion object {
        private val counter = AtomicInteger()

        /**
         * Plays a video (a file or a stream) in the device's video player; a file is handed over
         * through the app's file provider.
         */
        fun playVideo(url: String, context: Context) {
            val type = if (url.contains(".m3u8", true)) "application/x-mpegURL" else "video/*"
            val file = url.removePrefix("file://").takeIf { it.startsWith("/") }?.let { File(it) }
            val uri = file?.let { FileProvider.getUriForFile(context, "${context.packageName}.provider", it) } ?: Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            start(context, intent, "No app can play this video")
        }

        /** Offers the photo's address to the apps that share. */
        fun sharePhoto(url: String, context: Context) {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
            start(context, Intent.createChooser(send, "Share photo"), "No app can share this photo")
        }

        private fun start(context: Context, intent: Intent, error: String) {
            // Starting an activity from a context that is not an activity needs a new task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
