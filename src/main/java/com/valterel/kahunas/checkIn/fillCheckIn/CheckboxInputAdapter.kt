/*
 * Selection is held as a set of texts. onBindViewHolder checks each row whose text is in the set,
 * and a click updates the set from the box's new state. The callback then gets the options
 * filtered by the set. setSelectedTexts seeds the set without calling the callback.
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
 * The options of a checkbox form field, one row each: any number can be checked. Each tap toggles
 * an option and reports the checked texts, in the options' order.
 */
class CheckboxInputAdapter(
    private val options: ArrayList<String>,
    private val onSelectionChanged: (ArrayList<String>) -> Unit
) : RecyclerView.Adapter<CheckboxInputAdapter.ViewHolder>() {

    /**
     * Keyed by text, so two identical options share one checked state.
     */
    private val selectedTexts = HashSet<String>()

    class ViewHolder(val binding: ItemCheckboxRowBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedTexts(texts: ArrayList<String>) {
        selectedTexts.clear()
        // Texts that are not among the options are kept but never reported.
        selectedTexts.addAll(texts)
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

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = options[position]
        val checkBox = holder.binding.checkboxButton
        checkBox.text = option
        checkBox.isChecked = selectedTexts.contains(option)
        KIOThemeManager.shared.accentColor()?.let { checkBox.buttonTintList = ColorStateList.valueOf(it) }
        checkBox.setOnClickListener {
            // isChecked already holds the state after the tap.
            if (checkBox.isChecked) selectedTexts.add(option) else selectedTexts.remove(option)
            // For example, with options [A, B, C], checking C then A reports [C] and then [A, C].
            onSelectionChanged(options.filterTo(ArrayList()) { selectedTexts.contains(it) })
        }
    }

    override fun getItemCount(): Int = options.size
}
