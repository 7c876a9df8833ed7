/*
 * Binds a section's exercises in one of two modes, chosen by whether flatList is non-null. Flat
 * mode gives one exercise row per list entry. Grouped mode gives one item per Workout group: a
 * group of one is a plain row, and a larger group is a block with its own nested list of rows.
 * Every row, at the top or inside a block, is an ExerciseViewHolder whose bind fills the
 * prescription fields, hides blank ones and wires the edit menu to the callbacks. Rows are tagged
 * with letters from their item index (A…Z, AA), and rows inside a block add a 1-based number (A1,
 * A2). The change helpers act only on flatList; grouped changes are made by the caller and redrawn
 * with addWorkoutExercise.
 */
package com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.ItemExerciseContainerNewBinding
import com.valterel.kahunas.databinding.NewItemExerciseRedesignedBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.newModels.KIOSingleExerciseType
import com.valterel.kahunas.supportingFiles.newModels.Workout
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import java.util.Locale

/**
 * The exercises of one section (kioExerciseType, a KIOExerciseType value) of a workout day, as
 * prescribed by the coach. With a flatList the exercises are shown one by one (warm-up,
 * cool-down); otherwise the groupedList is shown group by group, a group of several exercises as
 * a superset or circuit block. The lists are shown as given (not copied), so changes made to them
 * show after a notify or addWorkoutExercise.
 *
 * In isEditMode each exercise has a menu to edit (exerciseEditRequest), delete
 * (exerciseDeleteRequest) or reorder (reorderExercisesCallback), and a block has one to edit or
 * delete it (circuitEditCallback, circuitDeleteCallback, with the group position). Positions: in
 * a flat list mainPos is null and internalPos the index in the flat list; in a grouped list mainPos
 * is the group index and internalPos the index in the group.
 */
class ExerciseAdapterNew(
    var isEditMode: Boolean? = false,
    var groupedList: List<Workout?>? = null,
    var flatList: ArrayList<WorkoutExercise>? = null,
    var kioExerciseType: Int? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Gets the section type (kioExerciseType) first, then mainPos and the flat or in-group
     * position, so the caller can tell which section to change.
     */
    var exerciseDeleteRequest: ((Int?, Int?, Int?) -> Unit)? = null
    var exerciseEditRequest: ((WorkoutExercise?, Int?, Int?) -> Unit)? = null
    /**
     * Takes no arguments and moves nothing itself; it is called from the drag handles and from the
     * menu's Reorder item.
     */
    var reorderExercisesCallback: (() -> Unit)? = null
    var circuitEditCallback: ((Int?) -> Unit)? = null
    var circuitDeleteCallback: ((Int?) -> Unit)? = null

    /**
     * Stays null until setRepsLongTextCallback is called; until then, tapping long reps does
     * nothing.
     */
    private var repsLongTextCallback: ((String, String) -> Unit)? = null

    /** Called with the exercise title and its reps when reps are too long to show in the row. */
    fun setRepsLongTextCallback(callback: (String, String) -> Unit) {
        repsLongTextCallback = callback
    }

    /** Redraws the section after an exercise of the grouped list was added or replaced. */
    fun addWorkoutExercise() {
        // A full redraw is needed because a grouped change can change a group's size, and with it
        // whether the item is a plain row or a block.
        notifyDataSetChanged()
    }

    /** Replaces the exercise at internalPos of the flat list. */
    fun updateExerciseSimple(exercise: WorkoutExercise?, internalPos: Int?) {
        val list = flatList ?: return
        // Without a flat list, or with a null exercise, a null position or an out-of-range
        // position, nothing changes and nothing is redrawn.
        if (exercise == null || internalPos == null || internalPos !in list.indices) return
        list[internalPos] = exercise
        // Only the replaced row is rebound.
        notifyItemChanged(internalPos)
    }

    /**
     * Removes the exercise at position from the flat list and its row. Where the flat list is a
     * copy of a day's sections, the caller changes the day itself.
     */
    fun removeExerciseSimple(position: Int) {
        val list = flatList ?: return
        if (position in list.indices) list.removeAt(position)
        notifyItemRemoved(position)
        // Rows after the removed one are rebound so that their letter tags and stored positions
        // move down; removing index 1 of four leaves three, so the two rows now at 1 and 2 rebind
        // as B and C.
        notifyItemRangeChanged(position, list.size - position)
    }

    /**
     * Flat mode depends only on flatList, so a non-null but empty flatList shows no rows even when
     * groupedList is set.
     */
    private val isFlat: Boolean get() = flatList != null

    override fun getItemCount(): Int = if (isFlat) flatList?.size ?: 0 else groupedList?.size ?: 0

    /**
     * View type 1 (a block) is used only for a group of more than one exercise; single groups and
     * all flat rows use type 0.
     */
    override fun getItemViewType(position: Int): Int =
        if (!isFlat && (groupedList?.getOrNull(position)?.list?.size ?: 0) > 1) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) GroupViewHolder(ItemExerciseContainerNewBinding.inflate(inflater, parent, false))
        else ExerciseViewHolder(NewItemExerciseRedesignedBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GroupViewHolder -> holder.bind(groupedList?.getOrNull(position)?.list.orEmpty(), position)
            is ExerciseViewHolder -> if (isFlat) {
                flatList?.getOrNull(position)?.let { holder.bind(it, letter(position), null, position) }
            } else {
                // A single-exercise group is a plain row whose mainPos is the group index and
                // internalPos 0, so its menu reports the group's position.
                groupedList?.getOrNull(position)?.list?.firstOrNull()?.let { holder.bind(it, letter(position), position, 0) }
            }
        }
    }

    /**
     * Turns an index into letters with no zero digit: 0 gives A, 25 gives Z, 26 gives AA, 27 gives
     * AB and 702 gives AAA.
     */
    private fun letter(position: Int): String {
        var n = position
        var text = ""
        do {
            text = ('A' + n % 26) + text
            // The minus 1 makes the next letter start at A rather than at a zero digit; for 26 the
            // first pass gives A and leaves 26/26-1 = 0, which gives a second A, so the result is
            // AA.
            n = n / 26 - 1
        } while (n >= 0)
        return text
    }

    inner class GroupViewHolder(val binding: ItemExerciseContainerNewBinding) : RecyclerView.ViewHolder(binding.root) {
        private val rows = GroupRowsAdapter()

        init {
            binding.exerciseRecyclerview.layoutManager = LinearLayoutManager(binding.root.context)
            binding.exerciseRecyclerview.isNestedScrollingEnabled = false
            binding.exerciseRecyclerview.adapter = rows
        }

        fun bind(group: List<WorkoutExercise>, mainPos: Int) {
            // Two exercises make a Superset and three or more a Circuit, and the header says
            // which.
            val isCircuit = group.size > 2
            binding.supersetTitle.visibility = View.VISIBLE
            binding.supersetTitleTextview.text = if (isCircuit) "Circuit" else "Superset"
            // Circuit-round parts of the layout are always hidden in this view.
            binding.circuitSetTitle.visibility = View.GONE
            binding.circuitSetBottomContainer.visibility = View.GONE
            binding.circuitCheckmarkRecyclerview.visibility = View.GONE
            KIOThemeManager.shared.accentColor()?.let { binding.supersetTitleTextview.setTextColor(it) }

            val editing = isEditMode == true
            binding.containerDragHandle.visibility = if (editing) View.VISIBLE else View.GONE
            // Listeners are set even while the controls are hidden; they can only fire in edit
            // mode, when the controls show.
            binding.containerDragHandle.setOnClickListener { reorderExercisesCallback?.invoke() }
            binding.circuitMenuBtn.visibility = if (editing) View.VISIBLE else View.GONE
            // The block menu's item ids are 1 for Edit and 2 for Delete, and both send the group
            // index.
            binding.circuitMenuBtn.setOnClickListener { anchor ->
                val menu = PopupMenu(anchor.context, anchor)
                menu.menu.add(0, 1, 1, "Edit")
                menu.menu.add(0, 2, 2, "Delete")
                menu.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        1 -> circuitEditCallback?.invoke(mainPos)
                        2 -> circuitDeleteCallback?.invoke(mainPos)
                    }
                    true
                }
                menu.show()
            }
            // The nested adapter gets the group and its index so that its rows tag themselves, for
            // example B1 and B2, and report that mainPos.
            rows.update(group, mainPos)
        }
    }

    private inner class GroupRowsAdapter : RecyclerView.Adapter<ExerciseViewHolder>() {
        private var group: List<WorkoutExercise> = listOf()
        /**
         * The group index of the block this nested list belongs to, used for tags and menu
         * positions.
         */
        private var mainPos = 0

        fun update(newGroup: List<WorkoutExercise>, position: Int) {
            group = newGroup
            mainPos = position
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = group.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseViewHolder =
            ExerciseViewHolder(NewItemExerciseRedesignedBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ExerciseViewHolder, position: Int) {
            // The second exercise of the group at index 1 is tagged "B2" and reports mainPos 1 and
            // internalPos 1.
            holder.bind(group[position], "${letter(mainPos)}${position + 1}", mainPos, position)
        }
    }

    inner class ExerciseViewHolder(val binding: NewItemExerciseRedesignedBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(exercise: WorkoutExercise, tag: String, mainPos: Int?, internalPos: Int) {
            val title = exercise.title ?: ""
            binding.exerciseNameTextView.text = title
            binding.exerciseAlphaTag.text = tag
            binding.newVideoButtonContainer.visibility = View.GONE
            KIOThemeManager.shared.accentColor()?.let { binding.exerciseAlphaTag.setTextColor(it) }

            val type = exercise.exercise_type
            // Time, Distance and Kcal exercises count as timed; they are matched against
            // exercise_type by their value.
            val timed = type == KIOSingleExerciseType.Time.value || type == KIOSingleExerciseType.Distance.value ||
                type == KIOSingleExerciseType.Kcal.value
            // Each showValue call hides its field when the value is blank, so a row shows only
            // what the coach filled in.
            showValue(binding.exerciseSetsViewNew, binding.setsTextViewTitle, binding.setsTextViewSecondNew, "Sets", exercise.sets)
            showReps(exercise, title)
            showValue(binding.rirViewNew, binding.rirTextViewTitle, binding.rirTextViewSecondNew, "RIR", exercise.rir)
            showValue(binding.rpeViewNew, binding.rpeTextViewTitle, binding.rpeTextViewSecondNew, "RPE", exercise.rpe)
            showValue(binding.tempoViewNew, binding.tempoTextViewTitle, binding.tempoTextViewSecondNew, "Tempo", exercise.tempo)
            showValue(binding.intensityViewNew, binding.intensityTextViewTitle, binding.intensityTextViewSecondNew, "Intensity", exercise.intensity)
            // Rest passes through seconds, so a rest_time of "90" shows "1:30".
            showValue(binding.restViewNew, binding.restTextViewTitle, binding.restTextViewSecondNew, "Rest", seconds(exercise.rest_time))
            // The time passes through seconds as well; no title view is given, so only the value
            // text is set.
            showValue(binding.timeViewNew, null, binding.timeTextViewSecondNew, "Time", if (timed || !exercise.time.isNullOrBlank()) seconds(exercise.time) else null)
            showValue(binding.heartRateViewNew, binding.heartRateTextViewTitle, binding.heartRateTextViewSecondNew, "Heart rate", exercise.heart_rate)
            showValue(binding.distanceViewNew, binding.distanceTextViewTitle, binding.distanceTextViewSecondNew, "Distance", exercise.distance)
            // The distance unit is set even when the distance field is hidden.
            binding.distanceUnitTextViewTitle.text = exercise.distance_unit ?: ""
            showValue(binding.kcalViewNew, binding.kcalTextViewTitle, binding.kcalTextViewSecondNew, "Kcal", exercise.kcal)

            if (exercise.notes.isNullOrBlank()) {
                binding.notesView.visibility = View.GONE
                binding.notesBtn.visibility = View.GONE
            } else {
                binding.notesView.visibility = View.VISIBLE
                binding.notesBtn.visibility = View.VISIBLE
                binding.notesTextView.text = exercise.notes
                // The button and the notes text both call the same toggle on the notes view.
                binding.notesBtn.setOnClickListener { binding.notesTextView.toggle() }
                binding.notesTextView.setOnClickListener { binding.notesTextView.toggle() }
            }

            val editing = isEditMode == true
            binding.dragHandle.visibility = if (editing) View.VISIBLE else View.GONE
            binding.dragHandle.setOnClickListener { reorderExercisesCallback?.invoke() }
            binding.editPlanMenuBtn.visibility = if (editing) View.VISIBLE else View.GONE
            // The menu icon takes the accent tint only when the theme supplies one.
            KIOThemeManager.shared.accentColor()?.let { binding.editPlanMenuBtn.imageTintList = ColorStateList.valueOf(it) }
            binding.editPlanMenuBtn.setOnClickListener { anchor ->
                val menu = PopupMenu(anchor.context, anchor)
                menu.menu.add(0, 1, 1, "Edit")
                menu.menu.add(0, 2, 2, "Delete")
                menu.menu.add(0, 3, 3, "Reorder")
                menu.setOnMenuItemClickListener { item ->
                    val flatPos = if (mainPos == null) bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: internalPos else internalPos
                    when (item.itemId) {
                        1 -> exerciseEditRequest?.invoke(exercise, mainPos, flatPos)
                        // Delete leaves the removal to the caller; in a flat list the caller can
                        // use removeExerciseSimple with this position.
                        2 -> exerciseDeleteRequest?.invoke(kioExerciseType, mainPos, flatPos)
                        3 -> reorderExercisesCallback?.invoke()
                    }
                    true
                }
                menu.show()
            }
        }

        /** Reps longer than fits the row show shortened; tapping them shows them in full. */
        private fun showReps(exercise: WorkoutExercise, title: String) {
            val reps = exercise.reps
            // Reps longer than 12 characters are cut to 12 and an ellipsis is added; "8-10, 8-10,
            // 6-8" (15 characters) shows "8-10, 8-10, …".
            showValue(binding.repsViewNew, binding.repsTextViewTitle, binding.repsTextViewSecondNew, "Reps",
                if (reps != null && reps.length > MAX_REPS_LENGTH) reps.take(MAX_REPS_LENGTH) + "…" else reps)
            if (reps != null && reps.length > MAX_REPS_LENGTH) {
                // The callback gets the full reps text, not the shortened one.
                binding.repsViewNew.setOnClickListener { repsLongTextCallback?.invoke(title, reps) }
            } else {
                // The listener is cleared so that a recycled row with short reps does not open the
                // old long text.
                binding.repsViewNew.setOnClickListener(null)
            }
        }

        private fun showValue(container: View, titleView: TextView?, valueView: TextView, title: String, value: String?) {
            // Null, empty or whitespace-only values hide the whole field, title included.
            if (value.isNullOrBlank()) {
                container.visibility = View.GONE
            } else {
                container.visibility = View.VISIBLE
                titleView?.text = title
                valueView.text = value
            }
        }

        /** Seconds as typed by the coach ("90") shown as "1:30"; other text is shown as it is. */
        private fun seconds(value: String?): String? {
            // Non-numeric text is returned unchanged. A number is trimmed first and split into
            // minutes and seconds: " 90 " gives "1:30", 45 gives "0:45" and 3600 gives "60:00",
            // since minutes are not carried into hours.
            val total = value?.trim()?.toIntOrNull() ?: return value
            return String.format(Locale.US, "%d:%02d", total / 60, total % 60)
        }
    }

    companion object {
        /**
         * The longest reps text shown in full in a row before it is shortened.
         */
        private const val MAX_REPS_LENGTH = 12
    }
}
