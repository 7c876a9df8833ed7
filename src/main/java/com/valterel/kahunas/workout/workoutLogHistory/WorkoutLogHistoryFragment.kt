package com.valterel.kahunas.workout.workoutLogHistory

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentWorkoutCalendarBinding
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.google.gson.Gson

/**
 * The workout history of a client (who arrives as JSON under "user"; the signed-in user when there
 * is none), in two tabs: the calendar of logged workouts and the exercises.
 */
class WorkoutLogHistoryFragment : BaseFragment<FragmentWorkoutCalendarBinding>(FragmentWorkoutCalendarBinding::inflate) {

    var viewModel: WorkoutLogHistoryViewModel? = null
    private var provider: WorkoutLogHistoryProvider? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[WorkoutLogHistoryViewModel::class.java]
        // The ViewModel survives configuration changes, so the argument JSON is read only while no
        // user is held yet.
        if (viewModel?.currentUser == null) {
            // Missing or malformed JSON gives null, which falls back to the signed-in user's
            // history instead of failing.
            viewModel?.currentUser = try {
                arguments?.getString("user")?.let { Gson().fromJson(it, KIOUser::class.java) }
            } catch (e: Exception) {
                null
            }
        }
        // Built after currentUser is settled, so the provider starts with the right client.
        provider = WorkoutLogHistoryProvider(this, viewModel)
    }
}
