package com.valterel.kahunas.workout.newFrags.exerciseActions.editExerciseInstructions

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentEditExerciseInstructionsBinding

/**
 * The instructions (sets, reps, rest, time, distance... by the exercise's type) of an exercise
 * being added to a plan day, template or circuit, or of one already placed there; or a circuit's
 * rounds and rest. What is saved goes to the editor underneath.
 */
class EditExerciseInstructionsFragment :
    BaseFragment<FragmentEditExerciseInstructionsBinding>(FragmentEditExerciseInstructionsBinding::inflate) {

    var provider: EditExerciseInstructionsProvider? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so it outlives a recreated view, and setArguments then keeps
        // the values already held.
        val viewModel = ViewModelProvider(this)[EditExerciseInstructionsViewModel::class.java]
        viewModel.setArguments(arguments)
        // The provider fills the fields and sets the listeners while it is built, so it needs the
        // view made first.
        provider = EditExerciseInstructionsProvider(this, viewModel)
    }
}
