/*
 * Wires the workout log history screen: it builds the presenter from the fragment, makes the
 * header back button pop the top navigation back stack, and then starts the pager. The presenter
 * property is initialised before the init block runs, so both calls see it.
 */
package com.valterel.kahunas.workout.workoutLogHistory

import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.topNavController

class WorkoutLogHistoryProvider(var controller: WorkoutLogHistoryFragment,var viewModel: WorkoutLogHistoryViewModel?) {

    private var presenter: WorkoutLogHistoryPresenter? = WorkoutLogHistoryPresenter(controller)

    init {
        initTargets()
        presenter?.initViewPager()
    }

    private fun initTargets(){
        presenter?.headerBackBtn?.setOnClickListener {
            controller.context?.getActivity()?.topNavController()?.popBackStack()
        }
    }
}
