/*
 * Wires the plans list screen's views from the owning fragment's binding, tints them with the
 * theme accent, sets the header title for a section, and passes program lists and search text to
 * the recycler's adapter. The constructor runs initUI before setTheme. setTheme only touches the
 * nullable view fields that initUI assigns, so in the other order it would tint nothing.
 * updateList and search reach the adapter through a safe cast, so they do nothing unless the
 * recycler still holds a PlansAdapterNew.
 */
package com.valterel.kahunas.coach.plans.newFrag.workoutPlans

import android.content.res.ColorStateList
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.FragmentPlansListNewBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutProgram
import com.valterel.kahunas.uiUtils.PlansAdapterNew
import com.valterel.kahunas.uiUtils.Section

class PlansListPresenterNew(
    var controller: PlansListFragmentNew
) {

    var itemsRecycler: RecyclerView? = null
    var scrollView: NestedScrollView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var searchTextField: EditText? = null
    var clearButton: ImageButton? = null
    var createButton: LinearLayout? = null


    init {
        initUI()
        setTheme()
    }

    /**
     * When the theme manager returns no accent colour, neither the create button nor the search
     * cursor is tinted, and their default colours stay.
     */
    fun setTheme() {
        KIOThemeManager.shared.accentColor()?.let { color ->
            createButton?.backgroundTintList = ColorStateList.valueOf(color)
            searchTextField?.setCursorColor(controller.requireContext(), color)
        }
    }

    private fun initUI() {
        scrollView = controller.binding.scrollView
        itemsRecycler = controller.binding.recyclerView
        // A fresh adapter is installed here, and later calls find it only by casting the
        // recycler's adapter back to PlansAdapterNew.
        itemsRecycler?.adapter = PlansAdapterNew()
        swipeRefreshLayout = controller.binding.swipeRefreshLayout
        searchTextField = controller.binding.searchEditText
        clearButton = controller.binding.clearSearchButton
        createButton = controller.binding.createButtonNew
    }

    /**
     * CheckIns, QnA and any other section hide the create button, but the three plan sections
     * leave its visibility unchanged rather than showing it again.
     */
    fun setTitleForSection(section: Section) {
        when (section) {
            Section.SupplementPlans -> {
                controller.binding.headerView.headerMainTitle.setText(R.string.supplement_plans)
            }

            Section.WorkoutPlans -> {
                controller.binding.headerView.headerMainTitle.setText(R.string.workout_plans)
            }

            Section.DietPlans -> {
                controller.binding.headerView.headerMainTitle.setText(R.string.nutrition_plans)
            }

            Section.CheckIns -> {
                controller.binding.headerView.headerMainTitle.setText(R.string.check_ins)
                createButton?.visibility = View.GONE
            }

            Section.QnA -> {
                controller.binding.headerView.headerMainTitle.setText("Initial Questionnaire")
                createButton?.visibility = View.GONE
            }

            else -> {
                controller.binding.headerView.headerMainTitle.setText("Plans")
                createButton?.visibility = View.GONE
            }
        }
    }

    fun updateList(array: ArrayList<KIOWorkoutProgram>?) {
        (itemsRecycler?.adapter as? PlansAdapterNew)?.updateItems(array)
        // The placeholder is hidden first and shown again only for a null or empty list. For
        // example, a list of 3 programs leaves it hidden and an empty list shows it.
        controller.binding.notFoundView?.visibility = View.GONE
        if (array.isNullOrEmpty()) {
            controller.binding.notFoundView?.visibility = View.VISIBLE
        }
    }

    fun search(text: String) {
        var adapter = (itemsRecycler?.adapter as? PlansAdapterNew)
        // The search text is only stored on the adapter, and the full refresh redraws every row,
        // so the adapter applies the text while binding.
        adapter?.searchText = text
        adapter?.notifyDataSetChanged()
    }

}
