// Stand-in for Stream Chat UI v6 (not served): creates the message list's rows; subclass it for custom rows.
package io.getstream.chat.android.ui.feature.messages.list.adapter.viewholder.factory

import android.graphics.Typeface
import android.net.Uri
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.utils.attachment.isImage
import io.getstream.chat.android.client.utils.attachment.isVideo
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.ChatUI
import io.getstream.chat.android.ui.feature.messages.list.MessageListItemStyle
import io.getstream.chat.android.ui.feature.messages.list.adapter.BaseMessageItemViewHolder
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListListenerContainer
import java.text.SimpleDateFormat
import java.util.Locale

open class MessageListItemViewHolderFactory {
    /** Set by the MessageListView this factory is given to, before any row is created. */
    lateinit var listenerContainer: MessageListListenerContainer
        internal set

    /** The list's item style (after TransformStyle), set together with [listenerContainer]. */
    lateinit var style: MessageListItemStyle
        internal set

    /**
     * Every message gets the one view type here. The library's factory picks among several row
     * types, for plain text, attachments, date dividers and others.
     */
    open fun getItemViewType(message: Message): Int = MESSAGE_DEFAULT

    open fun createViewHolder(parentView: ViewGroup, viewType: Int): BaseMessageItemViewHolder =
        DefaultMessageViewHolder(parentView, listenerContainer, style)

    companion object {
        const val MESSAGE_DEFAULT: Int = 0
    }
}

/** Author, quoted message, text, attachments (images loaded with ChatUI's headers) and a footer. */
private class DefaultMessageViewHolder(
    parent: ViewGroup,
    private val listeners: MessageListListenerContainer,
    private val style: MessageListItemStyle,
) : BaseMessageItemViewHolder(LinearLayout(parent.context)) {
    private val root = itemView as LinearLayout
    private val author = TextView(parent.context).apply { setTypeface(typeface, Typeface.BOLD) }
    private val quote = TextView(parent.context).apply { setTypeface(typeface, Typeface.ITALIC) }
    private val text = TextView(parent.context)
    private val attachments = LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }
    private val footer = TextView(parent.context)
    private val readIndicator = ImageView(parent.context)
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    init {
        val pad = dp(8)
        root.orientation = LinearLayout.VERTICAL
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        root.setPadding(pad, pad / 2, pad, pad / 2)
        val footerRow = LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(footer)
            addView(readIndicator, LinearLayout.LayoutParams(dp(16), dp(16)).apply { marginStart = dp(4) })
        }
        listOf(author, quote, text, attachments, footerRow).forEach {
            root.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun bind(message: Message) {
        val mine = message.user.id.isNotEmpty() && message.user.id == ChatClient.instance().getCurrentUser()?.id
        root.gravity = if (mine) Gravity.END else Gravity.START
        author.text = message.user.name.ifEmpty { message.user.id }
        author.setOnClickListener { listeners.onUserClick(message.user) }
        quote.text = message.replyTo?.let { "\u21AA ${it.user.name.ifEmpty { it.user.id }}: ${it.text}" }.orEmpty()
        quote.visibility = if (message.replyTo != null) TextView.VISIBLE else TextView.GONE
        text.text = if (message.deletedAt != null) "Message deleted" else message.text
        text.visibility = if (text.text.isEmpty()) TextView.GONE else TextView.VISIBLE
        attachments.removeAllViews()
        message.attachments.forEach { attachments.addView(attachmentView(message, it)) }
        val time = message.createdAt?.let { timeFormat.format(it) }.orEmpty()
        val replies = if (message.replyCount > 0) "${message.replyCount} thread replies" else ""
        footer.text = listOf(time, replies).filter { it.isNotEmpty() }.joinToString("  ")
        // The read icon is shown under each of the user's own messages whatever its state. The
        // library's rows switch between sent, read and pending-sync icons based on the channel's
        // read state.
        readIndicator.setImageDrawable(style.iconIndicatorRead)
        readIndicator.visibility = if (mine) ImageView.VISIBLE else ImageView.GONE
        itemView.setOnLongClickListener {
            if (message.deletedAt == null) listeners.onMessageLongClick(message)
            true
        }
    }

    private fun attachmentView(message: Message, attachment: Attachment) =
        if (attachment.isImage() && (attachment.imageUrl ?: attachment.url) != null) {
            ImageView(itemView.context).apply {
                layoutParams = LinearLayout.LayoutParams(dp(160), dp(160))
                scaleType = ImageView.ScaleType.CENTER_CROP
                val url = attachment.imageUrl ?: attachment.url.orEmpty()
                val model: Any = if (url.startsWith("http")) {
                    val headers = LazyHeaders.Builder()
                    ChatUI.imageHeadersProvider.getImageRequestHeaders(url).forEach { (k, v) -> headers.addHeader(k, v) }
                    GlideUrl(url, headers.build())
                } else {
                    Uri.parse(url)
                }
                Glide.with(this).load(model).into(this)
                setOnClickListener { listeners.onAttachmentClick(message, attachment) }
            }
        } else {
            TextView(itemView.context).apply {
                val label = attachment.name ?: attachment.url ?: attachment.assetUrl ?: "attachment"
                text = (if (attachment.isVideo()) "\u25B6 " else "\uD83D\uDCCE ") + label
                setOnClickListener { listeners.onAttachmentClick(message, attachment) }
            }
        }

    private fun dp(value: Int): Int = (value * itemView.resources.displayMetrics.density).toInt()
}
