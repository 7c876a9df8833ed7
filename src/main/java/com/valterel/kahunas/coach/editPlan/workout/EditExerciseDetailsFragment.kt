/*
 * Shows a form for editing one exercise's fields. When the view is created, the exercise comes
 * from the view model if it already holds one. Otherwise it is decoded from a JSON "exercise"
 * argument, or a blank exercise is started. The inputs are then filled and tinted with the accent
 * color. Saving requires a title, copies every input back into the exercise and passes a JSON
 * EditExerciseResult to the previous back stack entry's saved state before navigating up. Cancel
 * goes back without posting any result.
 */
package com.valterel.kahunas.coach.editPlan.workout

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentEditExerciseDetailsBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOExercise
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.google.gson.Gson

class EditExerciseDetailsFragment :
    BaseFragment<FragmentEditExerciseDetailsBinding>(FragmentEditExerciseDetailsBinding::inflate) {

    private lateinit var viewModel: EditExerciseDetailsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so it outlives view recreation. The null
        // check below keeps edits made before a configuration change instead of parsing the
        // arguments again.
        viewModel = ViewModelProvider(this).get(EditExerciseDetailsViewModel::class.java)
        if (viewModel.exercise == null) {
            if(arguments?.get("exercise") != null)
                viewModel.exercise = Gson().fromJson(arguments?.getString("exercise"), KIOExercise::class.java)
            else
                viewModel.exercise = KIOExercise()
        }
        setData()
        setTheme()
        binding.cancelButton.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.addButton?.setOnClickListener {
            savePressed()
        }
    }

    fun savePressed() {
        // The title is the only required field. An empty title shows an error, and nothing is
        // saved or returned.
        if (binding.titleInputText?.text.isNullOrEmpty()) {
            binding.titleInputText?.error = getString(R.string.field_is_required)
            return
        }
        // The title is written to both exercises and name. setData reads exercises first and falls
        // back to name, so either field fills the title input.
        viewModel.exercise?.exercises = binding.titleInputText.text.toString()
        viewModel.exercise?.name = binding.titleInputText.text.toString()
        viewModel.exercise?.sets = binding.setsInputText.text.toString()
        viewModel.exercise?.reps = binding.repsInputText.text.toString()
        viewModel.exercise?.rir = binding.rirInputText.text.toString()
        viewModel.exercise?.rest_period = binding.restInputText.text.toString()
        viewModel.exercise?.intensity = binding.intensityInputText.text.toString()
        viewModel.exercise?.rpe = binding.rpeInputText.text.toString()
        viewModel.exercise?.tempo = binding.tempoInputText.text.toString()
        viewModel.exercise?.notes = binding.notesInputText.text.toString()

        viewModel.exercise?.let {
            // When arguments exist, getInt returns 0 for a missing key; the positions are null
            // only when arguments itself is null. The receiving screen reads this JSON from its
            // own savedStateHandle under RESULT_FROM_EDIT_EXERCISE.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(RESULT_FROM_EDIT_EXERCISE, Gson().toJson(EditExerciseResult(it, arguments?.getInt("topPosition"), arguments?.getInt("position"), arguments?.getInt("destination"))))
        }
        findNavController().navigateUp()
    }

    fun setData() {
        // For example, if exercises is null and name is "Squat", the title input shows "Squat". If
        // both are null, it is left empty.
        binding.titleInputText.setText(viewModel.exercise?.exercises ?: viewModel.exercise?.name ?: "")
        binding.setsInputText.setText(viewModel.exercise?.sets ?: "")
        binding.repsInputText.setText(viewModel.exercise?.reps ?: "")
        binding.rirInputText.setText(viewModel.exercise?.rir ?: "")
        binding.restInputText.setText(viewModel.exercise?.rest_period ?: "")
        binding.intensityInputText.setText(viewModel.exercise?.intensity ?: "")
        binding.rpeInputText.setText(viewModel.exercise?.rpe ?: "")
        binding.tempoInputText.setText(viewModel.exercise?.tempo ?: "")
        binding.notesInputText.setText(viewModel.exercise?.notes ?: "")
    }

    fun setTheme() {

        // When no accent color is returned, the buttons and cursors keep their default styling.
        KIOThemeManager.shared.accentColor()?.let { baseColor ->
            binding.cancelButton?.setTextColor(baseColor)
            binding.addButton?.backgroundTintList = ColorStateList.valueOf(baseColor)
            binding.titleInputText.setCursorColor(requireContext(), baseColor)
            binding.setsInputText.setCursorColor(requireContext(), baseColor)
            binding.repsInputText.setCursorColor(requireContext(), baseColor)
            binding.rirInputText.setCursorColor(requireContext(), baseColor)
            binding.restInputText.setCursorColor(requireContext(), baseColor)
            binding.intensityInputText.setCursorColor(requireContext(), baseColor)
            binding.rpeInputText.setCursorColor(requireContext(), baseColor)
            binding.tempoInputText.setCursorColor(requireContext(), baseColor)
            binding.notesInputText.setCursorColor(requireContext(), baseColor)

        }
    }

    companion object {
        /**
         * This key is shared with the screen that reads the edit result from its saved state.
         */
        const val RESULT_FROM_EDIT_EXERCISE = "RESULT_FROM_EDIT_EXERCISE"
    }
}
