/*
 * Runs the plans list for PlansListFragment, which builds it in onViewCreated. Paging state lives
 * in PlansListViewModel: page, loadMoreEnabled and loading. refreshData resets it to page 1,
 * loadMore moves on one page when allowed, and loadData sends the section, page and trimmed search
 * text, then replaces the list for page 1 or appends for later pages. Each new list goes to the
 * presenter and is filtered again with the text in the search field, so server search and local
 * narrowing combine. A tap either offers the plan to the client after a confirmation or opens the
 * plan viewer.
 */
package com.valterel.kahunas.coach.plans

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.NestedScrollView
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.Extensions.closeSoftKeyboard
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.supportingFiles.model.KIODietPlan
import com.valterel.kahunas.supportingFiles.model.KIOPlan
import com.valterel.kahunas.supportingFiles.model.KIOSupplementPlan
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.uiUtils.PlansAdapter
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson

/**
 * Loads the section's plans a page at a time (more when scrolled to the end, all again when the
 * screen opens, on pull-to-refresh or a search sent from the keyboard), narrows them as the search
 * is typed, and opens, gives to the client or creates a plan.
 */
class PlansListProvider(var controller: PlansListFragment, var viewModel: PlansListViewModel) {

    /**
     * Holds the views; any of them may be null, so every use goes through ?.
     */
    private val presenter = PlansListPresenter(controller)

    /**
     * Listeners and the observer are set up before refreshData, so the first response has
     * somewhere to land.
     */
    init {
        presenter.setTitleForSection(viewModel.section)
        // A client is given an existing plan; new plans are made from the library only.
        if (viewModel.assignToUser != null) presenter.createButton?.visibility = View.GONE
        initTargets()
        // Needs the fragment's view to exist already, which holds because the fragment builds the
        // provider in onViewCreated.
        viewModel.plans.observe(controller.viewLifecycleOwner) { plans ->
            presenter.updateList(plans)
            // The text in the search field is applied again to each fresh list, so a page loaded
            // while a search is typed shows up already narrowed.
            presenter.search(presenter.searchTextField?.text?.toString() ?: "")
        }
        refreshData()
    }

    private fun initTargets() {
        controller.binding.headerView.backButton.setOnClickListener {
            controller.context?.getActivity()?.topNavController()?.popBackStack()
        }
        presenter.swipeRefreshLayout?.setOnRefreshListener { refreshData() }
        // Fires only at the exact bottom, where scrollY equals content height minus viewport
        // height; for example, 2400 px of content in an 800 px view fires at 1600.
        presenter.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) loadMore()
        })
        presenter.searchTextField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                presenter.clearButton?.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Typing only filters the loaded plans locally, and sending from the keyboard
                // reloads from the server with the search.
                presenter.search(s?.toString() ?: "")
            }
        })
        presenter.searchTextField?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                controller.activity?.closeSoftKeyboard(presenter.searchTextField)
                refreshData()
                true
            } else false
        }
        presenter.clearButton?.setOnClickListener {
            // Clearing the text also fires afterTextChanged, which hides this button and removes
            // the local filter before page 1 is reloaded without a search.
            presenter.searchTextField?.setText("")
            controller.activity?.closeSoftKeyboard(presenter.searchTextField)
            refreshData()
        }
        presenter.createButton?.setOnClickListener { createPlan() }
        (presenter.itemsRecycler?.adapter as? PlansAdapter)?.setOnItemClick { plan, _ -> planSelected(plan) }
    }

    /**
     * Resets paging without checking loading, so a refresh can start while a request for another
     * page is still running.
     */
    fun refreshData() {
        viewModel.page = 1
        viewModel.loadMoreEnabled = true
        loadData()
    }

    private fun loadMore() {
        // Repeated scroll events at the bottom would otherwise ask for the next page more than
        // once.
        if (!viewModel.loadMoreEnabled || viewModel.loading) return
        viewModel.page += 1
        loadData()
    }

    private fun loadData() {
        val page = viewModel.page
        // A blank search is sent as null rather than an empty string.
        val search = presenter.searchTextField?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        viewModel.loading = true
        presenter.swipeRefreshLayout?.isRefreshing = true
        ApiClient.plans(viewModel.section, page, search, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                viewModel.loading = false
                presenter.swipeRefreshLayout?.isRefreshing = false
                val loaded = parse(response)
                val pagination = response?.pagination
                // Paging stops on an empty page, or when pagination is present but has no
                // nextpage; a response without pagination does not stop it by itself.
                if (loaded.isEmpty() || (pagination != null && pagination.nextpage == null)) viewModel.loadMoreEnabled = false
                // The page captured at request time decides whether to append or replace; for
                // example, page 2 appends 20 items to 20 and gives 40.
                val plans = if (page > 1) ArrayList(viewModel.plans.value.orEmpty() + loaded) else loaded
                viewModel.plans.value = plans
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                viewModel.loading = false
                presenter.swipeRefreshLayout?.isRefreshing = false
                // A page past the end answers "... found": no more pages, and an empty first page.
                if ((message ?: "").contains("found", true)) {
                    viewModel.loadMoreEnabled = false
                    if (page == 1) viewModel.plans.value = ArrayList()
                    return
                }
                // The page is stepped back only if nothing changed it since the request, so the
                // next scroll asks for the same page again.
                if (page > 1 && viewModel.page == page) viewModel.page = page - 1
                controller.activity?.showFailureMessage(message)
            }
        })
    }

    private fun parse(response: ApiResponse?): ArrayList<KIOPlan> {
        // Missing or non-array data yields an empty list, which also ends paging in onResponse.
        val data = response?.data ?: return ArrayList()
        if (!data.isJsonArray) return ArrayList()
        // Workout programs are listed by uuid and title (their type is an object here).
        if (viewModel.section == Section.WorkoutPlans) {
            return ArrayList(data.asJsonArray.filter { it.isJsonObject }.map { item ->
                val obj = item.asJsonObject
                KIOWorkoutPlan(
                    uuid = obj.get("uuid")?.takeIf { it.isJsonPrimitive }?.asString,
                    title = obj.get("title")?.takeIf { it.isJsonPrimitive }?.asString
                )
            })
        }
        // Every other section, forms included, is parsed as an array of KIOCheckInForm.
        val type: Class<out Array<out KIOPlan>> = when (viewModel.section) {
            Section.DietPlans -> Array<KIODietPlan>::class.java
            Section.SupplementPlans -> Array<KIOSupplementPlan>::class.java
            else -> Array<KIOCheckInForm>::class.java
        }
        return try {
            // A parse error is logged and treated as an empty page.
            ArrayList<KIOPlan>(Gson().fromJson(data, type).asList())
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

    private fun planSelected(plan: KIOPlan) {
        val client = viewModel.assignToUser
        if (client != null) {
            assign(plan)
            return
        }
        // Without a client, only diet, workout and supplement plans open; taps on other sections
        // do nothing.
        if (viewModel.section != Section.DietPlans && viewModel.section != Section.WorkoutPlans &&
            viewModel.section != Section.SupplementPlans) return
        val bundle = Bundle()
        bundle.putSerializable("plansSection", viewModel.section)
        bundle.putString("plan", Gson().toJson(plan))
        controller.context?.getActivity()?.topNavController()?.navigateTo(R.id.viewPlanContainerFragment, bundle)
    }

    private fun assign(plan: KIOPlan) {
        val client = viewModel.assignToUser ?: return
        // planId is preferred and uuid is the fallback; with no plan id or no client uuid, nothing
        // happens and no dialog is shown.
        val planId = plan.planId ?: plan.uuid ?: return
        val clientId = client.uuid ?: return
        controller.activity?.showAlert(
            null,
            "Give \"${plan.title ?: ""}\" to ${client.fullName}?",
            "Yes",
            { dialog, _ ->
                dialog.dismiss()
                ApiClient.assignPlan(viewModel.section, planId, clientId, object : ApiHelper.ApiRequestCallback {
                    override fun onResponse(response: ApiResponse?) {
                        // Shows the server's message, or a default text, then leaves the list once
                        // Ok is tapped.
                        controller.activity?.showAlert("", response?.message ?: "Plan assigned", "Ok") { done, _ ->
                            done.dismiss()
                            controller.context?.getActivity()?.topNavController()?.popBackStack()
                        }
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

    /** Opens the editor of the section with a new plan. */
    private fun createPlan() {
        // Sections without an editor here make the create button do nothing.
        val destination = when (viewModel.section) {
            Section.DietPlans -> R.id.editDietPlanFragment
            Section.WorkoutPlans -> R.id.editWorkoutFragment
            Section.SupplementPlans -> R.id.editSupplementPlanFragment
            else -> return
        }
        val bundle = Bundle()
        bundle.putSerializable("type", viewModel.section)
        // A plan created from the library is sent to the editor as not belonging to a client.
        bundle.putBoolean("forClient", false)
        controller.context?.getActivity()?.topNavController()?.navigateTo(destination, bundle)
    }
}
