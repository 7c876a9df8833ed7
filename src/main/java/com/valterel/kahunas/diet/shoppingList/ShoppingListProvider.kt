/*
 * Runs the two-step shopping list screen. In the first step each day is given a repeat count
 * through a number picker; the second step lists the foods with totals summed by the view model.
 * Both recycler views come from one presenter. showDays and showFoods swap which views are visible
 * and record the current step in the companion flag. Each change to the observed diet plan reloads
 * the days and redraws whichever step is showing. initTargets wires back, cancel, next and share,
 * and sharing sends the list as plain text through a chooser.
 */
package com.valterel.kahunas.diet.shoppingList

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.ShoppingListDaysSingleItemBinding
import com.valterel.kahunas.databinding.ShoppingListFoodSingleItemBinding
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.NumberPickerDialog
import com.valterel.kahunas.supportingFiles.model.KIODietDay

/**
 * The shopping list's two steps: first how many times each day of the plan is eaten, then (next)
 * the foods to buy for them, which can be shared as text. Back from the foods returns to the days.
 */
class ShoppingListProvider(var controller: ShoppingListFragment, var viewModel: ShoppingListViewModel) {

    /**
     * The flag lives in the companion object, so every instance of this class shares it and it
     * outlives any one screen.
     */
    companion object {
        private var nextClicked = false

        /** Whether the foods step is showing, so back returns to the days instead of leaving. */
        fun isNextClicked(): Boolean = nextClicked
    }

    private val presenter = ShoppingListPresenter(controller)
    private val daysAdapter = DaysAdapter()
    private val foodsAdapter = FoodsAdapter()

    init {
        // Reset here because the shared flag may still hold true from an earlier provider, which
        // would make back behave as if the foods step were showing.
        nextClicked = false
        presenter.daysRecyclerView?.layoutManager = LinearLayoutManager(controller.context)
        presenter.daysRecyclerView?.adapter = daysAdapter
        presenter.dataRecyclerView?.layoutManager = LinearLayoutManager(controller.context)
        presenter.dataRecyclerView?.adapter = foodsAdapter
        initTargets()
        // Each plan value, including the one already held when observing starts, reloads the days
        // and redraws the current step. That way a plan that arrives late still replaces the
        // empty-plan message.
        viewModel.currentDietPlan.observe(controller.viewLifecycleOwner) {
            daysAdapter.updateItems(viewModel.days)
            if (nextClicked) showFoods() else showDays()
        }
    }

    private fun initTargets() {
        presenter.backBtn?.setOnClickListener {
            // On the foods step back returns to the days and keeps the counts. On the days step it
            // leaves the screen, just like cancel.
            if (nextClicked) backPressed() else leave()
        }
        presenter.cancelTextView?.setOnClickListener { leave() }
        presenter.nextTextView?.setOnClickListener {
            // Next only moves on when at least one day has a count above zero. Otherwise the
            // client is told to pick one and stays on the days step.
            if (viewModel.hasSelectedDays) {
                showFoods()
            } else {
                controller.activity?.let {
                    Extensions.showInfoMessage(it, null, "Choose how many times you eat at least one of the days")
                }
            }
        }
        presenter.downloadListBtn?.setOnClickListener { shareList() }
    }

    fun backPressed() {
        showDays()
    }

    private fun leave() {
        // Cleared before popping, so isNextClicked reports false and a back press after leaving is
        // not taken as a return to the days.
        nextClicked = false
        controller.context?.let { context ->
            Extensions.getActivity(context)?.let { Extensions.topNavController(it).popBackStack() }
        }
    }

    private fun showDays() {
        nextClicked = false
        presenter.descriptionTextView?.text = if (viewModel.days.isEmpty())
            "This plan has no foods to shop for."
        else
            "How many times will you eat each day? The list adds up the foods of every day you pick."
        presenter.daysRecyclerView?.visibility = View.VISIBLE
        presenter.dataRecyclerView?.visibility = View.GONE
        presenter.foodAmountTitleContainer?.visibility = View.GONE
        presenter.cancelTextView?.visibility = View.VISIBLE
        // With no day that has foods, Next is hidden, so the empty message is the only thing left
        // to act on.
        presenter.nextTextView?.visibility = if (viewModel.days.isEmpty()) View.GONE else View.VISIBLE
        presenter.downloadListBtn?.visibility = View.GONE
    }

    private fun showFoods() {
        nextClicked = true
        // The list is recomputed from the current counts each time, so counts changed on the days
        // step are always reflected.
        val items = viewModel.shoppingList()
        foodsAdapter.updateItems(items)
        // Only days with a count above zero are named, and a day with no name shows as "Day". For
        // example, "Training" ×4 and "Rest" ×3 give "Training × 4, Rest × 3".
        presenter.descriptionTextView?.text = viewModel.days.filter { it.shoppingListSelectedValue > 0 }
            .joinToString(", ") { "${it.diet_plan_day ?: "Day"} × ${it.shoppingListSelectedValue}" }
        presenter.daysRecyclerView?.visibility = View.GONE
        presenter.dataRecyclerView?.visibility = View.VISIBLE
        presenter.foodAmountTitleContainer?.visibility = View.VISIBLE
        presenter.cancelTextView?.visibility = View.GONE
        presenter.nextTextView?.visibility = View.GONE
        // Share is hidden when the picked days yield no foods.
        presenter.downloadListBtn?.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun shareList() {
        val title = viewModel.currentDietPlan.value?.title
        val text = StringBuilder()
        // The heading joins the screen title and the plan title with " - ", and a null is dropped
        // rather than printed. A heading "Shopping list" with plan "Cut" gives "Shopping list -
        // Cut", followed by a blank line and one "name: amount" line per food.
        text.append(listOfNotNull(presenter.titleTextView?.text?.toString(), title).joinToString(" - ")).append("\n\n")
        viewModel.shoppingList().forEach { text.append("${it.name}: ${it.amount}\n") }
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            // The subject prefers the plan title and falls back to the screen title when the plan
            // has none.
            putExtra(Intent.EXTRA_SUBJECT, title ?: presenter.titleTextView?.text?.toString())
            putExtra(Intent.EXTRA_TEXT, text.toString())
        }
        try {
            // Any exception from starting the chooser is printed and swallowed, so the screen
            // stays open.
            controller.startActivity(Intent.createChooser(intent, null))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The chosen count is written straight onto the KIODietDay object. viewModel.days only filters
     * the plan's own day objects, so hasSelectedDays and shoppingList see the new value without
     * any copy being saved back.
     */
    private fun pickCount(day: KIODietDay, position: Int) {
        val context = controller.context ?: return
        // Counts run from 0 to 14, and the picker opens on the day's current count.
        NumberPickerDialog(context, 0, 14, day.shoppingListSelectedValue, null,
            object : NumberPickerDialog.NumberPickerValueListener {
                override fun onValueSelected(value: Int) {
                    day.shoppingListSelectedValue = value
                    // Only the changed row is rebound, which shows its new count.
                    daysAdapter.notifyItemChanged(position)
                }
            }).show()
    }

    private inner class DaysAdapter : RecyclerView.Adapter<DaysAdapter.DayViewHolder>() {
        private val days = ArrayList<KIODietDay>()

        inner class DayViewHolder(val itemBinding: ShoppingListDaysSingleItemBinding) :
            RecyclerView.ViewHolder(itemBinding.root)

        @SuppressLint("NotifyDataSetChanged")
        fun updateItems(newDays: List<KIODietDay>) {
            days.clear()
            days.addAll(newDays)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DayViewHolder(
            ShoppingListDaysSingleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
            val day = days[position]
            // A day with no name is labelled by its 1-based row, so the first row reads "Day 1".
            holder.itemBinding.dayTitle.text = day.diet_plan_day ?: "Day ${position + 1}"
            holder.itemBinding.dayCount.text = day.shoppingListSelectedValue.toString()
            // bindingAdapterPosition is read when the row is clicked rather than captured at bind
            // time, so the row refreshed after picking is the one the day now occupies.
            holder.itemBinding.dayCountEditContainer.setOnClickListener { pickCount(day, holder.bindingAdapterPosition) }
            holder.itemBinding.dayCountPickerBtn.setOnClickListener { pickCount(day, holder.bindingAdapterPosition) }
        }

        override fun getItemCount() = days.size
    }

    private inner class FoodsAdapter : RecyclerView.Adapter<FoodsAdapter.FoodViewHolder>() {
        private val items = ArrayList<ShoppingListViewModel.ShoppingItem>()

        inner class FoodViewHolder(val itemBinding: ShoppingListFoodSingleItemBinding) :
            RecyclerView.ViewHolder(itemBinding.root)

        @SuppressLint("NotifyDataSetChanged")
        fun updateItems(newItems: List<ShoppingListViewModel.ShoppingItem>) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FoodViewHolder(
            ShoppingListFoodSingleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun onBindViewHolder(holder: FoodViewHolder, position: Int) {
            holder.itemBinding.foodName.text = items[position].name
            // The amount arrives already formatted with its unit from the view model, e.g. "560
            // g", so it is shown as is.
            holder.itemBinding.foodAmount.text = items[position].amount
        }

        override fun getItemCount() = items.size
    }
}
