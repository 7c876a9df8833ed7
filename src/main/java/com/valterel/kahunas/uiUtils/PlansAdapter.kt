package com.valterel.kahunas.uiUtils

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.CustomListItemBinding
import com.valterel.kahunas.supportingFiles.model.KIOPlan

/**
 * A list of plans (or forms) by title, narrowed to the titles holding the search text (any case).
 * A tap reports the plan and its position in the list shown.
 */
class PlansAdapter : RecyclerView.Adapter<PlansAdapter.PlanViewHolder>() {

    private var items: ArrayList<KIOPlan> = ArrayList()
    private var searchText: String = ""
    private var onItemClick: ((KIOPlan, Int) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(array: ArrayList<KIOPlan>?) {
        // A null list empties the adapter. The given list is kept itself, not copied.
        items = array ?: ArrayList()
        notifyDataSetChanged()
    }

    /** Takes effect on the next redraw (the caller notifies). */
    fun setSearchText(text: String?) {
        // Trimmed, so a search of only spaces shows every plan, and null clears the search.
        searchText = text?.trim() ?: ""
    }

    fun setOnItemClick(callback: (KIOPlan, Int) -> Unit) {
        onItemClick = callback
    }

    /** The plans shown: those whose title holds the search text, all of them without one. */
    fun filteredArray(): ArrayList<KIOPlan> =
        if (searchText.isEmpty()) items
        else ArrayList(items.filter { it.title?.contains(searchText, ignoreCase = true) == true })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder =
        PlanViewHolder(CustomListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        // Positions index the filtered list, rebuilt on each call. Without a search it is items
        // itself.
        val plan = filteredArray()[position]
        holder.itemBinding.textViewItem.text = plan.title ?: ""
        holder.itemView.setOnClickListener {
            // The position is read at tap time, not bind time, because rows can move after
            // binding. NO_POSITION, for a row being removed, drops the tap.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) onItemClick?.invoke(filteredArray()[current], current)
        }
    }

    override fun getItemCount(): Int = filteredArray().size

    class PlanViewHolder(val itemBinding: CustomListItemBinding) : RecyclerView.ViewHolder(itemBinding.root)
}
