/*
 * Connects the notifications screen to the API. On construction it creates a presenter, attaches
 * the click, refresh and scroll listeners, and loads page 1. Each response either appends to or
 * replaces the list in the view model's LiveData, and the observer pushes the filtered result to
 * the presenter. Pagination and the load-more flag live in the view model: pull-to-refresh resets
 * them, and each response updates them. Each successful read request reloads the list from page 1.
 */
package com.valterel.kahunas.notifications

import android.util.Log
import androidx.core.widget.NestedScrollView
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.logLargeString
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.model.KIONotification
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson

class NotificationsProvider(
    var controller: NotificationsFragment,
    var viewModel: NotificationsViewModel
) {
    private val TAG = javaClass.simpleName
    private var presenter: NotificationsPresenter? = null

    /**
     * The presenter must exist before initTargets runs, because setupRecycler uses its adapter,
     * swipe layout and scroll view. If the presenter were null, those listeners would be skipped
     * without any error.
     */
    init {
        presenter = NotificationsPresenter(controller)

        initTargets()
        refreshData()
    }


    private fun initTargets() {
        controller.binding.headerView.backButton.setOnClickListener {
            controller.activity?.onBackPressed()
        }

        controller.binding.readAllButton?.setOnClickListener {
            // The button does nothing unless at least one loaded notification is unread. With no
            // user selected it makes the id-less read-all call; otherwise it sends the ids of the
            // filtered list.
            if (viewModel.notificationsList.value?.firstOrNull { it.isNotificationUnRead } != null) {

                if (!viewModel.notificationsList.value.isNullOrEmpty()) {

                    if (viewModel.selectedUser.isNullOrEmpty())
                        readAllNotificationsNew()
                    else
                        readAllNotifications()

                }
            }
        }

        // Every new list value is filtered by the selected sender before it reaches the presenter.
        viewModel.notificationsList.observe(controller.viewLifecycleOwner) {
            presenter?.updateList(viewModel.filteredArray())
        }

        setupRecycler()
    }

    fun setupRecycler() {
        presenter?.adapter?.setOnItemClick {
            // Tapping an item marks it read on the server, which then reloads page 1, and runs the
            // item's action against the hosting activity.
            it.notification_id?.let { it1 -> readNotifications(it1) }
            controller.context?.getActivity()?.let { it1 -> it.performAction(it1) }

        }

        presenter?.swipeRefreshLayout?.setOnRefreshListener {
            // Clears pagination and re-enables load-more before requesting page 1 again.
            viewModel.loadMoreEnabled = true
            viewModel.pagination = null
            loadData(1)
        }

        presenter?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            // on scroll change we are checking when users scroll as bottom.
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {

                // The isRefreshing check works as an in-flight guard, so repeated bottom events
                // don't start overlapping requests. A missing nextpage falls back to page 1.
                if (viewModel.loadMoreEnabled && presenter?.swipeRefreshLayout?.isRefreshing != true) {
                    presenter?.swipeRefreshLayout?.isRefreshing = true
                    loadData(viewModel.pagination?.nextpage ?: 1)
                }

            }
        })
    }

    fun refreshData() {
        loadData(1)
    }

    fun loadData(page: Int) {
        ApiClient.allNotifications(
            page,
            object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    logLargeString(response?.data.toString(), response?.data.toString())

                    viewModel.pagination = response?.pagination
                    presenter?.swipeRefreshLayout?.isRefreshing = false
                    // Load-more stays enabled only while the server reports a positive next page.
                    // A null pagination or a nextpage of 0 turns it off.
                    viewModel.loadMoreEnabled = (viewModel.pagination?.nextpage ?: 0) > 0

                    var items: ArrayList<KIONotification> = arrayListOf()
                    // When the response's page is above 1, the new items are appended to the
                    // current list. Page 1 or a missing page starts a fresh list, which drops the
                    // earlier items.
                    if (viewModel.pagination?.page?:1 > 1)
                        items.addAll(viewModel.notificationsList.value?:emptyList())


                    // If the data is missing or can't be parsed as an array, the exception is
                    // caught and the LiveData keeps its old value. The spinner has already been
                    // stopped at that point.
                    try {
                        items.addAll(
                            ArrayList(
                                Gson().fromJson(
                                    response?.data?.asJsonArray,
                                    Array<KIONotification>::class.java
                                ).asList()
                            )
                        )

                        viewModel.notificationsList.value = items

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    presenter?.swipeRefreshLayout?.isRefreshing = false

                    val mes = message ?: ""
                    // No more records found for message
                    if (mes.contains("found", true)) {
                        viewModel.loadMoreEnabled = false
                        presenter?.updateList(viewModel.filteredArray())
                    } else {
                        controller.activity?.showFailureMessage(message)
                    }
                }
            })
    }

    /**
     * Joins the filtered ids with commas (ids 4, 7 and 9 give "4,7,9") and sets each item's status
     * to "1" locally. It then shows that list without waiting for the server's reply.
     */
    private fun readAllNotifications() {
        val ids = StringBuilder()
        var list: ArrayList<KIONotification> = arrayListOf()

        for (id in viewModel.filteredArray() ?: emptyList()) {
            if (ids.isNotEmpty()) {
                ids.append(",")
            }
            ids.append(id.notification_id)
            id.status="1"
            list.add(id)
        }
        readNotifications(ids.toString())

        presenter?.updateList(list)
    }

    /**
     * On success it reloads from page 1, so the list picks up the server's read state. On failure
     * it only shows the message.
     */
    private fun readNotifications(idString: String) {
        ApiClient.readNotification(idString,
            object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    refreshData()
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    controller.activity?.showFailureMessage(message)
                }
            })
    }

    /**
     * Marks every notification read with one call that takes no ids, then reloads from page 1.
     */
    private fun readAllNotificationsNew() {
        ApiClient.readAllNotificationsNew(
            object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    Log.w(TAG, "onResponse: " + response)
                    refreshData()
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    controller.activity?.showFailureMessage(message)

                }
            })
    }

}
