/*
 * Gathers the exercise sheet's list and header views from the sheet's binding into fields, then
 * tints them with the accent colour. The list's adapter is created here, once, with the
 * multi-select flag that the view model holds at that moment. After that, results reach the screen
 * only through updateList, which feeds the adapter and switches the "nothing found" view.
 * showSpinner reveals the name/tags dropdown only for the add-exercise request.
 */
package com.valterel.kahunas.coach.editPlan.exercises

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
import com.valterel.kahunas.workout.workoutLogHistory.exercises.ExerciseAdapterNew

/**
 * The views of the exercise sheet (its header and the exercise list it includes), themed once.
 * Built after the sheet's binding and view model exist.
 */
class ExercisesBottomSheetPresenter(var controller: ExercisesBottomSheet) {

    var scrollView: NestedScrollView? = null
    var itemsRecycler: RecyclerView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var headerBackBtn: ImageButton? = null
    var headerMainTitle: TextView? = null
    var searchTextField: EditText? = null
    var clearButton: ImageButton? = null
    var searchButton: LinearLayout? = null
    var addExercisesButton: Button? = null
    var createNewExercise: TextView? = null
    var exerciseSearchSpinner: Spinner? = null
    var exerciseSpinnerArrowBtn: ImageButton? = null
    var exerciseSpinnerContainer: LinearLayout? = null
    var autoCompleteTextview: MultiAutoCompleteTextView? = null

    /**
     * initUI must run first, because setTheme tints the fields initUI fills. Before that they are
     * null, and every ?. call would be skipped without any error.
     */
    init {
        initUI()
        setTheme()
    }

    private fun initUI() {
        val list = controller.binding.includeFragmentExercises
        scrollView = list.scrollView
        itemsRecycler = list.recyclerView
        // The flag is read once, as a plain Boolean, so changing enableMultiSelect later does not
        // reach this adapter. A missing view model gives a single-select list.
        itemsRecycler?.adapter = ExerciseAdapterNew(controller.viewModel?.enableMultiSelect ?: false)
        swipeRefreshLayout = list.swipeRefreshLayout
        searchTextField = list.searchEditText
        clearButton = list.clearSearchButton
        searchButton = list.serchButtonNew
        addExercisesButton = list.addExercisesBtn
        createNewExercise = list.createNewExercise
        exerciseSearchSpinner = list.exerciseSearchDropdown
        exerciseSpinnerArrowBtn = list.exerciseDropdownArrowBtn
        exerciseSpinnerContainer = list.exerciseSearchDropdownContainer
        autoCompleteTextview = list.tagsAutoComplete
        // The header comes from the sheet's own headerViewBottom, not from the included list
        // layout.
        headerBackBtn = controller.binding.headerViewBottom.closeBtnBottom
        headerMainTitle = controller.binding.headerViewBottom.headerMainTitleBottom
        // The add button shows once something is picked; creating an exercise is always offered.
        addExercisesButton?.visibility = View.GONE
        createNewExercise?.visibility = View.VISIBLE
    }

    private fun setTheme() {
        // With no accent colour, nothing here is tinted, and that includes the spinner arrow, even
        // though the arrow uses a fixed colour.
        KIOThemeManager.shared.accentColor()?.let { color ->
            searchButton?.backgroundTintList = ColorStateList.valueOf(color)
            addExercisesButton?.backgroundTintList = ColorStateList.valueOf(color)
            createNewExercise?.setTextColor(color)
            // requireContext throws when the fragment is not attached, so the presenter has to be
            // built while the sheet is on screen.
            searchTextField?.setCursorColor(controller.requireContext(), color)
            // The arrow takes the backbuttonColor resource rather than the accent.
            controller.context?.getColor(R.color.backbuttonColor)?.let {
                exerciseSpinnerArrowBtn?.imageTintList = ColorStateList.valueOf(it)
            }
        }
    }

    fun updateList(array: ArrayList<KIOExercise>?) {
        val nothingFound = controller.binding.includeFragmentExercises.nothingFoundView
        // The empty view is hidden first and shown again only when the new list is null or empty.
        // For example, null hides the rows and shows "nothing found", while three items show three
        // rows and no empty view.
        nothingFound.visibility = View.GONE
        (itemsRecycler?.adapter as? ExerciseAdapterNew)?.updateItems(array)
        if (array.isNullOrEmpty()) nothingFound.visibility = View.VISIBLE
    }

    /** The name/tags search choice shows only when adding to a day. */
    fun showSpinner() {
        // When the flag is false or the view model is missing, the dropdown keeps whatever
        // visibility the layout gave it.
        if (controller.viewModel?.requestFromAddExercise == true) {
            exerciseSpinnerContainer?.visibility = View.VISIBLE
        }
    }
}
