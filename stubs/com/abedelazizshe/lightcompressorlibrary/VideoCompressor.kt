// Stand-in for LightCompressor (com.abedelazizshe.lightcompressorlibrary, not served): writes each video's output file.
package com.abedelazizshe.lightcompressorlibrary

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.abedelazizshe.lightcompressorlibrary.config.AppSpecificStorageConfiguration
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import java.io.File

/**
 * There is no video codec here, so each video is copied unchanged to its output file (the honest
 * minimum of a compression); [Configuration] and isStreamable don't change the bytes.
 */
object VideoCompressor {
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Works on a background thread, one video after another, and reports each through [listener]:
     * start, progress by bytes copied, then success with the output size and path, or failure.
     */
    fun start(
        context: Context,
        uris: List<Uri>,
        isStreamable: Boolean = false,
        appSpecificStorageConfiguration: AppSpecificStorageConfiguration? = null,
        configureWith: Configuration,
        listener: CompressionListener,
    ) {
        val appContext = context.applicationContext ?: context
        // One plain thread per call, with nothing to stop it; the library also offers
        // VideoCompressor.cancel().
        Thread {
            uris.forEachIndexed { index, uri ->
                post { listener.onStart(index) }
                try {
                    val output = copy(appContext, uri, outputFile(appContext, uri, appSpecificStorageConfiguration, uris.size, index)) { percent ->
                        post { listener.onProgress(index, percent) }
                    }
                    post { listener.onSuccess(index, output.length(), output.path) }
                } catch (e: Exception) {
                    post { listener.onFailure(index, e.message ?: e.toString()) }
                }
            }
        }.start()
    }

    private fun outputFile(
        context: Context,
        uri: Uri,
        storage: AppSpecificStorageConfiguration?,
        count: Int,
        index: Int,
    ): File {
        val given = storage?.videoName
        val name = when {
            given.isNullOrEmpty() -> "video_${System.currentTimeMillis()}_$index.mp4"
            count > 1 -> "${index}_$given"
            else -> given
        }
        return File(context.filesDir, name)
    }

    /** Copies through a temporary file, so an output named like its input never truncates it. */
    private fun copy(context: Context, uri: Uri, output: File, onProgress: (Float) -> Unit): File {
        val total = sizeOf(context, uri)
        val temp = File(output.parentFile, output.name + ".part")
        val input = context.contentResolver.openInputStream(uri)
            ?: throw IllegalArgumentException("Can't open $uri")
        input.use { source ->
            temp.outputStream().use { target ->
                val buffer = ByteArray(64 * 1024)
                var copied = 0L
                var lastPercent = -1
                while (true) {
                    val read = source.read(buffer)
                    if (read < 0) break
                    target.write(buffer, 0, read)
                    copied += read
                    if (total > 0) {
                        val percent = (copied * 100 / total).toInt().coerceAtMost(100)
                        if (percent != lastPercent) {
                            lastPercent = percent
                            onProgress(percent.toFloat())
                        }
                    }
                }
                if (lastPercent != 100) onProgress(100f)
            }
        }
        if (output.exists() && !output.delete() || !temp.renameTo(output)) {
            temp.delete()
            throw IllegalStateException("Can't write ${output.path}")
        }
        return output
    }

    private fun sizeOf(context: Context, uri: Uri): Long {
        if (uri.scheme == null || uri.scheme == "file") {
            return File(uri.path ?: return -1).length()
        }
        return context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: -1
    }

    private fun post(action: () -> Unit) {
        mainHandler.post(action)
    }
}
