/*
 * Estimates the working weight for a target rep count from a weight already lifted, the reps done
 * with it and optional reps in reserve, shown in a bottom sheet. Weight is typed on the keyboard,
 * while reps, rep goal and RIR come from one shared number picker that setFromNumberPicker rebinds
 * to whichever field was tapped. Watchers on every input call startCalculate once reps, rep goal
 * and weight are non-blank. Three self-reposting runnables fake a blinking cursor by appending "|"
 * to the picker-driven fields, driven by the displayCursor flags and the shared cursorOn toggle
 * that the click handlers reset, so every reader strips "|" before parsing.
 */
package com.valterel.kahunas.workout

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseBottomSheetDialogFragment
import com.valterel.kahunas.databinding.FragmentCalculatorBinding
import com.valterel.kahunas.supportingFiles.Extensions.floatOrNull
import com.valterel.kahunas.supportingFiles.Extensions.hideKeyboard
import com.valterel.kahunas.supportingFiles.Extensions.toShortString
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.shawnlin.numberpicker.NumberPicker

import java.text.DecimalFormat

class CalculatorFragment :
    BaseBottomSheetDialogFragment<FragmentCalculatorBinding>(FragmentCalculatorBinding::inflate) {
    /**
     * Shared by all three blink loops. An active loop shows the field without the bar when this is
     * true and then flips it, so resetting it to true makes the bar appear on the second tick.
     */
    var cursorOn: Boolean = true
    /**
     * Integer parse of the weight field. A decimal entry such as "72.5" fails toInt and leaves 0
     * here.
     */
    private var weight: Int = 0
    /**
     * The click handlers set at most one of these three flags to true, so only one field blinks at
     * a time.
     */
    var displayCursorReps: Boolean = false
    var displayCursorRep: Boolean = false
    var displayCursorRIR: Boolean = false
    var dialogView: View? = null
    var viewPager: ViewPager2? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTheme()
        setDisclaimerStyle()
        // The loops start at once and run whatever the flags say; an inactive loop only strips the
        // bar each tick.
        runCursorThreadReps()
        runCursorThreadRep()
        runCursorThreadRIR()
        // One watcher covers the three picker-driven fields. The blink loops rewrite their text
        // every 400 ms, so these watchers and startCalculate fire on every tick, not just on real
        // edits.
        listOf(binding.repsEditText, binding.repGoalEditText, binding.rirEditText).forEach {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // RIR is optional, so only reps, rep goal and weight must be non-blank before
                    // calculating.
                    if (!binding.repsEditText.text.toString()
                            .isNullOrBlank() && !binding.repGoalEditText.text.toString()
                            .isNullOrBlank() && !binding.weightEditText.text.toString()
                            .isNullOrBlank()
                    ) {
                        // "|" is removed before toInt because the blink loop may have appended it
                        // to the text.
                        startCalculate(
                            binding.repsEditText.text.toString().replace("|", "").toInt(),
                            binding.repGoalEditText.text.toString().replace("|", "").toInt(),
                            try {
                                // An empty RIR, which the picker's "Empty" entry writes as "",
                                // fails toInt and counts as 0.
                                binding.rirEditText.text.toString().replace("|", "").toInt()
                            } catch (e: Exception) {
                                0
                            },
                            binding.weightEditText.text.toString().replace("|", "")
                                .floatOrNull() ?: 0.0F
                        )
                    }
                }

                override fun afterTextChanged(p0: Editable?) {
                }
            })
        }

        binding.weightEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This parse is stored only in the weight field; startCalculate gets its own float
                // parse below.
                weight = try {
                    binding.weightEditText.text.toString().toInt()
                } catch (e: Exception) {
                    0
                }
                if (!binding.repsEditText.text.toString()
                        .isNullOrBlank() && !binding.repGoalEditText.text.toString()
                        .isNullOrBlank() && !binding.weightEditText.text.toString().isNullOrBlank()
                ) {
                    startCalculate(
                        binding.repsEditText.text.toString().replace("|", "").toInt(),
                        binding.repGoalEditText.text.toString().replace("|", "").toInt(),
                        try {
                            binding.rirEditText.text.toString().replace("|", "").toInt()
                        } catch (e: Exception) {
                            0
                        },
                        binding.weightEditText.text.toString().replace("|", "")
                            .floatOrNull() ?: 0.0F
                    )
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        // Weight is typed with the soft keyboard, so the picker is hidden, all blinking stops and
        // the native cursor is shown.
        binding.weightEditText.setOnClickListener {
            binding.weightEditText.isCursorVisible = true
            cursorOn = true
            displayCursorReps = false
            displayCursorRep = false
            displayCursorRIR = false
            binding.numberPickerLayout.visibility = View.GONE
        }

        binding.repsEditText.setOnClickListener {
            // The keyboard is hidden because this field takes its value from the picker.
            hideKeyboard()
            binding.weightEditText.isCursorVisible = false
            cursorOn = true
            displayCursorReps = true
            displayCursorRep = false
            displayCursorRIR = false
            binding.numberPickerLayout.visibility = View.VISIBLE
            binding.entrField.text = getString(R.string.reps)
            // 20 picker entries give the values 1 to 20.
            setFromNumberPicker(binding.repsEditText, 20)
        }

        binding.repGoalEditText.setOnClickListener {
            binding.weightEditText.isCursorVisible = false
            hideKeyboard()
            cursorOn = true
            displayCursorReps = false
            displayCursorRep = true
            displayCursorRIR = false
            binding.numberPickerLayout.visibility = View.VISIBLE
            binding.entrField.text = getString(R.string.rep_goal)
            setFromNumberPicker(binding.repGoalEditText, 20)
        }

        binding.rirEditText.setOnClickListener {
            binding.weightEditText.isCursorVisible = false
            hideKeyboard()
            cursorOn = true
            displayCursorReps = false
            displayCursorRep = false
            displayCursorRIR = true
            binding.numberPickerLayout.visibility = View.VISIBLE
            binding.entrField.text = getString(R.string.reps_in_reserve_rir)
            // 11 picker entries give "Empty" and then 1 to 10.
            setFromNumberPicker(binding.rirEditText, 11)
        }

        // Done stops all blinking; each loop then strips its bar on its next tick.
        binding.doneBtn.setOnClickListener {
            binding.numberPickerLayout.visibility = View.GONE
            cursorOn = true
            displayCursorReps = false
            displayCursorRep = false
            displayCursorRIR = false
        }
        binding.closeCalculatorBtn.setOnClickListener { dismiss() }
    }

    private fun setDisclaimerStyle() {
        binding.disclaimerTxt.text =
            Html.fromHtml("<b>DISCLAIMER:</b> Please be aware that the above estimates are generalized and provided solely for informational purposes. It is crucial to acknowledge that individual abilities and conditions may vary significantly. You assume complete responsibility for determining the weight you can safely lift, and any attempts to do so are entirely at your own risk.")
    }

    private fun setTheme() {
        val clr = KIOThemeManager.shared.accentColor()
        // With no accent colour, the button keeps its default text colour.
        clr?.let { binding.doneBtn.setTextColor(ColorStateList.valueOf(clr.toInt())) }
    }

    private fun startCalculate(reps: Int, repGoal: Int, rir: Int, weight: Float) {
        binding.hintWeightText.visibility = View.GONE
        binding.hintEstimateText.visibility = View.GONE
        binding.weightText.visibility = View.VISIBLE
        binding.estimatedText.visibility = View.VISIBLE
        // One rep aimed at one rep needs no scaling, so both outputs are the weight as entered.
        if (reps == 1 && repGoal == 1) {
            binding.weightText.text = weight.toShortString()
            binding.estimatedText.text = weight.toShortString()
        } else {
            // Net effect: totalReps is 0 only when repGoal + rir is 1, and otherwise it equals
            // repGoal + rir. Goal 1 with RIR 0 gives 0, so the goal weight equals the estimated
            // max.
            var totalReps = repGoal + rir
            totalReps -= 1
            totalReps = if (totalReps <= 0) {
                totalReps
            } else {
                repGoal + rir
            }
            val df = DecimalFormat("#0.##")
            // Epley-style one-rep max: 100 for 5 reps gives 100 × (1 + 5/30) ≈ 116.67.
            val estimated = (1 + (reps / 30f)) * weight
            // The estimated max is divided back down by the same rule. Goal 8 with RIR 2 makes
            // totalReps 10, so 116.67 / (1 + 10/30) = 87.5.
            val ft = estimated / (1 + (totalReps / 30f))
            binding.weightText.text = ft.toShortString()
            // With reps 1 and a goal other than 1, the max shown is the raw weight, but the goal
            // weight still uses weight × (1 + 1/30). For 100 with goal 5, that gives 103.33 /
            // 1.1667 ≈ 88.57.
            binding.estimatedText.text = if (reps == 1) weight.toShortString() else estimated.toShortString()
        }
    }

    private fun setFromNumberPicker(it: TextView, size: Int) {
        // Non-RIR labels are value+1, so picker index = value − 1. RIR labels match their index,
        // and index 0 reads "Empty".
        val myValues = arrayOfNulls<String>(size)
        for (i in 0 until size) {
            myValues[i] = if (it == binding.rirEditText) {
                if (i == 0) "Empty" else "$i"
            } else {
                "${i + 1}"
            }
        }
        (binding.numberPicker).apply {
            minValue = 0
            // maxValue must equal size − 1 so displayedValues covers every index; the callers pass
            // 20 and 11 to match 19 and 10.
            maxValue = if (it == binding.rirEditText) 10 else 19
            displayedValues = myValues
            wrapSelectorWheel = true
            try {
                if (it != binding.rirEditText) {
                    // Blank or non-numeric text throws here and falls to the catch block.
                    value = it.text.toString().replace("|", "").toInt() - 1
                } else {
                    value = it.text.toString().replace("|", "").toInt()
                }

            } catch (e: Exception) {
                // Index 0 means "Empty" for RIR, so only the reps fields get a default "1", and
                // that write fires their watcher.
                binding.numberPicker.value = 0
                if (it != binding.rirEditText) {
                    it.text = "1"
                }
            }
        }

        // This replaces the previous listener, so picker changes reach only the field tapped last.
        // The text is written without the bar, and the blink loop adds it back.
        binding.numberPicker.setOnValueChangedListener { _, _, _ ->
            if (it == binding.rirEditText) {
                if (binding.numberPicker.value == 0) {
                    it.text = ""
                } else {
                    it.text = binding.numberPicker.value.toString()
                }

            } else {
                it.text = (binding.numberPicker.value + 1).toString()
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onDestroyView() {
        dialogView?.apply {
            viewTreeObserver?.apply {
                addOnGlobalLayoutListener(null)
            }
        }
        super.onDestroyView()
    }

    // Blinks a fake cursor by toggling a trailing "|" every 400 ms.
    private fun runCursorThreadReps() {
        // The runnable runs once right away and then reposts itself on the view. Any exception
        // skips postDelayed, which ends the loop for good.
        object : Runnable {
            override fun run() {
                try {
                    // The bar is stripped before deciding, so it never builds up as "||".
                    val text = binding.repsEditText.text.toString().replace("|", "")
                    if (displayCursorReps) {
                        binding.repsEditText.text =
                            if (cursorOn) text else "$text|"
                        cursorOn = !cursorOn
                    } else binding.repsEditText.text = text
                    binding.repsEditText.postDelayed(this, 400)
                } catch (e: Exception) {
                }
            }
        }.run()
    }

    /**
     * Same blink loop, for the rep-goal field under displayCursorRep.
     */
    private fun runCursorThreadRep() {
        object : Runnable {
            override fun run() {
                try {
                    val text = binding.repGoalEditText.text.toString().replace("|", "")
                    if (displayCursorRep) {
                        binding.repGoalEditText.text =
                            if (cursorOn) text else "$text|"
                        cursorOn = !cursorOn
                    } else binding.repGoalEditText.text = text
                    binding.repGoalEditText.postDelayed(this, 400)
                } catch (e: Exception) {
                }
            }
        }.run()
    }

    /**
     * Same blink loop for RIR, which also swaps the hint.
     */
    private fun runCursorThreadRIR() {
        object : Runnable {
            override fun run() {
                try {
                    val text = binding.rirEditText.text.toString().replace("|", "")
                    if (displayCursorRIR) {
                        // The hint is cleared while the field blinks, so an empty RIR shows only
                        // the bar, and "(optional)" comes back once blinking stops.
                        binding.rirEditText.hint = ""
                        binding.rirEditText.text =
                            if (cursorOn) text else "$text|"
                        cursorOn = !cursorOn
                    } else {
                        binding.rirEditText.text = text
                        binding.rirEditText.hint = "(optional)"
                    }
                    binding.rirEditText.postDelayed(this, 400)
                } catch (e: Exception) {
                }
            }
        }.run()
    }
}
