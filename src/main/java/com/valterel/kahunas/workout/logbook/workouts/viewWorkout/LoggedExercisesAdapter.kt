/*
 * Lists a logged workout's exercises, each row reusing the general exercise layout with its
 * planning controls hidden, plus a nested, non-scrolling list of the logged sets. updateItems
 * replaces the exercise list and redraws everything. Each row's bind hands that exercise's
 * workout_data to the row's own SetsAdapter, which numbers the sets from 1 in list order. Only the
 * last row is told it is last, so that it hides its bottom separator.
 */
package com.valterel.kahunas.workout.logbook.workouts.viewWorkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.ItemExerciseBinding
import com.valterel.kahunas.databinding.ItemLoggedSetBinding
import com.valterel.kahunas.supportingFiles.model.KIOLoggedWorkout

/**
 * The exercises of a logged workout (first plans), each with its logged sets (set number, reps,
 * weight and unit; "BW" for a bodyweight set) and the client's notes.
 */
class LoggedExercisesAdapter : RecyclerView.Adapter<LoggedExercisesAdapter.ViewHolder>() {

    private var items: ArrayList<KIOLoggedWorkout.LoggedExercise> = arrayListOf()

    fun updateItems(newItems: ArrayList<KIOLoggedWorkout.LoggedExercise>?) {
        items = newItems ?: arrayListOf()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemExerciseBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // isLast is worked out on each bind; because updateItems redraws every row, a row that
        // stops being last gets its separator back.
        holder.bind(items[position], position == items.size - 1)
    }

    inner class ViewHolder(val binding: ItemExerciseBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each view holder has its own sets adapter, made once and reused when the holder is
         * recycled for another exercise.
         */
        private val setsAdapter = SetsAdapter()

        init {
            binding.setsRecycler.layoutManager = LinearLayoutManager(binding.root.context)
            // Nested scrolling is off so the sets list scrolls with the outer list instead of on
            // its own.
            binding.setsRecycler.isNestedScrollingEnabled = false
            binding.setsRecycler.adapter = setsAdapter
        }

        fun bind(item: KIOLoggedWorkout.LoggedExercise, isLast: Boolean) {
            val exercise = item.exercise
            // The name comes from the exercises field, falling back to name, then to empty text.
            binding.exerciseNameTextView.text = exercise.exercises ?: exercise.name ?: ""
            val sets = item.workout_data.orEmpty()
            // The count is the number of logged sets; for example, three workout_data entries show
            // "3 sets".
            binding.setsTextView.text = "${sets.size} sets"
            // The reps summary is emptied because reps are shown per set below.
            binding.repsTextView.text = ""
            // These parts of the shared layout serve planning and editing and are always hidden in
            // a logged workout.
            listOf(binding.restView, binding.rirView, binding.rpeView, binding.tempoView, binding.intensityView,
                binding.userNotesView, binding.optionButton, binding.videoButton, binding.addSetButton, binding.additionalView)
                .forEach { it.visibility = View.GONE }

            // Blank or missing notes hide the whole notes view.
            if (item.notes.isNullOrBlank()) {
                binding.notesView.visibility = View.GONE
            } else {
                binding.notesView.visibility = View.VISIBLE
                binding.notesTextView.text = item.notes
            }

            // The sets section is hidden when nothing was logged, yet the sets adapter is still
            // updated so that it keeps no sets from the exercise the row showed before.
            binding.logSetsView.visibility = if (sets.isEmpty()) View.GONE else View.VISIBLE
            setsAdapter.update(sets)
            binding.bottomSeparator.visibility = if (isLast) View.GONE else View.VISIBLE
        }
    }

    private class SetsAdapter : RecyclerView.Adapter<SetsAdapter.SetViewHolder>() {
        private var sets: List<KIOLoggedWorkout.LoggedSet> = listOf()

        fun update(newSets: List<KIOLoggedWorkout.LoggedSet>) {
            sets = newSets
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = sets.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SetViewHolder =
            SetViewHolder(ItemLoggedSetBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: SetViewHolder, position: Int) {
            val set = sets[position]
            // The set number comes from the position, so the first set shows "1" whatever the data
            // holds.
            holder.binding.setTextView.text = (position + 1).toString()
            // A reps value of 10 shows "10 reps"; a missing value shows "-".
            holder.binding.repsTextView.text = set.reps?.let { "$it reps" } ?: "-"
            // The bodyweight flag is compared as the string "1"; any other value, null included,
            // shows the weight and unit instead.
            if (set.bodyweight == "1") {
                holder.binding.weightTextView.text = "BW"
                holder.binding.weightUnitTextView.text = ""
            } else {
                // The weight is shown as stored, "-" when missing, with its unit or no unit.
                holder.binding.weightTextView.text = set.weight ?: "-"
                holder.binding.weightUnitTextView.text = set.weight_unit ?: ""
            }
        }

        class SetViewHolder(val binding: ItemLoggedSetBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
