/*
 * Shows one food, lets the user change its amount or serving unit (or type macros for a new food),
 * and adds the result to a meal of the current log day. onViewCreated reads the "food" JSON and
 * the meal index from the arguments, then calls setTheme, setTargets and setData in that order.
 * The text watchers send every edit through textChanged. That method updates the shared
 * currentFood and recomputes macros through the old or new calculation path, chosen by
 * DataManager.useOldAPINutrition. donePressed turns the edited float macros into rounded strings
 * before the food is appended to the meal; the delete actions call ApiClient.deleteFood and leave
 * the screen on success.
 */
package com.valterel.kahunas.diet.dietPlan

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.PopupMenu
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentAddFoodBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.addDecimalLimiter
import com.valterel.kahunas.supportingFiles.Extensions.floatOrNull
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.toShortString
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.valterel.kahunas.supportingFiles.model.KIODietFood
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.spinner.RightAlignedSpinnerAdapter
import com.google.gson.Gson
import java.text.DecimalFormat
import kotlin.math.roundToInt

/**
 * Every handler below reads and mutates the same currentFood instance, so the macros on screen
 * always reflect the latest edit to that object.
 */
class AddFoodFragment : BaseFragment<FragmentAddFoodBinding>(FragmentAddFoodBinding::inflate) {
    /**
     * Stays null until onViewCreated unless a caller assigns it first. If it is still null after
     * the arguments are read, setData treats the screen as a new, manually entered food.
     */
    var currentFood: KIODietFood? = null
    /**
     * Overwritten from the "selectedMealPosition" argument on every onViewCreated, defaulting to
     * 0. callAddFoodApi uses it as the index into the log day's meals.
     */
    var selectedMealPosition: Int = 0
    /**
     * Index into serving_options and into the servings dropdown. It is passed as unitIndex to
     * calculateMacrosNew, and stays 0 unless setupServingAdapter or a dropdown selection changes
     * it.
     */
    private var currentServingUnit: Int = 0

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view,savedInstanceState)
        // A food assigned before the view was created is kept; otherwise it is parsed from the
        // "food" argument.
        if (currentFood == null) {
            currentFood = Gson().fromJson<KIODietFood>(
                arguments?.getString("food"),
                KIODietFood::class.java
            )
        }
        selectedMealPosition = arguments?.getInt("selectedMealPosition",0) ?: 0
        setTheme()
        // setTargets must run before setData, because setFood fills the fields with setText and
        // relies on the watchers to push those values through textChanged.
        setTargets()
        setData()
        updateMacrosVisibility()
    }
    /**
     * Does nothing when no current diet plan exists.
     */
    private fun updateMacrosVisibility() {
        KIONutritionLogManager.shared.currentDietPlan?.updateMacrosVisibility(null,
            binding.viewDietMacros.caloriesView, binding.viewDietMacros.proteinView, binding.viewDietMacros.fatView, binding.viewDietMacros.carbsView)
    }
    private fun setTargets() {
        // Macro fields pass 1 to the limiter, while serving size and amount pass 2.
        binding.caloriesInputText.addDecimalLimiter(1)
        binding.proteinInputText.addDecimalLimiter(1)
        binding.carbsInputText.addDecimalLimiter(1)
        binding.fatInputText.addDecimalLimiter(1)
        binding.servingSizeInputText.addDecimalLimiter(2)
        binding.amountInputText.addDecimalLimiter(2)


        binding.cancelButton.setOnClickListener {
            this.activity?.onBackPressed()
        }
        binding.addButton.setOnClickListener {
            donePressed(currentFood)
        }
        // The delete flag is shown only for foods that already have a non-empty foodId.
        binding.addFoodFlag.visibility = if(currentFood?.foodId().isNullOrEmpty()){
            View.GONE
        }else View.VISIBLE
        binding.addFoodFlag.setOnClickListener {
            this.deleteFood()
        }
        binding.titleInputText.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                
            }

            // An emptied title is ignored, so the last non-empty name stays on currentFood;
            // donePressed re-reads the field anyway.
            override fun afterTextChanged(text: Editable?) {
                if(text?.isNotEmpty() == true){
                    currentFood?.name = text.toString()
                }
                
            }
        })

        binding.caloriesInputText.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                
            }

            // An emptied macro field is ignored, so currentFood keeps the previous value for that
            // macro.
            override fun afterTextChanged(text: Editable?) {
                if(text?.isNotEmpty() == true){
                    textChanged(binding.caloriesInputText,text.toString())
                }
                
            }
        })

        binding.proteinInputText.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                
            }

            override fun afterTextChanged(text: Editable?) {
                if(text?.isNotEmpty() == true){
                    textChanged(binding.proteinInputText,text.toString())
                }
                
            }
        })

        binding.carbsInputText.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                
            }

            override fun afterTextChanged(text: Editable?) {
                if(text?.isNotEmpty() == true){
                    textChanged(binding.carbsInputText,text.toString())
                }
                
            }
        })

        binding.fatInputText.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                
            }

            override fun afterTextChanged(text: Editable?) {
                if(text?.isNotEmpty() == true){
                    textChanged(binding.fatInputText,text.toString())
                }
                
            }
        })

        binding.servingSizeInputText.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                
            }

            override fun afterTextChanged(text: Editable?) {
                if(text?.isNotEmpty() == true){
                    textChanged(binding.servingSizeInputText,text.toString())
                }
                
            }
        })

        binding.amountInputText.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                
            }

            // Unlike the other fields, clearing the amount is sent on as "0", so the macros are
            // recomputed for zero rather than left stale.
            override fun afterTextChanged(text: Editable?) {
                if(text.toString().isNotEmpty()){
                    textChanged(binding.amountInputText,text.toString())
                }else{
                    textChanged(binding.amountInputText,"0")
                }
                
            }
        })
        // Menu item id 1 edits and id 2 deletes; any other id is consumed without action.
        binding.optionsMenuBtn?.setOnClickListener { view ->
            val popup = PopupMenu(requireContext(), view)

            popup.menu.add(0, 1, 1, "Edit Food")
            popup.menu.add(0, 2, 2, "Delete Food")

            popup.setOnMenuItemClickListener {
                when (it.itemId) {
                    1 -> {
                        editOwnFood()
                        true
                    }
                    2 -> {
                        deleteOwnFood()
                        true
                    }
                    else -> true
                }
            }

            popup.show()
        }
    }

    /**
     * Routes one field's text into currentFood. Macro and serving-size fields set both the current
     * and the default_* string. The amount field triggers a recalculation only when the text
     * parses as a float: for example, "abc" changes nothing. Afterwards, any field other than
     * calories may restore calories from calories_2.
     */
    fun textChanged(textField: EditText, updatedText: String) {
            when (textField) {
                binding.caloriesInputText -> {
                    currentFood?.calories = updatedText
                    currentFood?.default_calories = updatedText
                }

                binding.proteinInputText -> {
                    currentFood?.protein = updatedText
                    currentFood?.default_protein = updatedText
                }

                binding.carbsInputText -> {
                    currentFood?.carbohydrate = updatedText
                    currentFood?.default_carbohydrate = updatedText
                }

                binding.fatInputText -> {
                    currentFood?.fat = updatedText
                    currentFood?.default_fat = updatedText
                }

                binding.servingSizeInputText -> {
                    currentFood?.weight = updatedText
                    currentFood?.default_metric_serving_amount = updatedText
                }

                binding.amountInputText -> {
                    updatedText.floatOrNull()?.let { it ->
                        if (DataManager.useOldAPINutrition) {
                            changeAmount(it)
                        } else {
                            changeAmountNew(it)
                        }
                    }
                }

                else -> {

                }
            }


        // Excluding the calories field keeps a typed calories value from being overwritten
        // straight away.
        if(textField != binding.caloriesInputText) {
            // The 0f fallback keeps the comparison in Float, so a parsed zero and missing or
            // unparsable strings both match.
            if ((currentFood?.calories?.floatOrNull() ?: currentFood?.default_calories?.floatOrNull() ?: 0f) == 0f) {
                // After these two steps editedCalories equals calories_2, or null when calories_2
                // is null.
                currentFood?.editedCalories = null
                currentFood?.let {
                    it.editedCalories = it.calories_2
                }
                // This setText fires the calories watcher, which re-enters textChanged with the
                // calories field; that call skips this block, so it cannot recurse. A null
                // calories_2 gives an empty string, which the watcher ignores.
                binding.caloriesInputText.setText(currentFood?.calories_2?.toShortString() ?: "")
            }
        }
    }

    /**
     * A null food builds a blank KIODietFood with editable title, macro inputs and the unit
     * spinner. An existing food gets a read-only title and the macro summary instead.
     */
    fun setData() {
        if (currentFood == null) {
            currentFood = KIODietFood()
            binding.viewDietMacros.root.visibility = View.GONE
            binding.macrosInputView.visibility = View.VISIBLE
            binding.titleInputText.isEnabled = true
            setupWeightUnit()
        } else {
            binding.viewDietMacros.root.visibility = View.VISIBLE
            binding.macrosInputView.visibility = View.GONE
            binding.titleInputText.isEnabled = false
        }
        setFood()
    }

    /**
     * Each unit chosen from the fixed list becomes serving_description and is shown next to the
     * amount. Selecting position 0 makes "g" the starting unit.
     */
    private fun setupWeightUnit() {
        val foodList = arrayListOf(
            "g", "oz", "ml", "qty", "cups", "tsp", "tbsp"
        )
        binding.servingSpinner.adapter = context?.let {
            ArrayAdapter(it, R.layout.item_spinner, foodList)
        }

        binding.servingSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?,
                position: Int, id: Long
            ) {
                val weightItem = foodList[position]
                currentFood?.serving_description = weightItem
                binding.amountUnitTextView.text = currentFood?.serving_description ?: ""
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        binding.servingSpinner.setSelection(0)
    }

    /**
     * The amount text comes from weight, or else number_of_units. Its setText already fires the
     * amount watcher, so textChanged has run once before the explicit recalculation below.
     */
    private fun setFood() {
        // setup UI
        binding.titleInputText.setText(currentFood?.name ?: "")
        binding.amountUnitTextView.text = currentFood?.serving_description ?: ""
        binding.amountInputText.setText(currentFood?.weight ?: currentFood?.number_of_units ?: "")
        (currentFood?.weight
            ?: currentFood?.number_of_units)?.let { weight ->
            weight.floatOrNull()?.let { it ->
                if (DataManager.useOldAPINutrition) {
                    changeAmount(it)
                } else {
                    // On the new path, the default macros are set before rendering and before the
                    // serving dropdown is built.
                    currentFood?.setDefaultMacros()
                    setMacrosView()
                    setupMultipleServings()
                }
            }
        }
    }
    /**
     * Old path: the typed amount is stored as editedWeight and the macros are scaled from it.
     */
    private fun changeAmount(newAmount: Float) {
        currentFood?.editedWeight = newAmount
        currentFood?.calculateMacros(newAmount)
        setMacrosView()

    }

    /**
     * Own foods (is_own_food == 1) only get their edited weight updated; calculateMacrosNew runs
     * for every other food, using the selected serving index.
     */
    private fun changeAmountNew(newAmount: Float) {
        currentFood?.setEditedWeightNew(newAmount)
        if(currentFood?.is_own_food !=null && currentFood?.is_own_food == 1){

        }else{
            currentFood?.calculateMacrosNew(newAmount = newAmount, unitIndex = currentServingUnit)
        }
        setMacrosView()
    }

    /**
     * Calories are rounded to a whole number: 152.6 shows "153kcal", but a null value shows
     * "0.0kcal" because the fallback is a Float. Other macros keep at most one decimal: 12.46
     * shows "12.5g" and 3.0 shows "3g".
     */
    private fun setMacrosView() {
        val df = DecimalFormat("#0.#")
        binding.viewDietMacros.caloriesValueText?.text =
            "${currentFood?.editedCalories?.roundToInt() ?: 0.0f}kcal"
        binding.viewDietMacros.proteinValueText.text =
            "${df.format(currentFood?.editedProtein ?: 0.0f)}g"
        binding.viewDietMacros.carbsValueText.text = "${df.format(currentFood?.editedCarbs ?: 0.0f)}g"
        binding.viewDietMacros.fatValueText.text = "${df.format(currentFood?.editedFat ?: 0.0f)}g"
    }

    /**
     * When serving_options exist, the dropdown replaces the unit label; otherwise the label shows
     * serving_description, or else measurement_description.
     */
    private fun setupMultipleServings() {
        currentFood?.serving_options?.let {
            binding.amountUnitTextView?.visibility = View.GONE
            binding.servingsDropdown?.visibility = View.VISIBLE
            setupServingAdapter()
        } ?: run {
            binding.amountUnitTextView?.visibility = View.VISIBLE
            binding.servingsDropdown?.visibility = View.GONE
            binding.amountUnitTextView?.text =
                currentFood?.serving_description
                    ?: currentFood?.measurement_description
        }
    }

    /**
     * The dropdown entries are the option titles, in serving_options order, so a dropdown position
     * is also a serving_options index.
     */
    private fun setupServingAdapter() {
        var servingList: MutableList<String> =
            currentFood?.serving_options?.map { servingOption ->
                servingOption.title
            }?.toMutableList() ?: mutableListOf()

        binding.servingsDropdown?.apply {
            adapter = RightAlignedSpinnerAdapter(
                requireContext(),
                R.layout.item_spinner, servingList.toMutableList()
            )
        }

        val servingSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?,
                position: Int, id: Long
            ) {
                // currentServingUnit is updated before setText, so the amount watcher's
                // changeAmountNew already uses the new unit.
                currentServingUnit = position
                val value = binding.amountInputText?.text?.toString() ?: ""
                // With an empty amount, nothing but the index changes.
                if (value.isNotEmpty()) {
                    val servingOption = currentFood?.serving_options?.getOrNull(currentServingUnit)
                    binding.amountInputText?.setText("${servingOption?.amount}")
                    currentFood?.serving_order = servingOption?.serving_order
                    currentFood?.serving_description = servingOption?.title
                    currentFood?.measurement_description = servingOption?.title
                    currentFood?.let {
                        // The amount is parsed as an Int: "2" passes 2, but "1.5" passes null.
                        it.calculateMacrosNew(newAmount = "${binding.amountInputText?.text}".toIntOrNull(), unitIndex = currentServingUnit)
                    }
                    setMacrosView()
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // The starting index is the position of the title matching serving_description. When no
        // title matches it is -1, and getOrNull then gives a null serving_order.
        currentServingUnit =
            servingList.indexOf(currentFood?.serving_description)
        currentFood?.serving_order = currentFood?.serving_options?.getOrNull(currentServingUnit)?.serving_order
        binding.servingsDropdown?.apply {

            setSelection(currentServingUnit, false)

            setOnItemSelectedListener(servingSelectedListener)

        }
    }

    /**
     * Nothing is tinted when the theme manager returns no accent colour.
     */
    fun setTheme() {
        KIOThemeManager.shared.accentColor()?.let { accent ->
            binding.cancelButton?.setTextColor(accent)
            binding.addButton?.backgroundTintList = ColorStateList.valueOf(accent)

            binding.titleInputText.setCursorColor(requireContext(), accent)
            binding.proteinInputText.setCursorColor(requireContext(), accent)
            binding.carbsInputText.setCursorColor(requireContext(), accent)
            binding.fatInputText.setCursorColor(requireContext(), accent)
            binding.servingSizeInputText.setCursorColor(requireContext(), accent)
            binding.amountInputText.setCursorColor(requireContext(), accent)
            binding.optionsMenuBtn.imageTintList = ColorStateList.valueOf(accent)
        }
    }

    private fun donePressed(food: KIODietFood?) {
        // The amount must be non-empty and not exactly "0"; "0.0" passes this check.
        if (binding.amountInputText.text.isNotEmpty() && binding.amountInputText.text.toString() != "0") {
            food?.let {
                it.name = binding.titleInputText.text.toString()
                // Each value prefers the edited float rounded to an Int, then the stored string
                // parsed as an Int, then 0. For example, editedProtein 12.6 gives "13", but an
                // unedited protein of "12.5" gives "0", since toIntOrNull rejects decimals.
                val weight = it.weight ?: it.number_of_units ?: "0"
                it.weight = (it.editedWeight?.roundToInt() ?: weight.toIntOrNull() ?: 0).toString()
                it.calories = (it.editedCalories?.roundToInt() ?: (it.calories ?: "0").toIntOrNull() ?: 0).toString()
                it.protein = (it.editedProtein?.roundToInt() ?: (it.protein ?: "0").toIntOrNull() ?: 0).toString()
                it.carbohydrate = (it.editedCarbs?.roundToInt() ?: (it.carbohydrate ?: "0").toIntOrNull() ?: 0).toString()
                it.fat = (it.editedFat?.roundToInt() ?: (it.fat ?: "0").toIntOrNull() ?: 0).toString()

                // The required-name check runs after the fields above are already written onto the
                // food.
                if (it.name.isNullOrEmpty()) {
                    binding.titleInputText?.error = getString(R.string.field_is_required)
                    return
                }
                if (it.weight.isNullOrEmpty()) {
                    binding.amountInputText?.error = getString(R.string.field_is_required)
                    return
                }
            }
        } else {
            binding.amountInputText?.error = ""
            return
        }
        // Also reached when food is null; callAddFoodApi then only disables the flag and shows
        // progress.
        callAddFoodApi(food)


    }

    /**
     * Asks for confirmation first; only "Delete" sends the request.
     */
    private fun deleteFood() {
        requireActivity().showAlert("Delete Food", "Do you want to delete this food?", "Delete",
            { di: DialogInterface, _: Int ->
                callDeleteFoodApi()
            }, cancel = "Cancel",
            onCancel = { di: DialogInterface, _: Int -> di.dismiss() })
    }

    /**
     * The flag stays disabled and the progress view visible until the callback arrives.
     */
    private fun callDeleteFoodApi() {
        binding.addFoodFlag?.isEnabled = false
        binding.progressView?.visibility = View.VISIBLE
        ApiClient.deleteFood(currentFood?.foodId(), object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse) {
                // The callback can arrive after the fragment is detached, when binding and
                // requireActivity would fail, so it returns early.
                if (!isAdded || view == null) return
                binding.addFoodFlag?.isEnabled = true
                binding.progressView?.visibility = View.GONE
                requireActivity().showAlert("Delete Food",
                    "Food has been deleted successfully",
                    "Ok",
                    onDone = { di, _ ->
                        di.dismiss()
                        requireActivity().onBackPressed()
                    })
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse) {
                if (!isAdded || view == null) return
                binding.addFoodFlag?.isEnabled = true
                binding.progressView?.visibility = View.GONE
                activity?.showFailureMessage(message)
            }
        })
    }

    /**
     * No request is sent here: the food is appended to the meal at selectedMealPosition of the
     * current log day.
     */
    private fun callAddFoodApi(food: KIODietFood?) {
        binding.addFoodFlag?.isEnabled = false
        binding.progressView.visibility = View.VISIBLE
        if (food != null) {
            try {
                KIONutritionLogManager.shared.currentLogDay?.let {
                    // List.get throws on an out-of-range index; the catch below then logs it, and
                    // the two back presses are skipped.
                    it.meals?.get(selectedMealPosition)?.let {
                        it.addFood(food)
                    }
                }

                // The two back presses close this screen and the one beneath it.
                activity?.onBackPressed()
                activity?.onBackPressed()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The food is serialised under the same "food" key that onViewCreated reads.
     */
    private fun editOwnFood() {
        val bundle = Bundle()
        bundle.putString("food", Gson().toJson(currentFood))
        context?.getActivity()?.topNavController()?.navigateTo(R.id.createFoodFragment, bundle)
    }

    /**
     * Sends the same delete request as callDeleteFoodApi, after a shorter confirmation; on
     * success, the OK button leaves the screen.
     */
    private fun deleteOwnFood() {
        requireActivity().showAlert(
            "", "Delete Food?", "Delete", { di, _ ->
                binding.progressView.visibility = View.VISIBLE
                ApiClient.deleteFood(
                    currentFood?.foodId(),
                    object : ApiHelper.ApiRequestCallback {
                        override fun onResponse(response: ApiResponse) {
                            binding.progressView.visibility = View.GONE
                            requireActivity().showAlert("", "Food deleted successfully",
                                "OK", onDone = { di, _ ->
                                    di.dismiss()
                                    context?.getActivity()?.onBackPressed()
                                })
                        }

                        override fun onFailure(
                            code: Int?,
                            message: String?,
                            response: ApiResponse
                        ) {
                            binding.progressView.visibility = View.GONE
                            activity?.showFailureMessage(message)
                        }
                    })
            }, "Cancel", { di, _ ->
                di.dismiss()
            })
    }

}
