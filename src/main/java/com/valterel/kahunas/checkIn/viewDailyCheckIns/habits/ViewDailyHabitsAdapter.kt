/*
 * Shows a vertical list with one row per KIODailyHabit. updateItems copies the given list, with
 * null giving an empty list, and redraws every row. On each bind the row's question, seven day
 * cells and summary text are overwritten, so recycled rows never keep old values. bindDay turns
 * each day's string answer into a symbol and colour. The adapter supplies a vertical layout
 * manager itself when the recycler has none.
 */
package com.valterel.kahunas.checkIn.viewDailyCheckIns.habits

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.ItemViewHabitWeekBinding
import com.valterel.kahunas.supportingFiles.model.HabitOption
import com.valterel.kahunas.supportingFiles.model.KIODailyHabit

/**
 * One row per habit question over a week: each day shows the answer logged that day (✓ yes, ✗ no,
 * – not today, in the habit colours; empty when nothing was logged) and the week's summary.
 */
class ViewDailyHabitsAdapter : RecyclerView.Adapter<ViewDailyHabitsAdapter.ViewHolder>() {

    private var items: ArrayList<KIODailyHabit> = arrayListOf()

    class ViewHolder(val binding: ItemViewHabitWeekBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newItems: ArrayList<KIODailyHabit>?) {
        // The copy keeps later changes to the caller's list from reaching the adapter without a
        // notify; null clears the list.
        items = ArrayList(newItems ?: arrayListOf())
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A layout manager set in the layout or by the caller is kept; one is only added when
        // missing.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemViewHabitWeekBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val habit = items[position]
        val binding = holder.binding
        binding.questionTextView.text = habit.question ?: ""
        bindDay(binding.mondayTextView, binding.mondayIcon, habit.monday)
        bindDay(binding.tuesdayTextView, binding.tuesdayIcon, habit.tuesday)
        bindDay(binding.wednesdayTextView, binding.wednesdayIcon, habit.wednesday)
        bindDay(binding.thursdayTextView, binding.thursdayIcon, habit.thursday)
        bindDay(binding.fridayTextView, binding.fridayIcon, habit.friday)
        bindDay(binding.saturdayTextView, binding.saturdayIcon, habit.saturday)
        bindDay(binding.sundayTextView, binding.sundayIcon, habit.sunday)
        binding.avgTextView.text = habit.avg ?: ""
        // The summary icon is always hidden; only the avg text is shown, or an empty string when
        // null.
        binding.avgIcon.visibility = View.GONE
    }

    override fun getItemCount(): Int = items.size

    private fun bindDay(textView: TextView, icon: ImageView, value: String?) {
        // Day icons are always hidden; the answer is shown as a symbol in the text view instead.
        icon.visibility = View.GONE
        // Answers must equal a HabitOption value exactly. Anything else, including null or a
        // different case, gives an empty cell in the secondary text colour.
        val (symbol, colorRes) = when (value) {
            HabitOption.Yes.value -> "✓" to R.color.colorYesHabit
            HabitOption.No.value -> "✗" to R.color.colorNoHabit
            HabitOption.NotToday.value -> "–" to R.color.colorNotTodayHabit
            else -> "" to R.color.SecondaryTextColor
        }
        textView.text = symbol
        textView.setTextColor(textView.context.getColor(colorRes))
    }
}
