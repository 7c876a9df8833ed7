/*
 * updateItems swaps in the whole list and redraws it. searchText only narrows what is shown. Each
 * count, bind and tap rebuilds the shown list from items and searchText through filteredArray, so
 * every position refers to that filtered list and not to items.
 */
package com.valterel.kahunas.uiUtils

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.ListItemNewBinding
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutProgram

/**
 * A list of workout programs by title, narrowed to the titles holding searchText (any case; the
 * caller notifies after changing it). A tap reports the program and its position in the list shown.
 */
class PlansAdapterNew : RecyclerView.Adapter<PlansAdapterNew.ProgramViewHolder>() {

    /**
     * Never null, because updateItems turns a null list into an empty one; the caller's list is
     * held by reference.
     */
    private var items: ArrayList<KIOWorkoutProgram> = ArrayList()
    /**
     * Trimmed on every read, so " squat " matches like "squat". Setting it does not redraw
     * anything.
     */
    var searchText: String = ""
    private var onItemClick: ((KIOWorkoutProgram, Int) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(array: ArrayList<KIOWorkoutProgram>?) {
        items = array ?: ArrayList()
        notifyDataSetChanged()
    }

    fun setOnItemClick(callback: (KIOWorkoutProgram, Int) -> Unit) {
        onItemClick = callback
    }

    /**
     * Builds a new list on each call. With a blank search it returns items itself. Example: "leg"
     * keeps "Legs Day" and drops both "Arms" and untitled programs.
     */
    fun filteredArray(): ArrayList<KIOWorkoutProgram> {
        val text = searchText.trim()
        return if (text.isEmpty()) items
        else ArrayList(items.filter { it.title?.contains(text, ignoreCase = true) == true })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramViewHolder =
        ProgramViewHolder(ListItemNewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ProgramViewHolder, position: Int) {
        val program = filteredArray()[position]
        with(holder.itemBinding) {
            listItemTitle.text = program.title ?: ""
            // The shared row layout hides its extra labels and its button, so only the title
            // shows.
            listItemCreatedOnTitle.visibility = View.GONE
            listItemCreatedOnValue.visibility = View.GONE
            listItemExercisesTitle.visibility = View.GONE
            listItemExercisesValue.visibility = View.GONE
            circuitActionButton.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, since the row may have moved after
            // binding. NO_POSITION is ignored.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) onItemClick?.invoke(filteredArray()[current], current)
        }
    }

    override fun getItemCount(): Int = filteredArray().size

    class ProgramViewHolder(val itemBinding: ListItemNewBinding) : RecyclerView.ViewHolder(itemBinding.root)
}
