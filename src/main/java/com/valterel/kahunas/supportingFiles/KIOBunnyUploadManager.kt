package com.valterel.kahunas.supportingFiles

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.valterel.kahunas.supportingFiles.model.KIOAttachment
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.google.gson.JsonParser
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URLConnection
import java.util.UUID

/**
 * Uploads files to the storage server (one folder per BunnyLibrary): each file is PUT under a new
 * name and the server answers its address. Progress (0 to 1) goes to listener, and to the progress
 * function of the upload; completion gets the file's address or an error message. Both are called
 * on the main thread.
 */
class KIOBunnyUploadManager private constructor() {

    companion object {
        @JvmStatic
        val shared = KIOBunnyUploadManager()
    }

    /** Told the progress of every upload (e.g. the client dashboard's check-in upload bar). */
    var listener: BunnyUploadingProgressListener? = null

    /** The storage server's address; null means the API's own server (ApiClient.BASE_URL). */
    var storageUrl: String? = null

    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Uploads a picked file: a photo or video by its path, a document through its content uri. A file
     * sent before (alreadyUploaded) is not sent again: its name is answered as it is.
     */
    fun upload(
        context: Context,
        attachment: KIOAttachment,
        library: BunnyLibrary,
        progress: ((Float) -> Unit)? = null,
        completion: (String?, String?) -> Unit
    ) {
        val path = attachment.miMedia?.mediaPath
        val document = attachment.document
        when {
            // Even this answer is posted, so completion never runs before upload returns.
            attachment.alreadyUploaded && attachment.fileName != null -> mainHandler.post { completion(attachment.fileName, null) }
            path != null -> upload(File(Uri.parse(path).path ?: path), library, progress, completion)
            document != null -> {
                val name = document.name ?: attachment.fileName ?: "document"
                // The stream is opened only when OkHttp writes the body, on its own thread.
                send(name, document.type, document.length(), { context.contentResolver.openInputStream(document.uri) }, library, progress, completion)
            }
            else -> mainHandler.post { completion(null, "The file is missing") }
        }
    }

    fun upload(file: File, library: BunnyLibrary, progress: ((Float) -> Unit)? = null, completion: (String?, String?) -> Unit) {
        if (!file.exists()) {
            mainHandler.post { completion(null, "The file ${file.name} is missing") }
            return
        }
        send(file.name, null, file.length(), { file.inputStream() }, library, progress, completion)
    }

    private fun send(
        name: String,
        type: String?,
        length: Long,
        open: () -> InputStream?,
        library: BunnyLibrary,
        progress: ((Float) -> Unit)?,
        completion: (String?, String?) -> Unit
    ) {
        // Any character outside this set becomes "_", so "my photo(1).jpg" is stored as
        // "my_photo_1_.jpg".
        val safeName = name.replace(Regex("[^A-Za-z0-9._-]"), "_")
        // The random prefix keeps two uploads with the same name from overwriting each other.
        val url = "${(storageUrl ?: ApiClient.BASE_URL.url).trimEnd('/')}/storage/${library.path}/${UUID.randomUUID()}-$safeName"
        // The type comes from the document first, then is guessed from the file extension, then
        // falls back to octet-stream.
        val mediaType = (type ?: URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream").toMediaTypeOrNull()
        val body = object : RequestBody() {
            override fun contentType(): MediaType? = mediaType
            // The declared length must match the bytes actually written from the stream.
            override fun contentLength(): Long = length

            override fun writeTo(sink: BufferedSink) {
                // An unreadable source fails the request, so completion gets the error through
                // onFailure.
                val input = open() ?: throw IOException("Unable to read $name")
                input.use {
                    val buffer = ByteArray(16 * 1024)
                    var sent = 0L
                    while (true) {
                        val read = it.read(buffer)
                        if (read < 0) break
                        sink.write(buffer, 0, read)
                        sent += read
                        // Progress is reported once per 16 KB chunk, so 48 KB of 64 KB reports
                        // 0.75. An empty or unknown length reports 1.
                        report(if (length > 0) sent.toFloat() / length else 1f, library, progress)
                    }
                }
            }
        }
        val request = Request.Builder().url(url).put(body)
        ApiHelper().getHeaders(url).forEach { (key, value) -> request.header(key, value) }
        client.newCall(request.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { completion(null, e.message ?: "Unable to reach the storage") }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read and the response closed on OkHttp's thread, before anything is
                // posted.
                val text = response.use { it.body?.string() }
                val json = try {
                    // A body that is not a JSON object gives null, and the fallbacks below are
                    // used.
                    JsonParser.parseString(text ?: "").takeIf { it.isJsonObject }?.asJsonObject
                } catch (e: Exception) {
                    null
                }
                mainHandler.post {
                    if (response.isSuccessful) {
                        // This makes sure 1 is reported before completion, even if no chunk
                        // reported it.
                        report(1f, library, progress)
                        val address = json?.getAsJsonObject("data")?.get("url")?.takeUnless { it.isJsonNull }?.asString
                        // The address in data.url is preferred. Without it, the URL the file was
                        // PUT to is answered.
                        completion(address ?: url, null)
                    } else {
                        completion(null, json?.get("message")?.takeUnless { it.isJsonNull }?.asString ?: "Upload failed (${response.code})")
                    }
                }
            }
        })
    }

    /**
     * Every report is posted, so progress and the listener only ever run on the main thread.
     */
    private fun report(value: Float, library: BunnyLibrary, progress: ((Float) -> Unit)?) {
        mainHandler.post {
            progress?.invoke(value)
            listener?.setProgress(value, library)
        }
    }
}
