/*
 * Holds the workout log's rest timer settings while they are edited in a dialog. onCreate loads
 * each stored setting from DataManager into the views. selectedPreset is the preset that
 * PresetsAdapter highlights and that a tap changes. usingCustom is flipped by the Custom button
 * and tells showMode which control to show. Nothing is stored until save reads the active control,
 * writes every setting back, and hands the formatted rest to onSaved.
 */
package com.valterel.kahunas.logWorkout.restTimer

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.LogWorkoutRestTimeDialogBinding
import com.valterel.kahunas.databinding.RestTimerDialogSingleItemBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import java.util.Locale

/**
 * The rest timer settings of the workout log: the rest between sets (a preset, or a custom time
 * picked in 5-second steps), whether the rest timer runs after a set is done, whether it notifies
 * when it ends, and whether it overrides the rest the coach set. Save stores them (DataManager)
 * and reports the rest as "m:ss" to onSaved.
 */
class RestTimerDialog(context: Context, private val onSaved: ((String) -> Unit)? = null) : Dialog(context) {

    private lateinit var binding: LogWorkoutRestTimeDialogBinding
    /**
     * This is an index into presets, as last stored. It may lie outside the list, so onCreate
     * falls back to 2 before the adapter reads it.
     */
    private var selectedPreset = DataManager.shared.getDefaultRestTimerValue()
    /**
     * This decides both which control is visible and which value save stores.
     */
    private var usingCustom = false

    companion object {
        /** The preset rests, in seconds; the stored default index 2 is 2:00. */
        val presets = listOf(60, 90, 120, 150, 180, 240, 300)
        private const val customStep = 5
        /**
         * This is the highest picker value, each value n standing for n × 5 seconds, so the custom
         * rest runs from 0:00 to 600 seconds, shown as "10:00".
         */
        private const val customSteps = 120

        /**
         * Minutes are not wrapped into hours: 90 gives "1:30", 5 gives "0:05" and 600 gives
         * "10:00".
         */
        fun format(seconds: Int): String = String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)

        /** Seconds of a "m:ss" rest, or null when it isn't one. */
        fun parse(value: String?): Int? {
            val parts = value?.trim()?.split(":") ?: return null
            return when (parts.size) {
                1 -> parts[0].toIntOrNull()
                // The seconds part is not limited to 0–59, so "2:30" gives 150 and "1:75" gives
                // 135. A bare "90" gives 90, while "1:2:3" gives null. A blank string becomes one
                // empty part, which toIntOrNull turns into null.
                2 -> parts[0].toIntOrNull()?.let { m -> parts[1].toIntOrNull()?.let { s -> m * 60 + s } }
                else -> null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = LogWorkoutRestTimeDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.restTimerMainTitle.text = "Rest timer"
        binding.restTimerDescription.text = "The rest timer starts when you complete a set. Pick how long you rest, " +
            "or let the coach's rest for each exercise apply unless you override it."
        binding.restTimerDescription.visibility = View.GONE

        if (selectedPreset !in presets.indices) selectedPreset = 2
        binding.restTimerDialogRecyclerView?.layoutManager = LinearLayoutManager(context)
        binding.restTimerDialogRecyclerView?.adapter = PresetsAdapter()

        binding.restTimerDialogNumberPicker.minValue = 0
        binding.restTimerDialogNumberPicker.maxValue = customSteps
        // Every picker value is labelled with its time, so value 18 is shown as "1:30" (18 × 5 =
        // 90 seconds).
        binding.restTimerDialogNumberPicker.displayedValues = Array(customSteps + 1) { format(it * customStep) }
        // Clamping keeps a stored value outside 0..120 from landing outside the picker's range.
        binding.restTimerDialogNumberPicker.value = DataManager.shared.getRestTimerCustomSelectedValue().coerceIn(0, customSteps)

        // A saved rest that is not one of the presets was a custom one.
        usingCustom = parse(DataManager.shared.getRestTimerValue())?.let { it !in presets } ?: false
        // This runs after usingCustom is set, so the dialog opens on the mode of the saved rest. A
        // missing or unreadable saved rest leaves the presets showing.
        showMode()

        binding.restTimerSwitch.isChecked = DataManager.shared.getRestTimerSwitchStatus()
        // These two switches are nullable bindings. Where the layout lacks them, their settings
        // are not shown here, and save stores defaults for them.
        binding.restTimerNotificationSwitch?.isChecked = DataManager.shared.getNotificationRestTimerSwitchStatus()
        binding.restTimerOverrideSwitch?.isChecked = DataManager.shared.getOverrideRestTimerSwitchStatus()

        binding.restTimerDialogCustomTimerBtn?.setOnClickListener {
            usingCustom = !usingCustom
            showMode()
        }
        binding.restTimerHelpBtn?.setOnClickListener {
            binding.restTimerDescription.visibility =
                if (binding.restTimerDescription.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.restTimerCloseBtn.setOnClickListener { dismiss() }
        binding.restTimerDialogSaveBtn.setOnClickListener { save() }
        setTheme()
    }

    private fun setTheme() {
        KIOThemeManager.shared.accentColor()?.let {
            binding.restTimerDialogSaveBtn.setBackgroundColor(it)
            binding.restTimerDialogCustomTimerBtn?.setTextColor(it)
            binding.restTimerHelpBtn?.imageTintList = ColorStateList.valueOf(it)
            binding.restTimerCloseBtn.imageTintList = ColorStateList.valueOf(it)
        }
    }

    private fun showMode() {
        binding.restTimerDialogRecyclerViewContainer?.visibility = if (usingCustom) View.GONE else View.VISIBLE
        binding.restTimerDialogNumberPicker.visibility = if (usingCustom) View.VISIBLE else View.GONE
        binding.restTimerDialogCustomTimerBtn?.text = if (usingCustom) "Presets" else "Custom"
    }

    /**
     * Only the active mode's selection is stored, so the other mode keeps its last stored pick. A
     * custom value of 24 gives 120 seconds, which is a preset. On the next opening the dialog
     * therefore shows the presets, with the stored preset index, not the picker.
     */
    private fun save() {
        val seconds = if (usingCustom) {
            DataManager.shared.saveRestTimerCustomSelectedValue(binding.restTimerDialogNumberPicker.value)
            binding.restTimerDialogNumberPicker.value * customStep
        } else {
            DataManager.shared.saveDefaultRestTimerValue(selectedPreset)
            presets[selectedPreset]
        }
        val value = format(seconds)
        DataManager.shared.saveRestTimerValue(value)
        DataManager.shared.saveRestTimerSwitchStatus(binding.restTimerSwitch.isChecked)
        // A missing notification switch saves as on, and a missing override switch saves as off.
        DataManager.shared.saveNotificationRestTimerSwitchStatus(binding.restTimerNotificationSwitch?.isChecked ?: true)
        DataManager.shared.saveOverrideRestTimerSwitchStatus(binding.restTimerOverrideSwitch?.isChecked ?: false)
        // The caller gets the same "m:ss" text that was stored, before the dialog closes.
        onSaved?.invoke(value)
        dismiss()
    }

    private inner class PresetsAdapter : RecyclerView.Adapter<PresetsAdapter.ViewHolder>() {

        override fun getItemCount(): Int = presets.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(RestTimerDialogSingleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = holder.binding
            item.restTimerSingleItemValue.text = format(presets[position])
            item.restTimerSingleItemMinutes.text = "min"
            val accent = KIOThemeManager.shared.accentColor()
            val isSelected = position == selectedPreset
            // Only the selected row takes the accent colour. With no accent colour it uses
            // R.color.TextColor like the other rows.
            val textColor = if (isSelected && accent != null) accent else ContextCompat.getColor(context, R.color.TextColor)
            item.restTimerSingleItemValue.setTextColor(textColor)
            item.restTimerSingleItemMinutes.setTextColor(textColor)
            item.restTimerSingleItemParentContainer.isSelected = isSelected
            item.root.setOnClickListener {
                val old = selectedPreset
                // A holder no longer bound to a position returns before selectedPreset changes, so
                // the selection stays as it was.
                selectedPreset = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@setOnClickListener
                // Rebinding the old row and the new row moves the highlight. Tapping the row that
                // is already selected just rebinds it twice.
                notifyItemChanged(old)
                notifyItemChanged(selectedPreset)
            }
        }

        inner class ViewHolder(val binding: RestTimerDialogSingleItemBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
