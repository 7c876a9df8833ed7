// Stand-in for Stream Chat UI v6 (not served): connects MessageListViewModel and MessageListView.
package io.getstream.chat.android.ui.viewmodel.messages

import androidx.lifecycle.LifecycleOwner
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.feature.messages.list.MessageListView

object MessageListViewModelBinding {
    /** Shows the view model's messages; a thread reply option enters the thread, delete soft-deletes. */
    @JvmStatic
    fun bind(viewModel: MessageListViewModel, view: MessageListView, lifecycleOwner: LifecycleOwner) {
        view.threadStartHandler = { viewModel.onEvent(MessageListViewModel.Event.ThreadModeEntered(it)) }
        view.setMessageDeleteHandler { viewModel.onEvent(MessageListViewModel.Event.DeleteMessage(it)) }
        viewModel.mode.observe(lifecycleOwner) { view.isInThread = it is MessageMode.MessageThread }
        viewModel.state.observe(lifecycleOwner) { state ->
            if (state is MessageListViewModel.State.Result) view.displayMessages(state.messages)
        }
    }
}
