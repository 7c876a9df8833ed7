// Stand-in for Stream Chat UI v6 (not served): connects MessageListHeaderViewModel and MessageListHeaderView.
package io.getstream.chat.android.ui.viewmodel.messages

import androidx.lifecycle.LifecycleOwner
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.displayName
import io.getstream.chat.android.ui.feature.messages.header.MessageListHeaderView

object MessageListHeaderViewModelBinding {
    /** Title: the channel's name; subtitle: the thread being shown, else the member count. */
    @JvmStatic
    fun bind(viewModel: MessageListHeaderViewModel, view: MessageListHeaderView, lifecycleOwner: LifecycleOwner) {
        val render = {
            val channel = viewModel.channel.value
            val thread = viewModel.activeThread.value
            view.setTitle(channel?.displayName(ChatClient.instance().getCurrentUser()?.id).orEmpty())
            view.setSubtitle(
                when {
                    thread != null -> "Thread: ${thread.text}"
                    channel != null -> "${channel.members.size} members"
                    else -> ""
                }
            )
        }
        viewModel.channel.observe(lifecycleOwner) { render() }
        viewModel.activeThread.observe(lifecycleOwner) { render() }
    }
}
