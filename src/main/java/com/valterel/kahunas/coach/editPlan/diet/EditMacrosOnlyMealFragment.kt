/*
 * Edits one diet meal's title, protein, carbs, fat and calories, taking the meal from a
 * fragment-scoped ViewModel or, the first time, from a JSON "meal" argument. onViewCreated fills
 * the fields from that meal, hides the title and delete controls for the TotalForDay plan type,
 * applies the accent color, attaches listeners and then locks or unlocks the calories field. Edits
 * to the three macro fields update the meal's calories. Saving or deleting serializes an
 * EditMealResult to JSON, stores it in the previous back stack entry's saved state under
 * RESULT_FROM_EDIT_MEAL, and navigates up.
 */
package com.valterel.kahunas.coach.editPlan.diet

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.EditMacrosOnlyMealFragmentBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.floatOrNull
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIODietMeal
import com.valterel.kahunas.supportingFiles.model.KIODietPlanType
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.google.gson.Gson
import kotlin.math.roundToInt

class EditMacrosOnlyMealFragment : BaseFragment<EditMacrosOnlyMealFragmentBinding>(EditMacrosOnlyMealFragmentBinding::inflate) {
    /**
     * Created in onViewCreated through ViewModelProvider(this), so it survives configuration
     * changes and keeps the meal and plan type across view recreation.
     */
    private var viewModel: EditMacrosOnlyMealViewModel? = null

    companion object {
        /**
         * Key under which the JSON result is stored in the previous back stack entry's
         * savedStateHandle.
         */
        const val RESULT_FROM_EDIT_MEAL =
            "RESULT_FROM_EDIT_MEAL"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[EditMacrosOnlyMealViewModel::class.java]
        // Arguments are read only while the ViewModel has no meal yet, so a recreated view reuses
        // the stored meal instead of parsing the argument again.
        if (viewModel?.currentMeal == null) {
            if (arguments?.get("meal") != null) {
                viewModel?.currentMeal =
                    Gson().fromJson(arguments?.getString("meal"), KIODietMeal::class.java)
            } else {
                // A missing argument yields a fresh meal, so the screen can also add a new meal.
                viewModel?.currentMeal = KIODietMeal()
            }
            // A missing type becomes an empty string, which never equals TotalForDay, so the title
            // stays visible and required.
            viewModel?.type = arguments?.getString("type") ?: ""
        }
        // setData runs before setTargets, so its setText calls fire no watcher; it calls
        // macrosChanged itself once instead.
        setData()
        setUI()
        setTheme()
        setTargets()
        setKcalField()
    }


    private fun setUI() {
        if (viewModel?.type == KIODietPlanType.TotalForDay.value) {
            binding.titleTitleTextView?.visibility = View.GONE
            binding.titleInputText?.visibility = View.GONE
            binding.deleteButton?.visibility = View.GONE
        }
    }

    fun setTargets() {
        binding.cancelButton.setOnClickListener { activity?.onBackPressed() }
        binding.addButton?.setOnClickListener { savePressed() }
        binding.deleteButton?.setOnClickListener {
            activity?.let {
                it.showAlert("Delete this Meal", null,
                    "Delete",
                    { dialog, _ ->
                        dialog.dismiss()
                        deleteMeal()
                    },
                    "Cancel",
                    { dialog, _ -> dialog.dismiss() })
            }
        }
        // One watcher is shared by the three macro fields. Only afterTextChanged acts, recomputing
        // after every edit.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                macrosChanged()
            }
        }
        binding.proteinInputText?.addTextChangedListener(textWatcher)
        binding.carbsInputText?.addTextChangedListener(textWatcher)
        binding.fatInputText?.addTextChangedListener(textWatcher)
    }

    /**
     * An empty or unparsable field counts as 0. With the old nutrition API, protein 20, carbs 30
     * and fat 10 give 80 + 120 + 90 = 290 kcal, and that value overwrites both the meal and the
     * calories field. The calories field has no watcher, so writing to it does not loop.
     */
    fun macrosChanged() {
        val proteinUnFormattedValue = binding.proteinInputText?.text.toString()
        val protein = proteinUnFormattedValue.floatOrNull() ?: 0f
        val carbsUnFormattedValue = binding.carbsInputText?.text.toString()
        val carbs = carbsUnFormattedValue.floatOrNull() ?: 0f
        val fatUnFormattedValue = binding.fatInputText?.text.toString()
        val fat = fatUnFormattedValue.floatOrNull() ?: 0f
        if (DataManager.useOldAPINutrition) {
            // 4 kcal per gram of protein and carbs, 9 kcal per gram of fat
            val calories = (protein * 4 + carbs * 4 + fat * 9).roundToInt()
            viewModel?.currentMeal?.calories = calories.toString()
            binding.caloriesInputText?.setText(calories.toString())
        } else {
            // With the newer nutrition API the calories are entered by hand: setData fills the
            // field with the stored value, and what the field holds is copied into the meal.
            viewModel?.currentMeal?.calories = binding.caloriesInputText?.text.toString()
        }
    }

    fun savePressed() {
        // The title is required unless the plan type is TotalForDay. On failure an error is shown
        // on the field and the screen stays open.
        if (binding.titleInputText?.text.isNullOrEmpty() && viewModel?.type != KIODietPlanType.TotalForDay.value) {
            binding.titleInputText?.error = getString(R.string.field_is_required)
            return
        }
        // All values are stored as the fields' raw text. Calories is copied again here, so
        // hand-entered calories are also kept.
        viewModel?.currentMeal?.meal_title = binding.titleInputText?.text.toString()
        viewModel?.currentMeal?.calories = binding.caloriesInputText?.text.toString()
        viewModel?.currentMeal?.protein = binding.proteinInputText?.text.toString()
        viewModel?.currentMeal?.carbohydrate = binding.carbsInputText?.text.toString()
        viewModel?.currentMeal?.fat = binding.fatInputText?.text.toString()
        // Bundle.getInt returns 0 when a key is missing. The result is null only when the fragment
        // has no arguments.
        viewModel?.currentMeal?.let { item ->
            val editResult = EditMealResult(
                item,
                arguments?.getInt("position"),
                arguments?.getInt("destination")
            )
            // If there is no previous back stack entry, the result is dropped, but the screen
            // still navigates up.
            findNavController().previousBackStackEntry?.savedStateHandle
                ?.set(
                    RESULT_FROM_EDIT_MEAL,
                    Gson().toJson(editResult)
                )
        }
        findNavController().navigateUp()
    }

    /**
     * Null meal fields become empty strings. The closing macrosChanged makes calories match the
     * macros under the old API.
     */
    fun setData() {
        binding.titleInputText?.setText(viewModel?.currentMeal?.meal_title ?: "")
        binding.proteinInputText?.setText(viewModel?.currentMeal?.protein ?: "")
        binding.carbsInputText?.setText(viewModel?.currentMeal?.carbohydrate ?: "")
        binding.fatInputText?.setText(viewModel?.currentMeal?.fat ?: "")
        binding.caloriesInputText?.setText(viewModel?.currentMeal?.calories ?: "")
        macrosChanged()
    }

    fun setTheme() {
        // Without an accent color, the views keep their default colors.
        KIOThemeManager.shared.accentColor()?.let { accentColor ->
            binding.cancelButton.setTextColor(accentColor)
            binding.addButton?.backgroundTintList = ColorStateList.valueOf(accentColor)
            binding.titleInputText?.setCursorColor(
                this@EditMacrosOnlyMealFragment.requireContext(), accentColor
            )
            binding.caloriesInputText?.setCursorColor(
                this@EditMacrosOnlyMealFragment.requireContext(), accentColor
            )
            binding.proteinInputText?.setCursorColor(
                this@EditMacrosOnlyMealFragment.requireContext(), accentColor
            )
            binding.carbsInputText?.setCursorColor(
                this@EditMacrosOnlyMealFragment.requireContext(), accentColor
            )
            binding.fatInputText?.setCursorColor(
                this@EditMacrosOnlyMealFragment.requireContext(), accentColor
            )
        }
    }



    private fun deleteMeal() {

        // A null meal is what separates a delete result from a save result under the same key.
        val editResult = EditMealResult(
            null,
            arguments?.getInt("position"),
            arguments?.getInt("destination")
        )
        findNavController().previousBackStackEntry?.savedStateHandle
            ?.set(RESULT_FROM_EDIT_MEAL, Gson().toJson(editResult))
        findNavController().navigateUp()
    }

    private fun setKcalField() {
        // Under the old API, macrosChanged computes calories, so the field is disabled and tinted
        // with the secondary background color. Otherwise the user types calories in it.
        if (DataManager.useOldAPINutrition) {
            binding.caloriesInputText?.isEnabled = false
            binding.caloriesInputText?.backgroundTintList = ColorStateList.valueOf(
                resources.getColor(
                    R.color.BackgroundSecondaryColor,
                    context?.theme
                )
            )
        } else {
            binding.caloriesInputText?.isEnabled = true
        }
    }
}
