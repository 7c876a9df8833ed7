/*
 * Defines one alphabetical block of the client list: a header row showing title, then one client
 * row per user in itemList, inflated from the item_client and alphabetic_header_item layouts.
 */
package com.valterel.kahunas.coach.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.AlphabeticHeaderItemBinding
import com.valterel.kahunas.databinding.ItemClientBinding
import com.valterel.kahunas.supportingFiles.model.KIOUser
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import java.util.ArrayList

class ClientsSection(var title: String, var itemList: ArrayList<KIOUser>) : Section(SectionParameters.builder()
    .itemResourceId(R.layout.item_client)
    .headerResourceId(R.layout.alphabetic_header_item)
    .build()) {

    override fun getContentItemsTotal(): Int {
        return itemList.size
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        val binding = ItemClientBinding.bind(view)
        return ClientViewHolder(binding, view.context)
    }

    /**
     * position is relative to this section, so it indexes itemList directly; the cast holds
     * because item holders come from getItemViewHolder.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ClientViewHolder
        val item = itemList[position]
        itemHolder.bind(item)
    }

    override fun getHeaderViewHolder(view: View?): RecyclerView.ViewHolder {
        val binding = AlphabeticHeaderItemBinding.bind(view!!)
        return AlphabeticalHeaderHolder(binding)
    }

    /**
     * The header shows the section's title, such as a single letter.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        val headerHolder = holder as AlphabeticalHeaderHolder
        headerHolder.bind(title)
    }
}
