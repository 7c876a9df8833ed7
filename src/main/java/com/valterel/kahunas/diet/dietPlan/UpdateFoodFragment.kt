/*
 * Edits one logged food entry. It reads the food from a JSON argument, shows its name, amount,
 * macros and calories, recomputes macros as the user changes the amount or serving, and on confirm
 * writes the food back into the current log day and saves it. Field edits flow through text
 * watchers into textChanged, which stores the raw text on currentFood and the parsed figures in
 * the edited* fields; donePressed later prefers those figures when rounding values for storage.
 * DataManager.useOldAPINutrition picks one of two recalculation paths: local proportional scaling
 * in calculateMacros, or KIODietFood's own setEditedWeightNew and calculateMacrosNew, whose
 * results updateVariables copies back. onViewCreated must fill the fields before setTargets
 * attaches the watchers and raises textWatcherFlag.
 */
package com.valterel.kahunas.diet.dietPlan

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

import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentUpdateFoodBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.activity
import com.valterel.kahunas.supportingFiles.Extensions.addDecimalLimiter
import com.valterel.kahunas.supportingFiles.Extensions.floatOrNull
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.valterel.kahunas.supportingFiles.model.KIODietFood
import com.google.gson.Gson

import java.text.DecimalFormat

import kotlin.math.roundToInt

class UpdateFoodFragment : BaseFragment<FragmentUpdateFoodBinding>(FragmentUpdateFoodBinding::inflate) {

    /**
     * Stays false until setTargets finishes attaching watchers; textChanged ignores every call
     * while it is false.
     */
    private var textWatcherFlag = false
    /**
     * Index into currentFood.serving_options for the chosen serving, passed on to
     * calculateMacrosNew; it becomes -1 when the stored description matches no option title.
     */
    private var currentServingUnit = 0
    /**
     * Latest macro figures shown in the macros view and preferred by donePressed over stored text;
     * null means no parseable figure, as when a field holds text that floatOrNull rejects.
     */
    private var editedCalories: Float? = null
    private var editedProtein: Float? = null
    private var editedCarbs: Float? = null
    private var editedFat: Float? = null
    /**
     * Amount the macros are scaled to; calculateMacros treats null as 0.
     */
    private var editedWeight: Float? = null

    /**
     * Working copy parsed from the "food" argument; text fields write into it directly and
     * updateFood stores this same object in the log.
     */
    var currentFood: KIODietFood? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing "food" argument makes Gson return null, and the ?. calls below then pass over
        // currentFood.
        currentFood = Gson().fromJson(arguments?.getString("food"), KIODietFood::class.java)
        setTheme()
        setupWeightUnit()
        // setFood runs before setTargets, so the setText calls that fill the fields happen before
        // any watcher is attached and don't feed back into textChanged.
        setFood()
        updateMacrosVisibility()
        setTargets()

    }

    fun setTheme(){
        // Without a theme accent color the views keep their layout colors.
        val accentColor = KIOThemeManager.shared.accentColor() ?: return
        binding.cancelButton.setTextColor(accentColor)
        binding.addButton.backgroundTintList = ColorStateList.valueOf(accentColor)
        binding.titleInputText.setCursorColor(requireContext(),accentColor)
        binding.proteinInputText.setCursorColor(requireContext(),accentColor)
        binding.carbsInputText.setCursorColor(requireContext(),accentColor)
        binding.fatInputText.setCursorColor(requireContext(),accentColor)
        binding.servingSizeInputText.setCursorColor(requireContext(),accentColor)
        binding.amountInputText.setCursorColor(requireContext(),accentColor)
    }

    private fun setupWeightUnit(){

        // The spinner position indexes this list, so its order fixes which unit each row writes.
        val weightArray: ArrayList<String> = arrayListOf("g", "oz", "ml", "qty", "cups", "tsp", "tbsp")
        val adapter = context?.let { ArrayAdapter(it, R.layout.item_spinner, weightArray) }
        binding.servingSpinner.adapter = adapter
        var initialSelectionReported = false
        binding.servingSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(p0: AdapterView<*>?,p1: View?, position: Int, p3: Long) {
                if (!initialSelectionReported) {
                    initialSelectionReported = true
                    return
                }
                val item = weightArray[position]
                // Choosing a unit writes straight into serving_description. The first selection
                // the spinner reports after setup is skipped, so the stored unit is kept.
                currentFood?.serving_description = item
                binding.amountUnitTextView.text = currentFood?.serving_description ?: ""
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {}
        }
        binding.servingSpinner.setSelection(0)

    }

    private fun setFood(){
        binding.titleInputText.setText(currentFood?.name ?: "")
        binding.amountUnitTextView.text = currentFood?.serving_description ?: ""
        binding.amountInputText.setText(currentFood?.selectedAmount() ?: "")

        // Runs only when the stored amount parses as a number. The old path rescales macros from
        // the defaults through changeAmount; the new path loads the stored figures into the edited
        // fields, lets the food reset its default macros, and shows the serving choices.
        currentFood?.selectedAmount()?.floatOrNull()?.let {
            if(DataManager.useOldAPINutrition) {
                changeAmount(it)
            }
            else {
                updateVariables()
                currentFood?.setDefaultMacros()
                setMacrosView()
                setupMultipleServings()
            }
        }

        // No watcher exists yet, so these calls change only the views and leave the edited fields
        // as set above.
        binding.proteinInputText.setText(currentFood?.protein)
        binding.carbsInputText.setText(currentFood?.carbohydrate)
        binding.fatInputText.setText(currentFood?.fat)
        binding.servingSizeInputText.setText(currentFood?.selectedAmount())
        // Calories text is rebuilt from calories_2 with at most one decimal, e.g. 12.34 becomes
        // "12.3" and 7.0 becomes "7".
        currentFood?.calories = null
        val df = DecimalFormat("#0.#")
        currentFood?.let {
            it.calories = df.format(it.calories_2).toString()
        }
        binding.caloriesInputText.setText(currentFood?.calories ?: "")
    }

    private fun setTargets(){
        binding.amountInputText.addDecimalLimiter(2)

        binding.cancelButton.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.addButton.setOnClickListener {
            donePressed()
        }

        // The title writes the name directly and bypasses textChanged, so textWatcherFlag doesn't
        // gate it.
        binding.titleInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                currentFood?.name = s.toString()
            }
        })

        binding.proteinInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                textChanged(binding.proteinInputText,s.toString())
            }
        })

        binding.carbsInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                textChanged(binding.carbsInputText,s.toString())
            }
        })

        binding.fatInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                textChanged(binding.fatInputText,s.toString())
            }
        })

        binding.servingSizeInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                textChanged(binding.servingSizeInputText,s.toString())
            }
        })

        binding.amountInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Clearing the amount is passed on as "0", so macros are recomputed for zero
                // instead of keeping the previous amount's figures.
                if(s.toString().isNotEmpty()) {
                    textChanged(binding.amountInputText,s.toString())
                }
                else {
                    textChanged(binding.amountInputText,"0")
                }
            }
        })

        // Raised last, after every watcher is attached; textChanged acts only from here on.
        textWatcherFlag = true

    }

    private fun donePressed(){
        // Only an empty field or the literal text "0" is rejected here; the empty error string
        // just marks the field.
        if(binding.amountInputText.text.isEmpty() || binding.amountInputText.text.toString() == "0"){
            binding.amountInputText.error = ""
            return
        }

        currentFood?.let {
            // Each value prefers the live edited figure rounded to a whole number (an edited
            // amount keeps its decimals, e.g. "1.5"), then the stored text if it already parses as
            // an integer, and falls back to "0". Stored decimal text such as "12.5" fails
            // toIntOrNull, so it becomes "0" unless an edited value exists.
            it.number_of_units = editedWeight?.let { w -> if (w % 1f == 0f) w.roundToInt().toString() else w.toString() } ?: it.number_of_units?.toIntOrNull()?.toString() ?: "0"
        }

        currentFood?.let {
            // Example: editedCalories 212.6 gives "213"; with no edit a stored "180" stays "180".
            it.calories = editedCalories?.roundToInt()?.toString() ?: it.calories?.toIntOrNull()?.toString() ?: "0"
        }

        currentFood?.let {
            it.protein = editedProtein?.roundToInt()?.toString() ?: it.protein?.toIntOrNull()?.toString() ?: "0"
        }

        currentFood?.let {
            it.carbohydrate = editedCarbs?.roundToInt()?.toString() ?: it.carbohydrate?.toIntOrNull()?.toString() ?: "0"
        }

        currentFood?.let {
            it.fat = editedFat?.roundToInt()?.toString() ?: it.fat?.toIntOrNull()?.toString() ?: "0"
        }

        // The blocks above leave number_of_units at least "0" whenever currentFood exists, so this
        // check mainly turns on the name.
        if (!currentFood?.name.isNullOrEmpty() && !currentFood?.number_of_units.isNullOrEmpty()) {
            updateFood()
        }else{
            if (currentFood?.name?.isNotEmpty() == true) {
                binding.amountInputText.error = getString(R.string.field_is_required)
            } else {
                binding.titleInputText.error = getString(R.string.field_is_required)
            }
        }

    }

    private fun updateFood(){

        // getInt already returns 0 for a missing key; the elvis covers only absent arguments. Both
        // index into the current log day.
        val mealPosition = arguments?.getInt("mealPosition") ?: 0
        val foodPosition = arguments?.getInt("foodPosition") ?: 0

        currentFood?.let {
            // Replaces the entry in place at foodPosition; if the log day or its meals are null
            // the write is skipped, yet saveData, navigation and the recent-food save still run.
            KIONutritionLogManager.shared.currentLogDay?.meals?.get(mealPosition)?.foodMeal?.set(
                foodPosition, it)

            KIONutritionLogManager.shared.saveData()

            context?.activity?.topNavController()?.navigateUp()

            // Called after navigateUp, with the same object that was stored in the meal.
            KIONutritionLogManager.shared.saveFoodToRecent(food = it)
        }

    }

    fun textChanged(textField: EditText, updatedText: String) {

        // During setup (flag false) edits are ignored entirely, including the calorie refresh at
        // the end.
        if (!textWatcherFlag) return
            // The field is matched by equality against each binding view, so each branch handles
            // exactly one input.
            when (textField) {
                binding.proteinInputText -> {
                    currentFood?.protein = updatedText
                    editedProtein = updatedText.floatOrNull()
                }

                binding.carbsInputText -> {
                    currentFood?.carbohydrate = updatedText
                    editedCarbs = updatedText.floatOrNull()
                }

                binding.fatInputText -> {
                    currentFood?.fat = updatedText
                    editedFat = updatedText.floatOrNull()
                }

                // Serving size only updates the stored text; it sets no edited figure and triggers
                // no rescaling.
                binding.servingSizeInputText -> {
                    currentFood?.number_of_units = updatedText
                }

                binding.amountInputText -> {
                    // Text that floatOrNull rejects leaves the macros as they were.
                    updatedText.floatOrNull()?.let { unwrappedAmount ->
                        if(DataManager.useOldAPINutrition) {
                            changeAmount(unwrappedAmount)
                        }
                        else{
                            changeAmountNew(unwrappedAmount)
                        }
                    }
                }
            }
        // Calories are refreshed after every handled edit, except on the new path, where foods
        // whose is_own_food() is 1 return early and keep their calories text.
        if(DataManager.useOldAPINutrition)
            updateCalories()
        else{
            currentFood?.let {
                // Elvis binds tighter than ==, so a null is_own_food() counts as 0 and falls
                // through to the refresh.
                if(it.is_own_food()?:0  == 1)
                    return
            }
            updateCalories()
        }

        }

    private fun updateCalories(){
        // Same rebuild as in setFood, so the calories field follows calories_2 after each edit.
        currentFood?.calories = null
        val df = DecimalFormat("#0.#")
        currentFood?.let {
            it.calories = df.format(it.calories_2).toString()
        }
        binding.caloriesInputText.setText(currentFood?.calories ?: "")
    }

    private fun changeAmount(newAmount: Float) {
        // Stores the float's text, e.g. 150f becomes "150.0", which donePressed later writes back
        // as "150" through editedWeight.
        currentFood?.number_of_units = newAmount.toString()
        editedWeight = newAmount
        calculateMacros(newAmount = newAmount)
        setMacrosView()
    }

    private fun setMacrosView(){
        val df = DecimalFormat("#0.#")
        // Calories are rounded to a whole number, e.g. 212.4 shows "212kcal", while null or NaN
        // shows "0.0kcal"; the macros keep one decimal, so 12.34 shows "12.3g".
        binding.viewDietMacros.caloriesValueText?.text = "${editedCalories?.takeIf { !it.isNaN() }?.roundToInt()?.toString() ?: 0.0f.toString()}kcal"
        binding.viewDietMacros.proteinValueText.text = "${df.format(editedProtein ?: 0.0f)}g"
        binding.viewDietMacros.carbsValueText.text = "${df.format(editedCarbs ?: 0.0f)}g"
        binding.viewDietMacros.fatValueText.text = "${df.format(editedFat ?: 0.0f)}g"
    }

    private fun calculateMacros(newAmount: Float? = null){

        // Base figures prefer the default_* values and fall back to the current ones; text that
        // doesn't parse counts as 0.
        val familyFoodItemWeight = (currentFood?.default_number_of_units ?: currentFood?.number_of_units)?.floatOrNull() ?: 0.0f
        val familyFoodItemProteinAmount = (currentFood?.default_protein ?: currentFood?.protein)?.floatOrNull() ?: 0.0f
        val familyFoodItemCarbAmount = (currentFood?.default_carbohydrate ?: currentFood?.carbohydrate)?.floatOrNull() ?: 0.0f
        val familyFoodItemFatAmount =  (currentFood?.default_fat ?: currentFood?.fat)?.floatOrNull() ?: 0.0f

        val familyWeight = editedWeight ?: 0.0f

        // Each macro scales linearly with weight: a 100 g base with 20 g protein and editedWeight
        // 150 gives 150 * 20 / 100 = 30. Float division means a base weight of 0 yields NaN or
        // infinity instead of throwing.
        editedProtein = (( familyWeight * familyFoodItemProteinAmount) / familyFoodItemWeight)
        editedCarbs = (( familyWeight * familyFoodItemCarbAmount) / familyFoodItemWeight)
        editedFat = (( familyWeight * familyFoodItemFatAmount) / familyFoodItemWeight)

        if(DataManager.useOldAPINutrition)
            // Calories come from the macros at 4, 4 and 9 kcal per gram, rounded: 30 g protein, 10
            // g carbs and 5 g fat give 120 + 40 + 45 = 205.
            editedCalories =  Math.rint(
                (((editedProtein ?: 0.0f) * 4.0f) + ((editedCarbs ?: 0.0f) * 4.0f) + ((editedFat ?: 0.0f) * 9.0f)).toDouble()).toFloat()
        else {
            val caloriesAmount = currentFood?.default_calories?.floatOrNull() ?: 0.0f
            val defaultUnitAmount = currentFood?.default_number_of_units?.floatOrNull() ?: 0.0f
            editedCalories = newAmount?.let { (it * (caloriesAmount / defaultUnitAmount)) } ?: 0.0f
        }

    }

    private fun changeAmountNew(newAmount: Float) {
        // The food computes its own scaled figures; when is_own_food() is 1 the calculateMacrosNew
        // step is skipped, and updateVariables(true) then copies whatever the food holds into the
        // edited fields.
        currentFood?.setEditedWeightNew(newAmount)
        editedWeight = newAmount
        if(currentFood?.is_own_food() != 1)
            currentFood?.calculateMacrosNew(newAmount,currentServingUnit)
        updateVariables(true)
        setMacrosView()
    }

    private fun setupMultipleServings(){
        // A non-null serving list shows the dropdown; otherwise the label shows
        // serving_description, falling back to measurement_description.
        if(currentFood?.serving_options != null) {
            binding.amountUnitTextView.visibility = View.GONE
            binding.servingsDropdown.visibility = View.VISIBLE
            setupServingAdapter()
        }
        else{
            binding.amountUnitTextView.visibility = View.VISIBLE
            binding.servingsDropdown.visibility = View.GONE
            binding.amountUnitTextView.text = currentFood?.serving_description ?: currentFood?.measurement_description ?: ""
        }
    }

    private fun setupServingAdapter(){
        val listOfTitles = currentFood?.serving_options?.map { serving -> serving.title } ?: arrayListOf()
        binding.servingsDropdown.adapter = context?.let { ArrayAdapter(it, R.layout.item_spinner, listOfTitles) }
        val onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Assigned before setText below, because setText fires the amount watcher at once,
                // and its changeAmountNew call reads this index.
                currentServingUnit = position
                // With an empty amount field only the index changes; the food's serving fields
                // stay as they were.
                if(binding.amountInputText.text?.toString()?.isNotEmpty() == true) {
                    val selectedServing = currentFood?.serving_options?.getOrNull(currentServingUnit)
                    binding.amountInputText.setText(selectedServing?.amount.toString())
                    currentFood?.serving_order =  selectedServing?.serving_order
                    currentFood?.serving_description =  selectedServing?.title
                    currentFood?.measurement_description =  selectedServing?.title
                    currentFood?.calculateMacrosNew(binding.amountInputText.text.toString().toIntOrNull(),currentServingUnit)
                    setMacrosView()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // indexOf gives -1 when serving_description matches no title, and getOrNull then leaves
        // serving_order null.
        currentServingUnit = listOfTitles.indexOf(currentFood?.serving_description)
        currentFood?.serving_order = currentFood?.serving_options?.getOrNull(currentServingUnit)?.serving_order
        binding.servingsDropdown.setSelection(currentServingUnit, false)
        // Listener is attached after a short delay so the initial selection above doesn't trigger it
        Handler(Looper.getMainLooper()).postDelayed({ binding.servingsDropdown.onItemSelectedListener = onItemSelectedListener }, 100)
    }

    /**
     * Without amountChanged it seeds the edited fields from the stored text, falling back to the
     * defaults; with it, it copies the figures the food just computed. editedWeight is seeded only
     * in the first case, since changeAmountNew sets it itself.
     */
    private fun updateVariables(amountChanged: Boolean = false){
        if(!amountChanged) {
            editedCalories = (currentFood?.calories ?: currentFood?.default_calories)?.floatOrNull()
            editedProtein = (currentFood?.protein ?: currentFood?.default_protein)?.floatOrNull()
            editedCarbs = (currentFood?.carbohydrate ?: currentFood?.default_carbohydrate)?.floatOrNull()
            editedFat = (currentFood?.fat ?: currentFood?.default_fat)?.floatOrNull()
            editedWeight = currentFood?.editedWeight
        }
        else{
            editedCalories = currentFood?.editedCalories
            editedCarbs = currentFood?.editedCarbs
            editedProtein = currentFood?.editedProtein
            editedFat = currentFood?.editedFat
        }
    }

    private fun updateMacrosVisibility(){
        // Nothing happens without a current diet plan; otherwise the plan receives the four macro
        // views from the macros panel.
        KIONutritionLogManager.shared.currentDietPlan?.updateMacrosVisibility(
            null,
            binding.viewDietMacros.caloriesView,
            binding.viewDietMacros.proteinView,
            binding.viewDietMacros.fatView,
            binding.viewDietMacros.carbsView
        )
    }

}
