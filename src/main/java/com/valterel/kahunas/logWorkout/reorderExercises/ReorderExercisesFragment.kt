package com.valterel.kahunas.logWorkout.reorderExercises

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.ReorderExercisesFragmentBinding
import com.valterel.kahunas.supportingFiles.model.KIOWorkout
import com.google.gson.Gson

/**
 * Reorders the exercises of a workout day. The day arrives as JSON under "workout" and the page it
 * belongs to under "destination"; Save hands the new order back to that page (see
 * ReorderExercisesProvider.savePressed).
 */
class ReorderExercisesFragment : BaseFragment<ReorderExercisesFragmentBinding>(ReorderExercisesFragmentBinding::inflate) {

    var viewModel: ReorderExercisesViewModel? = null
    private var provider: ReorderExercisesProvider? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[ReorderExercisesViewModel::class.java]

        // The list is read from the arguments only once, so moves survive a recreated view.
        if (viewModel?.exercisesList == null) {
            // A missing "workout" string gives a null workout from Gson, and the list starts
            // empty.
            val workout = Gson().fromJson(arguments?.getString("workout"), KIOWorkout::class.java)
            viewModel?.exercisesList = workout?.exercises_list ?: arrayListOf()
        }

        binding.titleTextView.text = "Reorder exercises"
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The provider is made only after the view model's list is filled.
        provider = ReorderExercisesProvider(this, viewModel)
    }
}
