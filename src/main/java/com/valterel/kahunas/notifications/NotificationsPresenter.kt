/*
 * Wires the notifications screen's views to a NotificationsAdapter and keeps the empty-state view
 * in step with the list. Construction reads the fragment's binding at once, so the presenter must
 * be created after that binding exists. It sets the header title, attaches the adapter and tints
 * the header back button and the read-all button with the theme's accent color.
 */
package com.valterel.kahunas.notifications

import android.content.res.ColorStateList
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIONotification

class NotificationsPresenter(var controller: NotificationsFragment) {

    var adapter: NotificationsAdapter = NotificationsAdapter()
    var itemsRecycler: RecyclerView? = null
    var scrollView: NestedScrollView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    init {
        initUI()
    }

    private fun initUI() {
        controller.binding.headerView.titleTextView.setText(R.string.notifications)
        scrollView = controller.binding.scrollView
        itemsRecycler = controller.binding.recyclerView
        itemsRecycler?.adapter = adapter
        swipeRefreshLayout = controller.binding.swipeRefreshLayout
        setTheme()
    }

    fun updateList(array: ArrayList<KIONotification>?) {
        adapter.updateItems(array)
        // The empty-state view is hidden first and shown again only for a null or empty list.
        controller.binding.noNotifications?.visibility = View.GONE
        if (array.isNullOrEmpty()) {
            controller.binding.noNotifications?.visibility = View.VISIBLE
        }
    }

    fun setTheme() {
        // Without an accent color, both buttons keep their existing tint.
        val textColor = KIOThemeManager.shared.accentColor() ?: return
        controller.binding.headerView.backButton.imageTintList = ColorStateList.valueOf(textColor)
        controller.binding.readAllButton.imageTintList = ColorStateList.valueOf(textColor)
    }
}
