/*
 * Shows a user's logged workouts and logged exercises as two swipeable tabs. The user arrives as a
 * JSON string under the "user" argument, is decoded into the view model's LiveData, and every
 * emitted value is pushed into both tab fragments. onViewCreated must first adopt any tab
 * fragments the child manager restored, then set up the view model, then build the pager in
 * initUI, so that the adapter and setUser both work on the same instances. The theme accent colour
 * is applied last.
 */
package com.valterel.kahunas.workout.logbook

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.WorkoutLogbookFragmentBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.workout.logbook.exercises.ExercisesHistoryFragment
import com.valterel.kahunas.workout.logbook.workouts.WorkoutsHistoryFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson

class WorkoutLogbookFragment : BaseFragment<WorkoutLogbookFragmentBinding>(WorkoutLogbookFragmentBinding::inflate) {
    private var viewModel: WorkoutLogbookViewModel? = null
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager2? = null
    var workoutsFragment = WorkoutsHistoryFragment()
    var exercisesFragment = ExercisesHistoryFragment()

    companion object {
        fun newInstance(): WorkoutLogbookFragment {
            return WorkoutLogbookFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After a configuration change the child manager already holds restored tab fragments;
        // storing them in the fields keeps setUser and the pager adapter pointed at the fragments
        // on screen, not at fresh unattached ones.
        childFragmentManager.fragments.forEach {
            when (it) {
                is WorkoutsHistoryFragment -> workoutsFragment = it
                is ExercisesHistoryFragment -> exercisesFragment = it
            }
        }

        viewModel = ViewModelProvider(this)[WorkoutLogbookViewModel::class.java]
        // The value is set before observing, and LiveData hands its current value to an observer
        // once the view lifecycle becomes active, so both tabs still receive this user.
        viewModel?.currentUser?.value = Gson().fromJson(arguments?.getString("user"), KIOUser::class.java)

        // Every emission goes to both tabs, so the two histories always show the same user.
        viewModel?.currentUser?.observe(viewLifecycleOwner, Observer {
            workoutsFragment.setUser(it)
            exercisesFragment.setUser(it)
        })

        initUI()

        binding.headerView.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

    }

    private fun initUI() {
        tabLayout = binding.tabLayout
        viewPager = binding.viewPager

        binding.headerView.titleTextView.text = getString(R.string.logged_workouts)

        // Positions 0 and 1 return the held tab fragments; any other position gets an empty
        // Fragment, which cannot happen while getItemCount returns 2.
        viewPager?.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return 2
            }

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> workoutsFragment
                    1 -> exercisesFragment
                    else -> Fragment()
                }
            }
        }

        // Tabs are linked to the pager only when both views exist; positions map to the same order
        // as the adapter, 0 for workouts and 1 for exercises.
        tabLayout?.let { layout ->
            viewPager?.let { pager ->
                TabLayoutMediator(layout, pager) { tab, position ->
                    tab.text = when (position) {
                        0 -> "Workouts"
                        1 -> "Exercises"
                        else -> ""
                    }
                    viewPager?.setCurrentItem(tab.position, true)
                }.attach()
            }
        }

        setTheme()
    }

    /**
     * Does nothing when the theme manager has no accent colour; otherwise the accent tints the
     * back button, the selected tab text and the tab indicator.
     */
    fun setTheme() {
        val color = KIOThemeManager.shared.accentColor()

        color?.let {
            // Tint back button
            binding.headerView.backButton.imageTintList = ColorStateList.valueOf(it)

            //Tint tabs
            tabLayout?.setTabTextColors(R.color.SecondaryTextColor, it)

            // Resolve the secondary text color and use it for unselected tabs
            context?.resources?.getColor(R.color.SecondaryTextColor, context?.theme)?.let {
                // This later call sets the final tab colours: unselected tabs get the resolved
                // secondary text colour and the selected tab gets the accent.
                tabLayout?.setTabTextColors(it, color)
            }

            tabLayout?.setSelectedTabIndicatorColor(it)
        }
    }

}
