/*
 * Edits one diet-plan food, either one decoded from the "food" JSON argument or a new own food
 * created when that decodes to null, and hands the result back to the parent screen. onViewCreated
 * runs setTheme, setData, setKcalField and setTargets in that order, so setFood fills the fields
 * before any listener is attached. After that, text watchers and spinner listeners write into the
 * shared currentFood and recompute macros through changeAmount or changeAmountNew, chosen by
 * DataManager.useOldAPINutrition, and setMacrosView redraws the summary. donePressed checks and
 * normalizes the values, then posts the food, or null for a delete, as Gson JSON in a fragment
 * result and pops back to editFullMealFragment.
 */
package com.valterel.kahunas.coach.editPlan.diet

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentEditFoodBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.floatOrNull
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIODietFood
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.valterel.kahunas.supportingFiles.spinner.RightAlignedSpinnerAdapter
import com.google.gson.Gson
import java.text.DecimalFormat

class EditFoodFragment : BaseFragment<FragmentEditFoodBinding>(FragmentEditFoodBinding::inflate) {
    companion object {
        const val RESULT_FROM_EDIT_FOOD = "RESULT_FROM_EDIT_FOOD"
    }
    /**
     * Can be set before onViewCreated, in which case the "food" argument is not decoded.
     */
    internal var currentFood: KIODietFood? = null
    /**
     * Index into serving_options of the unit chosen in servingsDropdown, passed to
     * calculateMacrosNew; it is -1 when serving_description matches no option title.
     */
    private var currentServingUnit = 0
    /**
     * Stays false until 100 ms after setupServingAdapter, so the dropdown listener leaves the
     * amount alone during setup.
     */
    private var servingDropdownFlag = false
    /**
     * Set true only at the end of setTargets; until then textChanged returns at once.
     */
    private var textWatcherFlag = false
    /**
     * Stays false unless the arguments carry "editOwnFood"; false sends donePressed through the
     * required-field checks, true through a plain own-food recalculation.
     */
    private var editOwnFood: Boolean? = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (currentFood == null) {
            val gson = Gson()
            val json = arguments?.getString("food")
            // Gson returns null for a null JSON string, so a missing "food" argument leaves
            // currentFood null, and setData then treats the screen as creating a new own food.
            currentFood = gson.fromJson(json, KIODietFood::class.java)
        }
        if (arguments?.containsKey("editOwnFood") == true) {
            editOwnFood = arguments?.getBoolean("editOwnFood")
        }

        // setData runs before setTargets, so the setText calls in setFood fire no watcher and
        // cannot overwrite the food being loaded.
        setTheme()
        setData()
        setKcalField()
        setTargets()
    }

    fun setTargets() {
        binding.cancelButton.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.addButton.setOnClickListener {
            // The add button passes the live currentFood, and the delete confirmation passes null,
            // which skips all checks in donePressed and returns a null food.
            donePressed(currentFood)
        }

        binding.deleteButton.setOnClickListener {
            activity?.showAlert(
                title = "Delete this Food",
                btnPrimary = "Delete",
                onPrimaryPressed = { dialog, _ ->

                    dialog.dismiss()
                    donePressed(null)
                },
                btnSecondary = "Cancel",
                onSecondaryPressed = { dialog, _ ->
                    dialog.dismiss()
                }
            )
        }

        // The title writes straight to name and bypasses textChanged, so it triggers no flag check
        // and no calorie update.
        binding.titleInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                currentFood?.name = s.toString()
            }
        })

        binding.proteinInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                textChanged(binding.proteinInputText, s.toString())
            }
        })

        binding.carbsInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                textChanged(binding.carbsInputText, s.toString())
            }
        })

        binding.fatInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                textChanged(binding.fatInputText, s.toString())
            }
        })

        binding.servingSizeInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                textChanged(binding.servingSizeInputText, s.toString())
            }
        })

        binding.amountInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // An empty amount is sent on as "0" rather than as an empty string, so clearing
                // the field still reaches the amount branch of textChanged.
                if (s.toString()
                        .isNotEmpty()
                ) {
                    textChanged(binding.amountInputText, s.toString())
                } else {
                    textChanged(binding.amountInputText, "0")
                }
            }
        })

        // Enabled only after every watcher is attached.
        textWatcherFlag = true
    }

    /**
     * Finds the edited field by reference identity and stores protein, carbs, fat and serving size
     * as raw strings on currentFood. The amount is parsed to a float and rescales macros instead,
     * and text that doesn't parse changes nothing. Calories are recomputed afterwards in old-API
     * mode for any food, but in new-API mode only for own foods.
     */
    fun textChanged(textField: EditText, updatedText: String) {
        if (!textWatcherFlag) {
            return
        }
        if (textField === binding.proteinInputText) {
            currentFood?.protein = updatedText
        } else if (textField === binding.carbsInputText) {
            currentFood?.carbohydrate = updatedText
        } else if (textField === binding.fatInputText) {
            currentFood?.fat = updatedText
        } else if (textField === binding.servingSizeInputText) {
            currentFood?.weight = updatedText
        } else if (textField === binding.amountInputText) {
            updatedText.floatOrNull()?.let {
                if (DataManager.useOldAPINutrition) {
                    changeAmount(it)
                } else {
                    changeAmountNew(it)
                }
            }
        }
        // In new-API mode a food that is not an own food returns here and keeps its calories
        // unchanged.
        if (!DataManager.useOldAPINutrition) {
            if (currentFood?.is_own_food != 1) {
                return
            }
        }
        updateCalories()
    }

    /**
     * Formats caloriesEditFood with "#0.#", so 98.76 becomes "98.8" and 250.0 becomes "250".
     */
    private fun updateCalories() {
        currentFood?.calories = null
        val format = DecimalFormat("#0.#")
        currentFood?.calories = format.format(currentFood?.caloriesEditFood)

        // The old API fills the disabled field itself, while the new API only sets the hint, so a
        // value the user types wins and donePressed falls back to the hint when the field is
        // empty.
        if (DataManager.useOldAPINutrition) {
            binding.caloriesInputText.setText(currentFood?.calories.orEmpty())
        } else {
            binding.caloriesInputText.hint = currentFood?.calories.orEmpty()
        }
    }

    /**
     * A null food becomes a new own food with an editable title, the macro inputs and a unit
     * spinner. An existing food gets a read-only title and the macro summary. Both cases then go
     * through setFood.
     */
    fun setData() {
        if (currentFood == null) {
            currentFood = KIODietFood(is_own_food = 1)
            binding.viewDietMacros.root.visibility = View.GONE
            binding.deleteButton.visibility = View.GONE
            binding.macrosInputView.visibility = View.VISIBLE
            binding.titleInputText.isEnabled = true
            binding.servingsDropdown?.visibility = View.GONE
            binding.amountUnitTextView?.visibility = View.VISIBLE
            setupWeightUnit()
        } else {
            binding.viewDietMacros.root.visibility = View.VISIBLE
            binding.macrosInputView.visibility = View.GONE
            binding.titleInputText.isEnabled = false
        }
        setFood()
    }

    /**
     * Offers a fixed list of units; each selection writes the chosen unit into serving_description
     * and the label next to the amount.
     */
    private fun setupWeightUnit() {
        val servingUnits = arrayListOf("g", "oz", "ml", "qty", "cups", "tsp", "tbsp")
        binding.servingSpinner.adapter = context?.let {
            ArrayAdapter(
                it,
                R.layout.item_spinner,
                servingUnits
            )
        }
        binding.servingSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val servingSize = servingUnits[position]
                currentFood?.serving_description = servingSize
                binding.amountUnitTextView.text = currentFood?.serving_description ?: ""
            }

            override fun onNothingSelected(p0: AdapterView<*>?) = Unit
        }
        // Index 0 is "g", the default unit for a new food.
        binding.servingSpinner.setSelection(0)
    }

    /**
     * The amount field shows weight, or number_of_units when weight is null. Macros are computed
     * only when that value parses as a float.
     */
    private fun setFood() {
        binding.titleInputText.setText(currentFood?.name ?: "")
        binding.amountUnitTextView.text = currentFood?.serving_description ?: ""
        binding.amountInputText.setText(currentFood?.weight ?: currentFood?.number_of_units ?: "")
        (currentFood?.weight ?: currentFood?.number_of_units)?.floatOrNull()?.let {
            if (DataManager.useOldAPINutrition) {
                changeAmount(it)
            } else {
                // New-API mode starts from the food's default macros and then builds the serving
                // picker.
                currentFood?.setDefaultMacros()
                setMacrosView()
                setupMultipleServings()
            }
        }
    }

    /**
     * editedWeight is stored here because donePressed prefers it over the weight string.
     */
    private fun changeAmount(newAmount: Float) {
        currentFood?.editedWeight = newAmount
        currentFood?.calculateMacros(newAmount)
        setMacrosView()
    }

    /**
     * Own foods scale by amount alone, and other foods also use the selected serving index.
     */
    private fun changeAmountNew(newAmount: Float) {
        currentFood?.editedWeightNew = newAmount

        if (currentFood?.is_own_food == 1) {
            currentFood?.calculateOwnFoodMacros(newAmount)
        } else {
            currentFood?.calculateMacrosNew(newAmount, currentServingUnit)
        }
        setMacrosView()
    }

    @SuppressLint("SetTextI18n")
    private fun setMacrosView() {
        val format = DecimalFormat("#0.#")
        binding.viewDietMacros.caloriesValueText?.text =
            format.format(currentFood?.editedCalories ?: 0f) + "kcal"
        binding.viewDietMacros.proteinValueText.text =
            format.format(currentFood?.editedProtein ?: 0f) + "g"
        binding.viewDietMacros.carbsValueText.text =
            format.format(currentFood?.editedCarbs ?: 0f) + "g"
        binding.viewDietMacros.fatValueText.text = format.format(currentFood?.editedFat ?: 0f) + "g"
    }

    /**
     * In old-API mode calories come only from the computed value, so the field is disabled and
     * tinted; in new-API mode the user may type one.
     */
    private fun setKcalField() {
        if (DataManager.useOldAPINutrition) {
            binding.caloriesInputText.isEnabled = false
            binding.caloriesInputText.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.BackgroundSecondaryColor, context?.theme))
        } else {
            binding.caloriesInputText.isEnabled = true
        }
    }

    fun setTheme() {
        val shared = KIOThemeManager.shared
        // Colours are applied only when the theme manager returns an accent colour.
        shared.accentColor()?.let { accent ->
            binding.cancelButton?.setTextColor(accent)
            binding.addButton?.backgroundTintList =
                ColorStateList.valueOf(accent)
            binding.titleInputText.setCursorColor(requireContext(), accent)
            binding.proteinInputText.setCursorColor(requireContext(), accent)
            binding.carbsInputText.setCursorColor(requireContext(), accent)
            binding.fatInputText.setCursorColor(requireContext(), accent)
            binding.servingSizeInputText.setCursorColor(requireContext(), accent)
            binding.amountInputText.setCursorColor(requireContext(), accent)
        }
    }

    /**
     * A null food, meaning delete, goes straight to the result. Otherwise the field checks and
     * recalculation run first, then the values are normalized. Any failed check sets an error on
     * its field and returns before a result is posted.
     */
    fun donePressed(food: KIODietFood?) {
        food?.apply {
            // For a new own food in new-API mode, title, protein, carbs, fat, serving size and
            // amount are required in that order, and only the first empty field shows an error.
            // The amount goes into weight and the serving size into both number_of_units fields.
            if (editOwnFood == false) {

                if (!DataManager.useOldAPINutrition) {
                    currentFood?.apply {
                        if (is_own_food == 1) {
                            if (binding.titleInputText.text.isNullOrEmpty().not()) {
                                if (binding.proteinInputText.text.isNullOrEmpty().not()) {
                                    if (binding.carbsInputText.text.isNullOrEmpty().not()) {
                                        if (binding.fatInputText.text.isNullOrEmpty().not()) {
                                            if (binding.servingSizeInputText.text.isNullOrEmpty()
                                                    .not()
                                            ) {
                                                if (binding.amountInputText.text.isNullOrEmpty()
                                                        .not()
                                                ) {
                                                    name = binding.titleInputText.text.toString()
                                                    // An empty calories field falls back to the
                                                    // computed hint, then to "0".
                                                    default_calories =
                                                        binding.caloriesInputText.text?.toString()?.takeIf { it.isNotEmpty() }
                                                            ?: binding.caloriesInputText.hint?.toString()
                                                            ?: "0"
                                                    default_protein =
                                                        binding.proteinInputText.text?.toString()
                                                            ?: "0"
                                                    default_carbohydrate =
                                                        binding.carbsInputText.text?.toString()
                                                            ?: "0"
                                                    default_fat = binding.fatInputText.text?.toString()
                                                        ?: "0"
                                                    weight = binding.amountInputText.text?.toString()
                                                        ?: "0"
                                                    default_number_of_units = binding.servingSizeInputText.text?.toString()
                                                        ?: "0"
                                                    number_of_units = binding.servingSizeInputText.text?.toString()
                                                        ?: "0"
                                                    calculateOwnFoodMacros()
                                                } else {
                                                    binding.amountInputText.error =
                                                        getString(R.string.field_is_required)
                                                    return
                                                }
                                            } else {
                                                binding.servingSizeInputText.error =
                                                    getString(R.string.field_is_required)
                                                return
                                            }
                                        } else {
                                            binding.fatInputText.error =
                                                getString(R.string.field_is_required)
                                            return
                                        }
                                    } else {
                                        binding.carbsInputText.error =
                                            getString(R.string.field_is_required)
                                        return
                                    }
                                } else {
                                    binding.proteinInputText.error =
                                        getString(R.string.field_is_required)
                                    return
                                }
                            } else {
                                binding.titleInputText.error =
                                    getString(R.string.field_is_required)
                                return
                            }
                        }
                    }
                }
            } else {
                // When editing an own food, macros are recomputed from the amount field without
                // the required-field checks.
                if (!DataManager.useOldAPINutrition) {
                    currentFood?.calculateOwnFoodMacros(binding.amountInputText.text?.toString()?.floatOrNull())
                }
            }
            // Each of weight, calories, protein, carbs and fat prefers its edited value, then its
            // parsed string, then 0, and is written back as a string. For example, with
            // editedCalories null and calories "98.76" the result is "98.8", and an empty calories
            // string gives "0". Weight is parsed as an integer, so "150" with no editedWeight
            // stays "150".
            val format = DecimalFormat("#0.#")
            name = binding.titleInputText.text.toString()
            val newWeight: Number =
                editedWeight ?: (weight ?: number_of_units ?: "0").toIntOrNull() ?: 0
            weight = newWeight.toString()
            val newCalories: Number =
                editedCalories ?: if (calories.isNullOrEmpty()) 0 else calories?.floatOrNull() ?: 0f
            calories = format.format(newCalories)
            val newProtein: Number =
                editedProtein ?: if (protein.isNullOrEmpty()) 0 else protein?.floatOrNull() ?: 0f
            protein = format.format(newProtein)
            val newCarbs: Number =
                editedCarbs ?: if (carbohydrate.isNullOrEmpty()) 0 else carbohydrate?.floatOrNull() ?: 0f
            carbohydrate = format.format(newCarbs)
            val newFat: Number =
                editedFat ?: if (fat.isNullOrEmpty()) 0 else fat?.floatOrNull() ?: 0f
            fat = format.format(newFat)

            // The name is checked again here because this path is also reached without the
            // own-food checks.
            if (name.isNullOrEmpty()) {
                binding.titleInputText.error = getString(R.string.field_is_required)
                return
            }
            if (weight.isNullOrEmpty()) {
                binding.amountInputText.error = getString(R.string.field_is_required)
                return
            }
        }

        // Bundle.getInt gives 0 when "position" or "destination" is missing, so the receiver
        // cannot tell a missing value from 0.
        val result = EditFoodResult(food, arguments?.getInt("position"), arguments?.getInt("destination"))

        val bundle = Bundle()
        bundle.putString(RESULT_FROM_EDIT_FOOD, Gson().toJson(result))
        // The listener must be registered on the same fragment manager under
        // "FRAGMENT_LISTENER_KEY", and it reads the JSON under RESULT_FROM_EDIT_FOOD.
        parentFragmentManager.setFragmentResult("FRAGMENT_LISTENER_KEY", bundle)
        // With inclusive set to false, editFullMealFragment stays on the stack and becomes the
        // visible screen.
        findNavController().popBackStack(R.id.editFullMealFragment, false)
    }

    /**
     * With serving options the dropdown replaces the unit label. Without them the label shows
     * serving_description, or measurement_description when that is null, and own foods recompute
     * their macros at once.
     */
    private fun setupMultipleServings() {
        if (currentFood?.serving_options != null) {
            binding.amountUnitTextView?.visibility = View.GONE
            binding.servingsDropdown?.visibility = View.VISIBLE
            setupServingAdapter()
        } else {
            binding.amountUnitTextView?.visibility = View.VISIBLE
            binding.servingsDropdown?.visibility = View.GONE

            binding.amountUnitTextView.text =
                currentFood?.serving_description ?: currentFood?.measurement_description
            if (currentFood?.is_own_food == 1) {
                currentFood?.calculateOwnFoodMacros()
                setMacrosView()
            }
        }
    }

    /**
     * Dropdown entries are the option titles in list order, so a position equals an index into
     * serving_options.
     */
    private fun setupServingAdapter() {
        val spinnerOptions: List<String> =
            currentFood?.serving_options?.map { it.title } ?: arrayListOf()
        binding.servingsDropdown?.adapter = RightAlignedSpinnerAdapter(
            requireContext(), R.layout.item_spinner, spinnerOptions.toMutableList()
        )

        val servingOptionsListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The index is recorded even during setup, so a later amount change uses the
                // current unit.
                currentServingUnit = position
                // Only after the setup delay and with a non-empty amount does a new selection
                // reset the amount to the option's default. The resulting setText also fires the
                // amount watcher, which runs changeAmountNew.
                if (!binding.amountInputText?.text?.toString().isNullOrEmpty() &&
                    servingDropdownFlag) {
                    val servingOption = currentFood?.serving_options?.getOrNull(currentServingUnit)
                    binding.amountInputText?.setText(servingOption?.amount.toString())
                    currentFood?.serving_order = servingOption?.serving_order
                    currentFood?.serving_description = servingOption?.title
                    currentFood?.measurement_description = servingOption?.title
                    currentFood?.calculateMacrosNew(binding.amountInputText.text?.toString()?.toIntOrNull(), currentServingUnit)
                    setMacrosView()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }

        // indexOf gives -1 when serving_description matches no title, and getOrNull(-1) then
        // leaves serving_order null.
        currentServingUnit = spinnerOptions.indexOf(currentFood?.serving_description)
        currentFood?.serving_order =
            currentFood?.serving_options?.getOrNull(currentServingUnit)?.serving_order
        // The listener is attached after the initial selection, and animate is false, so this
        // selection is not shown as a user change.
        binding.servingsDropdown?.setSelection(currentServingUnit, false)
        binding.servingsDropdown?.onItemSelectedListener = servingOptionsListener
        // Selections made before this delay (the initial one) don't overwrite the amount
        Handler(Looper.getMainLooper()).postDelayed({
            servingDropdownFlag = true
        }, 100)
    }
}
