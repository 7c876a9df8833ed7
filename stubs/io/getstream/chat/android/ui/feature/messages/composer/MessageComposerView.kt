// Stand-in for Stream Chat UI v6 (not served): the message composer (input, attachments, send).
package io.getstream.chat.android.ui.feature.messages.composer

import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.ImageViewCompat
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.ui.helper.TransformStyle

/**
 * A header line (reply / edit / thread, tap to dismiss), the selected attachments (tap one to remove it)
 * and a row with the attachments button, the text input and the send button.
 */
class MessageComposerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    internal var textInputChangeListener: ((String) -> Unit)? = null
    internal var sendMessageButtonClickListener: (() -> Unit)? = null
    internal var attachmentSelectionListener: ((List<Attachment>) -> Unit)? = null
    internal var attachmentRemovalListener: ((Attachment) -> Unit)? = null
    internal var dismissActionListener: (() -> Unit)? = null

    private val style = TransformStyle.messageComposerStyleTransformer.transform(MessageComposerViewStyle())
    private val header = TextView(context)
    private val attachmentsRow = LinearLayout(context).apply { orientation = VERTICAL }
    private val input = EditText(context).apply { hint = "Send a message" }
    private val attachmentsButton = ImageButton(context).apply {
        setImageResource(android.R.drawable.ic_menu_add)
        contentDescription = "Attachments"
    }
    private val sendButton = ImageButton(context).apply {
        setImageResource(android.R.drawable.ic_menu_send)
        contentDescription = "Send"
    }

    init {
        orientation = VERTICAL
        header.visibility = GONE
        header.setOnClickListener { dismissActionListener?.invoke() }
        addView(header)
        addView(attachmentsRow)
        addView(LinearLayout(context).apply {
            orientation = HORIZONTAL
            addView(attachmentsButton)
            addView(input, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(sendButton)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        style.attachmentsButtonIconTintList?.let { ImageViewCompat.setImageTintList(attachmentsButton, it) }
        style.sendMessageButtonIconTintList?.let { ImageViewCompat.setImageTintList(sendButton, it) }
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                textInputChangeListener?.invoke(s?.toString().orEmpty())
            }
        })
        sendButton.setOnClickListener { sendMessageButtonClickListener?.invoke() }
        attachmentsButton.setOnClickListener { pickAttachments() }
    }

    internal fun renderInput(text: String) {
        if (input.text.toString() != text) {
            input.setText(text)
            input.setSelection(text.length)
        }
    }

    internal fun renderAttachments(attachments: List<Attachment>) {
        attachmentsRow.removeAllViews()
        attachments.forEach { attachment ->
            attachmentsRow.addView(TextView(context).apply {
                text = "\uD83D\uDCCE ${attachment.name ?: attachment.url.orEmpty()}  \u2715"
                setOnClickListener { attachmentRemovalListener?.invoke(attachment) }
            })
        }
    }

    /** Shows [text] above the input, or hides the header when it is null. */
    internal fun renderHeader(text: String?) {
        header.text = text.orEmpty()
        header.visibility = if (text == null) GONE else VISIBLE
    }

    /** Lets the user pick files through the system picker; they reach [attachmentSelectionListener]. */
    private fun pickAttachments() {
        // Files come from the system's multiple-content picker, not from the library's own
        // attachments picker dialog with its gallery, file and camera tabs.
        val activity = findActivity() ?: return
        val launcher = activity.activityResultRegistry.register(
            PICKER_KEY,
            ActivityResultContracts.GetMultipleContents(),
        ) { uris ->
            val picked = uris.map { toAttachment(it) }
            if (picked.isNotEmpty()) attachmentSelectionListener?.invoke(picked)
        }
        launcher.launch("*/*")
    }

    private fun toAttachment(uri: Uri): Attachment {
        val resolver = context.contentResolver
        val mimeType = resolver.getType(uri)
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        } ?: uri.lastPathSegment
        val type = when {
            mimeType?.startsWith("image/") == true -> "image"
            mimeType?.startsWith("video/") == true -> "video"
            else -> "file"
        }
        val url = uri.toString()
        return Attachment(
            name = name,
            type = type,
            mimeType = mimeType,
            url = url,
            assetUrl = if (type == "image") null else url,
            imageUrl = if (type == "image") url else null,
        )
    }

    private fun findActivity(): ComponentActivity? {
        var ctx: Context? = context
        while (ctx is ContextWrapper) {
            if (ctx is ComponentActivity) return ctx
            ctx = ctx.baseContext
        }
        return null
    }

    private companion object {
        const val PICKER_KEY = "stream_composer_attachment_picker"
    }
}
