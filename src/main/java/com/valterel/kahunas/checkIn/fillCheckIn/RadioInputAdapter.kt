/*
 * One selected text drives every row: onBindViewHolder checks the row whose text equals it. A
 * click stores the tapped text, rebinds all rows and calls back. setSelectedText sets the text
 * from outside without calling back; null leaves every row unchecked.
 */
package com.valterel.kahunas.checkIn.fillCheckIn

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.ItemCheckboxRowBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager

/**
 * The options of a radio form field, one row each: exactly one can be checked. Tapping an option
 * checks it, unchecks the others and reports its text.
 */
class RadioInputAdapter(
    private val options: ArrayList<String>,
    private val onOptionSelected: (String) -> Unit
) : RecyclerView.Adapter<RadioInputAdapter.ViewHolder>() {

    /**
     * Compared by text, so duplicate options are checked together.
     */
    private var selectedText: String? = null

    class ViewHolder(val binding: ItemCheckboxRowBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedText(text: String?) {
        selectedText = text
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.layoutManager == null) {
            // Supplies a vertical list when the host has set no layout manager.
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemCheckboxRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = options[position]
        val checkBox = holder.binding.checkboxButton
        checkBox.text = option
        checkBox.isChecked = option == selectedText
        KIOThemeManager.shared.accentColor()?.let { checkBox.buttonTintList = ColorStateList.valueOf(it) }
        checkBox.setOnClickListener {
            selectedText = option
            // Rebinding all rows unchecks the old choice. A tap on the already checked row, which
            // the box unchecks itself, is checked again by the rebind and reported once more.
            notifyDataSetChanged()
            onOptionSelected(option)
        }
    }

    override fun getItemCount(): Int = options.size
}
