/*
 * Shows each plan meal as a card with tabs for the meals it can be eaten as. updateItems replaces
 * the list and forgets every picked tab. onBindViewHolder passes the meal and its adapter position
 * to the holder's bind, which rebuilds the tabs, restores the pick stored in selectedOptions under
 * that position, and fills the card through showOption. showOption writes the macros, notes and a
 * nested DietMacrosAdapter of the meal's foods. A tab the user picks is stored, shown and passed
 * to onMealSelected.
 */
package com.valterel.kahunas.diet

import android.annotation.SuppressLint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.ItemDetailedMealBinding
import com.valterel.kahunas.supportingFiles.Extensions.floatOrNull
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIODietMacrosItem
import com.valterel.kahunas.supportingFiles.model.KIODietMeal
import com.google.android.material.tabs.TabLayout
import kotlin.math.roundToInt

/**
 * The meals of a full diet plan day, each as a card whose tabs name the meal and the meals it may
 * be swapped for; picking another tab shows that meal's foods and macros and reports the swap
 * (the plan's meal, the one picked) through onMealSelected.
 */
class DetailedMealAdapter(
    var dietShowSettings: ArrayList<String>? = null,
    var onMealSelected: ((meal: KIODietMeal, altMeal: KIODietMeal) -> Unit)? = null
) : RecyclerView.Adapter<DetailedMealAdapter.DetailedMealViewHolder>() {

    private var array: ArrayList<KIODietMeal> = ArrayList()

    /** The tab picked on each card, by position, so a rebound card keeps its choice. */
    private val selectedOptions = HashMap<Int, Int>()

    /**
     * selectedOptions is cleared as well, because picks are keyed by position and the positions of
     * a new list do not match the old ones. A null list leaves the adapter empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newItems: ArrayList<KIODietMeal>?) {
        array.clear()
        array.addAll(newItems ?: emptyList())
        selectedOptions.clear()
        notifyDataSetChanged()
    }

    /** The meals a plan meal can be eaten as; the plan's JSON gives no alternatives, so just the meal. */
    private fun options(meal: KIODietMeal): List<KIODietMeal> = listOf(meal)

    inner class DetailedMealViewHolder(private val itemBinding: ItemDetailedMealBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        // A recycled holder still has the tabs and listener of its last card, so the listener is
        // removed before the tabs are rebuilt; otherwise changing tabs here would report a swap
        // for the wrong position.
        fun bind(meal: KIODietMeal, position: Int) {
            val options = options(meal)
            val tabLayout = itemBinding.tabLayout
            tabLayout.clearOnTabSelectedListeners()
            tabLayout.removeAllTabs()
            options.forEach { option ->
                tabLayout.addTab(tabLayout.newTab().setText(option.meal_title ?: "Meal ${position + 1}"), false)
            }
            // Clamps a stored pick to the current options: with one option, a stored 2 becomes 0.
            val selected = (selectedOptions[position] ?: 0).coerceIn(0, options.size - 1)
            tabLayout.getTabAt(selected)?.select()
            // The listener is added only after this select, so restoring a pick shows it without
            // calling onMealSelected; that is why showOption is called directly here.
            showOption(options[selected])

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Returns when the tab is null or its index is past the options.
                    val option = options.getOrNull(tab?.position ?: return) ?: return
                    // position is the one captured at bind, so the pick stays with this card when
                    // it is rebound.
                    selectedOptions[position] = tab.position
                    showOption(option)
                    onMealSelected?.invoke(meal, option)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })

            KIOThemeManager.shared.accentColor()?.let {
                tabLayout.setSelectedTabIndicatorColor(it)
            }
        }

        @SuppressLint("SetTextI18n")
        private fun showOption(meal: KIODietMeal) {
            meal.calculateTotalMacros()
            // Calories are parsed and rounded: "412.6" shows as "413kcal", and null or unparsable
            // text shows "0kcal". The other macros show their stored text as it is, "0g" when
            // null.
            itemBinding.caloriesView.text = "${meal.calories?.floatOrNull()?.roundToInt() ?: 0}kcal"
            itemBinding.proteinView.text = "${meal.protein ?: "0"}g"
            itemBinding.carbsView.text = "${meal.carbohydrate ?: "0"}g"
            itemBinding.fatView.text = "${meal.fat ?: "0"}g"

            // Keys are "calories", "protein", "carbs" and "fats". With null settings, visibility
            // is not touched, so a recycled view keeps what its last bind set.
            dietShowSettings?.let { settings ->
                itemBinding.caloriesView.visibility = if (settings.contains("calories")) View.VISIBLE else View.GONE
                itemBinding.proteinView.visibility = if (settings.contains("protein")) View.VISIBLE else View.GONE
                itemBinding.carbsView.visibility = if (settings.contains("carbs")) View.VISIBLE else View.GONE
                itemBinding.fatView.visibility = if (settings.contains("fats")) View.VISIBLE else View.GONE
            }

            if (meal.meal_notes.isNullOrEmpty()) {
                itemBinding.notesTextView.visibility = View.GONE
            } else {
                itemBinding.notesTextView.visibility = View.VISIBLE
                // Line breaks become <br> because HTML parsing ignores plain newlines.
                itemBinding.notesTextView.text = Html.fromHtml(meal.meal_notes.orEmpty().replace("\n", "<br>"))
            }

            // A new foods adapter is built each time an option is shown, with the same show
            // settings as the card.
            val foodsAdapter = DietMacrosAdapter(dietShowSettings)
            foodsAdapter.updateItems(ArrayList<KIODietMacrosItem>(meal.foods()))
            itemBinding.foodsRecyclerView.adapter = foodsAdapter
            itemBinding.foodsRecyclerView.visibility = if (foodsAdapter.itemCount > 0) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailedMealViewHolder {
        val binding = ItemDetailedMealBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DetailedMealViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DetailedMealViewHolder, position: Int) {
        // The position is passed too, for the "Meal n" tab fallback and for the selectedOptions
        // key.
        holder.bind(array[position], position)
    }

    override fun getItemCount() = array.size
}
