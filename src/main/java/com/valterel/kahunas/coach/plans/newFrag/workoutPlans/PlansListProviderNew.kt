/*
 * Drives the programs list: the presenter holds the views, and the ViewModel holds the page
 * number, the loading flag, the more-pages flag and the programs LiveData. This class moves data
 * between them. Pull-to-refresh, the keyboard's search action and the clear button call
 * refreshData for page 1, and reaching the bottom of the scroll calls loadMore for the next page.
 * Both end in loadData, whose callback writes programs; the programs observer then redraws the
 * list and reapplies the search text. A tap opens the program, or, when a client with a uuid is
 * set, asks before giving it to that client.
 */
package com.valterel.kahunas.coach.plans.newFrag.workoutPlans

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.Extensions.closeSoftKeyboard
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutProgram
import com.valterel.kahunas.uiUtils.PlansAdapterNew
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson

/**
 * Loads the coach's workout programs a page at a time, narrows them as the search is typed, gives
 * a tapped program to the client (or opens it), and creates a new program.
 */
class PlansListProviderNew(var controller: PlansListFragmentNew, var viewModel: PlansListViewModelNew) {

    /**
     * Kotlin runs property initializers before the init block below, so the presenter and its
     * views exist by the time init wires them.
     */
    private val presenter = PlansListPresenterNew(controller)

    init {
        presenter.setTitleForSection(viewModel.section)
        initTargets()
        // Tied to the view's lifecycle so no update reaches a destroyed view. Each new list is
        // drawn and then the current search text is applied again, so a newly loaded page stays
        // narrowed.
        viewModel.programs.observe(controller.viewLifecycleOwner) { programs ->
            presenter.updateList(programs)
            presenter.search(presenter.searchTextField?.text?.toString() ?: "")
        }
        // Each construction starts again from page 1, even when the ViewModel still holds an
        // earlier list.
        refreshData()
    }

    private fun initTargets() {
        controller.binding.headerView.backBtn.setOnClickListener {
            controller.context?.getActivity()?.topNavController()?.popBackStack()
        }
        presenter.swipeRefreshLayout?.setOnRefreshListener { refreshData() }
        // Fires only when scrollY equals the content height minus the viewport height, the very
        // bottom. With a 2400px child in an 800px view, it fires at scrollY 1600.
        presenter.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) loadMore()
        })
        presenter.searchTextField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                presenter.clearButton?.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Each edit only goes to presenter.search. The server is asked again only on the
                // keyboard's search action or the clear button.
                presenter.search(s?.toString() ?: "")
            }
        })
        // Returning true consumes only the search action; any other action returns false and keeps
        // its default handling.
        presenter.searchTextField?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                controller.activity?.closeSoftKeyboard(presenter.searchTextField)
                refreshData()
                true
            } else false
        }
        presenter.clearButton?.setOnClickListener {
            // Setting empty text also fires the watcher above, which hides this button and
            // searches on empty text before the reload.
            presenter.searchTextField?.setText("")
            controller.activity?.closeSoftKeyboard(presenter.searchTextField)
            refreshData()
        }
        // Always opens the editor as a workout program not tied to a client, whatever section this
        // list shows.
        presenter.createButton?.setOnClickListener {
            controller.context?.getActivity()?.topNavController()?.navigateTo(
                R.id.editDetailedPlanNewFragment,
                bundleOf("type" to Section.WorkoutPlans, "forClient" to false)
            )
        }
        (presenter.itemsRecycler?.adapter as? PlansAdapterNew)?.setOnItemClick { program, _ -> programSelected(program) }
    }

    /**
     * Resets paging so loadData asks for page 1 and replaces the list rather than appending to it.
     */
    fun refreshData() {
        viewModel.page = 1
        viewModel.loadMoreEnabled = true
        loadData()
    }

    private fun loadMore() {
        // Skips when the last page has been reached or a request is running, so repeated
        // bottom-of-scroll events raise the page only once.
        if (!viewModel.loadMoreEnabled || viewModel.loading) return
        viewModel.page += 1
        loadData()
    }

    private fun loadData() {
        // Captured so the callback knows which page it answers, even if refreshData changes
        // viewModel.page in the meantime.
        val page = viewModel.page
        // Blank or all-space text becomes null, so no search term is sent: "  " is sent as null.
        val search = presenter.searchTextField?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        viewModel.loading = true
        presenter.swipeRefreshLayout?.isRefreshing = true
        ApiClient.workoutLibrary("programs", page, search, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                viewModel.loading = false
                presenter.swipeRefreshLayout?.isRefreshing = false
                // A null response, data that is not a JSON array, or a parse error all count as an
                // empty page.
                val loaded = try {
                    val data = response?.data
                    if (data != null && data.isJsonArray) ArrayList(Gson().fromJson(data, Array<KIOWorkoutProgram>::class.java).asList())
                    else ArrayList()
                } catch (e: Exception) {
                    ArrayList()
                }
                // An empty page or a missing next page turns paging off until refreshData turns it
                // back on.
                if (loaded.isEmpty() || response?.pagination?.nextpage == null) viewModel.loadMoreEnabled = false
                // Later pages are appended and page 1 replaces the list. For example, 20 programs
                // held plus 20 loaded on page 2 gives 40.
                viewModel.programs.value = if (page > 1) ArrayList(viewModel.programs.value.orEmpty() + loaded) else loaded
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                viewModel.loading = false
                presenter.swipeRefreshLayout?.isRefreshing = false
                // A message containing "found", in any letter case, is taken as no more results.
                // Paging stops, page 1 empties the list, and no error is shown.
                if ((message ?: "").contains("found", true)) {
                    viewModel.loadMoreEnabled = false
                    if (page == 1) viewModel.programs.value = ArrayList()
                    return
                }
                // Other failures step the page back so the next scroll asks for the same page
                // again: page 3 fails, the page returns to 2, and the next scroll asks for 3. This
                // is skipped when a refresh has already moved the page.
                if (page > 1 && viewModel.page == page) viewModel.page = page - 1
                controller.activity?.showFailureMessage(message)
            }
        })
    }

    private fun programSelected(program: KIOWorkoutProgram) {
        // Programs without a uuid are ignored.
        val uuid = program.uuid ?: return
        val client = viewModel.assignToUser
        // With no client, or a client without a uuid, the tap only opens the program for viewing.
        if (client?.uuid == null) {
            controller.context?.getActivity()?.topNavController()?.navigateTo(
                R.id.viewWorkoutPlanFragment, bundleOf("planuuid" to uuid)
            )
            return
        }
        controller.activity?.showAlert(
            null,
            "Give \"${program.title ?: ""}\" to ${client.fullName}?",
            "Yes",
            { dialog, _ ->
                dialog.dismiss()
                // Success pops back to the previous screen; failure shows the message and stays on
                // this list.
                ApiClient.assignWorkoutProgram(uuid, client.uuid ?: "", object : ApiHelper.ApiRequestCallback {
                    override fun onResponse(response: ApiResponse?) {
                        controller.context?.getActivity()?.topNavController()?.popBackStack()
                    }

                    override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                        controller.activity?.showFailureMessage(message)
                    }
                })
            },
            "Cancel",
            { dialog, _ -> dialog.dismiss() }
        )
    }
}
