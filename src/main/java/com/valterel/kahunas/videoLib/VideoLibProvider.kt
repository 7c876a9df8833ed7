/*
 * Drives the exercise library screen by connecting the fragment, its view model and a presenter.
 * Every trigger (typing, the search key, the clear button, swipe refresh, reaching the bottom of
 * the scroll view) sets viewModel.pagination.page and loadMoreEnabled and then calls loadData.
 * loadData requests that page with the current search text. The reply replaces the pagination, and
 * its items replace the list on page 1 or are appended after it. The LiveData observer then hands
 * the list to the presenter.
 */
package com.valterel.kahunas.videoLib

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.widget.NestedScrollView
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIOExercise
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson

class VideoLibProvider(var controller: VideoLibFragment, var viewModel: VideoLibViewModel) {

    private var presenter: VideoLibPresenter? = null

    /**
     * The presenter is created first because every setup step reads its views; without it the
     * null-safe calls would wire nothing.
     */
    init {
        presenter = VideoLibPresenter(controller)
        initTargets()
        setupRecycler()
        setupSearch()
        loadData()
    }

    private fun initTargets() {
        // Target Back Button
        controller.binding.headerView.backButton.setOnClickListener {
            controller.activity?.onBackPressed()
        }
        // Tied to the view lifecycle, so updates stop when the view is destroyed and a null value
        // shows as an empty list.
        viewModel.array.observe(controller.viewLifecycleOwner){
            presenter?.updateList(it?: arrayListOf())
        }
    }

    fun setupSearch() {
        presenter?.searchTextField?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                // Checking if it is empty load more enable
                viewModel.loadMoreEnabled = presenter?.searchTextField?.text.isNullOrEmpty()

                // The reset does nothing while pagination is still null, and loadData then falls
                // back to page 1 anyway.
                viewModel.pagination?.page = 1
                loadData()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                presenter?.clearButton?.visibility =
                    if (p0.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
        presenter?.searchTextField?.setOnEditorActionListener { view, actionId, event ->
            if (actionId == 3){
                viewModel.loadMoreEnabled = presenter?.searchTextField?.text.isNullOrEmpty()

                viewModel.pagination?.page = 1
                loadData()
                controller.activity?.let {
                    Extensions.closeSoftKeyboard(it, presenter?.searchTextField)
                }
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs.
            return@setOnEditorActionListener false
        }

        presenter?.clearButton
            ?.setOnClickListener {
                presenter?.searchTextField?.setText("")
                controller.activity?.let {
                    Extensions.closeSoftKeyboard(it, presenter?.searchTextField)
                }
                // Clearing the text already fires onTextChanged and one load, so this clear causes
                // a second request for page 1.
                viewModel.loadMoreEnabled = true
                viewModel.pagination?.page = 1
                loadData()
            }
    }

    fun setupRecycler() {
        presenter?.swipeRefreshLayout?.setOnRefreshListener {
            viewModel.loadMoreEnabled = true
            viewModel.pagination?.page = 1
            loadData()
        }
        presenter?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                if (viewModel.loadMoreEnabled) {
                    presenter?.swipeRefreshLayout?.isRefreshing = true
                    // A page of 2 becomes 3, and a null page becomes 1. If pagination is null, the
                    // assignment is skipped entirely.
                    viewModel.pagination?.page = (viewModel.pagination?.page ?: 0) + 1
                    loadData()
                }
            }
        })
    }

    fun refreshData() {
        presenter?.clearViews()
        loadData()
    }

    fun loadData() {
        val searchText = presenter?.searchTextField?.text.toString()

        // Until a response has set pagination, every request asks for page 1.
        val page = viewModel.pagination?.page ?: 1

        ApiClient.videoLib(
            page,
            searchText,
            object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    presenter?.swipeRefreshLayout?.isRefreshing = false
                    Log.d("API", response.toString())
                    viewModel.pagination = response?.pagination
                    // A missing or zero nextpage turns further paging off until a reset sets it
                    // back to true.
                    viewModel.loadMoreEnabled = (viewModel.pagination?.nextpage ?: 0) > 0
                    try {
                        val array = Gson().fromJson(
                            response?.data?.asJsonArray,
                            Array<KIOExercise>::class.java
                        ).asList()
                        val vArray = ArrayList<KIOExercise>(array)
                        // With a page above 1, the earlier items go in front. For example, 20
                        // loaded plus 10 new gives 30 in order. Page 1 replaces the list.
                        if ((viewModel.pagination?.page ?: 1) > 1) {
                            vArray.addAll(0, viewModel.array.value ?: emptyList())
                        }
                        viewModel.array.value = vArray
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    presenter?.swipeRefreshLayout?.isRefreshing = false
                    // A message containing "found" in any case only stops paging. Any other
                    // message, or none, is shown to the user.
                    if ((message ?: "").contains("found", ignoreCase = true)) {
                        viewModel.loadMoreEnabled = false
                    } else {
                        controller.activity?.let {
                            Extensions.showFailureMessage(it, message)
                        }
                    }

                }
            }
        )
    }

}
