package com.valterel.kahunas.logWorkout.reorderExercises

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.ItemExerciseReorderBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOExercise

/**
 * The exercises of a day as rows to drag into a new order (the drag is handled by the screen's
 * ItemTouchHelper on the same list). A superset shows as one row, "A + B"; tapping it offers to
 * lead the group with another of its exercises, which is reported through the reorder callback
 * with the regrouped exercise and its position.
 */
class ReorderExercisesAdapter : RecyclerView.Adapter<ReorderExercisesAdapter.ViewHolder>() {

    private var items: ArrayList<KIOExercise> = arrayListOf()
    private var reorderCallback: ((KIOExercise, Int) -> Unit)? = null

    /** Shows the list itself (not a copy), so moves made on it show as they happen. */
    fun updateItems(newItems: ArrayList<KIOExercise>?) {
        // A null list shows as empty, and later moves made on that empty list reach no caller.
        items = newItems ?: arrayListOf()
        notifyDataSetChanged()
    }

    fun setReorderCallback(callback: (KIOExercise, Int) -> Unit) {
        reorderCallback = callback
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemExerciseReorderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(val binding: ItemExerciseReorderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(exercise: KIOExercise) {
            // A row is its exercise followed by its sub exercises. Two or more make a superset.
            val group = listOf(exercise) + exercise.sub_exercise.orEmpty()
            binding.exerciseNameTextView.text = group.joinToString(" + ") { it.exercises ?: it.name ?: "" }
            KIOThemeManager.shared.accentColor()?.let { binding.menuIcon.imageTintList = ColorStateList.valueOf(it) }

            if (group.size < 2) {
                // Rows are recycled, so a single exercise clears any click handler left from a
                // superset bound earlier.
                binding.root.setOnClickListener(null)
                return
            }
            binding.root.setOnClickListener { anchor ->
                val menu = PopupMenu(anchor.context, anchor)
                // Index 0 already leads the group, so only the others are offered. Each item's id
                // is its index in group.
                group.forEachIndexed { index, item ->
                    if (index > 0) menu.menu.add(0, index, index, "Start with ${item.exercises ?: item.name ?: ""}")
                }
                menu.setOnMenuItemClickListener { item ->
                    val position = bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        val regrouped = ArrayList(group)
                        val lead = regrouped.removeAt(item.itemId)
                        regrouped.add(0, lead)
                        // For A + B + C, choosing C (id 2) gives C with sub exercises A, B. Their
                        // own sub_exercise is cleared so the group stays one level deep.
                        val newTop = regrouped.first().copy(sub_exercise = ArrayList(regrouped.drop(1).map { it.copy(sub_exercise = null) }))
                        // Written into the shared list so the screen's list holds the new grouping
                        // too.
                        items[position] = newTop
                        notifyItemChanged(position)
                        reorderCallback?.invoke(newTop, position)
                    }
                    true
                }
                menu.show()
            }
        }
    }
}
