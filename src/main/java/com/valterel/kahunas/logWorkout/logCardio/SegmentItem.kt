package com.valterel.kahunas.logWorkout.logCardio

import androidx.annotation.ColorRes

/**
 * One segment of the cardio type control: its text, the text colour when checked and when not,
 * and the colour of the checked segment's text background.
 */
data class SegmentItem(
    val text: String,
    @ColorRes val checkedTextColor: Int,
    @ColorRes val uncheckedTextColor: Int,
    @ColorRes val backgroundColor: Int
)
