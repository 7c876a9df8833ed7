package com.valterel.kahunas.coach.home

import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.AlphabeticHeaderItemBinding

/**
 * The letter heading a group of the clients list.
 */
class AlphabeticalHeaderHolder(val itemBinding: AlphabeticHeaderItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
    /**
     * Shows the given text as is; the caller chooses the heading.
     */
    fun bind(title: String) {
        itemBinding.textView.text = title
    }
}
