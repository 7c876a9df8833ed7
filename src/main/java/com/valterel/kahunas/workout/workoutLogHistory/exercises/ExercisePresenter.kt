/*
 * Binds the exercise screen's views from the fragment's binding, installs an ExerciseAdapterNew on
 * the recycler and applies the accent theme, all during construction. The fragment's view must
 * therefore exist and its view model must already be set when this is built. If the view model is
 * missing, multi-select falls back to off. Later calls pass list data and search text to the
 * adapter and toggle the empty-state view and the dropdown container.
 */
package com.valterel.kahunas.workout.workoutLogHistory.exercises

import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.MultiAutoCompleteTextView
import android.widget.Spinner
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.valterel.kahunas.supportingFiles.setCursorColor

class ExercisePresenter(var controller: ExerciseFragment) {

    /**
     * Each view reference is captured once in initUI and points at the binding that was current at
     * construction.
     */
    var scrollView: NestedScrollView?=null
    var itemsRecycler: RecyclerView?=null
    var swipeRefreshLayout: SwipeRefreshLayout?=null

    var headerView: View?=null
    var headerBackBtn: ImageButton?=null
    var headerMainTitle: TextView?=null

    var searchTextField: EditText?=null
    var clearButton: ImageButton?=null
    var searchButton: LinearLayout?=null
    var addExercisesButton: Button?=null
    var exerciseSearchSpinner: Spinner?=null
    var exerciseSpinnerArrowBtn: ImageButton?=null
    var exerciseSpinnerContainer: LinearLayout?=null

    var autoCompleteTextview: MultiAutoCompleteTextView?=null

    /**
     * initUI must run first; otherwise the safe calls in setTheme would find null views and skip
     * the tinting.
     */
    init {
        initUI()
        setTheme()
    }

    private fun initUI() {
        scrollView = controller.binding.scrollView
        itemsRecycler = controller.binding.recyclerView
        // The multi-select mode is fixed when the adapter is created, so a later change to the
        // view model flag does not reach it.
        itemsRecycler?.adapter = ExerciseAdapterNew(controller.viewModel?.enableMultiSelect ?: false)
        swipeRefreshLayout = controller.binding.swipeRefreshLayout
        searchTextField = controller.binding.searchEditText
        clearButton = controller.binding.clearSearchButton
        searchButton = controller.binding.serchButtonNew
        headerView = controller.binding.headerView.root
        headerBackBtn = controller.binding.headerView.backBtn
        headerMainTitle = controller.binding.headerView.headerMainTitle
        addExercisesButton = controller.binding.addExercisesBtn
        exerciseSearchSpinner = controller.binding.exerciseSearchDropdown
        exerciseSpinnerArrowBtn = controller.binding.exerciseDropdownArrowBtn
        exerciseSpinnerContainer = controller.binding.exerciseSearchDropdownContainer
        autoCompleteTextview = controller.binding.tagsAutoComplete
    }

    private fun setTheme() {
        // With no accent colour nothing is tinted, not even the arrow button, although its colour
        // does not depend on the accent.
        KIOThemeManager.shared.accentColor()?.let {
            val color = it.toInt()
            searchButton?.backgroundTintList = ColorStateList.valueOf(color)
            searchTextField?.setCursorColor(controller.requireContext(), color)
            controller?.context?.getColor(R.color.backbuttonColor)?.let {
                exerciseSpinnerArrowBtn?.imageTintList = ColorStateList.valueOf(it)
            }
        }
    }

    /**
     * The empty view is hidden first and shown again only for null or empty input; for example,
     * three items leave it hidden, while null or an empty list shows it.
     */
    fun updateList(array: ArrayList<KIOExercise>?) {
        controller.binding.nothingFoundView?.visibility = View.GONE
        (itemsRecycler?.adapter as? ExerciseAdapterNew)?.updateItems(array)
        if (array.isNullOrEmpty()) {
            controller.binding.nothingFoundView?.visibility = View.VISIBLE
        }
    }

    /**
     * Filtering is left to the adapter; a full notifyDataSetChanged then redraws every row for the
     * new text.
     */
    fun search(text: String) {
        (itemsRecycler?.adapter as? ExerciseAdapterNew)?.setSearchText(text)
        (itemsRecycler?.adapter as? ExerciseAdapterNew)?.notifyDataSetChanged()
    }

    /**
     * Only ever shows the container; nothing here hides it, so when the flag is false it keeps
     * whatever visibility it already has.
     */
    fun showSpinner() {
        if (controller.viewModel?.requestFromAddExercise == true) {
            exerciseSpinnerContainer?.visibility = View.VISIBLE
        }
    }

}
