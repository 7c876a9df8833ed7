/*
 * Binds the exercise-instructions edit screen's view binding to named view fields, tints the save
 * button with the theme accent colour, and reveals one group of input fields. The group is chosen
 * either by a circuit edit request or by an exercise type code. Construction runs initUI and then
 * setTheme, so the controller's binding must already hold a
 * FragmentEditExerciseInstructionsBinding when the presenter is created. After that, callers read
 * the public fields and call setFieldsBasedOnType. That call only ever sets a group to VISIBLE and
 * never hides one, so every other group keeps whatever visibility it already had.
 */
package com.valterel.kahunas.workout.newFrags.exerciseActions.editExerciseInstructions

import android.content.res.ColorStateList
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.EditCircuitInstructionsBinding
import com.valterel.kahunas.databinding.EditInstructionsDistanceBinding
import com.valterel.kahunas.databinding.EditInstructionsKcalBinding
import com.valterel.kahunas.databinding.EditInstructionsRepsBinding
import com.valterel.kahunas.databinding.EditInstructionsSetsRepsBinding
import com.valterel.kahunas.databinding.EditInstructionsTimeBinding
import com.valterel.kahunas.databinding.FragmentEditExerciseInstructionsBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.newModels.KIOSingleExerciseType

/**
 * The fragment passed in as controller supplies the binding, context and provider that this
 * presenter reads; the presenter creates no views of its own.
 */
class EditExerciseInstructionsPresenter(private var controller : EditExerciseInstructionsFragment) {

    var headerTitle: TextView? = null
    var headerCloseBtn: ImageButton? = null

    var exerciseNameField: EditText? = null
    var exerciseNotesField: EditText? = null
    var saveBtn: Button? = null

    var exerciseNotesContainer: LinearLayout? = null

    /**
     * Each of these is the binding of an included layout for one exercise type;
     * setFieldsBasedOnType switches its root to VISIBLE.
     */
    var typeSetsAndRepsFields: EditInstructionsSetsRepsBinding? = null
    var typeRepsFields: EditInstructionsRepsBinding? = null
    var typeTimeFields: EditInstructionsTimeBinding? = null
    var typeDistanceFields: EditInstructionsDistanceBinding? = null
    var typeKcalFields: EditInstructionsKcalBinding? = null
    var typeCircuitInstructions: EditCircuitInstructionsBinding? = null


    /**
     * These fields are taken from inside the typeSetsAndRepsFields binding, so they refer to the
     * same views that toggling that group's root shows.
     */
    var setsRepsSetsField: EditText? = null
    var setsRepsRepsField: EditText? = null
    var setsRepsRirField: EditText? = null
    var setsRepsMinsField: EditText? = null
    var setsRepsSecsField: EditText? = null
    var setsRepsIntensityField: EditText? = null
    var setsRepsRpeField: EditText? = null
    var setsRepsTempoField: EditText? = null
    var setsRepsCheckbox: AppCompatCheckBox? = null
    /**
     * This container comes from the same sets-and-reps binding as setsRepsCheckbox; nothing in
     * this class links the checkbox state to the container.
     */
    var setRepsAdvanceContainer: LinearLayout? = null

    var timeMinsField: EditText? = null
    var timeSecsField: EditText? = null
    var timeHeartRateField: EditText? = null
    var timeRepsField: EditText? = null
    var timeRpeField: EditText? = null

    var distanceDistanceField: EditText? = null
    var distanceDistanceUnitField: EditText? = null
    var distanceRpeField: EditText? = null
    var distanceDropdown: Spinner? = null
    var distanceDropdownArrowBtn: ImageButton? = null

    var kcalKcalField: EditText? = null

    var repsRepsField: EditText? = null



    var circuitRoundsField: EditText? = null
    var circuitMinsField: EditText? = null
    var circuitSecsField: EditText? = null


    /**
     * Fills every view field from the fragment binding; the unchecked cast on the next line throws
     * if the controller's binding is null or of another type, and construction then fails.
     */
    private fun initUI() {
        val binding = controller.binding as FragmentEditExerciseInstructionsBinding

        headerTitle  = binding.headerView.headerMainTitleBottom
        headerCloseBtn = binding.headerView.closeBtnBottom

        exerciseNameField = binding.editExerciseNameEdittext
        exerciseNotesField = binding.editExerciseNotesEdittext

        saveBtn = binding.editExerciseSaveBtn

        exerciseNotesContainer = binding.editExerciseNotesContainer

        typeSetsAndRepsFields = binding.editExerciseSetsRepsFields
        typeRepsFields = binding.editExerciseRepsFields
        typeKcalFields = binding.editExerciseKcalFields
        typeDistanceFields = binding.editExerciseDistanceFields
        typeTimeFields = binding.editExerciseTimeFields
        typeCircuitInstructions = binding.editCircuitFields

        // When the fragment has no context the safe calls yield null, and the title text is set to
        // null rather than the string resource.
        headerTitle?.text = controller.context?.resources?.getString(R.string.edit_exercise_instruction)

        setsRepsSetsField = binding.editExerciseSetsRepsFields.eeSetsRepsSetsEdittext
        setsRepsRepsField = binding.editExerciseSetsRepsFields.eeSetsRepsRepsEdittext
        setsRepsRirField = binding.editExerciseSetsRepsFields.eeSetsRepsRirEdittext

        setsRepsMinsField = binding.editExerciseSetsRepsFields.eeSetsRepsMinsEdittext
        setsRepsSecsField = binding.editExerciseSetsRepsFields.eeSetsRepsSecsEdittext

        setsRepsIntensityField = binding.editExerciseSetsRepsFields.eeSetsRepsIntensityEdittext
        setsRepsRpeField = binding.editExerciseSetsRepsFields.eeSetsRepsRpeEdittext
        setsRepsTempoField = binding.editExerciseSetsRepsFields.eeSetsRepsTempoEdittext
        setsRepsCheckbox = binding.editExerciseSetsRepsFields.eeSetsRepsAdvanceSettingsCheckbox
        setRepsAdvanceContainer = binding.editExerciseSetsRepsFields.eeSetsRepsAdvanceContainer



        timeMinsField = binding.editExerciseTimeFields.eeTimeMinsEdittext
        timeSecsField = binding.editExerciseTimeFields.eeTimeSecsEdittext
        timeHeartRateField = binding.editExerciseTimeFields.eeTimeHeartrateEdittext
        timeRepsField  = binding.editExerciseTimeFields.eeTimeRepsEdittext
        timeRpeField = binding.editExerciseTimeFields.editExerciseTimeRpeEdittext


        distanceDistanceField = binding.editExerciseDistanceFields.eeDistanceDistanceEdittext
        distanceDistanceUnitField  = binding.editExerciseDistanceFields.eeDistanceDistanceUnitEdittext
        distanceRpeField = binding.editExerciseDistanceFields.eeDistanceRpeEdittext

        distanceDropdown  = binding.editExerciseDistanceFields.eeDistanceDropdown
        distanceDropdownArrowBtn  = binding.editExerciseDistanceFields.eeDistanceDropdownArrowBtn


        kcalKcalField = binding.editExerciseKcalFields.eeKcalKcalEdittext



        repsRepsField = binding.editExerciseRepsFields.eeRepsRepsEdittext

        circuitRoundsField  = binding.editCircuitFields.ecRoundsEdittext
        circuitMinsField = binding.editCircuitFields.ecMinsEdittext
        circuitSecsField = binding.editCircuitFields.ecSecsEdittext

    }

    /**
     * initUI must run first because setTheme reads saveBtn; in the other order saveBtn would still
     * be null and the tint would be skipped without any error.
     */
    init {
        initUI()
        setTheme()
    }

    private fun setTheme() {
        // When the theme manager returns no accent colour, the button keeps its existing
        // background tint.
        val color = KIOThemeManager.shared.accentColor()
        if (color != null) {
            // ColorStateList.valueOf needs an Int colour, so the accent value is converted here.
            val intColor = color.toInt()
            saveBtn?.backgroundTintList = ColorStateList.valueOf(intColor)
        }
    }

    /**
     * A circuit request of true takes priority over the type. For example, (Time, true) shows only
     * the circuit group. A false or null request falls through to the type match, and a null or
     * unmatched exerciseType shows no group at all.
     */
    fun setFieldsBasedOnType(exerciseType: Int?, circuitEditRequest: Boolean?) {


        // The safe-call chain logs null when the provider or its view model is absent.
        Log.w("editcircuit", "in function: ${controller.provider?.viewModel?.editCircuitInstructions}")

        // Check if a circuit edit was requested
        if (circuitEditRequest == true) {

            Log.w("editcircuit", "setFieldsBasedOnType: ", )

            // Show typeCircuitInstructions
            typeCircuitInstructions?.root?.visibility = View.VISIBLE
        } else {
            // Show the appropriate type binding based on exerciseType
            when (exerciseType) {
                // Each branch matches the raw Int against an enum entry's value, so the caller
                // must pass the same numeric codes that KIOSingleExerciseType defines.
                KIOSingleExerciseType.SetsReps.value -> {
                    typeSetsAndRepsFields?.root?.visibility = View.VISIBLE
                }
                KIOSingleExerciseType.Reps.value -> {
                    typeRepsFields?.root?.visibility = View.VISIBLE
                }
                KIOSingleExerciseType.Time.value -> {
                    typeTimeFields?.root?.visibility = View.VISIBLE
                }
                KIOSingleExerciseType.Distance.value -> {
                    typeDistanceFields?.root?.visibility = View.VISIBLE
                }
                // Only one branch runs per call, but an earlier call's VISIBLE setting is never
                // undone, so repeated calls with different types can leave several groups showing.
                KIOSingleExerciseType.Kcal.value -> {
                    typeKcalFields?.root?.visibility = View.VISIBLE
                }
            }
        }
    }



}
