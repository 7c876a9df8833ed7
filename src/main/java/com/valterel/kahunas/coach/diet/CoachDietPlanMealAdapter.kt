package com.valterel.kahunas.coach.diet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.ItemCoachdietPlanMealBinding
import com.valterel.kahunas.supportingFiles.Extensions.toShortString
import com.valterel.kahunas.supportingFiles.model.KIONutritionLogDay
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

/**
 * The client's logged days of the coach's nutrition log: per day its weekday, date, the consumed
 * calories and macros, and a check when the client completed it. A tap opens the day's meals.
 */
class CoachDietPlanMealAdapter(
    private val context: Context,
    private val items: ArrayList<KIONutritionLogDay>,
    private val fragment: CoachDietPlanFragment
) : RecyclerView.Adapter<CoachDietPlanMealAdapter.ViewHolder>() {

    class ViewHolder(val itemBinding: ItemCoachdietPlanMealBinding) : RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemCoachdietPlanMealBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.itemBinding) {
            // item.date is yyyy-MM-dd; an unreadable date is shown as it is, with no weekday.
            val date = try {
                // Any failure here, whatever its cause, falls back to the raw text below.
                LocalDate.parse(item.date, DateTimeFormat.forPattern("yyyy-MM-dd"))
            } catch (e: Exception) {
                null
            }
            // "EEE" is the short weekday name and "d MMM" the day and short month, in the device's
            // locale.
            tvday.text = date?.toString("EEE") ?: ""
            tvdate.text = date?.toString("d MMM") ?: (item.date ?: "")
            // A missing consumed value shows 0.
            tvkcal.text = (item.consumed?.calories ?: 0f).toShortString()
            tvprotein.text = "${(item.consumed?.protein ?: 0f).toShortString()}g"
            tvcarbs.text = "${(item.consumed?.carbs ?: 0f).toShortString()}g"
            tvfat.text = "${(item.consumed?.fat ?: 0f).toShortString()}g"
            // Only the string "1" marks a completed day. INVISIBLE keeps the icon's space so rows
            // line up.
            completedIcon.visibility = if (item.completed == "1") View.VISIBLE else View.INVISIBLE
            // Set on every bind so a recycled row opens the day it now shows.
            root.setOnClickListener { fragment.openBottomSheet(item) }
        }
    }

    override fun getItemCount(): Int = items.size
}
