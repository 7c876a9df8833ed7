package com.valterel.kahunas.coach.editPlan.diet

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.EditFullMealFragmentBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIODietFood
import com.valterel.kahunas.supportingFiles.model.KIODietMeal
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson

/**
 * Edits a full meal of a diet day ("meal" as JSON, for index "position" of the day page
 * "destination"): its title, notes and foods on an EditFullMealPageFragment. Foods come back from
 * the food screens as fragment results; saving (or deleting the meal) hands an EditMealResult back
 * to the day page.
 */
class EditFullMealFragment : BaseFragment<EditFullMealFragmentBinding>(EditFullMealFragmentBinding::inflate) {

    /** The meal being edited, kept while the food screens are open. */
    class MealViewModel : ViewModel() {
        var meal: KIODietMeal? = null
    }

    private lateinit var viewModel: MealViewModel
    private var generation = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[MealViewModel::class.java]
        if (viewModel.meal == null) {
            viewModel.meal = arguments?.getString("meal")?.let {
                try {
                    Gson().fromJson(it, KIODietMeal::class.java)
                } catch (e: Exception) {
                    null
                }
            } ?: KIODietMeal()
        }
        binding.headerView.titleTextView.text = "Edit Meal"
        // A meal is edited as one page; alternatives are separate meals of the day.
        binding.addAltButton.visibility = View.GONE
        binding.tabLayout.visibility = View.GONE
        KIOThemeManager.shared.accentColor()?.let { color ->
            binding.headerView.backButton.imageTintList = ColorStateList.valueOf(color)
            binding.saveButton.backgroundTintList = ColorStateList.valueOf(color)
        }
        binding.headerView.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.saveButton.setOnClickListener { sendResult(viewModel.meal) }
        // Pages that the system made again have lost their meal and callback; an id of a new
        // generation has the pager make the page anew.
        savedInstanceState?.let { generation = it.getInt("generation") + 1 }
        setupPages()
        parentFragmentManager.setFragmentResultListener(FOOD_RESULT_KEY, viewLifecycleOwner) { _, bundle ->
            bundle.getString(EditFoodFragment.RESULT_FROM_EDIT_FOOD)?.let { foodChanged(it) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("generation", generation)
    }

    private fun setupPages() {
        binding.viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun getItemCount(): Int = 1

            override fun getItemId(position: Int): Long = generation.toLong()

            override fun containsItem(itemId: Long): Boolean = itemId == generation.toLong()

            override fun createFragment(position: Int): Fragment =
                EditFullMealPageFragment(viewModel.meal, { meal, _, final -> mealChanged(meal, final) }, position)
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, _ -> tab.text = viewModel.meal?.meal_title ?: "Meal" }.attach()
    }

    /** The page edits the meal in place; a null meal with final asks to delete it. */
    private fun mealChanged(meal: KIODietMeal?, final: Boolean) {
        if (meal == null && final) sendResult(null)
    }

    /**
     * A food from the food editor: with a position inside the meal's foods it replaces that food
     * (or, without a food, removes it); otherwise it is added.
     */
    private fun foodChanged(json: String) {
        val result = try {
            Gson().fromJson(json, EditFoodResult::class.java)
        } catch (e: Exception) {
            null
        } ?: return
        val meal = viewModel.meal ?: return
        // Foods of a linked meal are the ones shown, so they are the ones changed.
        val foods: ArrayList<KIODietFood> = meal.meal_id?.food ?: meal.food ?: ArrayList<KIODietFood>().also { meal.food = it }
        val position = result.position ?: -1
        val food = result.food
        when {
            food == null -> if (position in foods.indices) foods.removeAt(position)
            position in foods.indices -> foods[position] = food
            else -> foods.add(food)
        }
        meal.calculateTotalMacros()
        generation += 1
        binding.viewPager.adapter?.notifyDataSetChanged()
    }

    private fun sendResult(meal: KIODietMeal?) {
        meal?.calculateTotalMacros()
        val result = EditMealResult(meal, arguments?.getInt("position"), arguments?.getInt("destination"))
        findNavController().previousBackStackEntry?.savedStateHandle
            ?.set(EditMacrosOnlyMealFragment.RESULT_FROM_EDIT_MEAL, Gson().toJson(result))
        findNavController().navigateUp()
    }

    companion object {
        /** The fragment result key the food editor answers under. */
        const val FOOD_RESULT_KEY = "FRAGMENT_LISTENER_KEY"
    }
}
