/*
 * Shows one diet day: its macro totals, its notes, its meal list and, for client users, the macro
 * fields their settings allow. onViewCreated puts the day passed to the constructor into the view
 * model, then setData renders whatever day the view model holds, then updateMacrosVisibility
 * passes the macro views to the current diet plan. setTotalValues writes the four totals and is
 * called by setData and by the meal-swap callback.
 */
package com.valterel.kahunas.diet

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentViewDietDayBinding
import com.valterel.kahunas.diet.dietPlan.KIONutritionLogManager
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.model.KIODietDay
import com.valterel.kahunas.supportingFiles.model.KIODietPlanType

/**
 * Both arguments default to null. When dietDay is null, the view model's existing currentDay is
 * shown instead.
 */
class ViewDietPlanDayFragment(var dietDay:KIODietDay? = null,var dietShowSettings: ArrayList<String>? = null): BaseFragment<FragmentViewDietDayBinding>(
    FragmentViewDietDayBinding::inflate) {

    var viewModel: ViewDietPlanDayViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(ViewDietPlanDayViewModel::class.java)
        // The view model's day is replaced only when a day was supplied, so a null argument leaves
        // the held value in place.
        dietDay?.let {
            viewModel?.currentDay?.value = it
        }

        setData()

        updateMacrosVisibility()
    }

    private fun setData(){

        // If there is no current day, nothing here is rendered, but the settings block below still
        // runs.
        viewModel?.currentDay?.value?.let { dietDay ->

            setTotalValues(dietDay.total_calories,dietDay.total_proteins,dietDay.total_carbs,dietDay.toal_fats)

            if(dietDay.notes.isNullOrEmpty()){
                binding.notesTextView.visibility = View.GONE
            }else{
                binding.notesTextView.visibility = View.VISIBLE

                // Html.fromHtml does not treat raw newlines as breaks, so "a\nb" becomes "a<br>b"
                // to keep the line split.
                val html = dietDay.notes?.replace("\n","<br>")
                binding.notesTextView.text = Html.fromHtml(html.orEmpty())
            }


            // For MacrosOnly days the macros view is shown and the totals stay as the day's plan
            // totals.
            val isMacrosOnly = dietDay.type == KIODietPlanType.MacrosOnly.value
            if (isMacrosOnly) {
                binding.macrosView.visibility = View.VISIBLE

                val adapter = DietMacrosAdapter(dietShowSettings)

                dietDay.meals_list?.let {
                    adapter.updateItems(it)
                }

                binding.mealsRecycler.adapter = adapter
            } else {
                binding.macrosView.visibility = View.GONE

                // For TotalForDay the list is hidden, although an adapter is still attached below.
                if (dietDay.type == KIODietPlanType.TotalForDay.value)
                    binding.mealsRecycler.visibility = View.GONE


                // refreshSelectedMacros is called before the selected_* values are read for the
                // totals.
                dietDay.refreshSelectedMacros()
                setTotalValues(dietDay.selected_calories,dietDay.selected_protein,dietDay.selected_carbs,dietDay.selected_fat)

                // If meals_list is null, the let yields null and the recycler is left with no
                // adapter.
                binding.mealsRecycler.adapter =
                    dietDay.meals_list?.let {
                        // When a meal is swapped for an alternative, the day's selection changes
                        // and the totals are redrawn from the updated selected_* values.
                        val detailedMealAdapter = DetailedMealAdapter(dietShowSettings) { meal,altMeal ->
                            dietDay.swapSelectedMeal(meal,altMeal)
                            setTotalValues(dietDay.selected_calories,dietDay.selected_protein,dietDay.selected_carbs,dietDay.selected_fat)
                        }
                        detailedMealAdapter.updateItems(it)
                        return@let detailedMealAdapter
                    }
            }
        }

        //settings
        DataManager.shared.currentUser?.let { user ->
            if(user.isClient){

                // Settings apply only to clients with a non-null list. An empty list hides every
                // macro field.
                if(dietShowSettings != null){
                    val canShowMacros = dietShowSettings!!.contains("summary")
                    val canShowCalories = dietShowSettings!!.contains("calories")
                    val canShowProtein = dietShowSettings!!.contains("protein")
                    val canShowCarbs = dietShowSettings!!.contains("carbs")
                    val canShowFats = dietShowSettings!!.contains("fats")

                    val caloriesVisibility = if(canShowCalories) View.VISIBLE else View.GONE
                    val proteinVisibility = if(canShowProtein) View.VISIBLE else View.GONE
                    val carbsVisibility = if(canShowCarbs) View.VISIBLE else View.GONE
                    val fatsVisibility = if(canShowFats) View.VISIBLE else View.GONE
                    val macrosVisibility = if(canShowMacros) View.VISIBLE else View.GONE


                    // The "summary" entry controls the whole macros block. Each nutrient entry
                    // controls its own field and title.
                    binding.viewDietMacros.root.visibility = macrosVisibility


                    binding.viewDietMacros.caloriesView.visibility = caloriesVisibility
                    binding.caloriesMacrosTitle.visibility = caloriesVisibility


                    binding.viewDietMacros.proteinView.visibility = proteinVisibility
                    binding.proteinMacrosTitle.visibility = proteinVisibility


                    binding.viewDietMacros.carbsView.visibility = carbsVisibility
                    binding.carbsMacrosTitle.visibility = carbsVisibility


                    binding.viewDietMacros.fatView.visibility = fatsVisibility
                    binding.fatMacrosTitle.visibility = fatsVisibility
                }


            }

        }

    }

    /**
     * A null value shows as zero, e.g. calories null and protein 25 give "0kcal" and "25g".
     */
    fun setTotalValues(calories:Int?,protein:Int?,carbs:Int?,fat:Int?){
        val caloriesString = "${calories ?: 0}kcal"
        val proteinString = "${protein ?: 0}g"
        val carbsString = "${carbs ?: 0}g"
        val fatsString = "${fat ?: 0}g"

        binding.viewDietMacros.caloriesValueText.text = caloriesString
        binding.viewDietMacros.proteinValueText.text = proteinString
        binding.viewDietMacros.carbsValueText.text = carbsString
        binding.viewDietMacros.fatValueText.text = fatsString
    }

    /**
     * This runs after setData, so it may change the visibility of the same four views that the
     * client settings just set.
     */
    private fun updateMacrosVisibility(){
        KIONutritionLogManager.shared.currentDietPlan?.updateMacrosVisibility(
            null,
            binding.viewDietMacros.caloriesView,
            binding.viewDietMacros.proteinView,
            binding.viewDietMacros.fatView,
            binding.viewDietMacros.carbsView,
        )
    }

}
