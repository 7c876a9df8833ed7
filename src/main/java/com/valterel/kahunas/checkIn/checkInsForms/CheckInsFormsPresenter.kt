/*
 * Puts the check-in forms screen on display: it sets the header title, takes the scroll view, the
 * list and the pull-to-refresh layout from the fragment's binding, and gives the list a
 * PlansAdapter. It then tints the back button with the theme's accent colour. The provider reads
 * these views to attach its listeners, and passes each loaded list to updateList.
 */
package com.valterel.kahunas.checkIn.checkInsForms

import android.content.res.ColorStateList
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOPlan
import com.valterel.kahunas.uiUtils.PlansAdapter

class CheckInsFormsPresenter(
    var controller: CheckInsFormsFragment,
) {

    /**
     * These stay null until initUI runs from init, so the provider can use them as soon as the
     * constructor returns.
     */
    var itemsRecycler: RecyclerView? = null
    var scrollView: NestedScrollView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    init {
        initUI()
        setTheme()
    }

    fun setTheme() {
        // The tint is applied only when an accent colour is set. With none, the button keeps its
        // layout tint.
        KIOThemeManager.shared.accentColor()?.let { accentColor ->
            controller.binding.headerView.backBtn.imageTintList = ColorStateList.valueOf(accentColor)
        }
    }

    private fun initUI() {
        controller.binding.headerView.headerMainTitle.setText(R.string.check_ins)
        scrollView = controller.binding.scrollView
        itemsRecycler = controller.binding.recyclerView
        // updateList and the provider's click setup both cast back to PlansAdapter. With a
        // different adapter type, both would silently do nothing.
        itemsRecycler?.adapter = PlansAdapter()
        swipeRefreshLayout = controller.binding.swipeRefreshLayout
    }

    fun updateList(array: ArrayList<KIOPlan>) {
        (itemsRecycler?.adapter as? PlansAdapter)?.updateItems(array)

    }

}
