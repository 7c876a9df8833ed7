package com.valterel.kahunas.workout.newFrags.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.ItemTagBinding
import com.valterel.kahunas.databinding.ItemTagCiruitBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager

/**
 * Short texts shown as tags in wrapping rows: a plan's tags, or the volume per body part of a
 * day ("Chest 7.5").
 * - updateItems: later lists are applied item by item (only changed tags redraw) instead of
 *   redrawing them all.
 * - onClick: tapping a tag selects it (accent colour); tapping it again clears it.
 * - multiAdapterMode: the compact tag, for screens that show several tag lists.
 * - includeBodyPartsVolume: each entry is a body part followed by its volume, shown as
 *   "Chest: 7.5".
 */
class TagsAdapter(
    private val updateItems: Boolean = false,
    private val onClick: Boolean = false,
    private val multiAdapterMode: Boolean = false,
    private val includeBodyPartsVolume: Boolean = false
) : RecyclerView.Adapter<TagsAdapter.ViewHolder>() {

    private var items: List<String> = listOf()
    /**
     * Selection is kept by text, so equal tags are selected and cleared together.
     */
    private val selected = HashSet<String>()

    fun updateItems(volumes: List<String?>?) {
        // Null entries are dropped, and a null list clears the tags.
        val newItems = volumes?.filterNotNull() ?: listOf()
        val oldItems = items
        items = newItems
        // Selections of tags no longer listed are forgotten, so a tag that comes back later starts
        // unselected.
        selected.retainAll(newItems.toSet())
        if (updateItems) {
            // Tags are matched by their text, and a tag's text is its whole content. Contents
            // therefore always count as the same, and only insertions, removals and moves are
            // dispatched.
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = oldItems.size
                override fun getNewListSize() = newItems.size
                override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = oldItems[oldPosition] == newItems[newPosition]
                override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = true
            }).dispatchUpdatesTo(this)
        } else {
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (multiAdapterMode) {
            val binding = ItemTagCiruitBinding.inflate(inflater, parent, false)
            // Tags here can't be deleted.
            binding.tagDeleteBtn.visibility = View.GONE
            ViewHolder(binding.root, binding.tagTextview)
        } else {
            val binding = ItemTagBinding.inflate(inflater, parent, false)
            binding.tagDeleteBtn.visibility = View.GONE
            ViewHolder(binding.root, binding.tagTextview)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(itemView: View, private val textView: TextView) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: String) {
            textView.text = if (includeBodyPartsVolume) {
                // The volume is what follows the last space, so names may contain spaces: "Upper
                // back 7.5" shows as "Upper back: 7.5". With no space, or only a leading one, the
                // text shows unchanged.
                val split = item.lastIndexOf(' ')
                if (split > 0) "${item.substring(0, split)}: ${item.substring(split + 1)}" else item
            } else item

            val accent = KIOThemeManager.shared.accentColor()
            val isSelected = selected.contains(item)
            itemView.isSelected = isSelected
            // Selected tags get the accent at alpha 60 of 255 (about 24%). A null tint restores
            // the layout's background, which a recycled row that was selected before needs.
            itemView.backgroundTintList = if (isSelected && accent != null)
                ColorStateList.valueOf(ColorUtils.setAlphaComponent(accent, 60)) else null

            if (onClick) {
                itemView.setOnClickListener {
                    // remove returns false when the tag wasn't selected, so this one line toggles
                    // it.
                    if (!selected.remove(item)) selected.add(item)
                    // A tap can land while the row is being removed and has no position; then
                    // nothing is redrawn.
                    bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { notifyItemChanged(it) }
                }
            } else {
                itemView.setOnClickListener(null)
            }
        }
    }
}
