/*
 * Drives the check-in forms list. It builds the presenter, observes the view model's list so that
 * each change reaches the adapter, and wires the back button, taps on items, pull-to-refresh and
 * scroll-to-bottom paging. Every trigger ends in loadData, which asks for the page after the
 * stored pagination. Page 1 replaces the list, and later pages are added after the items already
 * shown. The view model's pagination and loadMoreEnabled hold the paging state across calls.
 */
package com.valterel.kahunas.checkIn.checkInsForms

import android.util.Log
import androidx.core.os.bundleOf
import com.valterel.kahunas.R
import com.valterel.kahunas.checkIn.fillCheckIn.FillCheckInViewModel
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.supportingFiles.model.KIOPlan
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.uiUtils.PlansAdapter
import com.google.gson.Gson

class CheckInsFormsProvider(var controller: CheckInsFormsFragment, var viewModel: CheckInsFormsViewModel) {

    private var presenter: CheckInsFormsPresenter? = null

    init {
        // The presenter must exist before initTargets, which reads its views and adapter.
        presenter = CheckInsFormsPresenter(controller)
        initTargets()

        refreshData()
    }

    private fun initTargets() {


        controller.binding.headerView.backBtn.setOnClickListener {
            controller.activity?.onBackPressed()
        }


        // This uses viewLifecycleOwner, so the provider has to be built while the fragment's view
        // exists. The value set by loadData is an ArrayList, which makes the cast hold for those
        // values.
        viewModel.array.observe(controller.viewLifecycleOwner) {
            presenter?.updateList(it as ArrayList<KIOPlan>)
        }

        setupRecycler()
    }

    fun setupRecycler() {

        // A tapped form opens the fill screen, which loads its questions by the form's uuid.
        (presenter?.itemsRecycler?.adapter as? PlansAdapter)?.setOnItemClick { form, _ ->
            // The fill screen resumes the saved draft whatever form it is given, so a draft of
            // another form is cleared first (as "Start new form" on the dashboard does).
            val draft = DataManager.shared.getSavedString(FillCheckInViewModel.currentDataKey)
            // A missing or unreadable draft gives null here, so unless the form's uuid is also
            // null it counts as a different form and the cache is cleared.
            if (runCatching { Gson().fromJson(draft, KIOCheckInForm::class.java)?.uuid }.getOrNull() != form.uuid)
                FillCheckInViewModel.clearScreenCache()
            controller.activity?.let {
                // The form travels to the fill screen as a JSON string under "checkInForm".
                Extensions.navigateTo(Extensions.topNavController(it), R.id.fillCheckInFragment,
                    bundleOf("checkInForm" to Gson().toJson(form as KIOCheckInForm)))
            }
        }

        presenter?.swipeRefreshLayout?.setOnRefreshListener {
            viewModel.loadMoreEnabled = true
            // Clearing pagination makes loadData ask for page 1, and a page-1 result replaces the
            // list instead of adding to it.
            viewModel.pagination = null
            loadData()
        }


        // Load the next page once the list is scrolled to the bottom
        presenter?.scrollView?.setOnScrollChangeListener { view: androidx.core.widget.NestedScrollView, _, y, _, _ ->
            if (y == (view.getChildAt(0).measuredHeight - view.measuredHeight) && viewModel.loadMoreEnabled) {
                presenter?.swipeRefreshLayout?.isRefreshing = true
                loadData()
            }
        }
    }

    fun refreshData() {
        loadData()
    }

    fun loadData() {

        // With no stored pagination the request is for page 1.
        ApiClient.allCheckInForms(
            viewModel.pagination?.nextpage ?: 1,
            object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    // Pagination is stored before parsing, so a failed parse still moves the next
                    // request on to the following page.
                    viewModel.pagination = response?.pagination
                    presenter?.swipeRefreshLayout?.isRefreshing = false
                    Log.d("API", response.toString())

                    try {
                        val fetchedList = Gson().fromJson(response?.data?.asJsonArray, Array<KIOCheckInForm>::class.java).toList()
                        val list = fetchedList.toMutableList() as ArrayList<KIOCheckInForm>
                        // For example, 10 items on screen and a page-2 response of 10 give 20,
                        // with the old items first. A missing page counts as 1.
                        if((viewModel.pagination?.page ?:1) > 1) {
                            list.addAll(0, viewModel.array.value ?: listOf())
                        }
                        viewModel.array.value = list
                    } catch (e: Exception) {
                        // A parse error leaves the list unchanged. The spinner has already been
                        // stopped.
                        e.printStackTrace()
                    }
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    presenter?.swipeRefreshLayout?.isRefreshing = false

                    // A message containing "found" in any case is taken as the end of the pages:
                    // paging stops and no error is shown. A null message counts as empty and shows
                    // the failure message.
                    if ((message ?: "").contains("found", true)) {
                        viewModel.loadMoreEnabled = false
                    } else {
                        controller.activity?.let {
                            Extensions.showFailureMessage(it, message)
                        }
                    }

                }
            })
    }
}
