/*
 * Loads the client's check-ins page by page and passes the results through the view model's
 * LiveData to the presenter. Construction builds the presenter, wires the header buttons, the
 * observer and the refresh and scroll listeners, then fetches the first page. The view model's
 * pagination, loadMoreEnabled and array are shared state. Pull-to-refresh clears pagination so the
 * next request asks for page 1, and reaching the bottom requests pagination.nextpage. Pages after
 * the first are appended to the existing list.
 */
package com.valterel.kahunas.checkIn.clientCheckIns

import android.util.Log
import android.view.View
import androidx.core.widget.NestedScrollView
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIOCheckIn
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson

class ClientCheckInsProvider(
    var controller: ClientCheckInsFragment,
    var viewModel: ClientCheckInsViewModel
) {

    private var presenterClient: ClientCheckInsPresenter? = null

    init {
        presenterClient =  ClientCheckInsPresenter(controller)
        initTargets()
        refreshData()
    }

    private fun initTargets() {
        controller.binding.headerView.backButton.setOnClickListener {
            controller.activity?.onBackPressed()
        }
        // For the client, the add button opens the coach's check-in forms to pick one to fill.
        if (DataManager.shared.currentUser?.isClient == true) {
            controller.binding.headerView.addPlanButton.setImageResource(android.R.drawable.ic_input_add)
            controller.binding.headerView.addPlanButton.visibility = View.VISIBLE
            controller.binding.headerView.addPlanButton.setOnClickListener {
                controller.activity?.let { Extensions.navigateTo(Extensions.topNavController(it), R.id.checkInsFormsFragment) }
            }
        }

        // A null list value is rendered as an empty list.
        viewModel.array.observe(controller.viewLifecycleOwner){
            presenterClient?.updateList(it ?: arrayListOf())
        }

        setupRecycler()
    }

    fun setupRecycler() {
        presenterClient?.swipeRefreshLayout?.setOnRefreshListener {
            // Resetting both lets a refresh turn paging back on after an earlier end-of-data
            // failure and restart the list from page 1.
            viewModel.loadMoreEnabled = true
            viewModel.pagination = null
            loadData()
        }
        presenterClient?.scrollView?.setOnScrollChangeListener { v: NestedScrollView, _, scrollY, _, _ ->
            if(scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight && viewModel.loadMoreEnabled){
                presenterClient?.swipeRefreshLayout?.isRefreshing = true
                loadData()
            }
        }
    }

    fun refreshData(){
        loadData()
    }

    fun loadData() {
        // Without a current user uuid, no request is made.
        val userId = viewModel.currentUser.value?.uuid ?: return
        // When there is no pagination yet, as on the first load or after a refresh, page 1 is
        // requested.
        ApiClient.clientCheckIns(userId, viewModel.pagination?.nextpage ?: 1, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                viewModel.pagination = response?.pagination
                presenterClient?.swipeRefreshLayout?.isRefreshing = false
                Log.d("API", response.toString())
                try {
                    // Drafts with is_draft equal to 1 are dropped. A parse failure leaves the
                    // shown list unchanged and only prints the stack trace.
                    val list = ArrayList(
                        Gson().fromJson(response?.data?.asJsonArray, Array<KIOCheckIn>::class.java).asList().filter {
                            it.is_draft != 1
                        })

                    for (item in list) {
                        // Entries without a user_uuid get the current user's uuid.
                        item.user_uuid = item.user_uuid ?: viewModel.currentUser.value?.uuid
                    }

                    // For page 2 and later, the earlier items are placed first and the new page
                    // follows them. For page 1, the new list replaces the old one.
                    if((viewModel.pagination?.page ?: 1) > 1){
                        list.addAll(0, viewModel.array.value ?: arrayListOf())
                    }
                    viewModel.array.value = list
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                presenterClient?.swipeRefreshLayout?.isRefreshing = false
                // A message containing "found" or "have no checkins" counts as end of data. Paging
                // stops, and if no page past the first has loaded, the list is cleared so the
                // empty view shows. Any other failure is shown to the user as a message.
                if(message?.contains("found", ignoreCase = true) == true || message?.contains("have no checkins", ignoreCase = true) == true ){
                    viewModel.loadMoreEnabled = false
                    if((viewModel.pagination?.page ?: 1) <= 1){
                        viewModel.array.value = arrayListOf()
                    }
                }else {
                    controller.activity?.let { activit -> Extensions.showFailureMessage(activit, message) }
                }
            }

        })
    }
}
