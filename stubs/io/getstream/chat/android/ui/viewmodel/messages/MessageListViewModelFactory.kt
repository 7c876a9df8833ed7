// Stand-in for Stream Chat UI v6 (not served): builds the message screen's view models for one channel.
package io.getstream.chat.android.ui.viewmodel.messages

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The [context] is taken for the caller's shape; the in-memory view models need none. */
class MessageListViewModelFactory(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val cid: String,
    private val maxAttachmentCount: Int = MessageComposerViewModel.DEFAULT_MAX_ATTACHMENT_COUNT,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        MessageListHeaderViewModel::class.java -> MessageListHeaderViewModel(cid)
        MessageListViewModel::class.java -> MessageListViewModel(cid)
        MessageComposerViewModel::class.java -> MessageComposerViewModel(cid, maxAttachmentCount)
        else -> throw IllegalArgumentException("MessageListViewModelFactory can't create $modelClass")
    } as T
}
