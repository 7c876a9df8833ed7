/*
 * Binds each logged-exercise response item to one row of the history table. updateItems swaps the
 * list and the display mode together and redraws every row. The row layout's titles and workout
 * views are always hidden here. The date comes from the item's UTC unix timestamp shown in local
 * time. The weight value fills either the weight columns or, in showSets mode, the sets column.
 */
package com.valterel.kahunas.workout.logbook.exercises.exerciseDetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.ItemExerciseHistoryBinding
import com.valterel.kahunas.supportingFiles.Extensions.toShortString
import com.valterel.kahunas.supportingFiles.model.KIOLoggedExerciseResponseItem
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils

/**
 * The table under an exercise's history chart, one row per logged session: its date, then the
 * heaviest set's reps and weight, or (showSets) the session's volume in the sets column.
 */
class ExercisesHistoryAdapter : RecyclerView.Adapter<ExercisesHistoryAdapter.ViewHolder>() {

    private var items: ArrayList<KIOLoggedExerciseResponseItem> = arrayListOf()
    /**
     * One mode for all rows, set with each update; when true, the item's weight value is shown in
     * the sets column and the reps and weight columns are hidden.
     */
    private var showSets = false

    fun updateItems(newItems: ArrayList<KIOLoggedExerciseResponseItem>?, showSets: Boolean) {
        // A null list empties the table.
        items = newItems ?: arrayListOf()
        this.showSets = showSets
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemExerciseHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(val binding: ItemExerciseHistoryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: KIOLoggedExerciseResponseItem) {
            binding.titlesView.visibility = View.GONE
            binding.workoutTextView.visibility = View.GONE
            // The timestamp is converted to local date and time before formatting, so the shown
            // day follows the device's time zone; a missing date shows "-".
            binding.dateTextView.text = item.date_utc?.let {
                DateTimeUtils.formatDateTime(DateTimeUtils.convertUnixTimestampToLocalDateTime(it), "d MMM yyyy")
            } ?: "-"
            // The weight and unit are worked out once for both modes; a missing unit becomes empty
            // text.
            val weight = item.weight?.toShortString() ?: "-"
            val unit = item.weight_unit ?: ""
            // Both branches set the visibility of every column because a recycled row may last
            // have been bound in the other mode.
            if (showSets) {
                binding.setsTextView.visibility = View.VISIBLE
                // trim drops the trailing space when there is no unit, so only the weight shows;
                // with a unit the text is the weight, a space, then the unit.
                binding.setsTextView.text = "$weight $unit".trim()
                binding.repsTextView.visibility = View.GONE
                binding.weightTextView.visibility = View.GONE
                binding.weightUnitTextView.visibility = View.GONE
            } else {
                binding.setsTextView.visibility = View.GONE
                binding.repsTextView.visibility = View.VISIBLE
                binding.weightTextView.visibility = View.VISIBLE
                binding.weightUnitTextView.visibility = View.VISIBLE
                binding.repsTextView.text = item.reps?.toShortString() ?: "-"
                binding.weightTextView.text = weight
                binding.weightUnitTextView.text = unit
            }
        }
    }
}
