package com.valterel.kahunas.supportingFiles.clientFragment

import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.uiUtils.Section

/**
 * Told by a sections list in edit mode: a row's handle was touched (start dragging it) and the
 * order after a move.
 */
interface StartDragListener {
    /**
     * Starts dragging this row.
     */
    fun requestDrag(viewHolder: RecyclerView.ViewHolder)

    /**
     * The sections in their new order; may be null.
     */
    fun onListReArranged(list: ArrayList<Section?>?)
}
