// Stand-in for Stream Chat UI v6 (not served): connects MessageComposerViewModel and MessageComposerView.
package io.getstream.chat.android.ui.viewmodel.messages

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.ui.common.state.messages.Edit
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.common.state.messages.Reply
import io.getstream.chat.android.ui.feature.messages.composer.MessageComposerView
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

object MessageComposerViewModelBinding {
    /**
     * Input, send and attachment removal go to the view model. Picked attachments go to
     * [attachmentSelectionListener] when given, else straight to addSelectedAttachments.
     */
    @JvmStatic
    fun bind(
        viewModel: MessageComposerViewModel,
        view: MessageComposerView,
        lifecycleOwner: LifecycleOwner,
        attachmentSelectionListener: ((List<Attachment>) -> Unit)? = null,
    ) {
        view.textInputChangeListener = { viewModel.setMessageInput(it) }
        view.sendMessageButtonClickListener = { viewModel.sendMessage() }
        view.attachmentSelectionListener = attachmentSelectionListener ?: { viewModel.addSelectedAttachments(it) }
        view.attachmentRemovalListener = { viewModel.removeSelectedAttachment(it) }
        view.dismissActionListener = { viewModel.dismissMessageAction() }
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.messageInput.collect { view.renderInput(it) } }
                launch { viewModel.selectedAttachments.collect { view.renderAttachments(it) } }
                launch {
                    combine(viewModel.messageAction, viewModel.messageMode) { action, mode ->
                        when {
                            action is Edit -> "Edit message (tap to cancel)"
                            action is Reply -> "Reply to ${action.message.user.name.ifEmpty { action.message.user.id }}: ${action.message.text} (tap to cancel)"
                            mode is MessageMode.MessageThread -> "Reply in thread"
                            else -> null
                        }
                    }.collect { view.renderHeader(it) }
                }
            }
        }
    }
}
