/*
 * Routes messages to one custom row type and leaves all other rows to Stream. getItemViewType tags
 * an undeleted message that has at least one image attachment as IMAGE_MESSAGE, and
 * createViewHolder turns only that tag into an ImageMessageViewHolder. The holder builds its
 * vertical layout once in init, then bind fills it for each message. bind also wires taps and long
 * presses to the factory's listenerContainer, which is handed to the holder when it is created.
 */
package com.valterel.kahunas.chat.newChat.factories

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.chat.newChat.adapter.CustomImageAttachmentAdapter
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.utils.attachment.isImage
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.feature.messages.list.adapter.BaseMessageItemViewHolder
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListListenerContainer
import io.getstream.chat.android.ui.feature.messages.list.adapter.viewholder.factory.MessageListItemViewHolderFactory
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The hosted chat's message rows: a message with images shows its first image through
 * [CustomImageAttachmentAdapter] (loaded with the API's headers, tap opens the attachment, so the
 * gallery when there are several); every other message uses Stream's row.
 */
class CustomMessageListItemViewHolderFactory : MessageListItemViewHolderFactory() {

    /**
     * A deleted message keeps Stream's row even if its attachments are still present, so the
     * deleted state is shown rather than the images.
     */
    override fun getItemViewType(message: Message): Int =
        if (message.deletedAt == null && message.attachments.any { it.isImage() }) {
            IMAGE_MESSAGE
        } else {
            super.getItemViewType(message)
        }

    /**
     * viewType is whatever getItemViewType returned, so IMAGE_MESSAGE arrives only for the
     * messages tagged above.
     */
    override fun createViewHolder(parentView: ViewGroup, viewType: Int): BaseMessageItemViewHolder =
        if (viewType == IMAGE_MESSAGE) {
            ImageMessageViewHolder(parentView, listenerContainer)
        } else {
            super.createViewHolder(parentView, viewType)
        }

    private class ImageMessageViewHolder(
        parent: ViewGroup,
        private val listeners: MessageListListenerContainer
    ) : BaseMessageItemViewHolder(LinearLayout(parent.context)) {

        /**
         * The LinearLayout handed to the base constructor becomes itemView, so this cast always
         * succeeds.
         */
        private val root = itemView as LinearLayout
        private val author = TextView(parent.context).apply { setTypeface(typeface, Typeface.BOLD) }
        /**
         * The images are stacked vertically inside the row, and nested scrolling is off so this
         * list does not scroll separately from the message list around it.
         */
        private val images = RecyclerView(parent.context).apply {
            layoutManager = LinearLayoutManager(parent.context)
            isNestedScrollingEnabled = false
        }
        private val text = TextView(parent.context)
        private val footer = TextView(parent.context)
        private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

        init {
            // dp values become pixels here: at density 2.0 the padding is 16 px horizontally and 8
            // px vertically, and the image column (220 dp) is 440 px wide.
            val density = parent.resources.displayMetrics.density
            val padding = (8 * density).toInt()
            root.orientation = LinearLayout.VERTICAL
            root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            root.setPadding(padding, padding / 2, padding, padding / 2)
            root.addView(author, wrapContent())
            root.addView(images, LinearLayout.LayoutParams((220 * density).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT))
            root.addView(text, wrapContent())
            root.addView(footer, wrapContent())
        }

        override fun bind(message: Message) {
            // A non-empty id is required so that two empty ids never count as a match; with no
            // connected user the comparison is against null, and the message counts as someone
            // else's.
            val mine = message.user.id.isNotEmpty() && message.user.id == ChatClient.instance().getCurrentUser()?.id
            // The gravity aligns the row's children to the end for the user's own messages and to
            // the start for everyone else's.
            root.gravity = if (mine) Gravity.END else Gravity.START
            author.text = message.user.name.ifEmpty { message.user.id }
            author.setOnClickListener { listeners.onUserClick(message.user) }

            val imageAttachments = message.attachments.filter { it.isImage() }
            // The adapter gets copies whose url falls back to imageUrl when url is null. The tap
            // callback uses the original attachments, and any tap opens the first image whichever
            // one was touched.
            val shown = imageAttachments.map { it.copy(url = it.url ?: it.imageUrl) }
            images.adapter = CustomImageAttachmentAdapter(shown) {
                imageAttachments.firstOrNull()?.let { listeners.onAttachmentClick(message, it) }
            }

            text.text = message.text
            // The text line is hidden for an image-only message so the row leaves no blank gap.
            text.visibility = if (message.text.isEmpty()) TextView.GONE else TextView.VISIBLE

            val time = message.createdAt?.let { timeFormat.format(it) }.orEmpty()
            val more = if (imageAttachments.size > 1) "+${imageAttachments.size - 1} photos" else ""
            // Empty parts are dropped before joining: 3 images sent at 14:05 give "14:05  +2
            // photos", one image gives "14:05", and no time with one image gives an empty footer.
            footer.text = listOf(time, more).filter { it.isNotEmpty() }.joinToString("  ")

            // Returning true consumes the long press, so no other click handling follows it.
            itemView.setOnLongClickListener {
                listeners.onMessageLongClick(message)
                true
            }
        }

        private fun wrapContent() = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    companion object {
        private const val IMAGE_MESSAGE = 1
    }
}
