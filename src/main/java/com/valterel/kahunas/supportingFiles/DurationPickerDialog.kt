package com.valterel.kahunas.supportingFiles

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.valterel.kahunas.databinding.DialogDurationPickerBinding

/**
 * Picks a duration in hours and minutes on a 24-hour time picker that starts at [hours]:[mins];
 * Ok reports the choice to [callback], Cancel closes without it.
 */
class DurationPickerDialog(
    context: Context,
    hours: Int,
    mins: Int,
    private val callback: DurationPickerCallback
) : AlertDialog(context) {

    private val binding = DialogDurationPickerBinding.inflate(LayoutInflater.from(context))

    init {
        // A 24-hour view, so hours 0–23 read as a duration with no AM/PM.
        binding.timepicker.setIs24HourView(true)
        // Out-of-range start values are clamped: 30 hours shows 23, -5 minutes shows 0. The
        // longest duration is 23h 59m.
        binding.timepicker.hour = hours.coerceIn(0, 23)
        binding.timepicker.minute = mins.coerceIn(0, 59)
        setView(binding.root)
        setButton(BUTTON_POSITIVE, "Ok") { dialog, _ ->
            callback.onDurationSelected(binding.timepicker.hour, binding.timepicker.minute)
            dialog.dismiss()
        }
        setButton(BUTTON_NEGATIVE, "Cancel") { dialog, _ -> dialog.dismiss() }
    }

    interface DurationPickerCallback {
        fun onDurationSelected(hours: Int, mins: Int)
    }
}
