package com.valterel.kahunas.supportingFiles.model

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.valterel.kahunas.supportingFiles.BunnyLibrary
import com.valterel.kahunas.supportingFiles.KIOBunnyUploadManager
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ProgressTracker
import com.google.gson.Gson
import okhttp3.RequestBody

/**
 * A form to fill: a check-in, Q&A or daily habits form from the API, or a form the app builds itself
 * (create client, goal). content holds the fields with the values entered so far.
 */
data class KIOCheckInForm(
    override var uuid: String? = null,
    override var title: String? = null,
    var name: String? = null,
    var content: ArrayList<KIOFormField>? = null
) : KIOPlan {

    /** The daily habits form the user record names. */
    constructor(habit_form_id: String?, habit_form_title: String?) : this(uuid = habit_form_id, title = habit_form_title)

    /** A form built in the app from its fields. */
    constructor(formFields: ArrayList<KIOFormField>?) : this(content = formFields)

    /** True when no field holds an answer. */
    @get:JvmName("isEmptyProperty")
    val isEmpty: Boolean get() = isEmpty()

    /**
     * The answers by field key (name for API forms): text as entered, number fields without a
     * trailing dot, several choices as a JSON array; an unanswered field gives "".
     */
    val fieldsMap: HashMap<String, String>
        get() {
            val map = HashMap<String, String>()
            content?.forEach { field ->
                val key = field.key ?: field.name ?: return@forEach
                val array = field.arrayValue
                // A field with a choice array is sent as an array whatever its type.
                map[key] = when {
                    array != null -> Gson().toJson(array)
                    field.type == KIOInputType.number.value -> field.getNumberStringValue()
                    else -> field.stringValue ?: ""
                }
            }
            return map
        }

    /**
     * No content counts as empty.
     */
    fun isEmpty(): Boolean = content?.none { it.hasData() } ?: true

    /** Label of the first required field left without an answer, or null when all are answered. */
    fun missedField(): String? =
        content?.firstOrNull { it.required == true && !it.hasData() }?.let { it.label ?: it.name ?: "" }

    /**
     * The answers as request parts, one per field key (as [fieldsMap] gives them), once the files
     * picked in attachment fields are uploaded: such a field's part is the JSON array of its file
     * names, those sent before and the ones just uploaded. Uploads run one after another with their
     * progress on progressTracker. completion runs on the main thread with the parts (empty when
     * the form has no fields) and, if some file could not be uploaded, an error naming it (the parts
     * then leave that file out).
     */
    fun getParamsMap(
        context: Context,
        progressTracker: ProgressTracker,
        completion: (HashMap<String, RequestBody>, String?) -> Unit
    ) {
        // fieldsMap builds a new map each time, so finish can overwrite answers without changing
        // the form.
        val answers = fieldsMap
        // A LinkedHashMap keeps the fields in form order.
        val fileNames = LinkedHashMap<String, ArrayList<String>>()
        val uploads = ArrayList<Pair<String, KIOAttachment>>()
        content?.forEach { field ->
            val key = field.key ?: field.name ?: return@forEach
            // A field without picked files keeps its fieldsMap answer.
            val attachments = field.attachmentsToUpload?.takeIf { it.isNotEmpty() } ?: return@forEach
            val names = fileNames.getOrPut(key) { ArrayList() }
            attachments.forEach { attachment ->
                val sentName = attachment.fileName
                // A file marked uploaded but without a name is uploaded again.
                if (attachment.alreadyUploaded && sentName != null) names.add(sentName)
                else uploads.add(key to attachment)
            }
        }
        val errors = ArrayList<String>()
        // Progress and completion are posted here, so they run on the main thread whatever thread
        // the upload reports on.
        val mainHandler = Handler(Looper.getMainLooper())

        fun finish() {
            // Replaces the field's answer with its file names. A file that failed is not among
            // them.
            fileNames.forEach { (key, names) -> answers[key] = Gson().toJson(names) }
            val params = HashMap<String, RequestBody>()
            answers.forEach { (key, value) -> params[key] = ApiClient.toRequestBody(value) }
            mainHandler.post {
                // The tracker was only shown when there were uploads, so it is only dismissed
                // then.
                if (uploads.isNotEmpty()) progressTracker.dismiss()
                completion(params, errors.takeIf { it.isNotEmpty() }?.joinToString("\n"))
            }
        }

        // Each upload starts from the previous one's callback, so uploads run one at a time and a
        // field's names keep their pick order.
        fun uploadNext(index: Int) {
            if (index >= uploads.size) {
                finish()
                return
            }
            val (key, attachment) = uploads[index]
            // Overall progress: when progress is a fraction of one upload, the second of four at
            // half done gives (1 + 0.5) / 4 = 0.375.
            KIOBunnyUploadManager.shared.upload(context, attachment, BunnyLibrary.CheckIn, { progress ->
                mainHandler.post { progressTracker.setProgress((index + progress) / uploads.size) }
            }) { fileName, error ->
                if (fileName != null) {
                    fileNames[key]?.add(fileName)
                } else {
                    // The file is named by its path's last segment, then the document name, then
                    // the stored name, then "file".
                    val name = attachment.miMedia?.mediaPath?.substringAfterLast('/')
                        ?: attachment.document?.name ?: attachment.fileName ?: "file"
                    errors.add("Unable to upload $name${error?.let { ": $it" } ?: ""}")
                }
                // A failed upload does not stop the rest.
                uploadNext(index + 1)
            }
        }

        if (uploads.isNotEmpty()) mainHandler.post { progressTracker.show() }
        // With nothing to upload, finish runs at once, and completion is still posted to the main
        // thread.
        uploadNext(0)
    }
}
