/*
 * Wires the messages screen's views to a paged, searchable chat list fetched through
 * ApiClient.messages. Construction registers the listeners and an observer on the view model's
 * LiveData, then clears the views and requests the first page. Search edits, the search action,
 * the clear button and pull-to-refresh all reset page to 1 before calling loadData, while reaching
 * the bottom of the scroll view raises page instead. Responses for pages above 1 are appended
 * after the chats already held, and each new list reaches the presenter through the observer. The
 * view model's page and loadMoreEnabled fields are the shared state that the listeners and the
 * response callbacks read and change.
 */
package com.valterel.kahunas.chat.old.messages

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.NestedScrollView
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIOChat
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson

class MessagesProvider(
    var controller: MessagesFragment,
    var viewModel: MessagesViewModel
) {
    private var presenter: MessagesPresenter? = MessagesPresenter(controller)

    /**
     * initTargets runs before refreshData so that the observer and listeners are in place before
     * the first response can arrive.
     */
    init {
        initTargets()
        refreshData()
    }

    private fun initTargets() {
        controller.binding.headerView.backButton.setOnClickListener {
            controller.activity?.onBackPressed()
        }
        viewModel.array.observe(controller.viewLifecycleOwner) {
            // Every value set on array, whether a first page, an appended page or an emptied list,
            // is passed to the presenter here.
            presenter?.updateList((it ?: emptyList<KIOChat>()) as ArrayList<KIOChat>)
        }
        setupRecycler()
        setupSearch()
    }

    fun setupSearch() {

        presenter?.searchTextField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every change reloads, an emptied field too; paging stays on only when it is empty.
                viewModel.loadMoreEnabled = presenter?.searchTextField?.text?.isNullOrEmpty()?:true
                viewModel.page = 1
                loadData()
            }

            override fun afterTextChanged(s: Editable?) {
                presenter?.clearButton?.visibility = if (s?.isNotEmpty() == true) View.VISIBLE else View.GONE
            }
        })

        presenter?.searchTextField?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.loadMoreEnabled = presenter?.searchTextField?.text.isNullOrEmpty()
                viewModel.page = 1
                loadData()
                controller.activity?.let { Extensions.closeSoftKeyboard(it, presenter?.searchTextField) }
                Log.w("","loadData: 2")
            }
            // Returning false leaves the editor action unconsumed, so the default handling still
            // runs.
            false
        }

        presenter?.clearButton?.setOnClickListener {
            presenter?.searchTextField?.setText("")
            controller.activity?.let { Extensions.closeSoftKeyboard(it, presenter?.searchTextField) }
            viewModel.loadMoreEnabled = true
            viewModel.page = 1
            loadData()
        }

    }

    fun setupRecycler() {
        presenter?.swipeRefreshLayout?.setOnRefreshListener {
            viewModel.loadMoreEnabled = true
            viewModel.page = 1
            loadData()
        }

        presenter?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            // Load the next page once the bottom of the content is reached
            if (scrollY == view.getChildAt(0).measuredHeight - view.measuredHeight && viewModel.loadMoreEnabled) {
                // The spinner shows while paging, and both response callbacks turn it off.
                presenter?.swipeRefreshLayout?.isRefreshing = true
                // page is raised before the request so that loadData sends the next page number,
                // and onFailure lowers it again on an error that does not mention "found".
                viewModel.page++
                loadData()
            }
        })

    }

    fun refreshData() {
        presenter?.clearViews()
        loadData()
    }

    fun loadData() {
        ApiClient.messages(
            viewModel.page,
            presenter?.searchTextField?.text.toString(),
            object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    presenter?.swipeRefreshLayout?.isRefreshing = false
                    Log.d("API", "$response")
                    // A missing or non-array data field, or a parse failure, is only logged, and
                    // the list and page stay as they were.
                    try {
                        val temp: Array<KIOChat> = Gson().fromJson(response?.data?.asJsonArray, Array<KIOChat>::class.java)
                        val chats = temp.asList().toCollection(arrayListOf())
                        // Example: page 2 returning 20 chats while 20 are already held gives 40,
                        // with the held chats first.
                        if(viewModel.page > 1){
                            chats.addAll(0,viewModel.array.value?: emptyList())
                        }
                        viewModel.array.value = chats
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    presenter?.swipeRefreshLayout?.isRefreshing = false
                    // A failure message containing "found", in any case, means nothing more matched:
                    // paging stops without an error, and on page 1 (a new search) the list is emptied.
                    if(message?.contains("found",true) == true) {
                        if (viewModel.page == 1) viewModel.array.value = arrayListOf()
                        viewModel.loadMoreEnabled = false
                    } else {
                        // Example: a failure on page 3 sets page back to 2, so the next scroll to
                        // the bottom asks for page 3 again, and page 1 is never lowered.
                        if (viewModel.page > 1) viewModel.page--
                        controller.activity?.let { Extensions.showFailureMessage(it, message) }
                    }
                }
            }
        )
    }


}
