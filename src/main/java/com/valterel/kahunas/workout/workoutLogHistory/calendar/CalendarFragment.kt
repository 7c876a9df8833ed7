package com.valterel.kahunas.workout.workoutLogHistory.calendar

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentCalendarBinding
import com.valterel.kahunas.supportingFiles.model.KIOUser

/**
 * The calendar tab of the workout history: the days of each month with a logged workout, and the
 * workouts of the day picked (or of the whole month in list mode). See CalendarProvider.
 */
class CalendarFragment : BaseFragment<FragmentCalendarBinding>(FragmentCalendarBinding::inflate) {

    lateinit var viewModel: CalendarViewModel
    var provider: CalendarProvider? = null
    private var user: KIOUser? = null

    /** The client whose logs are shown; the signed-in user when none is set. */
    fun setUser(user: KIOUser) {
        this.user = user
        // The ViewModel does not exist before onViewCreated. Until then the user is only held in
        // the field and applied there.
        if (this::viewModel.isInitialized) viewModel.currentUser = user
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[CalendarViewModel::class.java]
        // Applied before the provider is built, because the provider reads currentUser to pick
        // whose logs to load.
        user?.let { viewModel.currentUser = it }
        provider = CalendarProvider(this, viewModel)
        provider?.showSelectedMonth()
    }
}
