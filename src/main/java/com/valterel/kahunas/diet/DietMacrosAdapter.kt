package com.valterel.kahunas.diet

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.ItemDietMacrosBinding
import com.valterel.kahunas.supportingFiles.Extensions.accessibleTouchTarget
import com.valterel.kahunas.supportingFiles.Extensions.floatOrNull
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIODietFood
import com.valterel.kahunas.supportingFiles.model.KIODietMacrosItem
import kotlin.math.roundToInt

/**
 * Adapter for a list of diet entries, one row per item with title, calories, macros, an optional
 * serving and a selection checkbox. dietShowSettings picks which nutrient values are visible, and
 * clickCallback receives the position of a tapped row.
 */
class DietMacrosAdapter(var dietShowSettings : ArrayList<String>? = null, var clickCallback: ((position: Int) -> Unit)? = null) : RecyclerView.Adapter<DietMacrosAdapter.DietMacrosViewHolder>(){
    /**
     * Checked only on long press: when false, a long press is consumed but no selection mode is
     * requested.
     */
    var canUseSelectionMode: Boolean = false
    /**
     * Read inside bind, so changing it affects rows only after they are rebound, for example after
     * a notify call.
     */
    var isSelectionMode: Boolean = false
    private var selectionModeListener: AdapterSelectionModeListener? = null
    var array: ArrayList<KIODietMacrosItem> = ArrayList()
    /**
     * Outlives updateItems and rebinds, and membership is tested with contains and remove, so item
     * equality decides which rows show as checked.
     */
    var selectedItemsArray : MutableList<KIODietMacrosItem> = ArrayList()

    fun setSelectionModeListener(listener: AdapterSelectionModeListener?) {
        selectionModeListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newItems: List<KIODietMacrosItem>?) {
        // The entries are copied into the adapter's own list, and a null argument leaves the list
        // empty.
        this.array.clear()
        this.array.addAll(newItems ?: emptyList())
        notifyDataSetChanged()
    }

    interface AdapterSelectionModeListener {
        fun onRequestChangeSelection(position: Int, selectedItemsSize: Int)
        fun onRequestEnableSelectionMode()
        fun onRequestSelectionDone(selectedItemsArray: List<KIODietMacrosItem>)
    }

    inner class DietMacrosViewHolder(private val itemBinding: ItemDietMacrosBinding): RecyclerView.ViewHolder(itemBinding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: KIODietMacrosItem, settings: ArrayList<String>?) {
            // TOUCH TARGET
            itemBinding.checkbox.accessibleTouchTarget()

            // VALUES
            itemBinding.titleTextView?.text = item.itemTitle ?: ""
            // Calories are parsed to a float and rounded, so "120.6" becomes "121kcal". A null or
            // unparsable value shows "0kcal".
            itemBinding.caloriesTextView?.text = "${item.calories?.floatOrNull()?.roundToInt()?.toString() ?: "0"}kcal"
            itemBinding.proteinTextView?.text = "${item.protein ?: "0"}g"
            itemBinding.carbsTextView?.text = "${item.carbohydrate ?: "0"}g"
            itemBinding.fatTextView?.text = "${item.fat ?: "0"}g"
            // SHOW SERVING
            if (item is KIODietFood && !item.selectedAmount().isNullOrEmpty()) {
                itemBinding.servingTextView?.visibility = View.VISIBLE
                itemBinding.servingTextView?.text = "${item.selectedAmount() ?: ""}${item.serving_description ?: ""}"
            } else {
                itemBinding.servingTextView?.visibility = View.GONE
            }

            // CHECK MARK
            if (item is KIODietFood) {
                // Only foods with added_type "2", "3" or "4" get the verified icon. Items that are
                // not KIODietFood leave the icon's visibility as it was.
                if (item.added_type == "2" || item.added_type == "3" || item.added_type == "4") {
                    itemBinding.verifiedCheckmarkIcon?.visibility = View.VISIBLE
                } else {
                    itemBinding.verifiedCheckmarkIcon?.visibility = View.GONE
                }
            }

            // CLICK LISTENER FOR CHECKBOX
            itemBinding.checkboxContainer?.setOnClickListener {
                // Flipping the checkbox here fires the checked-change listener set below, which
                // keeps selectedItemsArray in step.
                if (itemBinding.checkbox.isChecked) {
                    itemBinding.checkbox.setChecked(false, true)
                } else {
                    itemBinding.checkbox.setChecked(true, true)
                }
            }

            // CHECK CHANGED
            itemBinding.checkbox?.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked && !selectedItemsArray.contains(item)) {
                    selectedItemsArray.add(item)
                    // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is
                    // not currently bound to an adapter position.
                    selectionModeListener?.onRequestChangeSelection(bindingAdapterPosition, selectedItemsArray.size)
                    // Sent only when an item is added, not on removal, and it passes the adapter's
                    // live list rather than a copy.
                    selectionModeListener?.onRequestSelectionDone(selectedItemsArray)

                } else if (!isChecked) {
                    selectedItemsArray.remove(item)
                    selectionModeListener?.onRequestChangeSelection(bindingAdapterPosition, selectedItemsArray.size)
                }
            }

            // SELECTION MODE
            if (isSelectionMode) {
                itemBinding.checkbox?.visibility = View.VISIBLE
                if (selectedItemsArray.contains(item)) {
                    // The item is already selected, so the listener's add branch does nothing
                    // here. The line below reports the current count directly instead.
                    itemBinding.checkbox?.setChecked(true, false)
                    selectionModeListener?.onRequestChangeSelection(bindingAdapterPosition, selectedItemsArray.size)
                } else {
                    itemBinding.checkbox?.setChecked(false, false)
                }
            } else {
                itemBinding.checkbox?.visibility = View.GONE
            }

            // SETTINGS
            if (settings != null) {
                val showCalories = settings.contains("calories")
                val showProtein = settings.contains("protein")
                val showCarbs = settings.contains("carbs")
                val showFats = settings.contains("fats")

                itemBinding.caloriesTextView?.visibility = if (showCalories) View.VISIBLE else View.GONE
                itemBinding.proteinTextView?.visibility = if (showProtein) View.VISIBLE else View.GONE
                itemBinding.carbsTextView?.visibility = if (showCarbs) View.VISIBLE else View.GONE
                itemBinding.fatTextView?.visibility = if (showFats) View.VISIBLE else View.GONE
            }

            // STYLE
            KIOThemeManager.shared.accentColor()?.let { accent ->
                itemBinding.verifiedCheckmarkIcon?.imageTintList = ColorStateList.valueOf(accent)
                itemBinding.checkbox?.floorColor = accent
                itemBinding.checkbox?.checkedColor = accent
                itemBinding.checkbox?.backgroundTintList = ColorStateList.valueOf(accent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DietMacrosViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemDietMacrosBinding.inflate(inflater, parent, false)
        return DietMacrosViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DietMacrosViewHolder, position: Int) {
        // The show settings are read at bind time, so a changed dietShowSettings applies only to
        // rows bound afterwards.
        holder.bind(array[position], dietShowSettings)

        holder.itemView.setOnClickListener {
            // Passes the position captured when this row was bound, not the holder's current
            // position.
            clickCallback?.invoke(position)
        }
        // Long press
        holder.itemView.setOnLongClickListener {
            if (canUseSelectionMode) {
                selectionModeListener?.onRequestEnableSelectionMode()
            }
            // Returning true consumes the long press, so a normal click does not also fire.
            return@setOnLongClickListener true
        }
    }

    override fun getItemCount() = array.size

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position
    }
}
