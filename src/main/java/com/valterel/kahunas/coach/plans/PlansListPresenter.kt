/*
 * Takes its views from a PlansListFragment's binding, tints them with the theme's accent color,
 * and drives the list and its empty-state view. The controller's binding must already be inflated
 * when the presenter is built, because init reads it at once. setTitleForSection sets the header
 * and hides the create button for sections that are not plans. updateList and search both go
 * through the installed PlansAdapter and show notFoundView when nothing is left to list.
 */
package com.valterel.kahunas.coach.plans

import android.content.res.ColorStateList
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.valterel.kahunas.supportingFiles.model.KIOPlan
import com.valterel.kahunas.uiUtils.PlansAdapter
import com.valterel.kahunas.uiUtils.Section

class PlansListPresenter(var controller: PlansListFragment) {

    var scrollView: NestedScrollView? = null
    var itemsRecycler: RecyclerView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var searchTextField: EditText? = null
    var clearButton: ImageButton? = null
    var createButton: ImageButton? = null

    /**
     * initUI must run first: setTheme reads createButton and searchTextField, which stay null
     * until initUI assigns them.
     */
    init {
        initUI()
        setTheme()
    }

    fun setTheme() {
        // With no accent color, nothing is tinted and the views keep their default colors.
        KIOThemeManager.shared.accentColor()?.let { color ->
            controller.binding.headerView.backButton.imageTintList = ColorStateList.valueOf(color)
            createButton?.imageTintList = ColorStateList.valueOf(color)
            searchTextField?.setCursorColor(controller.requireContext(), color)
        }
    }

    private fun initUI() {
        scrollView = controller.binding.scrollView
        itemsRecycler = controller.binding.recyclerView
        // A fresh PlansAdapter goes in here; updateList and search safe-cast to it and do nothing
        // to the list if another adapter replaces it.
        itemsRecycler?.adapter = PlansAdapter()
        swipeRefreshLayout = controller.binding.swipeRefreshLayout
        searchTextField = controller.binding.searchEditText
        clearButton = controller.binding.clearSearchButton
        createButton = controller.binding.createButton
    }

    /**
     * Diet, workout and supplement plans leave the create button as it is; check-ins, the
     * questionnaire and any other section such as Vault hide it. Vault gets the "Plans" title from
     * the else branch.
     */
    fun setTitleForSection(section: Section) {
        when (section) {
            Section.DietPlans -> controller.binding.headerView.titleTextView.setText(R.string.nutrition_plans)
            Section.WorkoutPlans -> controller.binding.headerView.titleTextView.setText(R.string.workout_plans)
            Section.SupplementPlans -> controller.binding.headerView.titleTextView.setText(R.string.supplement_plans)
            Section.CheckIns -> {
                controller.binding.headerView.titleTextView.setText(R.string.check_ins)
                createButton?.visibility = View.GONE

            }
            Section.QnA -> {
                controller.binding.headerView.titleTextView.text = "Initial Questionnaire"
                createButton?.visibility = View.GONE

            }
            else -> {
                controller.binding.headerView.titleTextView.text = "Plans"
                createButton?.visibility = View.GONE

            }
        }
    }

    fun updateList(array: ArrayList<KIOPlan>?) {
        (itemsRecycler?.adapter as? PlansAdapter)?.updateItems(array)
        // The empty view is reset to GONE and then shown only for a null or empty list, so an
        // empty list shows it and a list of three plans hides it.
        controller.binding.notFoundView?.visibility = View.GONE
        if (array.isNullOrEmpty()) controller.binding.notFoundView?.visibility = View.VISIBLE
    }

    fun search(text: String) {
        val adapter = itemsRecycler?.adapter as? PlansAdapter
        adapter?.setSearchText(text)
        adapter?.notifyDataSetChanged()
        controller.binding.notFoundView?.visibility = View.GONE
        // With no PlansAdapter, filteredArray() is never called, the null result counts as empty,
        // and the empty view is shown.
        if (adapter?.filteredArray().isNullOrEmpty()) controller.binding.notFoundView?.visibility = View.VISIBLE
    }
}
