/*
 * Lets the user create a new food or edit an existing one: calories, protein, carbohydrate, fat, a
 * serving size, an amount and a unit picked from a spinner. An existing food arrives as JSON under
 * the "food" argument and puts the screen in edit mode, which decides both the visible button and
 * whether saving calls editFood or createFood. Text watchers copy each field into string
 * properties and recompute calories from the macros. Depending on DataManager.useOldAPINutrition,
 * that result goes into a locked calories field or only into its hint. On save, donePressed
 * rereads every field, validates them in a fixed order and passes the strings to ApiClient, whose
 * callback hides the progress view and pops the back stack on status 1.
 */
package com.valterel.kahunas.diet.dietPlan

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner

import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentCreateFoodBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.addDecimalLimiter
import com.valterel.kahunas.supportingFiles.Extensions.floatOrNull
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.toShortString
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIODietFood
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.google.gson.Gson
import kotlin.math.round

class CreateFoodFragment : BaseFragment<FragmentCreateFoodBinding>(FragmentCreateFoodBinding::inflate) {
    /**
     * Set by the title watcher and again by donePressed before it is read, so the empty check in
     * donePressed never reads it uninitialised.
     */
    lateinit var name: String
    /**
     * Kept as text; textChanged stores the parsed float's string form, so typing "2" gives "2.0",
     * while donePressed later overwrites it with the raw amount text.
     */
    private var number_of_units: String? = null
    var weight: String? = null
    var protein: String? = null
    var carbohydrate: String? = null
    var fat: String? = null
    var calories: String? = null
    var serving_description: String? = null
    /**
     * Non-null only in edit mode; populateFields copies it into the fields and its foodId()
     * identifies the record that editFood updates.
     */
    private var currentFood: KIODietFood? = null
    private var isEditRequest = false

    /**
     * Spinner positions map directly onto this list, so position 0 ("g") is the default unit and a
     * stored serving_description is found by indexOf.
     */
    private val array = arrayListOf("g", "oz", "ml", "qty","cups", "tsp", "tbsp")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a "food" argument switches to edit mode; without it the add button is shown and the
        // save goes to createFood.
        if (arguments?.containsKey("food") == true) {
            val gson = Gson()
            currentFood = gson.fromJson(arguments?.getString("food"), KIODietFood::class.java)
            binding.saveEditButton?.visibility = View.VISIBLE
            binding.addButton?.visibility = View.GONE
            isEditRequest = true
        }  else{
            binding.saveEditButton?.visibility = View.GONE
            binding.addButton?.visibility = View.VISIBLE
            isEditRequest = false
        }
        setTheme()
        // Watchers are installed before populateFields, so filling the fields from currentFood
        // runs textChanged for each one and recomputes calories just as typing would.
        setTargets()
        // The spinner needs its adapter before populateFields can select the stored unit.
        setupWeightUnit()
        populateFields()
        setKcalField()
    }

    private fun setupWeightUnit() {
        val spinner: Spinner = binding.servingSpinner
        // With no context the adapter is null and the spinner stays empty.
        val adapter = context?.let { ArrayAdapter(it, R.layout.item_spinner, array) }
        spinner.adapter = adapter
        spinner?.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                // Each selection overwrites serving_description and the unit label next to the
                // amount; donePressed later reads the unit back from that label, not from the
                // spinner.
                serving_description = array.get(p2)
                binding.amountUnitTextView.text = serving_description  ?: ""
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
        spinner.setSelection(0)
    }

    private fun setTargets() {
        // The macro and calorie fields get 1 and the serving size and amount fields get 2 as the
        // second argument.
        binding.caloriesInputText?.let { addDecimalLimiter(it,1)}
        binding.proteinInputText?.let { addDecimalLimiter(it,1)}
        binding.carbsInputText?.let { addDecimalLimiter(it,1)}
        binding.fatInputText?.let { addDecimalLimiter(it,1)}
        binding.servingSizeInputText?.let { addDecimalLimiter(it,2)}
        binding.amountInputText?.let { addDecimalLimiter(it,2)}

        // Cancel just leaves the screen; nothing entered is kept.
        binding.cancelButton.setOnClickListener {
            context?.getActivity()?.topNavController()?.popBackStack()
        }
        binding.addButton.setOnClickListener{
            donePressed()
        }
        binding.saveEditButton?.setOnClickListener {
            donePressed()
        }
        // The title is stored directly and does not go through textChanged, so editing it never
        // recalculates calories.
        binding.titleInputText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                name = s.toString()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.caloriesInputText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                textChanged(binding.caloriesInputText, s.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.proteinInputText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                textChanged(binding.proteinInputText, s.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.carbsInputText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                textChanged(binding.carbsInputText, s.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.fatInputText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                textChanged(binding.fatInputText, s.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.servingSizeInputText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                textChanged(binding.servingSizeInputText, s.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.amountInputText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                textChanged(binding.amountInputText, s.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun populateFields() {
        currentFood?.let{
            binding.titleInputText?.setText(it.name)
            // Each setText here fires that field's watcher, so after the macros are filled the
            // calories field or its hint holds the value derived from them.
            binding.caloriesInputText?.setText(it.default_calories)
            binding.proteinInputText?.setText(it.default_protein)
            binding.carbsInputText?.setText(it.default_carbohydrate)
            binding.fatInputText?.setText(it.default_fat)
            binding.amountUnitTextView?.setText(it.serving_description)
            binding.amountInputText?.setText(it.number_of_units)
            binding.servingSizeInputText?.setText(it.metric_serving_amount)
            // The label set just above is also updated by the spinner listener once the selection
            // is reported.
            it.serving_description?.let { servingAmount ->
                val index = array.indexOf(servingAmount)
                binding.servingSpinner.setSelection(index)
            }
        }
    }

    private fun donePressed() {
        // Every value is reread from the views here, so the saved request reflects what is on
        // screen rather than only what the watchers last stored.
        serving_description = binding.amountUnitTextView.text.toString()
        name = binding.titleInputText.text.toString()
        weight = binding.servingSizeInputText.text.toString()
        protein = binding.proteinInputText.text.toString()
        carbohydrate = binding.carbsInputText.text.toString()
        fat = binding.fatInputText.text.toString()
        // An empty calories field falls back to its hint, which textChanged fills with the
        // macro-derived value when the old nutrition mode is off.
        calories = if (binding.caloriesInputText.text.toString()?.isNotEmpty() == true){
            binding.caloriesInputText.text.toString()
        }else{
            binding.caloriesInputText.hint.toString()
        }

        // Checks run in this order and stop at the first failure, so only one field shows an error
        // at a time.
        if (name.isEmpty()) {
            binding.titleInputText.error = getString(R.string.field_is_required)
            return
        }
        // Only the exact text "0" is rejected here; for example "0.0" passes this check.
        if (binding.amountInputText.text.isEmpty() || binding.amountInputText.text.toString() == "0") {
            binding.amountInputText.error = ""
            return
        }
        if (binding.amountInputText.text.isNullOrEmpty()) {
            binding.amountInputText.error = getString(R.string.field_is_required)
            return
        }
        if (binding.proteinInputText.text.isNullOrEmpty()) {
            binding.proteinInputText.error = getString(R.string.field_is_required)
            return
        }
        if (binding.carbsInputText.text.isNullOrEmpty()) {
            binding.carbsInputText.error = getString(R.string.field_is_required)
            return
        }
        if (binding.fatInputText.text.isNullOrEmpty()) {
            binding.fatInputText.error = getString(R.string.field_is_required)
            return
        }
        if (binding.servingSizeInputText.text.isNullOrEmpty()) {
            binding.servingSizeInputText.error = getString(R.string.field_is_required)
            return
        }
        // The raw amount text is what gets sent, replacing the parsed form textChanged may have
        // stored.
        number_of_units = binding.amountInputText.text.toString()
        callCreateFoodApi(isEditRequest)
    }

    private fun callCreateFoodApi(isEditRequest: Boolean) {
        // A missing barcode argument is sent as an empty string.
        val barcode: String = arguments?.getString("barcode") ?: ""
        // The progress view stays visible until a callback hides it.
        binding.progressView?.visibility = View.VISIBLE

        if(isEditRequest){
            ApiClient.editFood(
                foodID = currentFood?.foodId() ?: "",
                foodName = name,
                calories = calories,
                protein = protein,
                carbohydrates = carbohydrate,
                fat = fat,
                metric_serving_amount = weight,
                serving_description = serving_description,
                number_of_units = number_of_units,
                barcode = barcode,
                callback = object : ApiHelper.ApiRequestCallback {
                    override fun onResponse(response: ApiResponse?) {
                        try {
                            binding.progressView?.visibility = View.GONE
                            Log.d("","")
                            // Only status 1 counts as success; any other status, or a null
                            // response, shows the server message through showFailureMessage.
                            if (response?.status == 1) {
                                activity?.let { activity ->
                                    activity.showAlert("", "Food saved successfully", "Ok") { dialog, _ ->
                                        dialog.dismiss()
                                        // Pops back to searchFoodFragment with inclusive false, so
                                        // that screen stays on top rather than returning just one
                                        // step.
                                        context?.getActivity()?.topNavController()?.popBackStack(R.id.searchFoodFragment, false)
                                    }
                                }

                            } else {
                                binding.progressView?.visibility = View.GONE
                                activity?.let { activity->
                                    Extensions.showFailureMessage(activity, response?.message)
                                }

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                        binding.progressView?.visibility = View.GONE
                        activity?.let { activity ->
                            Extensions.showFailureMessage(activity, message)
                        }
                    }
                })
        }else{
            ApiClient.createFood(
                foodName = name,
                calories = calories,
                protein = protein,
                carbohydrates = carbohydrate,
                fat = fat,
                metric_serving_amount = weight,
                serving_description = serving_description,
                number_of_units = number_of_units,
                barcode = barcode,
                callback = object : ApiHelper.ApiRequestCallback {
                    override fun onResponse(response: ApiResponse?) {
                        try {
                            binding.progressView?.visibility = View.GONE
                            Log.d("","")
                            if (response?.status == 1) {
                                activity?.let { activity ->activity.showAlert("", "Food Created successfully", "Ok") { dialog, _ ->
                                    dialog.dismiss()
                                    // After creating, only this screen is popped, unlike the edit
                                    // path, which returns to searchFoodFragment.
                                    context?.getActivity()?.topNavController()?.popBackStack()
                                }}

                            } else {
                                activity?.let { activity ->
                                    Extensions.showFailureMessage(activity, response?.message)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                        binding.progressView?.visibility = View.GONE
                        activity?.let { activity ->
                            Extensions.showFailureMessage(activity, message)
                        }
                    }
                })
        }
    }

    /**
     * Routes a watcher's new text to the matching property by comparing the field instance, then
     * refreshes the derived calories for every field except calories itself.
     */
    fun textChanged(textField: EditText, updatedText: String) {
        when (textField) {
            binding.caloriesInputText -> calories = updatedText
            binding.proteinInputText -> protein = updatedText
            binding.carbsInputText -> carbohydrate = updatedText
            binding.fatInputText -> fat = updatedText
            binding.servingSizeInputText -> weight = updatedText
            binding.amountInputText -> {
                // Text that does not parse as a float leaves number_of_units and the scaled macros
                // unchanged.
                updatedText.floatOrNull()?.let{
                    number_of_units = it.toString()
                    changeAmount(it)
                }
            }
        }
        // Leaving out the calories field matters: in the old mode setText on it fires its own
        // watcher, and without this check that watcher would recompute and set the text again.
        if (textField != binding.caloriesInputText) {
            editedCalories = null
            // This replaces the editedCalories value calculateMacros stored when the amount
            // changed. For example, protein 20, carbs 30 and fat 10 give 80 + 120 + 90 = 290.
            editedCalories = caloriesFromMacros()
            // In the old nutrition mode the field is locked and gets real text. Otherwise only its
            // hint changes, so a value the user typed is kept.
            if(DataManager.useOldAPINutrition) binding.caloriesInputText.setText(caloriesFromMacros()?.toFloat()?.toShortString()) else binding.caloriesInputText.hint = caloriesFromMacros()?.toFloat()?.toShortString()
        }
    }

    // 4 kcal per gram of protein and carbs, 9 kcal per gram of fat
    private fun caloriesFromMacros(): Float? {
        // Missing or unparseable macros count as 0, so the result is never null. The sum is
        // rounded to a whole number, for example protein 12.5 and fat 3.3 give 50 + 29.7 = 79.7,
        // which becomes 80.
        return round((protein?.floatOrNull() ?: 0f) * 4 + (carbohydrate?.floatOrNull() ?: 0f) * 4 + (fat?.floatOrNull() ?: 0f) * 9)
    }

    /**
     * Amount-scaled values are written by changeAmount and calculateMacros.
     */
    private var editedWeight: Float? = null
    private var editedCalories: Float? = null
    private var editedProtein: Float? = null
    private var editedCarbs: Float? = null
    private var editedFat: Float? = null

    private fun changeAmount(newAmount: Float) {
        // The new amount becomes the numerator calculateMacros scales by.
        editedWeight = newAmount
        calculateMacros(newAmount)
    }

    private fun calculateMacros(newAmount: Float? = null) {
        // The serving size is the base when it has been set, even to empty text; number_of_units
        // is used only while weight is still null.
        val baseWeight = (weight ?: number_of_units)?.floatOrNull() ?: 0f
        val amount = editedWeight ?: 0f

        //Protein
        editedProtein = (protein?.floatOrNull() ?: 0f) * amount / baseWeight

        //Carbs
        editedCarbs = (carbohydrate?.floatOrNull() ?: 0f) * amount / baseWeight

        //Fat
        editedFat = (fat?.floatOrNull() ?: 0f) * amount / baseWeight

        // Uses the same 4/4/9 factors as caloriesFromMacros, but applied to the scaled macros.
        editedCalories = round((editedProtein?.times(4) ?: 0f) + (editedCarbs?.times(4)
            ?: 0f) + (editedFat?.times(9) ?: 0f))
    }

    private fun setKcalField() {
        // In the old mode the field is locked and tinted with the secondary background colour
        // because textChanged fills it. Otherwise the user may type a value, and donePressed falls
        // back to the hint when it is left empty.
        if (DataManager.useOldAPINutrition) {
            binding.caloriesInputText.isEnabled = false
            binding.caloriesInputText.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.BackgroundSecondaryColor, context?.theme))
        } else {
            binding.caloriesInputText.isEnabled = true
        }
    }

    fun setTheme() {
        val kioOrange = KIOThemeManager.shared.accentColor()
        // With no accent colour from KIOThemeManager the views keep their default colours.
        kioOrange?.let {
            val uiColor = it
            binding.cancelButton?.setTextColor(uiColor)
            binding.addButton?.backgroundTintList = ColorStateList.valueOf(uiColor)
            binding.saveEditButton?.backgroundTintList = ColorStateList.valueOf(uiColor)
            binding.titleInputText.setCursorColor(requireContext(), uiColor)
            binding.proteinInputText.setCursorColor(requireContext(), uiColor)
            binding.carbsInputText.setCursorColor(requireContext(), uiColor)
            binding.fatInputText.setCursorColor(requireContext(), uiColor)
            binding.servingSizeInputText.setCursorColor(requireContext(), uiColor)
            binding.amountInputText.setCursorColor(requireContext(), uiColor)
        }
    }
}
