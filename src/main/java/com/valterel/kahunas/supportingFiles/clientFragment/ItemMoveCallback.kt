package com.valterel.kahunas.supportingFiles.clientFragment

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag-to-reorder for a list whose adapter implements [ItemTouchHelperContract]: rows move up and
 * down only, dragging starts from the adapter (StartDragListener.requestDrag), not by long press,
 * and swiping does nothing.
 */
class ItemMoveCallback(private val adapter: ItemTouchHelperContract) : ItemTouchHelper.Callback() {

    /** What a reorderable adapter does while one of its rows is dragged. */
    interface ItemTouchHelperContract {
        /** Moves the row at fromPosition to toPosition in the adapter's list. */
        fun onRowMoved(fromPosition: Int, toPosition: Int)

        /**
         * Called when a row is picked up for dragging.
         */
        fun onRowSelected(viewHolder: RecyclerView.ViewHolder?)

        /**
         * Called once the row is let go, after ItemTouchHelper has reset its view.
         */
        fun onRowClear(viewHolder: RecyclerView.ViewHolder?)
    }

    /**
     * Drags start only when the adapter asks for one from a row's handle.
     */
    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    /**
     * A swipe flag of 0 means rows never swipe.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning true makes ItemTouchHelper treat the two rows as swapped. A long drag arrives
        // as several one-step moves.
        adapter.onRowMoved(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // The idle state comes at drop time with a null holder; clearView handles the drop.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            adapter.onRowSelected(viewHolder)
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        adapter.onRowClear(viewHolder)
    }
}
