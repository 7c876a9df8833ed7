package com.valterel.kahunas.coach.editPlan.exercises

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentExercisesBottomSheetBinding
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.workout.workoutLogHistory.exercises.ExerciseViewModel

/**
 * The exercise library opened from a plan editor to add exercises: search by name or tags, pick one
 * (its instructions are asked next) or several for a superset. Picks go to the editor that is
 * [target] (the detailed plan, template or circuit editor open underneath).
 */
class ExercisesBottomSheet :
    BaseFragment<FragmentExercisesBottomSheetBinding>(FragmentExercisesBottomSheetBinding::inflate) {

    var viewModel: ExerciseViewModel? = null
    var provider: ExercisesBottomSheetProvider? = null
    var addExerciseCallback: AddExerciseCallback? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The editor is read once, when the sheet opens, so it must set target before opening.
        addExerciseCallback = target
        viewModel = ViewModelProvider(this)[ExerciseViewModel::class.java]
        // Missing flags read as false.
        arguments?.let { args ->
            viewModel?.setAddExerciseToList(args.getBoolean("addtolist"))
            args.getString("listsection")?.let { viewModel?.setAddExerciseSection(it) }
            viewModel?.setShowHeader(args.getBoolean("showheader"))
            viewModel?.setRequestFromAddExercise(args.getBoolean("requestfromaddexercise"))
            viewModel?.setShowDropdown(args.getBoolean("showdropdown"))
            // Keys must match the ones the editors put, letter for letter.
            viewModel?.setDisableItemClick(args.getBoolean("disabelitemclick"))
            viewModel?.setEnableMultiSelect(args.getBoolean("multiselect"))
            viewModel?.requestFromTemplate = args.getBoolean("createTemplate")
            viewModel?.requestFromCreateCircuit = args.getBoolean("createCircuit")
        }
        binding.includeFragmentExercises.headerView.root.visibility = View.GONE
        // Built last, so the view model already holds every flag.
        provider = ExercisesBottomSheetProvider(this, viewModel)
    }

    /** What an editor does with the exercises picked here and with their instructions. */
    interface AddExerciseCallback {
        /** One exercise with its instructions, added to the section (an "addExercise..." value). */
        fun addExercise(exercise: KIOExercise, section: String?)

        /** Puts the exercise in the multi-selection, or takes it out when it is there already. */
        fun addMultipleExercises(exercise: KIOExercise)

        /** Adds the multi-selection as one group (a superset) and empties it. */
        fun addMultipleExercisesToDay()

        /**
         * New instructions for the exercise placed at mainPos/internalPos (-1 for none) of the
         * section.
         */
        fun updateExercise(exercise: KIOExercise, section: String?, mainPos: Int, internalPos: Int)

        /** A circuit's exercises, added as one group to the workout. */
        fun addGroup(exercises: ArrayList<WorkoutExercise>)
    }

    companion object {
        /** The editor exercises are added to; set by the editor when it opens. */
        var target: AddExerciseCallback? = null
    }
}
