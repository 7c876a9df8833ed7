/*
 * Renders one exercise's logged history on the detail screen: a line chart of weights and a list
 * fed through ExercisesHistoryAdapter. Construction binds the views and styles the chart and back
 * button. After that the owner calls reloadChartData and reloadTableData with each new list. Both
 * reload methods catch and print their own exceptions, so a bad list leaves the screen as it was
 * instead of crashing.
 */
package com.valterel.kahunas.workout.logbook.exercises.exerciseDetails

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOLoggedExerciseResponseItem
import com.valterel.kahunas.supportingFiles.model.MyValueFormatter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

class ExerciseDetailsPresenter(var controller: ExerciseDetailsFragment) {

    var chartView : LineChart?= null
    var adapter = ExercisesHistoryAdapter()

    /**
     * Order matters: initUI must assign chartView before setupChartView, or every chart call there
     * hits null and does nothing.
     */
    init {
        this.initUI()
        this.setupChartView()
        this.setTheme()
    }

    fun initUI() {
        this.chartView = controller.binding.lineChart
        controller.binding.recyclerView.adapter = adapter
    }

    fun setTitle(title:String) {
        this.controller.binding.headerView.titleTextView.text = title
    }

    /**
     * The back button keeps its default tint when no accent color is set.
     */
    fun setTheme() {
        val themeColor = KIOThemeManager.shared.accentColor()

        if(themeColor!=null) {
            this.controller.binding.headerView.backButton.imageTintList = ColorStateList.valueOf(
                themeColor.toInt()
            )
        }
    }

    private fun setupChartView() {
        this.chartView?.description?.isEnabled = false
        this.chartView?.legend?.isEnabled = false
        this.chartView?.xAxis?.isEnabled = false
        this.chartView?.axisLeft?.isEnabled = false
        this.chartView?.axisRight?.isEnabled = false
    }

    /**
     * The chart is always cleared first, so a null or empty list leaves an empty chart rather than
     * the previous data.
     */
    fun reloadChartData(list: ArrayList<KIOLoggedExerciseResponseItem>?) {
        try {
            this.chartView?.clearValues()
            this.chartView?.notifyDataSetChanged()
        }
        catch (ex:Exception) {
            ex.printStackTrace()
        }

        if(list!=null && list.isNotEmpty()) {
            val entries = ArrayList<Entry>()

            // Points are spaced by list index, not by date. For weights [0, 50] this gives x = 0
            // and x = 1, with y = 50 only on the second.
            for (i in 0 until list.size) {
                val entry = Entry()
                // The weight unit travels with each point as its data, for use when the point's
                // value is formatted.
                entry.data = list[i].weight_unit ?: ""
                entry.x = i.toFloat()

                // A missing or non-positive weight leaves y at whatever Entry() starts with, and
                // the point is still plotted.
                if((list[i].weight?:0f)>0f) {
                    entry.y = list[i].weight?:0f

                }
                entries.add(entry)
            }

            val dataSet = LineDataSet(entries,"")
            // Line and fill take the accent color only when one exists; otherwise the chart
            // library's defaults stay.
            if(KIOThemeManager.shared.accentColor()!=null) {
                dataSet.color = KIOThemeManager.shared.accentColor()!!.toInt()
                dataSet.fillColor =  KIOThemeManager.shared.accentColor()!!.toInt()
                dataSet.fillAlpha = 50
            }

            dataSet.setDrawCircles(false)
            dataSet.lineWidth = 2f
            dataSet.valueFormatter = MyValueFormatter()
            // The text color resource needs a Context, so it is skipped while the fragment is
            // detached.
            if(controller.context!=null) {
                dataSet.valueTextColor = ContextCompat.getColor(
                    controller.context!!, R.color.TextColor)
            }
            dataSet.valueTextSize = 13f
            dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            dataSet.setDrawFilled(true)

            val lineData = LineData(dataSet)
            this.chartView?.data = lineData
            this.chartView?.xAxis?.isDrawLabels = true
            this.chartView?.notifyDataSetChanged()
            this.chartView?.invalidate()

        }
    }

    /**
     * showSets decides whether the sets header is visible and is passed to the adapter, keeping
     * the header and the rows consistent.
     */
    fun reloadTableData(list: ArrayList<KIOLoggedExerciseResponseItem>?, showSets: Boolean) {
        try {
            if(showSets) {
                controller.binding.setsTitle?.visibility = View.VISIBLE
            }
            else {
                controller.binding.setsTitle?.visibility = View.GONE
            }

            adapter.updateItems(list, showSets)
        }
        catch (ex:Exception) {
            ex.printStackTrace()
        }
    }
}
