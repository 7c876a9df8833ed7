/*
 * Builds the workout log history screen: a two-page ViewPager2 with a calendar page and an
 * exercise page, plus the tab labels, the header title and accent-coloured tabs. The constructor
 * only reads views from the controller's binding, themes the tabs and fills the page list. The
 * pager adapter, the tab mediator and the hand-off of the user happen in initViewPager, which the
 * caller must invoke afterwards.
 */
package com.valterel.kahunas.workout.workoutLogHistory

import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.workout.workoutLogHistory.calendar.CalendarFragment
import com.valterel.kahunas.workout.workoutLogHistory.exercises.ExerciseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class WorkoutLogHistoryPresenter(var controller: WorkoutLogHistoryFragment) {

    var tabLayout: TabLayout? = null
    var viewPager: ViewPager2? = null
    var headerTitle: TextView? = null
    var headerBackBtn: ImageButton? = null
    /**
     * Page list in pager order, index 0 calendar and index 1 exercises; the adapter returns these
     * same instances.
     */
    var fragments = ArrayList<Fragment>()

    private var calendarFragment = CalendarFragment()
    private var exerciseFragment = ExerciseFragment()
    /**
     * initUI must run first because setTheme styles tabLayout, which stays null until initUI reads
     * it from the binding.
     */
    init {
        initUI()
        setTheme()
        setTabs()
    }

    private fun setTabs() {
        // Cleared first so that a repeated call still leaves exactly two entries.
        fragments.clear()
        fragments.add(calendarFragment)
        fragments.add(exerciseFragment)
    }

    private fun initUI() {
        headerTitle = controller.binding.headerView.headerMainTitle
        headerBackBtn = controller.binding.headerView.backBtn
        tabLayout = controller.binding.tabLayout
        viewPager = controller.binding.viewPager
    }

    private fun setTheme() {
        val accentColor = KIOThemeManager.shared.accentColor()
        // Nothing is themed when there is no accent colour. Otherwise unselected tabs use
        // greyTitleColor text, and the selected tab uses the accent for its text and indicator.
        accentColor?.let { accColor ->
            controller.context?.resources?.getColor(
                R.color.greyTitleColor,
                controller.context?.theme
            )
                ?.let { it1 -> tabLayout?.setTabTextColors(it1, accColor) }
            tabLayout?.setSelectedTabIndicatorColor(accColor)
        }
    }

    fun setTitle(position: Int) {
        // Positions other than 0 and 1 leave the header text unchanged.
        when (position) {
            0 -> {
                headerTitle?.text = controller.context?.resources?.getString(R.string.calendar)
            }

            1 -> {
                headerTitle?.text = controller.context?.resources?.getString(R.string.exercises)
            }


        }
    }

    fun setTabsTitle(position: Int): String {
        // Position 0 is labelled with the workouts string and every other position with exercises,
        // so the first tab's label differs from the calendar header that setTitle shows.
        return if (position == 0) controller.context?.resources?.getString(R.string.workouts)
            .toString() else controller.context?.resources?.getString(R.string.exercises).toString()
    }

    fun initViewPager() {
        viewPager?.let {
            it.adapter =
                object :
                    FragmentStateAdapter(
                        controller.childFragmentManager,
                        controller.lifecycle
                    ) {
                    // The count follows the fragments list, so the pager shows two pages once
                    // setTabs has run.
                    override fun getItemCount(): Int {
                        return fragments.size
                    }

                    override fun createFragment(position: Int): Fragment {
                        return fragments[position]
                    }
                }
        }
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setTitle(position)
            }
        })
        // The mediator is created and attached only when both tabLayout and viewPager exist, and
        // it labels each tab through setTabsTitle.
        tabLayout?.let { tab ->
            viewPager?.let {
                TabLayoutMediator(
                    tab, it
                ) { tab, position ->
                    tab.text = setTabsTitle(position)
                    viewPager?.setCurrentItem(tab.position, true)
                }
            }
        }?.attach()
        // Runs last so both pages receive the user; it is skipped when the controller's view model
        // holds no user.
        setUser()
    }

    private fun setUser() {
        controller.viewModel?.currentUser?.let {
            calendarFragment?.setUser(it)
            exerciseFragment.setUser(it)
        }
    }
}
