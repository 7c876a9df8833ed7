/*
 * Edits one diet-plan meal as a page, filling a title field, an HTML notes field and a food list
 * from currentMeal and writing edits back into that same object. Each change is reported through
 * changeCallback with pagePosition, and the third argument is false for keystrokes and true on
 * title focus loss or deletion. Deletion is signalled by passing a null meal. Adding or tapping a
 * food opens another screen and passes pagePosition as "destination" so the result can find this
 * page.
 */
package com.valterel.kahunas.coach.editPlan.diet

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View

import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentEditFullMealPageBinding
import com.valterel.kahunas.diet.DietMacrosAdapter
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIODietFood
import com.valterel.kahunas.supportingFiles.model.KIODietMeal
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.google.gson.Gson

class EditFullMealPageFragment(var currentMeal: KIODietMeal? = null, var changeCallback: ((currentMeal: KIODietMeal?, pagePosition: Int, isDragging: Boolean) -> Unit)? = null, var pagePosition: Int = 0): BaseFragment<FragmentEditFullMealPageBinding>(FragmentEditFullMealPageBinding::inflate) {
    /**
     * Created in setData; it reports taps as an index into the food list it was given.
     */
    var adapter: DietMacrosAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTheme()
        // Runs before initTargets, so filling the fields here does not trigger the text watchers
        // or the callback.
        setData()
        initTargets()
    }


    fun initTargets() {
        binding.addFoodButton?.setOnClickListener {
            addFood()
        }

        binding.deleteMealButton?.setOnClickListener {
            activity?.let { act ->
                with(Extensions) {
                    // Asks for confirmation first; only the "Delete" button reaches deleteMeal.
                    act.showAlert("Delete this Meal", null, "Delete", { dialog, _ ->
                        dialog.dismiss()
                        deleteMeal()
                    }, "Cancel", {dialog, _ -> dialog.dismiss()})
                }
            }
        }

        binding.titleInputText?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Mutates the shared meal object in place, so the callback receives the same
                // instance already updated.
                currentMeal?.meal_title = s.toString()
                changeCallback?.invoke(currentMeal, pagePosition, false)
            }
        })

        binding.titleInputText?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                activity?.let { act ->
                    Extensions.closeSoftKeyboard(act, binding.titleInputText)
                }
                // Losing focus is reported with true, unlike the false used for each keystroke.
                changeCallback?.invoke(currentMeal, pagePosition, true)
            }
        }

        binding.notesInputText?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Notes are stored as HTML, so line breaks become <br>
                currentMeal?.meal_notes = s.toString().replace("\n", "<br>")
                changeCallback?.invoke(currentMeal, pagePosition, false)
            }
        })
    }

    fun setTheme() {
        // If no accent colour is set, the views keep their default styling.
        KIOThemeManager.shared.accentColor()?.toInt()?.let {
            binding.addFoodButton.setBackgroundColor(it)
            binding.titleInputText.setCursorColor(requireContext(), it)
            binding.notesInputText.setCursorColor(requireContext(), it)
        }
    }

    private fun setData() {
        binding.titleInputText?.setText(currentMeal?.meal_title ?: "")
        // Converts raw newlines to <br> first, because Html.fromHtml treats a bare newline as
        // whitespace and the line break would be lost.
        val textNotes = Html.fromHtml(currentMeal?.meal_notes?.replace("\n", "<br>") ?: "")
        binding.notesInputText?.setText(textNotes)

        adapter = DietMacrosAdapter { foodItemClicked(it) }
        // Uses the linked meal's foods when meal_id is set, otherwise the meal's own list,
        // otherwise an empty list.
        val food = currentMeal?.meal_id?.food ?: currentMeal?.food ?: arrayListOf()
        adapter?.updateItems(food)
        binding.foodsRecyclerView.adapter = adapter
    }

    private fun deleteMeal() {
        // A null meal tells the receiver that this page's meal is to be removed.
        changeCallback?.invoke(null, pagePosition, true)
    }

    private fun addFood() {
        // The flag chooses between two search screens. Only the newer one is also told that this
        // is an edit.
        if (DataManager.useOldAPINutrition) {
            val bundle = Bundle()
            bundle.putInt("destination", pagePosition)
            with(Extensions) {
                context?.getActivity()?.topNavController()?.navigateTo(R.id.action_editFullMealFragment_to_foodSearchFragment, bundle)
            }
        } else {
            val bundle = Bundle()
            bundle.putInt("destination", pagePosition)
            bundle.putBoolean("isEditRequest", true)
            with(Extensions) {
                context?.getActivity()?.topNavController()?.navigateTo(R.id.action_editFullMealFragment_to_searchFoodFragment, bundle)
            }
        }
    }

    private fun foodItemClicked(foodIndex: Int) {
        // Foods of the linked meal take precedence over the meal's own list
        val foods = currentMeal?.meal_id?.food ?: currentMeal?.food
        // The index comes from the adapter, so it refers to this same list. If both lists are
        // null, the item is null and Gson serialises it as "null".
        val currentFoodItem: KIODietFood? = foods?.get(foodIndex)
        val bundle = Bundle()
        val foodItem = Gson().toJson(currentFoodItem)
        bundle.putString("food", foodItem)
        bundle.putInt("position", foodIndex)
        bundle.putInt("destination", pagePosition)
        // Only foods with is_own_food equal to 1 get the editOwnFood flag; any other value leaves
        // it out.
        if (currentFoodItem?.is_own_food == 1) {
            bundle.putBoolean("editOwnFood", true)
        }

        with(Extensions) {
            context?.getActivity()?.topNavController()?.navigateTo(R.id.action_editFullMealFragment_to_editFoodFragment, bundle)
        }
    }
}
