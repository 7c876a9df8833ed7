/*
 * Lists the logged meals, each with a nested FoodsAdapter for its foods. bind works out what is
 * shown and clickable from canEdit and the meal's completed flag. Every action works on the
 * manager's currentLogDay or on the meal itself. Each change follows the same order: change the
 * data, call KIONutritionLogManager.shared.saveData to store and send it, then have the controller
 * refresh, which rebuilds these views. Copying and adding foods are passed to the controller, with
 * the meal position and, for a food, its position.
 */
package com.valterel.kahunas.diet.dietPlan

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.ItemDietPlanMacrosBinding
import com.valterel.kahunas.databinding.ItemDietPlanMealBinding
import com.valterel.kahunas.supportingFiles.Extensions.toShortString
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIODietFood
import com.valterel.kahunas.supportingFiles.model.KIOMacros
import com.valterel.kahunas.supportingFiles.model.KIONutritionLogMeal
import kotlin.math.roundToInt

/**
 * The meals of a logged day, each with its foods and what was eaten against the meal's target.
 * On the client's food log (controller set) a meal not completed can get foods, notes, a new
 * title, a copy to or from another day, its plan meal back, be completed or deleted; a food can be
 * changed, copied or removed. With readOnly (the coach's view of a client's log) it only shows.
 */
class DietPlanMealAdapter(
    private val context: Context,
    private val controller: DietPlanFragment?,
    private val meals: ArrayList<KIONutritionLogMeal>,
    private val readOnly: Boolean = false
) : RecyclerView.Adapter<DietPlanMealAdapter.MealViewHolder>() {

    /**
     * Both are needed: a log shown without a controller cannot be changed even when readOnly is
     * false.
     */
    private val canEdit: Boolean get() = !readOnly && controller != null

    inner class MealViewHolder(private val itemBinding: ItemDietPlanMealBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(meal: KIONutritionLogMeal, position: Int) {
            // With no title the second card (position 1) reads "Meal 2".
            itemBinding.tvMealName.text = meal.title ?: "Meal ${position + 1}"

            // What was eaten is worked out from the logged foods. The target is the meal's totals,
            // or zero when it has none, so macroText then shows only the eaten part.
            val consumed = meal.calculateConsumed()
            val target = meal.totals ?: KIOMacros.zero()
            itemBinding.caloriesView.text = macroText(consumed.calories, target.calories, "kcal")
            itemBinding.proteinView.text = macroText(consumed.protein, target.protein, "g")
            itemBinding.carbsView.text = macroText(consumed.carbs, target.carbs, "g")
            itemBinding.fatView.text = macroText(consumed.fat, target.fat, "g")
            // Only on the client's own log do the plan's settings choose which macros show. In
            // other views the containers keep the visibility set by the layout.
            if (canEdit) KIONutritionLogManager.shared.currentDietPlan?.updateMacrosVisibility(
                null,
                itemBinding.caloriesViewContainer,
                itemBinding.proteinViewContainer,
                itemBinding.fatViewContainer,
                itemBinding.carbsViewContainer
            )

            // completed is a string flag, and only "1" counts as done.
            val isCompleted = meal.completed == "1"
            itemBinding.completedIcon.visibility = if (isCompleted) View.VISIBLE else View.GONE
            // A completed meal keeps copy and notes (set below from canEdit alone), but loses add,
            // complete, rename and delete.
            val editable = canEdit && !isCompleted
            val actionsVisibility = if (editable) View.VISIBLE else View.GONE
            itemBinding.completeTextView.visibility = actionsVisibility
            itemBinding.addfoodcontainer.visibility = actionsVisibility
            itemBinding.addFoodTextView.visibility = actionsVisibility
            itemBinding.imgEdit.visibility = actionsVisibility
            itemBinding.imgDelete.visibility = actionsVisibility
            // Restoring is offered only when the plan's day has a meal at the same position.
            itemBinding.refreshImageView.visibility =
                if (editable && planMeal(position) != null) View.VISIBLE else View.GONE
            itemBinding.copyImageView.visibility = if (canEdit) View.VISIBLE else View.GONE
            itemBinding.notesImageView.visibility = if (canEdit) View.VISIBLE else View.GONE

            val foods = meal.foodMeal ?: arrayListOf()
            // A new foods adapter on each bind gets this meal's position and whether its foods may
            // be changed.
            itemBinding.dietFoodsRecyclerView.adapter = FoodsAdapter(foods, position, editable)
            itemBinding.dietFoodsRecyclerView.visibility = if (foods.isEmpty()) View.GONE else View.VISIBLE

            itemBinding.addFoodTextView.setOnClickListener { controller?.addFood(position) }
            itemBinding.addfoodcontainer.setOnClickListener { controller?.addFood(position) }
            itemBinding.completeTextView.setOnClickListener { completeMeal(position) }
            itemBinding.notesImageView.setOnClickListener { controller?.addNote(context, meal.notes, position) }
            itemBinding.imgEdit.setOnClickListener { renameMeal(meal) }
            itemBinding.imgDelete.setOnClickListener { deleteMeal(meal) }
            itemBinding.refreshImageView.setOnClickListener { restorePlanMeal(position) }
            // editable is passed so "Copy from" is offered only while the meal can still change.
            itemBinding.copyImageView.setOnClickListener { showCopyMenu(it, position, editable) }

            KIOThemeManager.shared.accentColor()?.let { color ->
                itemBinding.addFoodTextView.setTextColor(color)
                itemBinding.completeTextView.setTextColor(color)
                itemBinding.completedIcon.imageTintList = ColorStateList.valueOf(color)
                itemBinding.copyImageView.imageTintList = ColorStateList.valueOf(color)
                itemBinding.notesImageView.imageTintList = ColorStateList.valueOf(color)
                itemBinding.imgEdit.imageTintList = ColorStateList.valueOf(color)
                itemBinding.refreshImageView.imageTintList = ColorStateList.valueOf(color)
            }
        }
    }

    /** "eaten / target" when the meal has a target, else just what was eaten. */
    private fun macroText(consumed: Float?, target: Float?, unit: String): String {
        // The eaten amount goes through toShortString and the target is rounded. For example,
        // target 29.6 with unit "g" ends in "/ 30g", and a target of zero or null leaves only the
        // eaten amount and unit.
        val eaten = (consumed ?: 0f).toShortString()
        return if ((target ?: 0f) > 0f) "$eaten / ${(target ?: 0f).roundToInt()}$unit" else "$eaten$unit"
    }

    /** The plan meal the logged meal at position was started from, on the plan's day being eaten. */
    private fun planMeal(position: Int) = KIONutritionLogManager.shared.currentDay?.let {
        (it.selected_meals ?: it.meals_list)?.getOrNull(position)
    }

    private fun completeMeal(position: Int) {
        // The position is checked against the manager's current log day, not this adapter's list,
        // and nothing happens when that day has no meal there.
        val day = KIONutritionLogManager.shared.currentLogDay ?: return
        if (day.meals?.getOrNull(position) == null) return
        day.completeMeal(position)
        controller?.refreshNutritionLog()
    }

    private fun renameMeal(meal: KIONutritionLogMeal) {
        val input = EditText(context)
        input.setText(meal.title ?: "")
        // The cursor goes to the end of the current name.
        input.setSelection(input.text.length)
        AlertDialog.Builder(context)
            .setTitle("Meal name")
            .setView(input)
            .setPositiveButton("Save") { dialog, _ ->
                val title = input.text.toString().trim()
                // A blank name is ignored, but the dialog still closes.
                if (title.isNotEmpty()) {
                    meal.title = title
                    KIONutritionLogManager.shared.saveData()
                    controller?.refreshNutritionLog()
                }
                dialog.dismiss()
            }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun deleteMeal(meal: KIONutritionLogMeal) {
        AlertDialog.Builder(context)
            .setMessage("Delete ${meal.title ?: "this meal"}?")
            .setPositiveButton("Delete") { dialog, _ ->
                KIONutritionLogManager.shared.currentLogDay?.meals?.remove(meal)
                KIONutritionLogManager.shared.saveData()
                controller?.refreshNutritionLog()
                dialog.dismiss()
            }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** Puts the plan's meal (its foods, target and notes) back in place of what was logged. */
    private fun restorePlanMeal(position: Int) {
        val planMeal = planMeal(position) ?: return
        val day = KIONutritionLogManager.shared.currentLogDay ?: return
        val logged = day.meals?.getOrNull(position) ?: return
        // A fresh log meal is built from the plan meal, but only its foods, totals and consumed
        // values are moved over. The logged meal keeps its other fields, and keeps its title
        // unless that title is empty.
        val restored = KIONutritionLogMeal.initFromMeal(planMeal)
        logged.foodMeal = restored.foodMeal
        logged.totals = restored.totals
        logged.consumed = restored.consumed
        if (logged.title.isNullOrEmpty()) logged.title = restored.title
        KIONutritionLogManager.shared.saveData()
        controller?.refreshNutritionLog()
    }

    /** Copies the meal to another day's meal or, while it can still change, a meal of another day into it. */
    private fun showCopyMenu(anchor: View, mealPosition: Int, canCopyFrom: Boolean) {
        // Item 1 is "Copy to" and item 2 is "Copy from"; any item other than 1 is sent as "from".
        val menu = PopupMenu(context, anchor)
        menu.menu.add(0, 1, 1, "Copy to")
        if (canCopyFrom) menu.menu.add(0, 2, 2, "Copy from")
        menu.setOnMenuItemClickListener { item ->
            controller?.openCopyDatePopUp(mealPosition, null, if (item.itemId == 1) "to" else "from")
            true
        }
        menu.show()
    }

    /**
     * Holds the list given by bind, which is the meal's own foodMeal when that is set, so removeAt
     * below changes the meal before it is saved.
     */
    private inner class FoodsAdapter(
        private val foods: ArrayList<KIODietFood>,
        private val mealPosition: Int,
        private val editable: Boolean
    ) : RecyclerView.Adapter<FoodsAdapter.FoodViewHolder>() {

        inner class FoodViewHolder(val itemBinding: ItemDietPlanMacrosBinding) :
            RecyclerView.ViewHolder(itemBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodViewHolder =
            FoodViewHolder(ItemDietPlanMacrosBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: FoodViewHolder, position: Int) {
            val food = foods[position]
            /**
             * fixMacros runs before selectedMacros is read for the food's figures.
             */
            food.fixMacros()
            val macros = food.selectedMacros()
            holder.itemBinding.tvtitle.text = food.name ?: ""
            /**
             * Calories are rounded to whole kcal, while the other macros use toShortString.
             */
            holder.itemBinding.caloriesTextView.text = "${(macros.calories ?: 0f).roundToInt()}kcal"
            holder.itemBinding.proteinTextView.text = "${(macros.protein ?: 0f).toShortString()}g"
            holder.itemBinding.carbsTextView.text = "${(macros.carbs ?: 0f).toShortString()}g"
            holder.itemBinding.fatTextView.text = "${(macros.fat ?: 0f).toShortString()}g"
            /**
             * With no amount the serving line is hidden. Otherwise the unit is
             * measurement_description, then serving_description, then nothing, and trim drops the
             * trailing space: an amount of "2" with no unit shows "2".
             */
            val amount = food.selectedAmount()
            if (amount.isNullOrEmpty()) {
                holder.itemBinding.servingTextView.visibility = View.GONE
            } else {
                holder.itemBinding.servingTextView.visibility = View.VISIBLE
                val unit = food.measurement_description ?: food.serving_description ?: ""
                holder.itemBinding.servingTextView.text = "$amount $unit".trim()
            }
            if (canEdit) KIONutritionLogManager.shared.currentDietPlan?.updateMacrosVisibility(
                null,
                holder.itemBinding.caloriesTextView,
                holder.itemBinding.proteinTextView,
                holder.itemBinding.fatTextView,
                holder.itemBinding.carbsTextView
            )

            holder.itemView.setOnClickListener {
                // The position is read at click time, so a food that moved after binding is still
                // the one sent.
                if (editable) controller?.updateFood(food, mealPosition, holder.bindingAdapterPosition)
            }
            holder.itemView.setOnLongClickListener { view ->
                if (!canEdit) return@setOnLongClickListener false
                val menu = PopupMenu(context, view)
                menu.menu.add(0, 1, 1, "Copy to")
                // "Copy to" is offered on completed meals too, while "Remove" is offered only
                // while the meal can change.
                if (editable) menu.menu.add(0, 2, 2, "Remove")
                menu.setOnMenuItemClickListener { item ->
                    val foodPosition = holder.bindingAdapterPosition
                    if (item.itemId == 1) {
                        controller?.openCopyDatePopUp(mealPosition, foodPosition, "to")
                    } else if (foodPosition in foods.indices) {
                        foods.removeAt(foodPosition)
                        KIONutritionLogManager.shared.saveData()
                        controller?.refreshNutritionLog()
                    }
                    true
                }
                menu.show()
                // Returning true consumes the long press, so it does not also count as a click.
                true
            }
        }

        override fun getItemCount() = foods.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MealViewHolder =
        MealViewHolder(ItemDietPlanMealBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MealViewHolder, position: Int) {
        // The position is passed on because the actions find the meal in the manager's day by
        // position.
        holder.bind(meals[position], position)
    }

    override fun getItemCount() = meals.size
}
