/*
 * Connects the home screen's client list to a paged client API. It binds the click, search, scroll
 * and refresh events from a HomePresenter built on the fragment. The loaded users, the page number
 * and whether more pages may exist all live in HomeViewModel. refreshData resets paging to page 1
 * and loadMore moves to the next page; both then call loadData, which stores the response in the
 * view model's LiveData. An observer on that LiveData, along with the filter menu and the search
 * callbacks, hands the list to the presenter to show.
 */
package com.valterel.kahunas.coach.home

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.PopupMenu
import androidx.lifecycle.Observer
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.FragmentHomeBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.closeSoftKeyboard
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson

class HomeProvider(
    var controller: HomeFragment,
    var viewModel: HomeViewModel
) {

    /**
     * Set in init before any other member runs; every use goes through safe calls.
     */
    private var presenter: HomePresenter? = null
    init {
        // Must be built before initTargets and refreshData, since every listener and the refresh
        // spinner belong to views the presenter exposes.
        presenter = HomePresenter(controller)
        initTargets()
        refreshData()
    }

    private fun initTargets() {
        presenter?.createClientButton?.setOnClickListener {
            controller.context?.getActivity()?.topNavController()?.navigateTo(R.id.createClientFragment)
        }

        // Each assignment to users in loadData reaches the presenter here, so every fetched page
        // redraws the list.
        viewModel.users.observe(controller.viewLifecycleOwner, Observer {
            presenter?.updateList((it ?: emptyList<KIOUser>()) as ArrayList<KIOUser>)
        })

        (controller.binding as FragmentHomeBinding).filterUserButton?.setOnClickListener { view ->
            filterClicked(view)
        }

        setupRecycler()
        setupSearch()
    }

    private fun filterClicked(view: View) {

        // The filter choice is kept as the string "true" or "false"; a value never saved counts as
        // "false".
        var clientsFilter: String? = DataManager.shared.getSavedString("activeClientsSelected")
        if (clientsFilter == null) {
            clientsFilter = "false"
        }

        val popupMenu = PopupMenu(view.context, view)
        // The menu offers only the opposite of the current choice: "All Clients" (id 2) when
        // "true" is saved, otherwise "Active Clients" (id 1).
        if(clientsFilter == "true"){
            popupMenu.menu.add(Menu.NONE, 2, 2, "All Clients")
        }else{
            popupMenu.menu.add(Menu.NONE, 1, 1, "Active Clients")
        }

        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                1 -> {
                    DataManager.shared.saveString("true", "activeClientsSelected")
                }
                2 -> {
                    DataManager.shared.saveString("false", "activeClientsSelected")
                }
            }

            // Redraws from the users already loaded, with no new request.
            presenter?.updateList(viewModel.users.value ?: ArrayList())

            // Returning true marks the menu click as handled.
            true
        }

        popupMenu.show()
    }

    fun setupSearch(){
        presenter?.searchTextField?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The clear button shows only while the search field holds text.
                if(s != null && s.isNotEmpty()){
                    presenter?.clearButton?.visibility = View.VISIBLE
                }else{
                    presenter?.clearButton?.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke redraws from the loaded users; no API call is made.
                presenter?.updateList(viewModel.users.value ?: ArrayList())
            }

        })

        presenter?.searchTextField?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                presenter?.updateList(viewModel.users.value ?: ArrayList())
                controller.activity?.closeSoftKeyboard(presenter?.searchTextField)
            }

            // Returning false does not consume the action.
            false
        }

        presenter?.clearButton?.setOnClickListener { view ->
            presenter?.searchTextField?.setText("")
            controller.activity?.closeSoftKeyboard(presenter?.searchTextField)
            presenter?.updateList(viewModel.users.value ?: ArrayList())
        }
    }

    fun setupRecycler(){
        presenter?.swipeRefreshLayout?.setOnRefreshListener {
            refreshData()
        }
        // i2 is the new scroll Y. The bottom is reached when it equals the child's height minus
        // the view's height, e.g. 2000 - 800 = 1200. Only an exact match triggers.
        presenter?.scrollView?.setOnScrollChangeListener { scrollView: androidx.core.widget.NestedScrollView, i, i2, i3, i4 ->
            // Scrolled to the bottom of the content
            if (i2 == (scrollView.getChildAt(0).measuredHeight - (scrollView).measuredHeight)) {
                loadMore()
            }
        }
    }

    fun loadMore(){
        // Turns false once the API reports nothing found and stays false until refreshData.
        if (viewModel.loadMoreEnabled) {
            presenter?.swipeRefreshLayout?.isRefreshing = true
            // The page is advanced before the request; onFailure undoes this for errors other than
            // "not found".
            viewModel.page = viewModel.page + 1
            loadData()
        }
    }

    fun refreshData(){
        // Resetting the flag lets paging resume after a refresh, even once the last page was
        // reached.
        presenter?.clearViews()
        viewModel.loadMoreEnabled = true
        viewModel.page = 1
        loadData()
    }

    fun loadData(){
        ApiClient.clients(viewModel.page, "", object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                presenter?.swipeRefreshLayout?.isRefreshing = false
                Log.d("API", response.toString())
                try {
                    val gson = Gson()
                    // If data is missing or not an array, this throws; the catch below then leaves
                    // users unchanged.
                    val array =
                        gson.fromJson(response?.data?.asJsonArray, Array<KIOUser>::class.java)

                    val newUsers = ArrayList(array.asList())

                    // On later pages the new users follow the existing ones. If the new first uuid
                    // equals the current first uuid, the page replaces the list instead.
                    if (viewModel.page > 1) {
                        // Prepend the existing users unless the page repeats the current first user
                        val newUUID = newUsers.firstOrNull()?.uuid
                        val lastUUID = viewModel.users.value?.firstOrNull()?.uuid
                        if (newUUID != lastUUID) {
                            newUsers.addAll(0, viewModel.users.value ?: emptyList())
                        }
                    }

                    // Setting the value fires the observer from initTargets.
                    viewModel.users.value = newUsers
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                presenter?.swipeRefreshLayout?.isRefreshing = false
                // A "not found" message means there are no further pages
                if ((message ?: "").contains("found", true)) {
                    viewModel.loadMoreEnabled = false
                    return
                }
                // Going back one page means the next loadMore asks for the failed page again. Page
                // 1 never drops below 1.
                if (viewModel.page > 1) {
                    viewModel.page = viewModel.page - 1
                }
                controller.activity?.showFailureMessage(message)
            }

        })
    }
}
