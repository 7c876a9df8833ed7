// Stand-in for Stream Chat UI v6 (not served): the message header's state for one channel.
package io.getstream.chat.android.ui.viewmodel.messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import kotlinx.coroutines.launch

class MessageListHeaderViewModel(cid: String) : ViewModel() {
    private val _channel = MutableLiveData<Channel?>(null)
    val channel: LiveData<Channel?> = _channel

    private val _activeThread = MutableLiveData<Message?>(null)
    /** The thread's parent message while a thread is open. */
    val activeThread: LiveData<Message?> = _activeThread

    init {
        viewModelScope.launch {
            ChatClient.instance().channelFlow(cid).collect { _channel.value = it }
        }
    }

    fun setActiveThread(message: Message) {
        _activeThread.value = message
    }

    fun resetThread() {
        _activeThread.value = null
    }
}
