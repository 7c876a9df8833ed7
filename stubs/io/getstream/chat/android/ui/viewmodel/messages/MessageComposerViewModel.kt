// Stand-in for Stream Chat UI v6 (not served): the composer's state and sending for one channel.
package io.getstream.chat.android.ui.viewmodel.messages

import androidx.lifecycle.ViewModel
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.messages.Edit
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.common.state.messages.Reply
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.Date
import java.util.UUID

class MessageComposerViewModel(
    private val cid: String,
    private val maxAttachmentCount: Int = DEFAULT_MAX_ATTACHMENT_COUNT,
) : ViewModel() {
    private val _messageInput = MutableStateFlow("")
    val messageInput: StateFlow<String> = _messageInput

    private val _selectedAttachments = MutableStateFlow<List<Attachment>>(emptyList())
    val selectedAttachments: StateFlow<List<Attachment>> = _selectedAttachments

    private val _messageMode = MutableStateFlow<MessageMode>(MessageMode.Normal)
    val messageMode: StateFlow<MessageMode> = _messageMode

    private val _messageAction = MutableStateFlow<MessageAction?>(null)
    /** The Reply or Edit in progress, if any. */
    val messageAction: StateFlow<MessageAction?> = _messageAction

    fun setMessageInput(value: String) {
        _messageInput.value = value
    }

    /** Adds attachments up to the factory's maxAttachmentCount; the rest are dropped. */
    fun addSelectedAttachments(attachments: List<Attachment>) {
        val current = _selectedAttachments.value
        _selectedAttachments.value = (current + attachments).take(maxOf(maxAttachmentCount, current.size))
    }

    fun removeSelectedAttachment(attachment: Attachment) {
        _selectedAttachments.value = _selectedAttachments.value - attachment
    }

    /** Reply quotes the message in the next one sent; Edit puts its text in the input. Others are ignored. */
    fun performMessageAction(messageAction: MessageAction) {
        // A ThreadReply falls to the no-op branch in this stub, whereas the library's composer
        // switches to thread mode for it; an Edit here loads only the message's text, while the
        // library also loads the message's attachments into the selected attachments.
        when (messageAction) {
            is Reply -> _messageAction.value = messageAction
            is Edit -> {
                _messageAction.value = messageAction
                _messageInput.value = messageAction.message.text
            }
            else -> Unit
        }
    }

    fun dismissMessageAction() {
        if (_messageAction.value is Edit) _messageInput.value = ""
        _messageAction.value = null
    }

    fun setMessageMode(messageMode: MessageMode) {
        _messageMode.value = messageMode
    }

    fun leaveThread() {
        _messageMode.value = MessageMode.Normal
    }

    /** Sends the input and attachments (or saves the edit), then clears the composer. */
    fun sendMessage() {
        val text = _messageInput.value.trim()
        val attachments = _selectedAttachments.value
        if (text.isEmpty() && attachments.isEmpty()) return
        val client = ChatClient.instance()
        val action = _messageAction.value
        if (action is Edit) {
            client.updateMessage(action.message.copy(text = text, attachments = action.message.attachments + attachments))
        } else {
            client.sendMessage(
                Message(
                    id = UUID.randomUUID().toString(),
                    cid = cid,
                    text = text,
                    user = client.getCurrentUser() ?: User(),
                    attachments = attachments,
                    parentId = (_messageMode.value as? MessageMode.MessageThread)?.parentMessage?.id,
                    replyTo = (action as? Reply)?.message,
                    createdAt = Date(),
                )
            )
        }
        _messageInput.value = ""
        _selectedAttachments.value = emptyList()
        _messageAction.value = null
    }

    companion object {
        const val DEFAULT_MAX_ATTACHMENT_COUNT: Int = 30
    }
}
