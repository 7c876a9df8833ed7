/*
 * Caches the views of the create-exercise screen so the fragment can reach them through named
 * fields, tints its action buttons with the app's accent color, and switches which group of input
 * fields is shown for the chosen exercise type. All views come from the fragment's view binding
 * and are read once, when the presenter is built. Construction runs initUI and then setTheme, and
 * setTheme needs the references that initUI stores. After that, the fragment calls
 * setSelectedExerciseFields with a position, which hides every type group except one.
 */
package com.valterel.kahunas.workout.newFrags.coach.createExercise

import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.MultiAutoCompleteTextView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.CreateExerciseTypeDistanceBinding
import com.valterel.kahunas.databinding.CreateExerciseTypeKcalBinding
import com.valterel.kahunas.databinding.CreateExerciseTypeRepsBinding
import com.valterel.kahunas.databinding.CreateExerciseTypeSetsRepsBinding
import com.valterel.kahunas.databinding.CreateExerciseTypeTimeBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.google.android.material.button.MaterialButton

/**
 * Building the presenter reads controller.binding right away, so the fragment's binding must
 * already be inflated when this constructor runs.
 */
class CreateNewExercisePresenter(var controller: CreateNewExerciseFragment) {
    /**
     * Every view field starts as null and is filled only by initUI, which is why all later access
     * uses safe calls.
     */
    var exerciseNameField: EditText? = null
    var exerciseNotesField: EditText? = null
    var typeSetsRepsSetsField: EditText? = null
    var typeSetsRepsRepsField: EditText? = null
    var typeSetsRepsMinsField: EditText? = null
    var typeSetsRepsSecsField: EditText? = null
    var typeSetsRepsIntensityField: EditText? = null
    var typeSetsRepsRIRField: EditText? = null
    var typeSetsRepsRpeField: EditText? = null
    var typeSetsRepsTempoField: EditText? = null
    var typeDistanceDistanceField: EditText? = null
    var typeDistanceUnitField: EditText? = null
    var typeDistanceRpeField: EditText? = null
    var typeKcalKcalField: EditText? = null
    var typeRepsRepsField: EditText? = null
    var typeTimeMinsField: EditText? = null
    var typeTimeSecsField: EditText? = null
    var typeTimeHeartRateField: EditText? = null
    var typeTimeRepsField: EditText? = null
    var typeTimeRpeField: EditText? = null
    /**
     * Free-text tag entry, taken from the tags edit text in the binding.
     */
    var exerciseTagField: MultiAutoCompleteTextView? = null
    /**
     * Checkbox inside the sets/reps group, next to the advanced-settings container.
     */
    var typeSetsRepsAdvanceSetting: AppCompatCheckBox? = null
    var addAnotherBodypart: MaterialButton? = null
    var addExerciseBtn: Button? = null
    var exerciseTypeSpinner: Spinner? = null
    var bodypartsRecyclerView: RecyclerView? = null
    /**
     * Each of these five bindings is a whole included layout for one exercise type, and
     * setSelectedExerciseFields hides or shows it through its root view.
     */
    var typeSetsRepsFields: CreateExerciseTypeSetsRepsBinding? = null
    var typeRepsFields: CreateExerciseTypeRepsBinding? = null
    var typeDistanceFields: CreateExerciseTypeDistanceBinding? = null
    var typeKcalFields: CreateExerciseTypeKcalBinding? = null
    var typeTimeFields: CreateExerciseTypeTimeBinding? = null
    /**
     * Despite its name, this is the top-level body-parts container, not a child of the sets/reps
     * binding, yet it is shown only together with the sets/reps group.
     */
    var typeSetsRepsBodypartsContainer: LinearLayout? = null
    var typeSetsRepsAdvanceSettingsContainer: LinearLayout? = null
    var uploadVideoBtn: LinearLayout? = null
    var uploadPhotoBtn: LinearLayout? = null

    /**
     * Both header views come from the included header layout, which uses its bottom-variant close
     * button and title.
     */
    var headerBackButton: ImageButton? = null
    var headerMainTitle: TextView? = null

    /**
     * Thumbnail containers and their delete buttons for uploaded media are only cached here, with
     * no visibility or listener logic in this class.
     */
    var uploadPhotoThumbnailContainer: ConstraintLayout? = null
    var uploadVideoThumbnailContainer: ConstraintLayout? = null

    var uploadPhotoDeleteBtn: ImageButton? = null
    var uploadVideoDeleteBtn: ImageButton? = null

    /**
     * The order matters: setTheme reads addAnotherBodypart and addExerciseBtn, so if it ran first,
     * both safe calls would do nothing and the buttons would keep their default colors.
     */
    init {
        initUI()
        setTheme()
    }

    /**
     * Only copies references out of the binding and attaches no listeners or data, so calling it
     * again would just reassign the same views.
     */
    private fun initUI() {
        exerciseNameField = controller.binding.ceExerciseNameEditText
        exerciseNotesField = controller.binding.ceNotesEdittext
        typeSetsRepsSetsField = controller.binding.ceSetsRepsField.ceSetsRepsSetsEdittext
        typeSetsRepsRepsField = controller.binding.ceSetsRepsField.ceSetsRepsRepsEdittext
        typeSetsRepsMinsField = controller.binding.ceSetsRepsField.ceSetsRepsMinsEdittext
        typeSetsRepsSecsField = controller.binding.ceSetsRepsField.ceSetsRepsSecsEdittext
        typeSetsRepsIntensityField = controller.binding.ceSetsRepsField.ceSetsRepsIntensityEdittext
        typeSetsRepsRIRField = controller.binding.ceSetsRepsField.ceSetsRepsRirEdittext
        typeSetsRepsRpeField = controller.binding.ceSetsRepsField.ceSetsRepsRpeEdittext
        typeSetsRepsTempoField = controller.binding.ceSetsRepsField.ceSetsRepsTempoEdittext
        typeDistanceDistanceField = controller.binding.ceDistanceField.ceDistanceDistanceEdittext
        typeDistanceUnitField = controller.binding.ceDistanceField.ceDistanceUnitEdittext
        typeDistanceRpeField = controller.binding.ceDistanceField.ceDistanceRpeEdittext
        typeKcalKcalField = controller.binding.ceKcalField.ceKcalKcalEdittext
        typeRepsRepsField = controller.binding.ceRepsField.ceRepsRepsEdittext
        typeTimeMinsField = controller.binding.ceTimeField.ceTimeMinsEdittext
        typeTimeSecsField = controller.binding.ceTimeField.ceTimeSecsEdittext
        typeTimeHeartRateField = controller.binding.ceTimeField.ceTimeHeartRateEdittext
        typeTimeRepsField = controller.binding.ceTimeField.ceTimeRepsEdittext
        typeTimeRpeField = controller.binding.ceTimeField.ceTimeRpeEdittext

        typeSetsRepsAdvanceSetting = controller.binding.ceSetsRepsField.ceSetsRepsAdvanceSettingsCheckbox

        uploadVideoBtn = controller.binding.ceUploadVideoBtn
        uploadPhotoBtn = controller.binding.ceUploadPhotoBtn

        addAnotherBodypart = controller.binding.ceAddAnotherBodypartBtn

        addExerciseBtn = controller.binding.ceAddExerciseBtn

        exerciseTypeSpinner = controller.binding.ceExerciseTypeSpinner

        exerciseTagField = controller.binding.ceTagsEdittext
        // The recycler view is stored without an adapter or layout manager, and nothing in this
        // class sets one.
        bodypartsRecyclerView =
            controller.binding.ceBodyPartsRecyclerview

        typeSetsRepsFields = controller.binding.ceSetsRepsField
        typeRepsFields = controller.binding.ceRepsField
        typeDistanceFields = controller.binding.ceDistanceField
        typeKcalFields = controller.binding.ceKcalField
        typeTimeFields = controller.binding.ceTimeField

        typeSetsRepsBodypartsContainer = controller.binding.ceBodyPartsContainer
        // This container sits inside the sets/reps binding, while the body-parts container above
        // does not.
        typeSetsRepsAdvanceSettingsContainer =
            controller.binding.ceSetsRepsField.ceAdvanceSettingsContainer


        headerBackButton = controller.binding.headerView.closeBtnBottom
        headerMainTitle = controller.binding.headerView.headerMainTitleBottom

        uploadPhotoThumbnailContainer = controller.binding.uploadPhotoThumbnailContainer
        uploadVideoThumbnailContainer = controller.binding.uploadVideoThumbnailContainer

        uploadPhotoDeleteBtn = controller.binding.uploadPhotoDeleteBtn
        uploadVideoDeleteBtn = controller.binding.uploadVideoDeleteBtn


    }

    /**
     * When the theme manager returns no accent color, nothing is changed and both buttons keep
     * their layout styling.
     */
    private fun setTheme() {
        val color = KIOThemeManager.shared.accentColor()
        if (color != null) {
            // An alpha of 20 out of 255 is about 8% opacity. For example, 0xFF3366CC becomes
            // 0x143366CC, a faint wash of the accent behind the button.
            val alphaColor = ColorUtils.setAlphaComponent(color, 20)
            addAnotherBodypart?.setBackgroundColor(alphaColor)
            // The add-body-part button pairs that faint background with full-strength accent text
            // and icon tint, so it reads as a secondary action.
            addAnotherBodypart?.setTextColor(color)
            addAnotherBodypart?.iconTint = ColorStateList.valueOf(color);
            // The add-exercise button gets the solid accent color, which marks it as the primary
            // action.
            addExerciseBtn?.setBackgroundColor(color)
        }
    }

    // Shows only the field group that belongs to the selected exercise type position
    fun setSelectedExerciseFields(position: Int){
        // Only positions 0 to 4 match a branch. Any other value, such as -1, falls through with no
        // else, so the visibilities stay as they were.
        when(position){
            0 -> {
                // Position 0 is the only case that shows the body-parts container, because that
                // container goes with the sets/reps group.
                typeSetsRepsFields?.root?.visibility = View.VISIBLE
                typeSetsRepsBodypartsContainer?.visibility = View.VISIBLE
                typeRepsFields?.root?.visibility = View.GONE
                typeKcalFields?.root?.visibility = View.GONE
                typeTimeFields?.root?.visibility = View.GONE
                typeDistanceFields?.root?.visibility = View.GONE
            }
            // Position 1 shows the reps-only group and hides the other four groups plus the
            // body-parts container.
            1 -> {
                typeRepsFields?.root?.visibility = View.VISIBLE
                typeSetsRepsFields?.root?.visibility = View.GONE
                typeSetsRepsBodypartsContainer?.visibility = View.GONE
                typeKcalFields?.root?.visibility = View.GONE
                typeTimeFields?.root?.visibility = View.GONE
                typeDistanceFields?.root?.visibility = View.GONE
            }
            // Position 2 shows the distance group.
            2 -> {
                typeDistanceFields?.root?.visibility = View.VISIBLE
                typeRepsFields?.root?.visibility = View.GONE
                typeSetsRepsFields?.root?.visibility = View.GONE
                typeSetsRepsBodypartsContainer?.visibility = View.GONE
                typeKcalFields?.root?.visibility = View.GONE
                typeTimeFields?.root?.visibility = View.GONE
            }

            // Position 3 shows the kcal group.
            3 -> {
                typeKcalFields?.root?.visibility = View.VISIBLE
                typeRepsFields?.root?.visibility = View.GONE
                typeSetsRepsFields?.root?.visibility = View.GONE
                typeSetsRepsBodypartsContainer?.visibility = View.GONE
                typeTimeFields?.root?.visibility = View.GONE
                typeDistanceFields?.root?.visibility = View.GONE
            }

            // Position 4 shows the time group. Each branch sets all six views explicitly, so the
            // result does not depend on which type was selected before.
            4 -> {
                typeTimeFields?.root?.visibility = View.VISIBLE
                typeKcalFields?.root?.visibility = View.GONE
                typeSetsRepsFields?.root?.visibility = View.GONE
                typeSetsRepsBodypartsContainer?.visibility = View.GONE
                typeRepsFields?.root?.visibility = View.GONE
                typeDistanceFields?.root?.visibility = View.GONE
            }
        }

    }
}
