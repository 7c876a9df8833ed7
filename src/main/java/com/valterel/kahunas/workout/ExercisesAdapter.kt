/*
 * Builds nested lists for a workout day. Each outer row (GroupViewHolder) owns a RowsAdapter that
 * shows one block's exercises, and in log mode each exercise row owns a SetsAdapter whose
 * SetViewHolder rows edit one logged set. Data flows down by reference: the rows receive the same
 * KIOExercise objects the caller passed, and text watchers, the bodyweight checkbox and the add,
 * remove and complete buttons write straight into them, so the caller reads logged results from
 * its own list. Opening, deleting and reordering are not applied here; they go back up through the
 * callbacks. Every bind detaches the previous watcher before setText, so a reused view never
 * writes new text into an earlier item.
 */
package com.valterel.kahunas.workout

import android.content.res.ColorStateList
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.ItemExerciseBinding
import com.valterel.kahunas.databinding.ItemExerciseContainerBinding
import com.valterel.kahunas.databinding.ItemExerciseLoggableBinding
import com.valterel.kahunas.databinding.ItemLogSetBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.toShortString
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOExercise
import com.valterel.kahunas.supportingFiles.model.KIOExerciseSet

/**
 * The exercises of a workout day (first plans). Each item is a top-level exercise with the
 * exercises grouped under it (a superset), shown as one block. An exercise is addressed as
 * (topPosition, position): position 0 is the top-level exercise, n its n-th sub exercise.
 *
 * isLogMode shows the sets to log (reps, weight, done) and the client's notes; isEditMode lets the
 * coach open (clickCallback), delete (deleteExercise) and reorder (reorderCallback) exercises.
 * pagePosition is the day page the adapter belongs to.
 */
class ExercisesAdapter(
    val isLogMode: Boolean = false,
    val isEditMode: Boolean = false,
    val pagePosition: Int = 0
) : RecyclerView.Adapter<ExercisesAdapter.GroupViewHolder>() {

    /**
     * One element per block; the further rows come from each element's sub_exercise list, so the
     * outer item count is the number of blocks, not of exercises.
     */
    private var items: ArrayList<KIOExercise> = arrayListOf()

    /**
     * Gets the exercise and its (topPosition, position) address; it is fired by a row tap or by
     * the Edit menu item, and only in edit mode.
     */
    var clickCallback: ((KIOExercise, Int, Int) -> Unit)? = null
    /**
     * In log mode, whether this is set decides on its own whether the option button shows;
     * position 0 in the pair deletes the top-level exercise of a block.
     */
    var deleteExercise: ((Pair<Int, Int>) -> Unit)? = null
    /**
     * Takes no arguments; the reorder icon on any block fires it.
     */
    var reorderCallback: (() -> Unit)? = null

    /** Called in log mode when a set is marked done, with its exercise (to start the rest timer). */
    var setCompletedCallback: ((KIOExercise) -> Unit)? = null

    /** Shows the list as given; the adapter edits the logged sets in these same objects. */
    fun updateItems(newItems: ArrayList<KIOExercise>?) {
        // A null list shows no blocks.
        items = newItems ?: arrayListOf()
        // The whole list may differ, so every block is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val binding = ItemExerciseContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        // The outer position becomes the topPosition of every row inside the block.
        holder.bind(items[position], position)
    }

    inner class GroupViewHolder(val binding: ItemExerciseContainerBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One inner adapter per holder; rebinding hands it a new group instead of making a new
         * adapter.
         */
        private val rowsAdapter = RowsAdapter()

        init {
            binding.exercisesRecycler.layoutManager = LinearLayoutManager(binding.root.context)
            // Nested scrolling is off so scroll gestures are left to the outer list.
            binding.exercisesRecycler.isNestedScrollingEnabled = false
            binding.exercisesRecycler.adapter = rowsAdapter
        }

        fun bind(exercise: KIOExercise, topPosition: Int) {
            // A new list on each bind, so adding the sub exercises here leaves
            // exercise.sub_exercise untouched. Example: a top exercise with two sub exercises
            // gives a group of three.
            val group = arrayListOf(exercise)
            exercise.sub_exercise?.let { group.addAll(it) }
            val isSuperset = group.size > 1
            binding.supersetTextView.visibility = if (isSuperset) View.VISIBLE else View.GONE
            // Two exercises read "Superset", three or more "Giant set"; a single exercise hides
            // the label (line above).
            binding.supersetTextView.text = if (group.size > 2) "Giant set" else "Superset"
            KIOThemeManager.shared.accentColor()?.let {
                binding.supersetTextView.setTextColor(it)
                binding.reorderIcon.imageTintList = ColorStateList.valueOf(it)
            }

            // itemCount here is the outer adapter's block count, since this is an inner class;
            // with a single block there is nothing to reorder.
            binding.reorderIcon.visibility = if (isEditMode && itemCount > 1) View.VISIBLE else View.GONE
            binding.reorderIcon.setOnClickListener { reorderCallback?.invoke() }

            rowsAdapter.update(group, topPosition)
        }
    }

    /** The rows of one block: the top-level exercise and its sub exercises. */
    inner class RowsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var group: List<KIOExercise> = listOf()
        private var topPosition = 0

        fun update(newGroup: List<KIOExercise>, top: Int) {
            group = newGroup
            topPosition = top
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = group.size

        /**
         * The view type depends only on the adapter's mode, so one RowsAdapter never mixes the two
         * row layouts.
         */
        override fun getItemViewType(position: Int): Int = if (isLogMode) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == 1) LoggableViewHolder(ItemExerciseLoggableBinding.inflate(inflater, parent, false))
            else ExerciseViewHolder(ItemExerciseBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The last row of a block hides its bottom separator.
            val isLast = position == group.size - 1
            when (holder) {
                is LoggableViewHolder -> holder.bind(group[position], topPosition, position, isLast)
                is ExerciseViewHolder -> holder.bind(group[position], topPosition, position, isLast)
            }
        }
    }

    inner class ExerciseViewHolder(val binding: ItemExerciseBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(exercise: KIOExercise, topPosition: Int, position: Int, isLast: Boolean) {
            // exercises is preferred to name; when both are null the title is empty.
            binding.exerciseNameTextView.text = exercise.exercises ?: exercise.name ?: ""
            // A blank or null value gives empty text rather than " sets".
            binding.setsTextView.text = exercise.sets?.takeIf { it.isNotBlank() }?.let { "$it sets" } ?: ""
            binding.repsTextView.text = exercise.reps?.takeIf { it.isNotBlank() }?.let { "$it reps" } ?: ""

            // Each instruction shows as a titled box only when it is not blank; see showValue.
            showValue(binding.restView, binding.restTextView, binding.restTextViewSecond, "Rest", exercise.rest_period)
            showValue(binding.rirView, binding.rirTextView, binding.rirTextViewSecond, "RIR", exercise.rir)
            showValue(binding.rpeView, binding.rpeTextView, binding.rpeTextViewSecond, "RPE", exercise.rpe)
            showValue(binding.tempoView, binding.tempoTextView, binding.tempoTextViewSecond, "Tempo", exercise.tempo)
            showValue(binding.intensityView, binding.intensityTextView, binding.intensityTextViewSecond, "Intensity", exercise.intensity)

            if (exercise.notes.isNullOrBlank()) {
                binding.notesView.visibility = View.GONE
            } else {
                binding.notesView.visibility = View.VISIBLE
                // Notes are shown as HTML, with newlines turned into <br> so line breaks are kept.
                @Suppress("DEPRECATION")
                binding.notesTextView.text = Html.fromHtml(exercise.notes!!.replace("\n", "<br>"))
            }

            // The log-only parts of the shared layout are hidden in this read-only row.
            binding.logSetsView.visibility = View.GONE
            binding.userNotesView.visibility = View.GONE
            binding.addSetButton.visibility = View.GONE
            binding.videoButton.visibility = View.GONE
            binding.bottomSeparator.visibility = if (isLast) View.GONE else View.VISIBLE

            if (isEditMode) {
                // A row tap does the same as the Edit menu item.
                binding.root.setOnClickListener { clickCallback?.invoke(exercise, topPosition, position) }
                binding.optionButton.visibility = View.VISIBLE
                binding.optionButton.setOnClickListener { anchor ->
                    val menu = PopupMenu(anchor.context, anchor)
                    // Item ids 1 and 2 are matched in the listener below.
                    menu.menu.add(0, 1, 1, "Edit")
                    menu.menu.add(0, 2, 2, "Delete")
                    menu.setOnMenuItemClickListener { item ->
                        when (item.itemId) {
                            1 -> clickCallback?.invoke(exercise, topPosition, position)
                            2 -> deleteExercise?.invoke(Pair(topPosition, position))
                        }
                        // Returning true marks the click as handled.
                        true
                    }
                    menu.show()
                }
            } else {
                // Outside edit mode the row is not clickable and has no menu.
                binding.root.setOnClickListener(null)
                binding.optionButton.visibility = View.GONE
            }
        }

        /**
         * Hides the container when text is null or blank; otherwise puts label in title and text
         * in value. Example: rir "2" shows "RIR" over "2", while rir "  " hides the box.
         */
        private fun showValue(container: View, title: TextView, value: TextView, label: String, text: String?) {
            if (text.isNullOrBlank()) {
                container.visibility = View.GONE
            } else {
                container.visibility = View.VISIBLE
                title.text = label
                value.text = text
            }
        }
    }

    inner class LoggableViewHolder(val binding: ItemExerciseLoggableBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each exercise row owns one SetsAdapter, pointed at a new exercise on every bind.
         */
        private val setsAdapter = SetsAdapter()
        /**
         * Kept so the next bind can detach it first; otherwise setText would write the new
         * exercise's notes into the previous one.
         */
        private var notesWatcher: TextWatcher? = null

        init {
            binding.setsRecycler.layoutManager = LinearLayoutManager(binding.root.context)
            binding.setsRecycler.isNestedScrollingEnabled = false
            binding.setsRecycler.adapter = setsAdapter
        }

        fun bind(exercise: KIOExercise, topPosition: Int, position: Int, isLast: Boolean) {
            binding.exerciseNameTextView.text = exercise.exercises ?: exercise.name ?: ""
            // Unlike the read-only row, the sets and reps boxes are hidden when blank.
            binding.setsView.visibility = if (exercise.sets.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.setsTextView.text = exercise.sets ?: ""
            binding.repsView.visibility = if (exercise.reps.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.repsTextView.text = exercise.reps ?: ""
            binding.videoButton.visibility = View.GONE
            binding.additionalView.visibility = View.GONE
            binding.bottomSeparator.visibility = if (isLast) View.GONE else View.VISIBLE

            // Makes sure a list exists, because the sets adapter and the add and remove buttons
            // all change logged_sets in place.
            if (exercise.logged_sets == null) exercise.logged_sets = arrayListOf()
            setsAdapter.update(exercise)

            // Bodyweight sets log reps only.
            binding.bodyweightCheckbox.setOnCheckedChangeListener(null)
            // Set while no listener is attached; with the previous bind's listener still on, this
            // would change bodyweight on the earlier exercise.
            binding.bodyweightCheckbox.isChecked = exercise.bodyweight == true
            binding.bodyweightCheckbox.setOnCheckedChangeListener { _, checked ->
                exercise.bodyweight = checked
                // Each set stores bodyweight as the string "1" or "0"; SetViewHolder hides the
                // weight field for "1".
                exercise.logged_sets?.forEach { it.bodyweight = if (checked) "1" else "0" }
                // Every set row is rebound so its weight field shows or hides.
                setsAdapter.notifyDataSetChanged()
            }

            binding.addSetButton.setOnClickListener {
                // The new set copies reps, weight and weight unit from the last set, or takes
                // nulls when there is none. Example: a last set of 10 reps at 60 kg adds a set
                // with 10 and 60 kg.
                val last = exercise.logged_sets?.lastOrNull()
                exercise.logged_sets?.add(
                    KIOExerciseSet(null, last?.reps, last?.weight, last?.weight_unit, if (exercise.bodyweight == true) "1" else "0", false)
                )
                // The new set sits at index size - 1; the ?: 1 only covers a null list and gives
                // 0.
                setsAdapter.notifyItemInserted((exercise.logged_sets?.size ?: 1) - 1)
            }

            notesWatcher?.let { binding.userNotesInputText.removeTextChangedListener(it) }
            binding.userNotesInputText.setText(exercise.userNotes ?: "")
            // Attached only after setText, so filling the field does not write back into the
            // exercise.
            notesWatcher = afterChange { exercise.userNotes = it }
            binding.userNotesInputText.addTextChangedListener(notesWatcher)

            // The coach's instructions are shown on request.
            val info = listOfNotNull(
                exercise.rest_period?.takeIf { it.isNotBlank() }?.let { "Rest: $it" },
                exercise.rir?.takeIf { it.isNotBlank() }?.let { "RIR: $it" },
                exercise.rpe?.takeIf { it.isNotBlank() }?.let { "RPE: $it" },
                exercise.tempo?.takeIf { it.isNotBlank() }?.let { "Tempo: $it" },
                exercise.intensity?.takeIf { it.isNotBlank() }?.let { "Intensity: $it" },
                exercise.notes?.takeIf { it.isNotBlank() }
            )
            // The button shows when at least one instruction is not blank; the dialog lists them
            // one per line, with the notes last.
            binding.moreInfoButton.visibility = if (info.isEmpty()) View.GONE else View.VISIBLE
            binding.moreInfoButton.setOnClickListener {
                // The dialog uses the info list built in this bind, so it shows the exercise that
                // was bound when the listener was set.
                android.app.AlertDialog.Builder(it.context)
                    .setTitle(binding.exerciseNameTextView.text)
                    .setMessage(info.joinToString("\n"))
                    .setPositiveButton("Ok") { dialog, _ -> dialog.dismiss() }
                    .show()
            }

            // In log mode the menu shows only when the caller set deleteExercise, even though it
            // also offers removing a set.
            binding.optionButton.visibility = if (deleteExercise != null) View.VISIBLE else View.GONE
            binding.optionButton.setOnClickListener { anchor ->
                val menu = PopupMenu(anchor.context, anchor)
                menu.menu.add(0, 1, 1, "Remove last set")
                menu.menu.add(0, 2, 2, "Delete exercise")
                menu.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        // An empty list does nothing. After removeAt, sets.size equals the removed
                        // index. Example: with 3 sets, index 2 is removed, the size becomes 2 and
                        // notifyItemRemoved(2) is sent.
                        1 -> exercise.logged_sets?.takeIf { it.isNotEmpty() }?.let { sets ->
                            sets.removeAt(sets.size - 1)
                            setsAdapter.notifyItemRemoved(sets.size)
                        }
                        2 -> deleteExercise?.invoke(Pair(topPosition, position))
                    }
                    true
                }
                menu.show()
            }
        }
    }

    /** The sets of one exercise being logged. */
    inner class SetsAdapter : RecyclerView.Adapter<SetViewHolder>() {
        /**
         * Holds the exercise rather than a copy of its sets, so the count is read from logged_sets
         * each time, as it grows or shrinks.
         */
        private var exercise: KIOExercise? = null

        fun update(newExercise: KIOExercise) {
            exercise = newExercise
            notifyDataSetChanged()
        }

        /**
         * No exercise, or a null logged_sets, gives zero rows.
         */
        override fun getItemCount(): Int = exercise?.logged_sets?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SetViewHolder =
            SetViewHolder(ItemLogSetBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: SetViewHolder, position: Int) {
            val current = exercise ?: return
            // getOrNull skips a position past the end of the list instead of throwing.
            current.logged_sets?.getOrNull(position)?.let { holder.bind(current, it, position) }
        }
    }

    inner class SetViewHolder(val binding: ItemLogSetBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Both watchers are kept so each bind can detach them before setText; otherwise a reused
         * row would write into the set it showed before.
         */
        private var repsWatcher: TextWatcher? = null
        private var weightWatcher: TextWatcher? = null

        init {
            // The shape is set once; showCompleted only changes its tint.
            binding.completeBackgroundView.setBackgroundResource(R.drawable.new_circular_background_no_stroke)
        }

        fun bind(exercise: KIOExercise, set: KIOExerciseSet, position: Int) {
            // Sets are numbered from 1.
            binding.setTextView.text = (position + 1).toString()
            binding.prevSetsTextView.visibility = View.GONE

            repsWatcher?.let { binding.repsEditText.removeTextChangedListener(it) }
            binding.repsEditText.setText(set.reps?.toShortString() ?: "")
            // Text that is not a number, including empty text, stores null. Example: " 12 "
            // becomes 12.0 and "12a" becomes null.
            repsWatcher = afterChange { set.reps = it.trim().toFloatOrNull() }
            binding.repsEditText.addTextChangedListener(repsWatcher)

            // A bodyweight set only hides the weight field; a weight it already has stays in the
            // set.
            val isBodyweight = set.bodyweight == "1"
            binding.weightView.visibility = if (isBodyweight) View.GONE else View.VISIBLE
            weightWatcher?.let { binding.weightEditText.removeTextChangedListener(it) }
            binding.weightEditText.setText(set.weight?.toShortString() ?: "")
            weightWatcher = afterChange { set.weight = it.trim().toFloatOrNull() }
            binding.weightEditText.addTextChangedListener(weightWatcher)

            // A set with no unit gets the saved default, or kg when there is none, and this is
            // written into the set itself.
            if (set.weight_unit.isNullOrEmpty()) set.weight_unit = DataManager.shared.getWeightUnit() ?: "kg"
            binding.weightUnitText.text = set.weight_unit
            binding.changeWeightUnitButton.setOnClickListener {
                // Toggles between kg and lbs, and any other unit becomes kg; the weight number is
                // not converted.
                set.weight_unit = if (set.weight_unit == "kg") "lbs" else "kg"
                binding.weightUnitText.text = set.weight_unit
            }

            showCompleted(set.completed)
            binding.completeButton.setOnClickListener {
                set.completed = !set.completed
                showCompleted(set.completed)
                // The callback fires only when a set becomes completed, not when it is unmarked.
                if (set.completed) setCompletedCallback?.invoke(exercise)
            }
        }

        private fun showCompleted(completed: Boolean) {
            val context = binding.root.context
            val accent = KIOThemeManager.shared.accentColor()
            // Without an accent colour, even a completed set shows the neutral colours.
            if (completed && accent != null) {
                binding.completeBackgroundView.backgroundTintList = ColorStateList.valueOf(accent)
                binding.completeCheckmark.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
            } else {
                binding.completeBackgroundView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.BackgroundSecondaryColor))
                binding.completeCheckmark.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.iconTintColor))
            }
            // The checkmark is always visible; only its tint and the background show completion.
            binding.completeCheckmark.visibility = View.VISIBLE
        }
    }

    /**
     * Only afterTextChanged is used; a null Editable passes an empty string.
     */
    private fun afterChange(onChange: (String) -> Unit): TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            onChange(s?.toString() ?: "")
        }
    }
}
