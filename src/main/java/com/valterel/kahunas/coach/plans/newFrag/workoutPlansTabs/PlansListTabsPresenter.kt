/*
 * Takes the header, tab and pager views from the fragment's binding, then tints them once with the
 * theme's accent color.
 */
package com.valterel.kahunas.coach.plans.newFrag.workoutPlansTabs

import android.content.res.ColorStateList
import android.widget.ImageButton
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.google.android.material.tabs.TabLayout

/**
 * The tabbed library's header, tabs and pager, themed once; built after the binding exists (with
 * no fragment every view stays null).
 */
class PlansListTabsPresenter(var controller: PlansListTabsFragment?) {
    var headerBackButton: ImageButton? = null
    var headerTitle: TextView? = null
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager2? = null

    /**
     * initUI must run first, since setTheme tints the fields that initUI fills.
     */
    init {
        initUI()
        setTheme()
    }

    private fun initUI() {
        // Without a fragment or binding, all four views stay null and every themed call below is
        // skipped.
        val binding = controller?.binding ?: return
        headerBackButton = binding.headerView.backBtn
        headerTitle = binding.headerView.headerMainTitle
        tabLayout = binding.tabLayout
        viewPager = binding.viewPager
    }

    private fun setTheme() {
        // When there is no accent color, nothing is tinted and the layout's own colors stay.
        KIOThemeManager.shared.accentColor()?.let { color ->
            headerBackButton?.imageTintList = ColorStateList.valueOf(color)
            tabLayout?.setSelectedTabIndicatorColor(color)
            // Unselected tab text uses the secondary text color and the selected tab uses the
            // accent. This is skipped when the fragment has no context.
            controller?.context?.getColor(R.color.SecondaryTextColor)?.let { tabLayout?.setTabTextColors(it, color) }
        }
    }
}
