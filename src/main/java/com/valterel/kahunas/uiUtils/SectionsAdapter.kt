/*
 * Keeps two lists: allItems, the full ordered set of sections, and shownItems, what the
 * RecyclerView displays. refreshShown rebuilds shownItems whenever the items or edit mode change.
 * In edit mode shownItems is allItems itself, so reorders made in onRowMoved and checkbox changes
 * land in the full list, and a copy goes to dragListener. Outside edit mode it is a filtered copy
 * holding only visible sections. Each ViewHolder reads isEditMode when it binds, so every mode
 * switch goes through notifyDataSetChanged to rebind all rows.
 */
package com.valterel.kahunas.uiUtils

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.ItemSectionBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.clientFragment.ItemMoveCallback
import com.valterel.kahunas.supportingFiles.clientFragment.ListEditModeListener
import com.valterel.kahunas.supportingFiles.clientFragment.StartDragListener
import java.util.Collections

/**
 * A list of sections to open (icon, title and, from subtitleForSection, a subtitle when it gives a
 * non-empty text). A long press asks editModeListener for edit mode; in edit mode every section
 * shows with a check for whether it is shown and a handle to drag it, and each change of order or
 * visibility is reported to dragListener. Out of edit mode, sections marked not visible are left
 * out.
 */
class SectionsAdapter(
    items: ArrayList<Section>,
    private val subtitleForSection: (Section) -> Any?,
    private val onItemClick: (Section) -> Unit
) : RecyclerView.Adapter<SectionsAdapter.SectionViewHolder>(), ItemMoveCallback.ItemTouchHelperContract {

    var dragListener: StartDragListener? = null
    var editModeListener: ListEditModeListener? = null

    /**
     * Starts as the list passed to the constructor, not a copy; updateItems and setIsEditMode
     * replace it with copies.
     */
    private var allItems: ArrayList<Section> = items
    private var shownItems: ArrayList<Section> = ArrayList()
    private var isEditMode = false

    init {
        refreshShown()
    }

    private fun refreshShown() {
        // Edit mode shares the reference, so moves and visibility changes reach allItems; outside
        // it, for example, [A, B (hidden), C] gives [A, C].
        shownItems = if (isEditMode) allItems else ArrayList(allItems.filter { it.isVisible })
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(items: ArrayList<Section>) {
        allItems = ArrayList(items)
        refreshShown()
        notifyDataSetChanged()
    }

    /** Turns edit mode on or off, showing list when one is given. */
    @SuppressLint("NotifyDataSetChanged")
    fun setIsEditMode(isEditMode: Boolean, list: ArrayList<Section>?) {
        this.isEditMode = isEditMode
        list?.let { allItems = ArrayList(it) }
        refreshShown()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder =
        SectionViewHolder(ItemSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        holder.bind(shownItems[position])
    }

    override fun getItemCount(): Int = shownItems.size

    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        // Positions outside the shown list are ignored, so no swap or notification happens.
        if (fromPosition !in shownItems.indices || toPosition !in shownItems.indices) return
        // Adjacent swaps shift the dragged row and slide the rows between by one: moving 1 to 3 in
        // [A, B, C, D] swaps (1,2) and then (2,3), giving [A, C, D, B].
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) Collections.swap(shownItems, i, i + 1)
        } else {
            for (i in fromPosition downTo toPosition + 1) Collections.swap(shownItems, i, i - 1)
        }
        notifyItemMoved(fromPosition, toPosition)
        reportOrder()
    }

    override fun onRowSelected(viewHolder: RecyclerView.ViewHolder?) {
        viewHolder?.itemView?.alpha = 0.7f
    }

    override fun onRowClear(viewHolder: RecyclerView.ViewHolder?) {
        viewHolder?.itemView?.alpha = 1f
    }

    private fun reportOrder() {
        // Sends a copy, so the listener can keep it while later moves change shownItems; in edit
        // mode the copy holds hidden sections too.
        dragListener?.onListReArranged(ArrayList<Section?>(shownItems))
    }

    inner class SectionViewHolder(val itemBinding: ItemSectionBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        @SuppressLint("ClickableViewAccessibility")
        fun bind(section: Section) {
            itemBinding.iconImageView.setImageResource(section.icon)
            itemBinding.titleTextView.text = section.title
            // A subtitle that is not a String is treated like none, which hides the view.
            val subtitle = subtitleForSection(section) as? String
            itemBinding.subtitleTextView.text = subtitle ?: ""
            itemBinding.subtitleTextView.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            KIOThemeManager.shared.accentColor()?.let {
                itemBinding.iconImageView.imageTintList = ColorStateList.valueOf(it)
                itemBinding.visibilityCheckbox.buttonTintList = ColorStateList.valueOf(it)
            }

            // The old listener is removed before isChecked is set, so rebinding a recycled row
            // does not fire it and report a change.
            itemBinding.visibilityCheckbox.setOnCheckedChangeListener(null)
            itemBinding.visibilityCheckbox.isChecked = section.isVisible
            itemBinding.visibilityCheckbox.visibility = if (isEditMode) View.VISIBLE else View.GONE
            // Ticking changes the Section object itself and reports at once; shownItems is only
            // refiltered when edit mode or the items are set again.
            itemBinding.visibilityCheckbox.setOnCheckedChangeListener { _, checked ->
                section.isVisible = checked
                reportOrder()
            }
            itemBinding.dragHandle.visibility = if (isEditMode) View.VISIBLE else View.GONE
            // The drag starts on the handle's first touch; returning false leaves the event
            // unconsumed.
            itemBinding.dragHandle.setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) dragListener?.requestDrag(this)
                false
            }

            // Taps open a section only outside edit mode.
            itemView.setOnClickListener {
                if (!isEditMode) onItemClick(section)
            }
            itemView.setOnLongClickListener {
                // Returning false when already editing, or when no listener is set, leaves the
                // long press unconsumed.
                if (isEditMode || editModeListener == null) return@setOnLongClickListener false
                editModeListener?.onRequestEnableEditMode()
                true
            }
        }
    }
}
