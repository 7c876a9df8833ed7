// Stand-in for Stream Chat UI v6 (not served): searches the chat client's messages.
package io.getstream.chat.android.ui.viewmodel.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Message

open class SearchViewModel : ViewModel() {
    data class State(
        val query: String = "",
        val results: List<Message> = emptyList(),
        val isLoading: Boolean = false,
    )

    private val _state = MutableLiveData(State())
    val state: LiveData<State> = _state

    /** Messages whose text contains [query] (ignoring case), in channel [cid] or, when it is null, everywhere. */
    fun setQuery(query: String, cid: String? = null) {
        if (query.isBlank()) {
            _state.value = State(query)
            return
        }
        _state.value = State(query, isLoading = true)
        ChatClient.instance().searchMessages(query, cid).enqueue { result ->
            _state.value = State(query, result.getOrNull().orEmpty())
        }
    }
}
