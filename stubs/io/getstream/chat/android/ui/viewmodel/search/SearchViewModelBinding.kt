// Stand-in for Stream Chat UI v6 (not served): connects SearchViewModel and SearchResultListView.
package io.getstream.chat.android.ui.viewmodel.search

import androidx.lifecycle.LifecycleOwner
import io.getstream.chat.android.ui.feature.search.list.SearchResultListView

object SearchViewModelBinding {
    @JvmStatic
    fun bind(viewModel: SearchViewModel, view: SearchResultListView, lifecycleOwner: LifecycleOwner) {
        viewModel.state.observe(lifecycleOwner) { state ->
            if (state.isLoading) view.showLoading() else view.showMessages(state.query, state.results)
        }
    }
}
