/*
 * Holds the check-ins screen's view references and renders lists into them. On construction it
 * sets the header title, attaches a CheckInsAdapter to the recycler and tints the back button with
 * the theme accent. The provider later reads the scroll view and refresh layout from it to attach
 * listeners, and it calls updateList with each new list.
 */
package com.valterel.kahunas.checkIn.clientCheckIns

import android.content.res.ColorStateList
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valterel.kahunas.R
import com.valterel.kahunas.checkIn.checkIns.CheckInsAdapter
import com.valterel.kahunas.databinding.FragmentClientCheckInsBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOCheckIn

class ClientCheckInsPresenter(var controller: ClientCheckInsFragment) {

    var itemsRecycler: RecyclerView? = null
    var scrollView: NestedScrollView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    init {
        initUI()
        setTheme()
    }

    fun setTheme(){
        val accent = KIOThemeManager.shared.accentColor()
        // With no accent colour, the back button keeps the tint from its layout.
        if(accent!=null)
            controller.binding.headerView.backButton.imageTintList = ColorStateList.valueOf( accent )
    }

    private fun initUI() {
        controller.binding.headerView.titleTextView.text = controller.getString(R.string.check_ins)
        scrollView = controller.binding.scrollView
        itemsRecycler = controller.binding.recyclerView
        itemsRecycler?.adapter = CheckInsAdapter()
        swipeRefreshLayout = controller.binding.swipeRefreshLayout
    }

    /**
     * Replaces the adapter's items and shows the empty-state view only when the list is empty, so
     * a cleared first page shows the placeholder.
     */
    fun updateList(array: ArrayList<KIOCheckIn>) {
        (itemsRecycler?.adapter as? CheckInsAdapter)?.updateItems(array)
        if(array.isEmpty()){
            controller.binding.noCheckinsView?.visibility = View.VISIBLE
        }else{
            controller.binding.noCheckinsView?.visibility = View.GONE
        }
    }
}
