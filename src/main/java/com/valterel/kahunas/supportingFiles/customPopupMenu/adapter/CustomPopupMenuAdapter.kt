/*
 * Each action gets a row that shows its title with the icon hidden. The tap handler is set at bind
 * time but reads the row's position only when tapped, and CustomPopupMenu wraps the listener so
 * the popup is dismissed before the choice is passed on.
 */
package com.valterel.kahunas.supportingFiles.customPopupMenu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.CustomPopupMenuItemBinding
import com.valterel.kahunas.supportingFiles.customPopupMenu.KIOActionType

/**
 * Rows of a CustomPopupMenu, one per action, in the order given; a tap reports the row's position
 * and action to the listener.
 */
class CustomPopupMenuAdapter(
    private val items: List<KIOActionType>,
    private val listener: CustomPopupMenuItemSelectedListener
) : RecyclerView.Adapter<CustomPopupMenuAdapter.ViewHolder>() {

    interface CustomPopupMenuItemSelectedListener {
        fun onItemSelected(itemPosition: Int, actionType: KIOActionType)
    }

    class ViewHolder(val binding: CustomPopupMenuItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(CustomPopupMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val action = items[position]
        holder.binding.menuItemTitle.text = action.title
        /**
         * The icon is hidden on every bind, so rows show text only.
         */
        holder.binding.menuItemIcon.visibility = View.GONE
        holder.binding.itemMainContainer.setOnClickListener {
            // The position is read at tap time, not captured from position, so a moved row reports
            // its current index. NO_POSITION, a row being removed, is ignored.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) {
                listener.onItemSelected(index, items[index])
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
