/*
 * Shows a bottom sheet with a wheel number picker limited to lowerValue..upperValue, with an
 * optional starting value and an optional plural-resource label. Every change is passed to the
 * listener. onCreate sets up cancelling and a full-width window, then initNumberPicker sets the
 * formatter, range and listener before the preselection is applied.
 */
package com.valterel.kahunas.supportingFiles

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.valterel.kahunas.base.BaseBottomSheetDialog
import com.valterel.kahunas.databinding.DialogNumberPickerBinding
import com.shawnlin.numberpicker.NumberPicker

class NumberPickerDialog(
    context: Context,
    private val lowerValue: Int,
    private val upperValue: Int,
    private val selectedValue: Int? = null,
    private val valueFormatterId: Int? = null,
    private var callback: NumberPickerValueListener? = null
) : BaseBottomSheetDialog<DialogNumberPickerBinding>(context, DialogNumberPickerBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // set window size
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        // set up number picker
        initNumberPicker()
    }

    //initialising numbe picker
    private fun initNumberPicker() {
        // initialize number picker
        binding.numberPicker?.apply {
            valueFormatterId?.let {
                this.formatter = NumberPickerFormatter(it)
            }
            // The range is set here, before selectedValue is applied further down, so the starting
            // value is assigned against these bounds.
            minValue = lowerValue
            maxValue = upperValue
            this.isFadingEdgeEnabled = true
            this.wheelItemCount = 5
            // This fires on each change while the wheel moves, not only on a final choice, and the
            // callback receives only the new value.
            setOnValueChangedListener { picker, _, _ ->
                callback?.onValueSelected(picker.value)

            }
        }

        selectedValue?.let {
            binding.numberPicker.value = it
        }
    }


    inner class NumberPickerFormatter(private val formatterId: Int) : NumberPicker.Formatter {
        override fun format(value: Int): String {
            // Zero skips the plural resource and uses a fixed label. Any other value, for example
            // 3, becomes "3 " followed by the quantity string that formatterId gives for 3.
            if (value == 0) {
                return "$value day"
            } else {
                return "$value ${context.resources.getQuantityString(formatterId, value)}"
            }
        }
    }


    /**
     * Callback of number picker when select value
     */
    interface NumberPickerValueListener {
        fun onValueSelected(value: Int)
    }

}
