/*
 * Builds the instructions screen that EditExerciseInstructionsFragment creates, doing all its work
 * at construction in a fixed order. It shows the fields of one exercise type (or the circuit
 * fields), fills them from the view model, and only then wires the buttons, so listeners never see
 * the initial values. The view model supplies the exercise or circuit and the mode flags, and the
 * presenter supplies the views. Saving checks the required fields of the visible type and writes
 * the trimmed texts back into the same exercise object. It then hands that exercise on by mode, or
 * posts a circuit's values to the previous back stack entry.
 */
package com.valterel.kahunas.workout.newFrags.exerciseActions.editExerciseInstructions

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.coach.editPlan.exercises.ExercisesBottomSheet
import com.valterel.kahunas.supportingFiles.newModels.KIOSingleExerciseType
import com.google.gson.Gson

/**
 * Fills the instruction fields of the exercise's type from the exercise, and on save writes them
 * back and hands the result to the editor (ExercisesBottomSheet.target): a single pick is added to
 * its section and the library closes too, one of several picks joins the multi-selection, a placed
 * exercise gets its new instructions. Times are kept in seconds ("90"), entered as minutes and
 * seconds.
 */
class EditExerciseInstructionsProvider(
    var controller: EditExerciseInstructionsFragment,
    var viewModel: EditExerciseInstructionsViewModel
) {
    /**
     * Looks the views up through the fragment; any view it returns may be null, so each use below
     * goes through ?. and a missing view is skipped.
     */
    private val presenter = EditExerciseInstructionsPresenter(controller)
    /**
     * The dropdown shows these in this order and the unit field takes distanceUnits[position], so
     * reordering changes which unit a position stands for.
     */
    private val distanceUnits = listOf("km", "m", "mi", "yd")

    /**
     * Fields are filled before listeners are attached, so ticking the checkbox in setData does not
     * run its change listener; setData sets the advanced container's visibility itself for that
     * reason.
     */
    init {
        showFields()
        setData()
        initTargets()
    }

    private fun showFields() {
        // All six type containers are hidden first; the presenter then shows the one for the type,
        // or the circuit fields when editCircuitInstructions is set.
        listOf(presenter.typeSetsAndRepsFields?.root, presenter.typeRepsFields?.root, presenter.typeTimeFields?.root,
            presenter.typeDistanceFields?.root, presenter.typeKcalFields?.root, presenter.typeCircuitInstructions?.root)
            .forEach { it?.visibility = View.GONE }
        // An exercise without a type is prescribed by sets and reps.
        val type = viewModel.exercise?.exercise_type ?: KIOSingleExerciseType.SetsReps.value
        presenter.setFieldsBasedOnType(type, viewModel.editCircuitInstructions)
        // A circuit has only rounds and rest, so the exercise's notes and name rows are hidden.
        if (viewModel.editCircuitInstructions) {
            presenter.exerciseNotesContainer?.visibility = View.GONE
            controller.binding.editExerciseNameContainer.visibility = View.GONE
        }
    }

    private fun setData() {
        val context = controller.requireContext()
        val unitAdapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, distanceUnits)
        unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // The adapter is attached before setSelection below, which needs its items.
        presenter.distanceDropdown?.adapter = unitAdapter

        // Circuit mode ends here and fills no exercise fields; missing values show as empty
        // fields.
        if (viewModel.editCircuitInstructions) {
            val detail = viewModel.circuitDetail
            presenter.circuitRoundsField?.setText(detail?.rounds ?: "")
            presenter.circuitMinsField?.setText(detail?.mins ?: "")
            presenter.circuitSecsField?.setText(detail?.secs ?: "")
            return
        }
        val exercise = viewModel.exercise ?: return
        // The name is shown but locked, and savePressed never writes the title.
        presenter.exerciseNameField?.setText(exercise.title ?: "")
        presenter.exerciseNameField?.isEnabled = false
        presenter.exerciseNotesField?.setText(exercise.notes ?: "")

        // Every type's fields are filled whatever the type, since only the visible container
        // matters; reps alone goes into three fields.
        presenter.setsRepsSetsField?.setText(exercise.sets ?: "")
        presenter.setsRepsRepsField?.setText(exercise.reps ?: "")
        presenter.setsRepsRirField?.setText(exercise.rir ?: "")
        setMinsSecs(exercise.rest_time, presenter.setsRepsMinsField, presenter.setsRepsSecsField)
        presenter.setsRepsIntensityField?.setText(exercise.intensity ?: "")
        presenter.setsRepsRpeField?.setText(exercise.rpe ?: "")
        presenter.setsRepsTempoField?.setText(exercise.tempo ?: "")
        // The advanced row opens when any of intensity, RPE or tempo has a value, e.g. when only a
        // tempo is set.
        val advanced = listOf(exercise.intensity, exercise.rpe, exercise.tempo).any { !it.isNullOrEmpty() }
        presenter.setsRepsCheckbox?.isChecked = advanced
        presenter.setRepsAdvanceContainer?.visibility = if (advanced) View.VISIBLE else View.GONE

        presenter.repsRepsField?.setText(exercise.reps ?: "")

        setMinsSecs(exercise.time, presenter.timeMinsField, presenter.timeSecsField)
        presenter.timeHeartRateField?.setText(exercise.heart_rate ?: "")
        presenter.timeRepsField?.setText(exercise.reps ?: "")
        presenter.timeRpeField?.setText(exercise.rpe ?: "")

        presenter.distanceDistanceField?.setText(exercise.distance ?: "")
        // A unit not in distanceUnits stays in the text field while the dropdown falls back to
        // position 0 ("km"), since indexOf gives -1; no unit shows "km" in both.
        presenter.distanceDistanceUnitField?.setText(exercise.distance_unit ?: distanceUnits.first())
        presenter.distanceDropdown?.setSelection(distanceUnits.indexOf(exercise.distance_unit).coerceAtLeast(0))
        presenter.distanceRpeField?.setText(exercise.rpe ?: "")

        presenter.kcalKcalField?.setText(exercise.kcal ?: "")
    }

    private fun initTargets() {
        presenter.headerCloseBtn?.setOnClickListener { controller.findNavController().navigateUp() }
        presenter.setsRepsCheckbox?.setOnCheckedChangeListener { _, checked ->
            presenter.setRepsAdvanceContainer?.visibility = if (checked) View.VISIBLE else View.GONE
        }
        presenter.distanceDropdownArrowBtn?.setOnClickListener { presenter.distanceDropdown?.performClick() }
        // Picking a unit copies it into the text field; savePressed reads the unit from that
        // field, not from the dropdown.
        presenter.distanceDropdown?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.distanceDistanceUnitField?.setText(distanceUnits[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        presenter.saveBtn?.setOnClickListener { savePressed() }
    }

    /**
     * Seconds to minutes and seconds: "90" gives 1 and 30, "90.7" is cut to 90 first; null or
     * non-numeric text clears both fields.
     */
    private fun setMinsSecs(seconds: String?, minsField: EditText?, secsField: EditText?) {
        val total = seconds?.trim()?.toFloatOrNull()?.toInt() ?: run {
            minsField?.setText("")
            secsField?.setText("")
            return
        }
        minsField?.setText((total / 60).toString())
        secsField?.setText((total % 60).toString())
    }

    /** Minutes and seconds as seconds, or null when both are empty. */
    private fun seconds(minsField: EditText?, secsField: EditText?): String? {
        // Non-integer input such as "1.5" counts as empty. Seconds are not capped: 0 min and 75 s
        // give "75", 2 min with seconds empty give "120".
        val mins = minsField?.text?.toString()?.trim()?.toIntOrNull()
        val secs = secsField?.text?.toString()?.trim()?.toIntOrNull()
        if (mins == null && secs == null) return null
        return ((mins ?: 0) * 60 + (secs ?: 0)).toString()
    }

    /**
     * Trimmed text, null when blank, so a cleared field saves as null rather than an empty string.
     */
    private fun text(field: EditText?): String? = field?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }

    /**
     * Leaves the required error on the field when it is blank.
     */
    private fun required(field: EditText?): Boolean {
        if (text(field) != null) return true
        field?.error = controller.getString(R.string.field_is_required)
        return false
    }

    private fun savePressed() {
        if (viewModel.editCircuitInstructions) {
            // Only rounds is required; minutes and seconds are stored as typed, not turned into
            // seconds.
            if (!required(presenter.circuitRoundsField)) return
            val detail = viewModel.circuitDetail ?: return
            detail.rounds = text(presenter.circuitRoundsField)
            detail.mins = text(presenter.circuitMinsField)
            detail.secs = text(presenter.circuitSecsField)
            // The result is put on the screen below before navigating up, where it is read under
            // RESULT_FROM_EDIT_CIRCUIT together with the mainPos it belongs to.
            controller.findNavController().previousBackStackEntry?.savedStateHandle?.set(
                RESULT_FROM_EDIT_CIRCUIT, Gson().toJson(mapOf("mainPos" to viewModel.mainPos, "circuit" to detail))
            )
            controller.findNavController().navigateUp()
            return
        }
        val exercise = viewModel.exercise ?: return
        // Each branch checks its required fields before writing any, so a failed check leaves the
        // exercise unchanged. A type matching none of the branches writes no fields but still
        // saves the notes and is handed on.
        when (exercise.exercise_type ?: KIOSingleExerciseType.SetsReps.value) {
            KIOSingleExerciseType.SetsReps.value -> {
                // With ||, a blank sets field stops before reps is checked, so only one error
                // shows at a time.
                if (!required(presenter.setsRepsSetsField) || !required(presenter.setsRepsRepsField)) return
                exercise.sets = text(presenter.setsRepsSetsField)
                exercise.reps = text(presenter.setsRepsRepsField)
                exercise.rir = text(presenter.setsRepsRirField)
                exercise.rest_time = seconds(presenter.setsRepsMinsField, presenter.setsRepsSecsField)
                // Unticking advanced clears intensity, RPE and tempo even if they held values.
                val advanced = presenter.setsRepsCheckbox?.isChecked == true
                exercise.intensity = if (advanced) text(presenter.setsRepsIntensityField) else null
                exercise.rpe = if (advanced) text(presenter.setsRepsRpeField) else null
                exercise.tempo = if (advanced) text(presenter.setsRepsTempoField) else null
            }
            KIOSingleExerciseType.Reps.value -> {
                if (!required(presenter.repsRepsField)) return
                exercise.reps = text(presenter.repsRepsField)
            }
            KIOSingleExerciseType.Time.value -> {
                val time = seconds(presenter.timeMinsField, presenter.timeSecsField)
                // Time needs minutes or seconds; the error is shown on the minutes field only.
                if (time == null) {
                    presenter.timeMinsField?.error = controller.getString(R.string.field_is_required)
                    return
                }
                exercise.time = time
                exercise.heart_rate = text(presenter.timeHeartRateField)
                exercise.reps = text(presenter.timeRepsField)
                exercise.rpe = text(presenter.timeRpeField)
            }
            KIOSingleExerciseType.Distance.value -> {
                if (!required(presenter.distanceDistanceField)) return
                exercise.distance = text(presenter.distanceDistanceField)
                exercise.distance_unit = text(presenter.distanceDistanceUnitField)
                exercise.rpe = text(presenter.distanceRpeField)
            }
            KIOSingleExerciseType.Kcal.value -> {
                if (!required(presenter.kcalKcalField)) return
                exercise.kcal = text(presenter.kcalKcalField)
            }
        }
        exercise.notes = text(presenter.exerciseNotesField)

        val target = ExercisesBottomSheet.target
        val navController = controller.findNavController()
        // directEditCall is checked first, so it wins over singleExercise. When
        // ExercisesBottomSheet.target is null nothing is handed on, but the screen still closes.
        when {
            viewModel.directEditCall -> {
                target?.updateExercise(exercise, viewModel.section, viewModel.mainPos, viewModel.internalPos)
                navController.navigateUp()
            }
            viewModel.singleExercise -> {
                // The pop below is inclusive, removing the library destination too; it returns
                // false when that destination is not on the back stack, and then only this screen
                // closes.
                target?.addExercise(exercise, viewModel.section)
                // Back to the editor, closing the library as well.
                if (!navController.popBackStack(R.id.exerciseBottomSheetFragment, true)) navController.navigateUp()
            }
            else -> {
                // One of several picks: the multi-selection collects it and this screen closes
                // back to it.
                target?.addMultipleExercises(exercise)
                navController.navigateUp()
            }
        }
    }

    companion object {
        /** Key of a circuit's new instructions ({"mainPos", "circuit"} as JSON) on the screen below. */
        const val RESULT_FROM_EDIT_CIRCUIT = "RESULT_FROM_EDIT_CIRCUIT"
    }
}
