/*
 * Created from the fragment once its view exists, it wires the header, search field, refresh,
 * scroll and player views through the presenter, then starts on page 1. Every load goes through
 * loadData, whose callback writes the result into the view model's LiveData. The observer set up
 * in initTargets hands each new list to the presenter, and search edits re-send the current list.
 * isLoading and loadMoreEnabled together keep loadMore from asking for a page while one is in
 * flight or after the last one has arrived.
 */
package com.valterel.kahunas.vault

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.widget.NestedScrollView
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIOVaultItem
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.example.jean.jcplayer.model.JcAudio
import com.google.gson.Gson

/**
 * Loads the vault folder's items a page at a time (more as the list is scrolled to its end, or
 * while a search finds nothing in what is loaded), filters them by the search text and plays audio
 * items in the player bar.
 */
class VaultViewProvider(var controller: VaultViewFragment, var viewModel: VaultViewModel) {

    private val presenter = VaultViewPresenter(controller)
    private var isLoading = false

    init {
        initTargets()
        loadData(1)
    }

    private fun initTargets() {
        controller.binding.headerView.backButton.setOnClickListener {
            controller.activity?.onBackPressed()
        }

        // Observes with the view's lifecycle, so updates stop when the view is destroyed, and this
        // must run after the view exists.
        viewModel.array.observe(controller.viewLifecycleOwner) {
            presenter.updateList(it)
        }

        presenter.clearButton?.visibility = View.GONE
        presenter.clearButton?.setOnClickListener {
            presenter.clearViews()
            controller.activity?.let { Extensions.closeSoftKeyboard(it, presenter.searchTextField) }
        }
        presenter.searchTextField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                presenter.clearButton?.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Re-sends the items already loaded; typing does not start a request.
                presenter.updateList(viewModel.array.value)
            }
        })

        presenter.swipeRefreshLayout?.setOnRefreshListener {
            // Refresh reopens paging and reloads page 1, which replaces the list; it calls
            // loadData directly, so isLoading does not hold it back.
            viewModel.loadMoreEnabled = true
            loadData(1)
        }

        presenter.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                loadMore()
            }
        })

        presenter.exoPlayerContainer?.visibility = View.GONE
        presenter.audioPlayer?.visibility = View.GONE
    }

    /** Loads the next page, unless one is loading or the last one is in. */
    fun loadMore() {
        if (isLoading || !viewModel.loadMoreEnabled) return
        presenter.swipeRefreshLayout?.isRefreshing = true
        // Uses the API's next page when it is above 0, else the current page plus one: a next page
        // of 3 gives 3, page 2 with a next page of 0 gives 3, and no pagination gives 1.
        loadData((viewModel.pagination?.nextpage ?: 0).takeIf { it > 0 } ?: ((viewModel.pagination?.page ?: 0) + 1))
    }

    private fun loadData(page: Int) {
        isLoading = true
        ApiClient.vault(page, viewModel.currentFolder?.uuid, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                isLoading = false
                presenter.swipeRefreshLayout?.isRefreshing = false
                viewModel.pagination = response?.pagination
                // Paging continues only while the API's next page is beyond the one requested:
                // page 2 with a next page of 3 continues, while a next page of 0 or a missing one
                // stops.
                viewModel.loadMoreEnabled = (response?.pagination?.nextpage ?: 0) > page
                // A parse failure skips the assignment, so the shown list stays as it was.
                try {
                    val items = ArrayList<KIOVaultItem>()
                    // Later pages are appended to what is loaded; page 1 starts empty, so it
                    // replaces the list.
                    if (page > 1) items.addAll(viewModel.array.value ?: emptyList())
                    // Data that is not a JSON array adds nothing, so on page 1 it empties the
                    // list.
                    response?.data?.takeIf { it.isJsonArray }?.let {
                        items.addAll(Gson().fromJson(it, Array<KIOVaultItem>::class.java))
                    }
                    viewModel.array.value = items
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                isLoading = false
                presenter.swipeRefreshLayout?.isRefreshing = false
                // "Nothing (more) found" ends the list rather than being an error.
                if ((message ?: "").contains("found", ignoreCase = true)) {
                    viewModel.loadMoreEnabled = false
                    if (page == 1) viewModel.array.value = arrayListOf() else presenter.updateList(viewModel.array.value)
                } else {
                    // Other failures are shown, and loadMoreEnabled keeps its value, so reaching
                    // the bottom again retries.
                    controller.activity?.let { Extensions.showFailureMessage(it, message) }
                }
            }
        })
    }

    /** Plays an audio item of the vault in the player bar. */
    fun playAudio(item: KIOVaultItem) {
        // An item with no file plays nothing, and the bar stays as it was.
        val url = item.vault_file ?: return
        presenter.audioPlayer?.visibility = View.VISIBLE
        presenter.audioPlayer?.playAudio(JcAudio.createFromURL(item.vault_name ?: "", url))
    }

    fun pauseAudio() {
        presenter.audioPlayer?.pause()
    }

    fun stopAudio() {
        // Called when the fragment's view is destroyed, while pauseAudio runs on every pause.
        presenter.audioPlayer?.kill()
    }
}
