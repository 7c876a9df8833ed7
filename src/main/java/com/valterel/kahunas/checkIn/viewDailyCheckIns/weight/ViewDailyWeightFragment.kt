/*
 * Shows a client's weight check-ins for a chosen week or month, with averages as text and the
 * daily weights as a line chart. Date, mode, user and the last response live in
 * ViewDailyWeightViewModel. Changing the date or the mode triggers loadData, whose API response is
 * stored in the view model's data. That in turn runs setData, which fills the texts and redraws
 * the chart from the view model's weightsArray. A user set before the view exists is kept in
 * currentUser and copied into the view model in onViewCreated.
 */
package com.valterel.kahunas.checkIn.viewDailyCheckIns.weight

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.ViewDailyWeightFragmentBinding
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.model.MyValueFormatter
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import java.text.DecimalFormat
import org.joda.time.DateTime

class ViewDailyWeightFragment: BaseFragment<ViewDailyWeightFragmentBinding>(ViewDailyWeightFragmentBinding::inflate){

    private var viewModel: ViewDailyWeightViewModel? = null
    var currentUser: KIOUser? = null
    /**
     * Assigning this property routes through setUser so the view model is updated too. The JvmName
     * keeps its generated setter from clashing with the setUser method, which has the same JVM
     * signature.
     */
    var user: KIOUser?
        get() = currentUser
        @JvmName("setUserProperty") set(value) = setUser(value)
    var dateTextView: TextView? = null
    var monthTypeButton: Button? = null
    var weekTypeButton: Button? = null
    var chartView: LineChart? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the view model is fetched, because initTargets only registers listeners that
        // read the view model when clicked.
        initUI()

        viewModel = ViewModelProvider(this).get(ViewDailyWeightViewModel::class.java)

        // A user already held by the view model, for example after a configuration change, wins
        // over the fragment's field.
        viewModel?.currentUser?.value = viewModel?.currentUser?.value ?: currentUser

        // LiveData delivers its current value when observing starts, so an existing date triggers
        // a request right away.
        viewModel?.selectedDate?.observe(viewLifecycleOwner){
            loadData()
        }

        viewModel?.weekSelected?.observe(viewLifecycleOwner){
            reloadTypeSelector()
            loadData()
        }

        viewModel?.data?.observe(viewLifecycleOwner){
            setData(it)
        }
    }

    /**
     * Numbers are formatted with at most two decimals and the unit appended, so 72.456 becomes
     * "72.46" and 70.0 becomes "70", each followed by the unit.
     */
    fun setData(it: ApiResponse?){

        dateTextView?.text = it?.otherWeightDetails?.textMsg ?: ""

        val unit = viewModel?.unit() ?: ""
        val df = DecimalFormat("#0.##")

        // A week without a figure shows "-" rather than the previous week's value.
        binding.avgWeekText?.text = it?.otherWeightDetails?.weekAvgWeight?.thisWeek?.let { value -> "${df.format(value)}$unit" } ?: "-"
        binding.diffWeekText?.text = it?.otherWeightDetails?.weekAvgWeight?.difference?.let { value -> "${df.format(value)}$unit" } ?: "-"

        // Unlike the week fields, a missing month value leaves the previous text in place.
        it?.otherWeightDetails?.monthAvgWeight?.start?.let {value->
            binding.monthStartText.text = "${df.format(value)}$unit"
        }
        it?.otherWeightDetails?.monthAvgWeight?.end_avg?.let {value->
            binding.avgMonthText.text = "${df.format(value)}$unit"
        }
        it?.otherWeightDetails?.monthAvgWeight?.each_week?.let {value->
            binding.avgMonthWeekText.text = "${df.format(value)}$unit"
        }

        reloadChartData()
    }

    fun setUser(currentUser: KIOUser?){
        this.currentUser = currentUser
        viewModel?.currentUser?.value = currentUser
    }

    fun loadData(){

        // No request is made until both a date and a user uuid are present.
        val date: DateTime = viewModel?.selectedDate?.value ?: return
        val clientId = viewModel?.currentUser?.value?.uuid ?: return
        // A null weekSelected requests "month" here, while the previous and next buttons treat
        // null as week.
        val type = if(true == viewModel?.weekSelected?.value) "week" else "month"

        ApiClient.viewDailyWeight(date, type, clientId, object : ApiHelper.ApiRequestCallback{
            override fun onResponse(response: ApiResponse?) {
                Log.d("API", response?.data.toString())
                // Setting data fires the data observer, which calls setData.
                viewModel?.data?.value = response
            }

            override fun onFailure(apiFailureCode: Int?, apiFailureMessage: String?, response: ApiResponse?) {
                // If the fragment is no longer attached to an activity, the failure is dropped
                // silently.
                activity?.apply {
                    Extensions.showFailureMessage(this, apiFailureMessage)
                }
            }

        })
    }

    fun initUI() {
        dateTextView = binding.dateTextView
        monthTypeButton = binding.monthTypeButton
        weekTypeButton = binding.weekTypeButton
        chartView = binding.lineChart

        // setupChartView needs chartView, so it must follow the view caching above.
        setupChartView()

        setTheme()
        initTargets()
    }

    fun setTheme(){
        KIOThemeManager.shared.accentColor()?.let { accentColor->
            binding.prevDateImageView.imageTintList = ColorStateList.valueOf(accentColor)
            binding.nextDateImageView.imageTintList = ColorStateList.valueOf(accentColor)
        }
    }

    fun initTargets() {
        // Steps by month only when month mode is explicitly selected, otherwise by week
        binding.prevDateButton.setOnClickListener {
            // "false != value" is true for both true and null, so only an explicit false steps by
            // whole months. Otherwise minusWeeks(1) moves seven days back. The new date fires the
            // selectedDate observer, which reloads.
            if (false != viewModel?.weekSelected?.value) {
                viewModel?.selectedDate?.value = viewModel?.selectedDate?.value?.minusWeeks(1)
            } else {
                viewModel?.selectedDate?.value = viewModel?.selectedDate?.value?.minusMonths(1)
            }
        }
        binding.nextDateButton.setOnClickListener {
            if (false != viewModel?.weekSelected?.value) {
                viewModel?.selectedDate?.value = viewModel?.selectedDate?.value?.plusWeeks(1)
            } else {
                viewModel?.selectedDate?.value = viewModel?.selectedDate?.value?.plusMonths(1)
            }
        }

        weekTypeButton?.setOnClickListener {
            // The weekSelected observer restyles the buttons and reloads, so no direct call is
            // needed here.
            viewModel?.weekSelected?.value = true
        }

        monthTypeButton?.setOnClickListener {
            viewModel?.weekSelected?.value = false
        }
    }

    private fun reloadTypeSelector(){
        // Without an accent color, neither the button styling nor the week and month detail panels
        // change.
        KIOThemeManager.shared.accentColor()?.let { accentColor->
            val colorIn = context?.getColor(R.color.BackgroundColor) ?: Color.WHITE
            val colorOut = context?.getColor(R.color.SecondaryTextColor) ?: Color.GRAY
            val colorOutBack = context?.getColor(R.color.BackgroundColor) ?: Color.TRANSPARENT
            // A null mode counts as month here.
            val selection = true == viewModel?.weekSelected?.value
            if (selection) {
                weekTypeButton?.backgroundTintList = ColorStateList.valueOf(accentColor)
                weekTypeButton?.setTextColor(colorIn)
                monthTypeButton?.backgroundTintList = ColorStateList.valueOf(colorOutBack)
                monthTypeButton?.setTextColor(colorOut)

                // Only the panel for the active mode is shown. GONE also removes the other panel
                // from the layout.
                binding.weekDetails.visibility = View.VISIBLE
                binding.monthDetails.visibility = View.GONE
            }
            else {
                monthTypeButton?.backgroundTintList = ColorStateList.valueOf(accentColor)
                monthTypeButton?.setTextColor(colorIn)
                weekTypeButton?.backgroundTintList = ColorStateList.valueOf(colorOutBack)
                weekTypeButton?.setTextColor(colorOut)

                binding.weekDetails.visibility = View.GONE
                binding.monthDetails.visibility = View.VISIBLE
            }
        }
    }

    private fun setupChartView(){
        chartView?.description?.isEnabled = false
        chartView?.legend?.isEnabled = false

        // Set up the X axis
        chartView?.xAxis?.isEnabled = false

        // Set up the Y axis
        chartView?.axisLeft?.isEnabled = false
        chartView?.axisRight?.isEnabled = false
    }

    /**
     * The chart is cleared first, so the old line disappears even when the new array is empty.
     * Exceptions from clearing are ignored.
     */
    private fun reloadChartData(){
        val weightsArray = viewModel?.weightsArray
        try {
            chartView?.clearValues()
            chartView?.notifyDataSetChanged()
        } catch (e: Exception) {

        }

        if(weightsArray.isNullOrEmpty()){
            return
        }

        var unitTxt = viewModel?.unit() ?: ""

        var entries: MutableList<Entry> = mutableListOf()
        // x is the array index, and values of zero or less are skipped without shifting the later
        // ones. For example, [70, 0, 71] gives points at x=0 and x=2, and the line bridges the
        // empty day.
        for (i in weightsArray.indices) {
            var entry = Entry()
            // Each point carries the unit text as its data.
            entry.data = unitTxt
            entry.x = i.toFloat()
            var value = weightsArray[i]
            if(value > 0)
            {
                entry.y = value
                entries.add(entry)
            }
        }

        var dataSet1 = LineDataSet(entries, "")
        KIOThemeManager.shared.accentColor()?.let { mainColor ->
            dataSet1.color = mainColor
            dataSet1.fillColor = mainColor
            // Fill alpha is on a 0–255 scale, so the area under the line is drawn about one fifth
            // opaque.
            dataSet1.fillAlpha = 50
        }
        dataSet1.setDrawCircles(false)
        dataSet1.lineWidth = 2f
        dataSet1.valueFormatter = MyValueFormatter()
        context?.let {
            dataSet1.valueTextColor = ContextCompat.getColor(it, R.color.TextColor)
        }
        dataSet1.valueTextSize = 13f
        // HORIZONTAL_BEZIER smooths the line between points.
        dataSet1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        dataSet1.setDrawFilled(true)

        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(dataSet1)

        val lineData = LineData(dataSets)
        chartView?.data = lineData

        chartView?.xAxis?.setDrawLabels(true)
        // The chart is told its data changed so it recomputes ranges from the new LineData.
        chartView?.notifyDataSetChanged()
    }
}
