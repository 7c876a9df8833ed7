package com.valterel.kahunas.pieChart

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData

/**
 * The macro rings of the diet screen: a PieChart that drops its highlights whenever its data is
 * replaced, so a highlight never points at a slice the new data does not have.
 */
class PieChartWithWorkaround @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : PieChart(context, attrs, defStyle) {

    override fun setData(data: PieData?) {
        // Cleared before super.setData so old highlights are gone before the new data is drawn.
        highlightValues(null)
        super.setData(data)
    }
}
