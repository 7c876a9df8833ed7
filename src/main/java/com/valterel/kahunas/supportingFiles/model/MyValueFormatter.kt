package com.valterel.kahunas.supportingFiles.model

import com.valterel.kahunas.supportingFiles.Extensions.toShortString
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Labels the points of the weight and exercise history graphs with their value as a short number:
 * 80.0 shows as "80", 80.25 as "80.25".
 */
class MyValueFormatter : ValueFormatter() {
    /**
     * Called by the chart library for each value label it draws on a graph.
     */
    override fun getFormattedValue(value: Float): String = value.toShortString()
}
