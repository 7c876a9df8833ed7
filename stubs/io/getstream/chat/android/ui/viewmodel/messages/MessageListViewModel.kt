// Stand-in for Stream Chat UI v6 (not served): the message list's state for one channel.
package io.getstream.chat.android.ui.viewmodel.messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import kotlinx.coroutines.launch

/** Outside a thread it lists the channel's top-level messages; in a thread, the parent and its replies. */
class MessageListViewModel(private val cid: String) : ViewModel() {

    sealed class State {
        object Loading : State()
        /**
         * Result carries the plain message list here; the library's Result carries a wrapper of
         * list items, such as date separators and message rows, instead.
         */
        data class Result(val messages: List<Message>) : State()
        object NavigateUp : State()
    }

    sealed class Event {
        /** Leaves the thread, or asks to navigate up when not in one. */
        object BackButtonPressed : Event()
        data class DeleteMessage(val message: Message, val hard: Boolean = false) : Event()
        data class ThreadModeEntered(val parentMessage: Message) : Event()
    }

    private val _mode = MutableLiveData<MessageMode>(MessageMode.Normal)
    val mode: LiveData<MessageMode> = _mode

    private val _state = MutableLiveData<State>(State.Loading)
    val state: LiveData<State> = _state

    private var channel: Channel? = null

    init {
        viewModelScope.launch {
            ChatClient.instance().channelFlow(cid).collect {
                channel = it
                publish()
            }
        }
    }

    fun onEvent(event: Event) {
        when (event) {
            is Event.BackButtonPressed ->
                if (_mode.value is MessageMode.MessageThread) {
                    _mode.value = MessageMode.Normal
                    publish()
                } else {
                    _state.value = State.NavigateUp
                }
            is Event.DeleteMessage -> ChatClient.instance().deleteMessage(event.message, event.hard)
            is Event.ThreadModeEntered -> {
                _mode.value = MessageMode.MessageThread(event.parentMessage)
                publish()
            }
        }
    }

    private fun publish() {
        val messages = channel?.messages.orEmpty()
        val mode = _mode.value
        _state.value = State.Result(
            if (mode is MessageMode.MessageThread) {
                messages.filter { it.id == mode.parentMessage.id || it.parentId == mode.parentMessage.id }
            } else {
                messages.filter { it.parentId == null }
            }
        )
    }
}
