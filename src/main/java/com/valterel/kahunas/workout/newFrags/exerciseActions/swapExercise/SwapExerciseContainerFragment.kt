/*
 * Hosts a two-tab swap-exercise screen: it reads the swap arguments, builds two ExerciseFragment
 * pages from them, and shows the pages in a ViewPager2 linked to a TabLayout. The steps in
 * onViewCreated must run in order, because the pages are built from the argument fields and the
 * adapter is given the finished page list only at its end. Each ExerciseFragment gets a visibility
 * callback when attached as a child, and the pager and tabs react to it.
 */
package com.valterel.kahunas.workout.newFrags.exerciseActions.swapExercise

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentSwapExerciseContainerBinding
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.workout.workoutLogHistory.exercises.ExerciseFragment
import com.google.android.material.tabs.TabLayoutMediator

class SwapExerciseContainerFragment :
    BaseFragment<FragmentSwapExerciseContainerBinding>(FragmentSwapExerciseContainerBinding::inflate) {

    var fragments = ArrayList<Fragment>()
    var titlesArray = ArrayList<String>()

    var swapExercise: Boolean? = null
    var swapMainType: Int? = null
    var swapMainPosition: Int? = null
    var swapInternalPosition: Int? = null
    var exerciseTagsList: List<String>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get the data passed from another fragment
        arguments.takeIf { it != null }?.apply {
            // Bundle.getBoolean and getInt return false or 0 when a key is absent, so these fields
            // are null only when there are no arguments at all.
            swapExercise = getBoolean("swapexercise")
            swapMainType = getInt("maintype")
            swapMainPosition = getInt("mainposition")
            swapInternalPosition = getInt("internalposition")
            // getStringArrayList gives null when "tagslist" is missing, and only the first page
            // receives this list.
            exerciseTagsList = getStringArrayList("tagslist")
        }

        initUI()

        setTheme()

        initTargets()

        initLists()

        initViewPager()
    }

    /**
     * Runs whenever a child fragment attaches, including each page the adapter creates, so every
     * ExerciseFragment gets the callback.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)

        // Check if the fragment is ExerciseFragment
        if (childFragment is ExerciseFragment) {
            // Set a callback to handle visibility changes
            childFragment.setCallback(object : ExerciseFragment.FragmentVisibilityCallback {
                override fun showFragment() {
                    binding.tabLayout?.apply { visibility = View.VISIBLE }
                    binding.viewPager?.apply { visibility = View.VISIBLE }
                }

                // The work is posted to the main looper so the pager changes run after the current
                // pass. The pager jumps without animation to index 1, the "All" page, and swiping
                // is disabled. With the tabs GONE, the user cannot return to index 0.
                override fun hideFragment() {
                    val mainLooperHandler = Handler(Looper.getMainLooper())
                    mainLooperHandler.post {
                        binding.viewPager?.apply {
                            setCurrentItem(1, false)
                            isUserInputEnabled = false
                        }
                        binding.tabLayout?.apply { visibility = View.GONE }
                        binding.viewPager?.apply { visibility = View.VISIBLE }
                    }
                }
            })
        }
    }

    private fun initUI() {
        binding.headerView.backBtn?.apply { visibility = View.VISIBLE }
        binding.headerView.headerMainTitle?.apply { text = "Swap Exercises" }
    }

    private fun setTheme() {
        val accent = KIOThemeManager.shared.accentColor()

        accent?.let {
            // Unselected tab text uses greyTitleColor and the selected tab uses the accent. If
            // accentColor() returns null, the tabs keep their default colors.
            context?.resources?.getColor(R.color.greyTitleColor, context?.theme)
                ?.let { it1 -> binding.tabLayout?.setTabTextColors(it1, accent) }
            binding.tabLayout?.setSelectedTabIndicatorColor(accent) //indicator line color
        }
    }

    private fun initTargets() {
        // Handle click for back button
        binding.headerView.backBtn?.apply {
            setOnClickListener {
                this@SwapExerciseContainerFragment.context?.let {
                    // Nothing happens if the fragment has no context or no activity is found.
                    Extensions.getActivity(it)?.topNavController()?.popBackStack()
                }
            }
        }
    }


    private fun initLists() {
        //names of tabs
        titlesArray.clear()
        // Both lists are fields of the fragment and outlive its view, so clearing them keeps tabs
        // and pages from doubling if the view is created again.
        fragments.clear()
        // The titles are matched to pages by index, so this order must match the fragments order
        // below. A position without a title gets null text from getOrNull.
        titlesArray.add("Recommended")
        titlesArray.add("All")

        // Initialise and add the fragments and put them in the list
        fragments.add(
            ExerciseFragment(
                true,
                swapExercise,
                swapMainType,
                swapMainPosition,
                swapInternalPosition,
                exerciseTagsList
            )
        )
        // The second page passes false and no tag list, unlike the first.
        fragments.add(
            ExerciseFragment(
                false,
                swapExercise,
                swapMainType,
                swapMainPosition,
                swapInternalPosition
            )
        )
    }

    private fun initViewPager() {
        // The adapter is attached while still empty and gets its pages only at the end. An
        // offscreenPageLimit of 2 keeps both pages created together.
        val vpAdapter = childFragmentManager.let { fm ->
            lifecycle.let { lifecycle ->
                PagerAdapter(fm, lifecycle).also { pagerAdapter ->
                    binding.viewPager?.offscreenPageLimit = 2
                    binding.viewPager?.adapter = pagerAdapter

                    // Link the TabLayout with the ViewPager2
                    binding.tabLayout?.let { tabLayout ->
                        binding.viewPager?.let { viewPager ->
                            TabLayoutMediator(
                                tabLayout, viewPager
                            ) { tab, pos ->

                                //names of the tabs we created
                                tab.text = titlesArray.getOrNull(pos)
                                // move the pager to the tab's page
                                viewPager.setCurrentItem(tab.position, true)

                            }.attach()
                        }
                    }
                }
            }
        }
        // Used to populate list and notify adapter
        vpAdapter.addFragment(fragments)
    }

    class PagerAdapter(manage: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(manage, lifecycle) {

        /**
         * createFragment hands back these pre-built instances rather than making new ones, so the
         * constructor arguments passed in initLists reach the pages.
         */
        var newList = ArrayList<Fragment>()

        override fun getItemCount(): Int = newList.size

        override fun createFragment(position: Int): Fragment = newList[position]

        fun removeFragments() {
            newList.clear()
        }

        fun addFragment(fragments: ArrayList<Fragment>) {
            newList.addAll(fragments)
            // Tells the pager that the item count changed so it creates the pages that were just
            // added.
            notifyDataSetChanged()
        }
    }
}
