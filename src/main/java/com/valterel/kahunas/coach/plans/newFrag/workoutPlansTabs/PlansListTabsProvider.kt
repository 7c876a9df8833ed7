/*
 * Builds the workout plans tab screen. Through the presenter it sets the header title and the back
 * action, then fills a ViewPager2 with three CircuitsListFragment instances, for programs, saved
 * templates and circuits, and links the pager to the tab layout. Property initializers and the
 * init block run in declaration order, so the presenter exists before initTargets and initTabs use
 * it. If the controller is null, no tabs are added and the pager gets no adapter.
 */
package com.valterel.kahunas.coach.plans.newFrag.workoutPlansTabs

import androidx.fragment.app.Fragment

import com.valterel.kahunas.R
import com.valterel.kahunas.coach.editPlan.newFrags.createEditCircuits.circuitsList.CircuitsListFragment
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.google.android.material.tabs.TabLayoutMediator

class PlansListTabsProvider (
    var controller: PlansListTabsFragment?,
    var viewModel: PlansListTabsViewModel?
) {

    var tabs: ArrayList<Fragment> = arrayListOf()

    private val programsFragment = CircuitsListFragment(
        isProgram = true
    )
    private val savedTemplatesFragment = CircuitsListFragment(
        isSavedTemplates = true
    )
    private val circuitsFragment = CircuitsListFragment(
        isCircuits = true
    )
    var presenter: PlansListTabsPresenter? = PlansListTabsPresenter(controller)

    init {
        initTargets()
        initTabs()
    }

    private fun initTargets() {
        presenter?.headerTitle?.setText(controller?.context?.getString(R.string.workout_plans))
        presenter?.headerBackButton?.setOnClickListener {
            // The back button pops the activity's top navigation stack instead of the fragment's
            // own back stack.
            controller?.context?.getActivity()?.topNavController()?.popBackStack()
        }
    }

    private fun initTabs() {
        controller?.let { fragment ->
            tabs.add(programsFragment)
            tabs.add(savedTemplatesFragment)
            tabs.add(circuitsFragment)

            // Keeps one page on each side of the current page alive, which covers all three tabs
            // from the middle one.
            presenter?.viewPager?.offscreenPageLimit = 1
            presenter?.viewPager?.adapter =
                object : androidx.viewpager2.adapter.FragmentStateAdapter(
                    fragment.childFragmentManager,
                    fragment.lifecycle
                ) {
                    override fun getItemCount(): Int {
                        return tabs.size
                    }

                    override fun createFragment(position: Int): Fragment {
                        // Returns the same fragment instance held in tabs each time rather than
                        // creating a new one, so each page is one of the three fragments built
                        // above.
                        return tabs[position]
                    }
                }
            presenter?.tabLayout?.let { tabLayout ->
                presenter?.viewPager?.let { viewPager ->
                    TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                        tab.text = when (position) {
                            0 -> "Workout"
                            1 -> "Saved"
                            2 -> "Circuits"
                            else -> ""
                        }
                        // This runs inside the mediator's tab-configuring callback for each tab as
                        // it is set up, not when a tab is tapped.
                        presenter?.viewPager?.setCurrentItem(
                            tab.position,
                            true
                        )
                    }.attach()
                }
            }
        }
    }

}
