/*
 * Holds the screen's views and list adapter for VideoLibProvider, which creates one presenter and
 * drives it. On construction it looks up the header, search field, clear button, scroll view,
 * recycler and swipe layout from the fragment's binding, attaches the adapter and applies the
 * theme accent. Afterwards it only changes what is shown: new list contents or an emptied search
 * field.
 */
package com.valterel.kahunas.videoLib

import android.content.Context
import android.content.res.ColorStateList
import android.widget.EditText
import android.widget.ImageButton
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.valterel.kahunas.supportingFiles.model.KIOExercise

class VideoLibPresenter(var controller: VideoLibFragment) {

    var searchTextField: EditText? = null
    var clearButton: ImageButton? = null
    var scrollView: NestedScrollView? = null
    var itemsRecycler: RecyclerView? = null
    var adapter: VideoLibAdapter = VideoLibAdapter()
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * Runs during construction, so the fragment's binding must already be inflated when the
     * presenter is created.
     */
    init {
        initUI()
    }

    private fun initUI() {
        controller.binding.headerView.titleTextView.text = "Exercise Library"
        searchTextField = controller.binding.searchEditText
        clearButton = controller.binding.clearSearchButton
        scrollView = controller.binding.scrollView
        itemsRecycler = controller.binding.recyclerView
        itemsRecycler?.adapter = adapter
        swipeRefreshLayout = controller.binding.swipeRefreshLayout
        setTheme()
    }

    /**
     * A null list is passed straight to the adapter. The provider's observer substitutes an empty
     * list before calling this.
     */
    fun updateList(array: ArrayList<KIOExercise>?) {
        adapter.updateItems(array)
    }

    /**
     * Setting the text fires the provider's TextWatcher, which resets to page 1 and starts a load
     * of its own.
     */
    fun clearViews() {
        searchTextField?.setText("")
    }
    /**
     * If the theme manager returns no accent color, nothing here is changed and the default cursor
     * and tint stay.
     */
    fun setTheme() {
        // Set Color Accent
        KIOThemeManager.shared.accentColor()?.let { color ->

            // Search Text Field
            searchTextField?.apply {
                val context: Context = controller.requireContext()
                setCursorColor(context, color)
            }

            // Back Button

            controller.binding.headerView.backButton.imageTintList = ColorStateList.valueOf(color)
        }
    }
}
