package com.valterel.kahunas.chat.newChat.extenstions

import androidx.lifecycle.LifecycleOwner
import com.valterel.kahunas.chat.newChat.activity.CustomSearchViewModel
import io.getstream.chat.android.ui.feature.search.list.SearchResultListView

/**
 * Shows the view model's search results in [view] while [lifecycleOwner] lives, keeping only the
 * messages of the channel [cid] (all of them when it is empty).
 */
fun CustomSearchViewModel.bind(view: SearchResultListView, cid: String, lifecycleOwner: LifecycleOwner) {
    // The observer is removed when lifecycleOwner is destroyed, so the view is never updated after
    // that.
    state.observe(lifecycleOwner) { state ->
        if (state.isLoading) {
            view.showLoading()
        } else {
            // Other channels' results are dropped after the search, so fewer can show than were
            // found.
            view.showMessages(state.query, state.results.filter { cid.isEmpty() || it.cid == cid })
        }
    }
}
