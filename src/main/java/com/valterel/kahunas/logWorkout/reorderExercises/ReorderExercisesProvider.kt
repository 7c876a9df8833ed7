/*
 * Creates the presenter, fills its adapter from the view model's exercise list, then wires the
 * buttons and drag handling. Drags swap entries in that same list, and saving hands it to the
 * previous back stack entry with the destination argument. The presenter comes first because every
 * later step reaches views and adapter through it.
 */
package com.valterel.kahunas.logWorkout.reorderExercises

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import java.util.Collections

class ReorderExercisesProvider(
    var controller: ReorderExercisesFragment,
    var viewModel: ReorderExercisesViewModel?
) {

    private var presenter: ReorderExercisesPresenter? = null

    init {
        // Init Presenter
        presenter = ReorderExercisesPresenter(controller)

        // RecyclerView setup
        presenter?.adapter?.updateItems(viewModel?.exercisesList)

        // Init Targets
        initTargets()

        //Init recyclerview reorder
        initReorder()
    }

    // Inits

    private fun initTargets() {
        // Cancel
        presenter?.cancelButton?.setOnClickListener {
            // Cancel leaves without setting any result, so the earlier screen gets no new order.
            controller.context?.getActivity()?.topNavController()?.popBackStack()
        }

        // Save
        presenter?.saveButton?.setOnClickListener {
            savePressed()
        }

        // Adapter item updated at position
        presenter?.adapter?.setReorderCallback { exercise, pos ->
            viewModel?.exercisesList?.set(pos, exercise)
        }
    }

    private fun initReorder() {
        // ItemTouchHelper Callback
        val callback = object : ItemTouchHelper.SimpleCallback( ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END, 0) {
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                val sourcePosition = viewHolder.adapterPosition
                val targetPosition = target.adapterPosition

                // The swap keeps the list in the order shown, so swapping 0 and 1 in [A, B, C]
                // gives [B, A, C], matching the moved row.
                viewModel?.exercisesList?.let { Collections.swap(it, sourcePosition, targetPosition) }
                recyclerView.adapter?.notifyItemMoved(sourcePosition, targetPosition)
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }
        }

        // ItemTouchHelper
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(presenter?.recyclerView)
    }

    // Funcs
    fun savePressed() {
        val updatedList = viewModel?.exercisesList
        // The previous screen reads this key and gets a Pair of the list and the destination
        // argument; a missing destination gives 0.
        controller.findNavController().previousBackStackEntry?.savedStateHandle?.set("RESULT_FROM_REORDER_EXERCISES", Pair(updatedList,controller.arguments?.getInt("destination")))
        controller.findNavController().navigateUp()
    }
}
