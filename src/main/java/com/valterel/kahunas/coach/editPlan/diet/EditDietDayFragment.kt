/*
 * Edits a single diet day within a paged plan editor. It fills the title, notes and meal list from
 * `currentDay`, writes user edits back into that same object, and reports each change through
 * `changeCallback` with `pagePosition` and a flag for whether the edit is final. Meals are edited
 * on a separate screen reached through the activity's top nav controller: the meal goes out as
 * JSON in a bundle and comes back as JSON under "RESULT_FROM_EDIT_MEAL" in this entry's saved
 * state. The returned result is applied to `meals_list` only when its destination matches this
 * page, after which the macro totals are recomputed and shown.
 */
package com.valterel.kahunas.coach.editPlan.diet

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.EditDietDayFragmentBinding
import com.valterel.kahunas.diet.DietMacrosAdapter
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.valterel.kahunas.supportingFiles.model.KIODietDay
import com.valterel.kahunas.supportingFiles.model.KIODietMeal
import com.valterel.kahunas.supportingFiles.model.KIODietPlanType
import com.google.gson.Gson

/**
 * `currentDay` is mutated in place rather than copied. `changeCallback` gets final=false for
 * keystroke-level edits and final=true when the title loses focus or the day is deleted.
 */
class EditDietDayFragment(
    var currentDay: KIODietDay? = null,
    var planType: String = KIODietPlanType.Full.value,
    var changeCallback: ((currentDay: KIODietDay?, position: Int, final: Boolean) -> Unit)? = null,
    var pagePosition: Int = 0

) : BaseFragment<EditDietDayFragmentBinding>(
    EditDietDayFragmentBinding::inflate
) {
    /**
     * Set only in `onViewCreated`. The rest of this class reads and writes `currentDay` directly,
     * not through the view model.
     */
    private var viewModel: EditDietDayViewModel? = null

    var mealsAdapter: DietMacrosAdapter? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[EditDietDayViewModel::class.java]
        // The view model is seeded with the day and plan type only when a day was supplied.
        currentDay?.let {
            viewModel?.currentDietDay?.value = it
            viewModel?.setDietType(planType)
        }
        setTheme()
        // `setData` runs before `initTargets`, so its `setText` calls happen before the text
        // watchers are attached and do not fire `changeCallback`.
        setData()
        initTargets()
        initHandlers()
    }

    fun initTargets() {
        binding.addItemButton?.setOnClickListener {
            // Creates the list when it is null so the following `add` has a target.
            if (currentDay?.meals_list == null) {
                currentDay?.meals_list = arrayListOf()
            }
            // Numbering follows the current count; with 2 meals the new one is titled "Meal 3".
            val meal = KIODietMeal(
                title = "Meal ${currentDay?.meals_list.orEmpty().size + 1}"
            )
            currentDay?.meals_list?.add(meal)

            // Index of the meal just appended, used to open its editor straight away.
            val lastPosition = currentDay?.meals_list.orEmpty().size - 1
            (currentDay?.meals_list as? ArrayList<KIODietMeal>)?.let {
                mealsAdapter?.updateItems(it)
            }
            mealItemClicked(position = lastPosition)
            changeCallback?.invoke(currentDay, pagePosition, false)
        }
        binding.deleteDayButton?.setOnClickListener {
            activity?.let {
                // Confirming sends a null day with final=true and this page's position, leaving
                // the removal itself to whoever owns the callback.
                Extensions.showAlert(it, "Delete this day", null, "Delete", { dialog, _ ->
                    dialog.dismiss()
                    changeCallback?.invoke(null, pagePosition, true)
                }, "Cancel", { dialog, _ ->
                    dialog.dismiss()

                })
            }
        }
        binding.titleInputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every text change writes the title into the day and reports a non-final change.
            override fun afterTextChanged(s: Editable?) {
                currentDay?.let {
                    it.diet_plan_day = s.toString()
                }
                changeCallback?.invoke(currentDay, pagePosition, false)
            }
        })
        // Losing focus closes the keyboard and reports the title as a final change.
        binding.titleInputText?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                activity?.let {
                    Extensions.closeSoftKeyboard(it, binding.titleInputText)
                }
                changeCallback?.invoke(currentDay, pagePosition, true)
            }
        }
        binding.notesInputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                currentDay?.let {
                    // Newlines are stored as `<br>`; for example "a\nb" becomes "a<br>b".
                    // `setData` turns these back into line breaks through `Html.fromHtml`.
                    it.notes = s.toString()
                        .replace(newValue = "<br>", oldValue = "\n")
                }
                changeCallback?.invoke(currentDay, pagePosition, false)
            }
        })
    }

    fun initHandlers() {
        val navigation = findNavController()

        // Applies a meal edited or deleted on the meal screen to this day
        navigation.currentBackStackEntry?.apply {
            // The key is removed as soon as a value arrives, so the stored result is cleared and
            // later observers of this entry do not receive it again.
            savedStateHandle.getLiveData<String?>("RESULT_FROM_EDIT_MEAL").observe(viewLifecycleOwner) {
                savedStateHandle.remove<String>("RESULT_FROM_EDIT_MEAL")
                try {
                    val result = Gson().fromJson(it, EditMealResult::class.java)
                    // Each result carries the page it was opened from, and only the matching page
                    // applies it.
                    if (result.destination == pagePosition) {

                        result.position?.let { position ->
                            if (result.meal == null) {
                                currentDay?.meals_list?.removeAt(position)
                            }

                            result.meal?.let {
                                currentDay?.meals_list?.set(position, it)
                            }

                            (currentDay?.meals_list as? ArrayList<KIODietMeal>)?.let { meals ->
                                mealsAdapter?.updateItems(meals)
                            }
                        }

                        // Totals are recomputed even when the result has no position.
                        setTotalMacros()

                        changeCallback?.invoke(currentDay, pagePosition, false)
                    }
                } catch (ex: Exception) {
                    // A malformed or incompatible JSON result is logged and otherwise ignored.
                    ex.printStackTrace()
                }
            }
        }
    }

    fun setTheme() {
        // Theme colors are applied only when the theme manager returns an accent color.
        KIOThemeManager.shared.accentColor()?.let { accentColor ->
            binding.addItemButton?.setBackgroundColor(accentColor)
            binding.editMacrosButton?.setBackgroundColor(accentColor)
            binding.titleInputText?.setCursorColor(requireContext(), accentColor)
            binding.notesInputText?.setCursorColor(requireContext(), accentColor)
        }
    }

    private fun setData() {
        binding.titleInputText?.setText(currentDay?.diet_plan_day.orEmpty())
        binding.notesInputText?.setText(Html.fromHtml(currentDay?.notes.orEmpty().replace(oldValue = "\n", newValue = "<br>")))
        setTotalMacros()
        // A tap on a row opens that meal's editor by its index.
        mealsAdapter = DietMacrosAdapter(
            clickCallback = { position ->
                mealItemClicked(position)
            })

        currentDay?.meals_list?.let {
            mealsAdapter?.updateItems(it)
        }
        binding.mealsRecycler.adapter = mealsAdapter

        // In `TotalForDay` mode the meal list is hidden. A single untitled placeholder meal
        // guarantees that index 0 exists for the edit-macros button.
        if (planType == KIODietPlanType.TotalForDay.value) {
            if (currentDay?.meals_list.isNullOrEmpty()) {
                currentDay?.meals_list = arrayListOf(KIODietMeal(title = ""))
            }
            binding.mealsView?.visibility = View.GONE
            binding.editMacrosButton?.visibility = View.VISIBLE
            binding.editMacrosButton?.setOnClickListener {
                mealItemClicked(position = 0)
            }
        } else {
            binding.mealsView?.visibility = View.VISIBLE
            binding.editMacrosButton?.visibility = View.GONE
        }
    }

    private fun mealItemClicked(position: Int) {
        // The meal's position and this page's index travel with it, so the returned result can be
        // routed back to the same page and slot. `MacrosOnly` and `TotalForDay` both navigate to
        // the same macros-only screen.
        currentDay?.meals_list?.get(position)?.let { meal ->
            val bundle = Bundle().apply {
                putString("meal", Gson().toJson(meal))
                putString("type", planType)
                putInt("position", position)
                putInt("destination", pagePosition)
            }
            if (planType == KIODietPlanType.Full.value) {
                context?.let {
                    // Navigation goes through the activity's top nav controller, not this
                    // fragment's own controller.
                    Extensions.getActivity(it)?.let { activity ->
                        Extensions.topNavController(activity)?.run {
                            Extensions.navigateTo(this, R.id.action_editDietPlanFragment_to_editFullMealFragment, bundle)
                        }
                    }
                }
            } else if (planType == KIODietPlanType.MacrosOnly.value) {
                context?.let {
                    Extensions.getActivity(it)?.let { activity ->
                        Extensions.topNavController(activity)?.run {
                            Extensions.navigateTo(this, R.id.action_editDietPlanFragment_to_editMacrosOnlyMealFragment, bundle)
                        }
                    }
                }
            } else if (planType == KIODietPlanType.TotalForDay.value) {
                context?.let {
                    Extensions.getActivity(it)?.let { activity ->
                        Extensions.topNavController(activity)?.run {
                            Extensions.navigateTo(this, R.id.action_editDietPlanFragment_to_editMacrosOnlyMealFragment, bundle)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Totals are refreshed whenever the page comes back into view.
        setTotalMacros()
    }

    private fun setTotalMacros() {
        // Copies the full meal list into `selected_meals`, then calls `refreshSelectedMacros`. The
        // resulting `selected_*` values are what gets displayed.
        currentDay?.selected_meals = currentDay?.meals_list
        currentDay?.refreshSelectedMacros()
        setTotalValues(
            calories = currentDay?.selected_calories,
            protein = currentDay?.selected_protein,
            carbs = currentDay?.selected_carbs,
            fat = currentDay?.selected_fat
        )
    }

    private fun setTotalValues(
        calories: Int?,
        protein: Int?,
        carbs: Int?,
        fat: Int?
    ) {
        // Missing values show as zero; for example, null calories are shown as "0kcal".
        binding.viewDietMacrosLayout.caloriesValueText?.text = "${calories ?: 0}kcal"
        binding.viewDietMacrosLayout.proteinValueText?.text = "${protein ?: 0}g"
        binding.viewDietMacrosLayout.carbsValueText?.text = "${carbs ?: 0}g"
        binding.viewDietMacrosLayout.fatValueText?.text = "${fat ?: 0}g"
    }
}
