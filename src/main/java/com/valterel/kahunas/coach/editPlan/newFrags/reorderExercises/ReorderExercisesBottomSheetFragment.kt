/*
 * Lets the user drag the groups of each section of a workout day into a new order. The day is
 * parsed once from the "currentWorkoutDay" argument. Each section's group list is handed to its
 * RecyclerView by reference, so every drag swaps entries in the day itself. Saving writes the
 * whole day as JSON into the previous back-stack entry's saved state and closes the screen;
 * closing any other way sends nothing.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.reorderExercises

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.EditDetailedPlanNewProvider
import com.valterel.kahunas.databinding.FragmentReorderExercisesNewBinding
import com.valterel.kahunas.databinding.ItemExerciseReorderBinding
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.newModels.Workout
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import java.util.Collections

/**
 * Reorders the exercises of a workout day ("currentWorkoutDay" as JSON) within each section by
 * dragging; a superset or circuit moves as one. Saving hands the reordered day back to the screen
 * below under EditDetailedPlanNewProvider.RESULT_FROM_REORDER_DAY.
 */
class ReorderExercisesBottomSheetFragment :
    BaseFragment<FragmentReorderExercisesNewBinding>(FragmentReorderExercisesNewBinding::inflate) {

    /**
     * Kept on the fragment, so drags already made survive when the view is rebuilt.
     */
    private var day: WorkoutDay? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Parses only on the first view, so a rebuilt view does not reset the order to the
        // argument's.
        if (day == null) {
            day = arguments?.getString("currentWorkoutDay")?.let {
                try {
                    Extensions.gsonWithNumberPolicy.fromJson(it, WorkoutDay::class.java)
                } catch (e: Exception) {
                    null
                }
            }
        }
        binding.headerView.headerMainTitleBottom.text = "Reorder exercises"
        // Closing here returns no result, so the reordering is discarded.
        binding.headerView.closeBtnBottom.setOnClickListener { findNavController().navigateUp() }
        KIOThemeManager.shared.accentColor()?.let { binding.saveWorkoutBtn.backgroundTintList = ColorStateList.valueOf(it) }
        // A day that failed to parse leaves all three sections hidden.
        val list = day?.exercise_list
        setupSection(list?.warmup, binding.reorderWarmupRecyclerView, binding.reorderWarmupTitle)
        setupSection(list?.workout, binding.reorderWorkoutRecyclerView, binding.reorderWorkoutTitle)
        setupSection(list?.cooldown, binding.reorderCooldownRecyclerView, binding.reorderCooldownTitle)
        binding.saveWorkoutBtn.setOnClickListener {
            day?.let {
                // With no parsed day, the button only closes the screen.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    EditDetailedPlanNewProvider.RESULT_FROM_REORDER_DAY, Extensions.gsonWithNumberPolicy.toJson(it)
                )
            }
            findNavController().navigateUp()
        }
    }

    /** The section's groups as rows to drag; the list itself is reordered. */
    private fun setupSection(groups: ArrayList<Workout?>?, recyclerView: RecyclerView, title: TextView) {
        // An empty or missing section hides both its title and its list.
        if (groups.isNullOrEmpty()) {
            recyclerView.visibility = View.GONE
            title.visibility = View.GONE
            return
        }
        // Declared before the adapter because the drag handles refer to it; it is assigned once
        // the adapter exists.
        var touchHelper: ItemTouchHelper? = null
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(ItemExerciseReorderBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = ItemExerciseReorderBinding.bind(holder.itemView)
                // Labels a group by its size: three titles give "Circuit: A + B + C", two give
                // "Superset: A + B", one gives just its title, and a null title shows as empty.
                val exercises = groups[position]?.list.orEmpty()
                val names = exercises.joinToString(" + ") { it.title ?: "" }
                item.exerciseNameTextView.text = when {
                    exercises.size > 2 -> "Circuit: $names"
                    exercises.size == 2 -> "Superset: $names"
                    else -> names
                }
                // A drag starts as soon as the handle is pressed, so no long press is needed.
                item.menuIcon.setOnTouchListener { _, event ->
                    if (event.actionMasked == MotionEvent.ACTION_DOWN) touchHelper?.startDrag(holder)
                    // Returning false leaves the touch event unconsumed.
                    false
                }
            }

            override fun getItemCount(): Int = groups.size
        }
        // Rows move only up or down, and swipe flags of 0 turn swiping off.
        touchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(rv: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                val a = from.bindingAdapterPosition
                val b = to.bindingAdapterPosition
                // A position of -1 means the row is not in the adapter yet, so the move is
                // refused.
                if (a < 0 || b < 0) return false
                // Moves happen one step at a time, so dragging row 0 to row 2 swaps 0 with 1 and
                // then 1 with 2.
                Collections.swap(groups, a, b)
                adapter.notifyItemMoved(a, b)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        })
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        touchHelper.attachToRecyclerView(recyclerView)
    }
}
