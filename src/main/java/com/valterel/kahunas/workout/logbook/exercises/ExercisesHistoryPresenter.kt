/*
 * Binds the exercise history screen's search field, clear button, scroll view, list and refresh
 * layout from the owning fragment's binding, and feeds exercise lists into a list adapter. The
 * init block reads controller.binding and calls requireContext straight away, so the presenter can
 * only be built once the fragment's view binding exists and the fragment is attached.
 */
package com.valterel.kahunas.workout.logbook.exercises

import android.widget.EditText
import android.widget.ImageButton
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOExercise
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.valterel.kahunas.videoLib.VideoLibAdapter

class ExercisesHistoryPresenter(var controller: ExercisesHistoryFragment) {
    var searchTextField: EditText? = null
    var clearButton: ImageButton? = null
    var scrollView: NestedScrollView? = null
    var itemsRecycler: RecyclerView? = null
    /**
     * A single adapter is created with the presenter and attached in initUI, so every updateList
     * call refreshes the list already on screen.
     */
    var adapter = VideoLibAdapter()
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    init {
        initUI()
    }

    private fun initUI() {
        searchTextField = controller.binding.searchEditText
        clearButton = controller.binding.clearSearchButton
        scrollView = controller.binding.scrollView

        itemsRecycler = controller.binding.recyclerView
        itemsRecycler?.adapter = adapter
        swipeRefreshLayout = controller.binding.swipeRefreshLayout

        setTheme()
    }

    fun updateList(array: ArrayList<KIOExercise>) {
        adapter.updateItems(array)
    }


    fun clearViews() {
        searchTextField?.setText("")
    }

    fun setTheme() {
        val color = KIOThemeManager.shared.accentColor()

        // The cursor keeps its default colour when the theme manager returns no accent colour.
        color?.let {
            searchTextField?.setCursorColor(controller.requireContext(), it)
        }

    }

}
