/*
 * Sets up the tabbed library. A fragment-scoped ViewModel keeps the current tab, and
 * PlansListTabsProvider receives both the fragment and that ViewModel to do the wiring.
 */
package com.valterel.kahunas.coach.plans.newFrag.workoutPlansTabs

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentPlansListTabsBinding

/**
 * The coach's workout library in three tabs: programs, saved workouts and circuits.
 */
class PlansListTabsFragment : BaseFragment<FragmentPlansListTabsBinding>(FragmentPlansListTabsBinding::inflate) {

    var viewModel: PlansListTabsViewModel? = null
    var provider: PlansListTabsProvider? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[PlansListTabsViewModel::class.java]
        // Built after the ViewModel is assigned, because the provider is handed that ViewModel.
        provider = PlansListTabsProvider(this, viewModel)
    }
}
