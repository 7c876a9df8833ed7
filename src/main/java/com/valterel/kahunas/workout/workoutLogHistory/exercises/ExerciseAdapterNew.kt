/*
 * Keeps a full exercise list and a derived shown list, recomputed by filter() from the trimmed
 * search text whenever the items or the text change, and binds rows from the shown list only. In
 * multi-select mode the adapter itself owns the selection: the row icons add to or remove from it,
 * and a row counts as selected when it is the same object as, or has the same non-null uuid as, a
 * selected entry. Each tap reports the exercise with its current adapter position. When no add or
 * remove callback is set, the adapter redraws the tapped row itself.
 */
package com.valterel.kahunas.workout.workoutLogHistory.exercises

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.ItemExerciseNewBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.valterel.kahunas.supportingFiles.newModels.KIOSingleExerciseType

/**
 * The exercise library list. Tapping an exercise reports it (setOnItemClick). With
 * enableMultiSelect each row also has an add button: adding marks the exercise selected
 * (setOnItemAddToList), its checkmark unselects it (setOnItemRemoveList). setSearchText narrows
 * the shown rows to titles containing the text.
 */
class ExerciseAdapterNew(private val enableMultiSelect: Boolean = false) :
    RecyclerView.Adapter<ExerciseAdapterNew.ViewHolder>() {

    /**
     * allItems holds everything from updateItems, and shownItems is what the rows index into; with
     * no search text shownItems is the same list as allItems.
     */
    private var allItems: ArrayList<KIOExercise> = arrayListOf()
    private var shownItems: List<KIOExercise> = listOf()
    /**
     * Stored trimmed, and empty means no filtering at all.
     */
    private var searchText: String = ""
    /**
     * Neither updateItems nor filtering clears this, so a selection survives a new search or a new
     * item list.
     */
    private val selected = ArrayList<KIOExercise>()

    /**
     * Each callback stays null until its setter is called, and a null callback is skipped.
     */
    private var onItemClick: ((KIOExercise, Int) -> Unit)? = null
    private var onItemAddToList: ((KIOExercise, Int) -> Unit)? = null
    private var onItemRemoveList: ((KIOExercise, Int) -> Unit)? = null

    /**
     * A null list becomes empty, and the current search is applied again, so the new rows appear
     * already narrowed.
     */
    fun updateItems(items: ArrayList<KIOExercise>?) {
        allItems = items ?: arrayListOf()
        filter()
        notifyDataSetChanged()
    }

    /** Keeps the rows whose title contains text (any case); the caller redraws the list. */
    fun setSearchText(text: String) {
        // Trimming makes a search of only spaces show every row, and lets " squat " match "Back
        // Squat".
        searchText = text.trim()
        filter()
    }

    fun setOnItemClick(callback: (KIOExercise, Int) -> Unit) {
        onItemClick = callback
    }

    fun setOnItemAddToList(callback: (KIOExercise, Int) -> Unit) {
        onItemAddToList = callback
    }

    fun setOnItemRemoveList(callback: (KIOExercise, Int) -> Unit) {
        onItemRemoveList = callback
    }

    /**
     * While a search is active, exercises with a null title never match; with no search they are
     * shown.
     */
    private fun filter() {
        shownItems = if (searchText.isEmpty()) allItems
        else allItems.filter { it.title?.contains(searchText, ignoreCase = true) == true }
    }

    /**
     * Two different objects that both have a null uuid never count as the same exercise.
     */
    private fun isSelected(exercise: KIOExercise) = selected.any { it === exercise || (it.uuid != null && it.uuid == exercise.uuid) }

    override fun getItemCount(): Int = shownItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemExerciseNewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * position indexes the filtered list, not allItems.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(shownItems[position])
    }

    inner class ViewHolder(val binding: ItemExerciseNewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(exercise: KIOExercise) {
            binding.titleTextView.text = exercise.title ?: ""
            // The type is compared with each enum's value; an unknown type gives an empty label,
            // which the next line hides.
            binding.statusTextView.text = when (exercise.exercise_type) {
                KIOSingleExerciseType.SetsReps.value -> "Sets & reps"
                KIOSingleExerciseType.Reps.value -> "Reps"
                KIOSingleExerciseType.Time.value -> "Time"
                KIOSingleExerciseType.Distance.value -> "Distance"
                KIOSingleExerciseType.Kcal.value -> "Kcal"
                else -> ""
            }
            binding.statusTextView.visibility = if (binding.statusTextView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.newVideoButton.visibility = View.GONE

            binding.root.setOnClickListener {
                // The position is read at tap time, because the row may have moved since binding;
                // a tap on a row with no position is ignored.
                position()?.let { onItemClick?.invoke(exercise, it) }
            }

            if (!enableMultiSelect) {
                binding.exerciseActionsContainer.visibility = View.GONE
                return
            }
            binding.exerciseActionsContainer.visibility = View.VISIBLE
            // Exactly one of the add and checkmark icons is shown, chosen by the current
            // selection.
            val chosen = isSelected(exercise)
            binding.exerciseAddIcon.visibility = if (chosen) View.GONE else View.VISIBLE
            binding.exerciseCheckmarkIcon.visibility = if (chosen) View.VISIBLE else View.GONE
            // The icons are tinted only when the theme has an accent colour; otherwise they keep
            // the layout's tint.
            KIOThemeManager.shared.accentColor()?.let {
                binding.exerciseAddIcon.imageTintList = ColorStateList.valueOf(it)
                binding.exerciseCheckmarkIcon.imageTintList = ColorStateList.valueOf(it)
            }
            // The isSelected check keeps duplicates out. invoke returns a non-null Unit, so
            // notifyItemChanged runs only when no callback is set; a set callback must redraw the
            // row itself.
            binding.exerciseAddIcon.setOnClickListener {
                position()?.let { pos ->
                    if (!isSelected(exercise)) selected.add(exercise)
                    onItemAddToList?.invoke(exercise, pos) ?: notifyItemChanged(pos)
                }
            }
            // This uses the same match as isSelected, so every entry equal by identity or uuid is
            // removed.
            binding.exerciseCheckmarkIcon.setOnClickListener {
                position()?.let { pos ->
                    selected.removeAll { it === exercise || (it.uuid != null && it.uuid == exercise.uuid) }
                    onItemRemoveList?.invoke(exercise, pos) ?: notifyItemChanged(pos)
                }
            }
        }

        /**
         * This gives null while the holder has no adapter position, for example after its row was
         * removed.
         */
        private fun position(): Int? = bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
    }
}
