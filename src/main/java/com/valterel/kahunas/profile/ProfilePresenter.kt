/*
 * Sets up the profile screen's view: the header title, a two-page pager of account details and
 * settings linked to a tab bar, and accent-colored theming. Everything runs from the constructor,
 * so the fragment's binding must already exist when it is built. The two page fragments are kept
 * as fields so the provider reaches the same instances the pager shows.
 */
package com.valterel.kahunas.profile

import android.content.res.ColorStateList
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valterel.kahunas.R
import com.valterel.kahunas.profile.account.AccountDetailsFragment
import com.valterel.kahunas.profile.settings.AccountSettingsFragment
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ProfilePresenter(var controller: ProfileFragment) {

    var tabLayout: TabLayout? = null
    var viewPager: ViewPager2? = null

    /**
     * Both pages are created once, or taken from the pages the adapter restored, and handed back by
     * createFragment, so the provider can push data into these same instances.
     */
    var details: AccountDetailsFragment = controller.childFragmentManager.findFragmentByTag("f0") as? AccountDetailsFragment ?: AccountDetailsFragment()
    var settings: AccountSettingsFragment = controller.childFragmentManager.findFragmentByTag("f1") as? AccountSettingsFragment ?: AccountSettingsFragment()

    init {
        initUI()
    }

    private fun initUI() {

        tabLayout = controller.binding.profileTabLayout
        viewPager = controller.binding.viewPager
        controller.binding.headerView.titleTextView.setText(R.string.my_account)

        viewPager?.apply {
            // The adapter uses the fragment's child fragment manager and lifecycle, so pages live
            // and are restored together with the profile fragment.
            adapter = object: FragmentStateAdapter(controller.childFragmentManager, controller.lifecycle){
                // Fixed at two pages; this count must match the positions handled in
                // createFragment and in the tab titles below.
                override fun getItemCount(): Int {
                    return 2
                }

                override fun createFragment(position: Int): Fragment {
                    return when(position) {
                        0 -> details
                        1 -> settings
                        else -> Fragment()
                    }
                }

            }
        }

        // The mediator keeps tabs and pages in step; attach calls this block once per page
        // position, so position 0 gets the details title and 1 the settings title.
        tabLayout?.also {
            viewPager?.also { viewPager ->
                TabLayoutMediator(it, viewPager) { tab, position ->
                    tab.text = when(position) {
                        0 -> "Personal Information"
                        1 -> "Settings"
                        else -> ""
                    }
                    this.viewPager?.setCurrentItem(tab.position, true)
                }.attach()
            }
        }

        setTheme()
    }

    fun setTheme() {
        // When the theme manager returns no accent color, nothing is tinted and the layout's own
        // colors stay.
        KIOThemeManager.shared.accentColor()?.also { color ->
           controller.binding.headerView.backButton.imageTintList = ColorStateList.valueOf(color)
           tabLayout?.setTabTextColors(R.color.SecondaryTextColor, color)
           // The secondary color is resolved through the context's theme; without a context this
           // step is skipped.
           controller.context?.resources?.getColor(R.color.SecondaryTextColor, controller.context?.theme)?.let { secondaryColor ->
               tabLayout?.setTabTextColors(secondaryColor, color)
           }
           tabLayout?.setSelectedTabIndicatorColor(color)
        }
    }

}
