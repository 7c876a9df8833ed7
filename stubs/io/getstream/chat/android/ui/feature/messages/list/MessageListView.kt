// Stand-in for Stream Chat UI v6 (not served): lists a channel's messages, with options on long press.
package io.getstream.chat.android.ui.feature.messages.list

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.R
import io.getstream.chat.android.ui.common.state.messages.Delete
import io.getstream.chat.android.ui.common.state.messages.Edit
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.Reply
import io.getstream.chat.android.ui.common.state.messages.ThreadReply
import io.getstream.chat.android.ui.feature.messages.list.adapter.BaseMessageItemViewHolder
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListListenerContainer
import io.getstream.chat.android.ui.feature.messages.list.adapter.viewholder.factory.MessageListItemViewHolderFactory
import io.getstream.chat.android.ui.feature.messages.list.options.message.MessageOptionItemsFactory
import io.getstream.chat.android.ui.helper.TransformStyle

class MessageListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    fun interface OnAttachmentClickListener {
        /** Returns true when handled; otherwise the attachment's url is opened with ACTION_VIEW. */
        fun onAttachmentClick(message: Message, attachment: Attachment): Boolean
    }

    fun interface OnUserClickListener {
        fun onUserClick(user: User): Boolean
    }

    fun interface OnEnterThreadListener {
        fun onThreadEntered(message: Message)
    }

    fun interface MessageReplyHandler {
        fun onMessageReply(cid: String, repliedMessage: Message)
    }

    fun interface MessageEditHandler {
        fun onMessageEdit(message: Message)
    }

    fun interface MessageDeleteHandler {
        fun onMessageDelete(message: Message)
    }

    private val style = TransformStyle.messageListItemStyleTransformer.transform(
        MessageListItemStyle(iconIndicatorRead = ContextCompat.getDrawable(context, R.drawable.stream_ui_ic_check_double)!!)
    )
    private var messages: List<Message> = emptyList()
    private var viewHolderFactory = MessageListItemViewHolderFactory()
    private var optionItemsFactory = MessageOptionItemsFactory.defaultFactory(context)
    private var attachmentClickListener: OnAttachmentClickListener? = null
    private var userClickListener: OnUserClickListener? = null
    private var enterThreadListener: OnEnterThreadListener? = null
    private var replyHandler: MessageReplyHandler? = null
    private var editHandler: MessageEditHandler? = null
    private var deleteHandler: MessageDeleteHandler? = null

    /** Set by MessageListViewModelBinding: moves the view model into the thread of the given message. */
    internal var threadStartHandler: ((Message) -> Unit)? = null

    /** Kept up to date by MessageListViewModelBinding; the option factory is told about it. */
    internal var isInThread: Boolean = false

    private val listeners = object : MessageListListenerContainer {
        override fun onAttachmentClick(message: Message, attachment: Attachment) {
            if (attachmentClickListener?.onAttachmentClick(message, attachment) == true) return
            // When no listener handles the click, the url goes to another app through ACTION_VIEW.
            // The library opens images and videos in its own gallery and player screens instead.
            val url = attachment.url ?: attachment.assetUrl ?: attachment.imageUrl ?: return
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: ActivityNotFoundException) {
                // nothing on the device opens it
            }
        }

        override fun onUserClick(user: User) {
            userClickListener?.onUserClick(user)
        }

        override fun onMessageLongClick(message: Message) {
            showOptions(message)
        }
    }

    private val adapter = object : RecyclerView.Adapter<BaseMessageItemViewHolder>() {
        override fun getItemCount(): Int = messages.size

        override fun getItemViewType(position: Int): Int = viewHolderFactory.getItemViewType(messages[position])

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMessageItemViewHolder =
            viewHolderFactory.createViewHolder(parent, viewType)

        override fun onBindViewHolder(holder: BaseMessageItemViewHolder, position: Int) {
            holder.bind(messages[position])
        }
    }

    private val recyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
        adapter = this@MessageListView.adapter
    }

    init {
        viewHolderFactory.listenerContainer = listeners
        viewHolderFactory.style = style
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Shows [messages] (oldest first) and keeps the newest in view. */
    internal fun displayMessages(messages: List<Message>) {
        this.messages = messages
        adapter.notifyDataSetChanged()
        // Every update jumps to the newest message, even when the user has scrolled up. The
        // library can keep the position and count new messages instead, and it also loads older
        // messages on scroll, which happens nowhere here.
        if (messages.isNotEmpty()) recyclerView.scrollToPosition(messages.size - 1)
    }

    /** Scrolls to [message] when it is among the shown messages. */
    fun scrollToMessage(message: Message) {
        val position = messages.indexOfFirst { it.id == message.id }
        if (position >= 0) recyclerView.scrollToPosition(position)
    }

    fun setMessageViewHolderFactory(messageListItemViewHolderFactory: MessageListItemViewHolderFactory) {
        messageListItemViewHolderFactory.listenerContainer = listeners
        messageListItemViewHolderFactory.style = style
        viewHolderFactory = messageListItemViewHolderFactory
        recyclerView.recycledViewPool.clear()
        recyclerView.adapter = adapter
    }

    fun setMessageOptionItemsFactory(messageOptionItemsFactory: MessageOptionItemsFactory) {
        optionItemsFactory = messageOptionItemsFactory
    }

    fun setOnAttachmentClickListener(listener: OnAttachmentClickListener?) {
        attachmentClickListener = listener
    }

    fun setOnUserClickListener(listener: OnUserClickListener?) {
        userClickListener = listener
    }

    fun setOnEnterThreadListener(listener: OnEnterThreadListener?) {
        enterThreadListener = listener
    }

    fun setMessageReplyHandler(handler: MessageReplyHandler) {
        replyHandler = handler
    }

    fun setMessageEditHandler(handler: MessageEditHandler) {
        editHandler = handler
    }

    fun setMessageDeleteHandler(handler: MessageDeleteHandler) {
        deleteHandler = handler
    }

    private fun showOptions(message: Message) {
        val items = optionItemsFactory.createMessageOptionItems(message, ChatClient.instance().getCurrentUser(), isInThread)
        if (items.isEmpty()) return
        // Options appear in a plain list dialog, without the reactions and message preview that
        // the library's options overlay shows.
        AlertDialog.Builder(context)
            .setItems(items.map { it.optionText }.toTypedArray()) { _, which -> perform(items[which].messageAction) }
            .show()
    }

    private fun perform(action: MessageAction) {
        val message = action.message
        when (action) {
            is Reply -> replyHandler?.onMessageReply(message.cid, message)
            is Edit -> editHandler?.onMessageEdit(message)
            is Delete -> deleteHandler?.onMessageDelete(message)
            is ThreadReply -> {
                enterThreadListener?.onThreadEntered(message)
                threadStartHandler?.invoke(message)
            }
        }
    }
}
