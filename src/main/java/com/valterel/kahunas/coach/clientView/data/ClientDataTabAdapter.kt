/*
 * Draws one graph row per metric for the client set with setCurrentUser. Each GraphViewHolder
 * keeps its own item, user, day and week/month choice, so this state belongs to the holder, not to
 * the metric. bind resets the day and reloads only when the holder gets a different item object or
 * user uuid. The date buttons move the day by a week or a month. Both they and the mode buttons
 * request the period again through ApiClient.clientGraphData. Answers fill the average texts and a
 * line chart where days without a reading leave gaps, and late answers for a metric the row no
 * longer shows are dropped.
 */
package com.valterel.kahunas.coach.clientView.data

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.ItemGraphBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOGraphItem
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import java.text.DecimalFormat
import org.joda.time.DateTime

/**
 * One graph per metric of the client's data tab. Each row keeps its own period (a week or a month
 * around a day) and loads that metric's values for it: the answer lists the period's days in
 * order ({"date", "value"}; 0 or missing = no reading) with the averages in otherWeightDetails.
 */
class ClientDataTabAdapter : RecyclerView.Adapter<ClientDataTabAdapter.GraphViewHolder>() {

    private var items: ArrayList<KIOGraphItem> = ArrayList()
    private var currentUser: KIOUser? = null

    fun setCurrentUser(user: KIOUser?) {
        currentUser = user
        // Rebinds every row; only rows whose user uuid changed reset their day and reload.
        notifyDataSetChanged()
    }

    fun updateItems(items: ArrayList<KIOGraphItem>) {
        // Keeps the caller's list itself, not a copy.
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GraphViewHolder =
        GraphViewHolder(ItemGraphBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: GraphViewHolder, position: Int) {
        // Every bind passes the current user, and the holder decides whether a reload is needed.
        holder.bind(items[position], currentUser)
    }

    override fun getItemCount(): Int = items.size

    class GraphViewHolder(val itemBinding: ItemGraphBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        private var item: KIOGraphItem? = null
        private var user: KIOUser? = null
        /**
         * The period state lives in the holder. On rebind to another item the day resets to today,
         * but weekSelected keeps its previous value.
         */
        private var selectedDate: DateTime = DateTimeUtils.getCurrentDateTime()
        private var weekSelected = true

        /**
         * Run once per holder: description, legend and all axes are turned off, leaving only the
         * line and its values.
         */
        init {
            itemBinding.lineChart.description.isEnabled = false
            itemBinding.lineChart.legend.isEnabled = false
            itemBinding.lineChart.xAxis.isEnabled = false
            itemBinding.lineChart.axisLeft.isEnabled = false
            itemBinding.lineChart.axisRight.isEnabled = false
            itemBinding.prevDateButton.setOnClickListener {
                // Joda shifts keep the day of month where it exists; otherwise they use the
                // month's last day.
                selectedDate = if (weekSelected) selectedDate.minusWeeks(1) else selectedDate.minusMonths(1)
                loadData()
            }
            itemBinding.nextDateButton.setOnClickListener {
                selectedDate = if (weekSelected) selectedDate.plusWeeks(1) else selectedDate.plusMonths(1)
                loadData()
            }
            itemBinding.weekTypeButton.setOnClickListener {
                // Switching mode keeps selectedDate, so the new period is built around the same
                // day.
                weekSelected = true
                reloadTypeSelector()
                loadData()
            }
            itemBinding.monthTypeButton.setOnClickListener {
                weekSelected = false
                reloadTypeSelector()
                loadData()
            }
        }

        fun bind(item: KIOGraphItem, user: KIOUser?) {
            // The item is compared by identity and the user by uuid. Rebinding the same item
            // object keeps the period and values, while a fresh list of look-alike items counts as
            // changed.
            val changed = this.item !== item || this.user?.uuid != user?.uuid
            this.item = item
            this.user = user
            itemBinding.titleTextView.text = item.title ?: ""
            KIOThemeManager.shared.accentColor()?.let { accentColor ->
                itemBinding.prevDateImageView.imageTintList = ColorStateList.valueOf(accentColor)
                itemBinding.nextDateImageView.imageTintList = ColorStateList.valueOf(accentColor)
            }
            // Restyled on every bind because a recycled holder may carry the other mode's styling.
            reloadTypeSelector()
            if (changed) {
                selectedDate = DateTimeUtils.getCurrentDateTime()
                clearValues()
                loadData()
            }
        }

        private fun reloadTypeSelector() {
            val context = itemView.context
            val accentColor = KIOThemeManager.shared.accentColor()
            val colorIn = context.getColor(R.color.BackgroundColor)
            val colorOut = context.getColor(R.color.SecondaryTextColor)
            val selected = if (weekSelected) itemBinding.weekTypeButton else itemBinding.monthTypeButton
            val other = if (weekSelected) itemBinding.monthTypeButton else itemBinding.weekTypeButton
            // With no accent colour the selected button keeps whatever tint it already had.
            accentColor?.let { selected.backgroundTintList = ColorStateList.valueOf(it) }
            selected.setTextColor(colorIn)
            other.backgroundTintList = ColorStateList.valueOf(colorIn)
            other.setTextColor(colorOut)
            itemBinding.weekDetails.visibility = if (weekSelected) View.VISIBLE else View.GONE
            itemBinding.monthDetails.visibility = if (weekSelected) View.GONE else View.VISIBLE
        }

        private fun clearValues() {
            itemBinding.dateTextView.text = ""
            // Placeholders stay until an answer arrives, or for good when loadData cannot make a
            // request.
            listOf(itemBinding.avgWeekText, itemBinding.diffWeekText, itemBinding.monthStartText,
                itemBinding.avgMonthText, itemBinding.avgMonthWeekText).forEach { it.text = "-" }
            itemBinding.lineChart.clearValues()
        }

        private fun loadData() {
            // Without a user uuid or a metric name no request is made.
            val clientId = user?.uuid ?: return
            val name = item?.name ?: return
            // The item object is captured so the callbacks can tell whether the row still shows
            // this metric.
            val requested = item
            val type = if (weekSelected) "week" else "month"
            ApiClient.clientGraphData(clientId, name, selectedDate, type, object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    // A row recycled for another metric meanwhile ignores the late answer.
                    if (requested !== item) return
                    setData(response)
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    if (requested !== item) return
                    clearValues()
                    // On failure the date line shows the error message instead of the period text.
                    itemBinding.dateTextView.text = message ?: ""
                }
            })
        }

        private fun setData(response: ApiResponse?) {
            // The unit comes from the reply, else the item, else "". It is appended without a
            // space: 72.456 with "kg" gives "72.46kg", and 5.0 gives "5kg".
            val unit = response?.otherWeightDetails?.unit?.takeIf { it.isNotEmpty() } ?: item?.unit ?: ""
            val df = DecimalFormat("#0.##")
            // A missing value is shown as "-".
            fun text(value: Float?) = value?.let { "${df.format(it)}$unit" } ?: "-"
            val details = response?.otherWeightDetails
            itemBinding.dateTextView.text = details?.textMsg ?: ""
            itemBinding.avgWeekText.text = text(details?.weekAvgWeight?.thisWeek)
            itemBinding.diffWeekText.text = text(details?.weekAvgWeight?.difference)
            itemBinding.monthStartText.text = text(details?.monthAvgWeight?.start)
            itemBinding.avgMonthText.text = text(details?.monthAvgWeight?.end_avg)
            itemBinding.avgMonthWeekText.text = text(details?.monthAvgWeight?.each_week)

            val days = response?.data?.takeIf { it.isJsonArray }?.asJsonArray?.toList() ?: emptyList()
            // x is the day's index in the reply, so later days keep their place across gaps. For
            // example, [0, 70, 71] gives points (1, 70) and (2, 71).
            val entries = days.mapIndexedNotNull { index, day ->
                val value = try {
                    when {
                        day.isJsonPrimitive -> day.asFloat
                        // "value" is preferred and "weight" is the fallback; a missing or
                        // JSON-null field counts as 0.
                        day.isJsonObject -> (day.asJsonObject.get("value") ?: day.asJsonObject.get("weight"))
                            ?.takeIf { !it.isJsonNull }?.asFloat ?: 0f
                        else -> 0f
                    }
                } catch (e: Exception) {
                    // An unparsable day counts as 0, the same as no reading.
                    0f
                }
                // Days without a reading (0) leave a gap instead of a point.
                if (value > 0) Entry().apply { x = index.toFloat(); y = value } else null
            }
            // Cleared before the empty check, so a period with no readings shows an empty chart
            // rather than the previous period's line.
            itemBinding.lineChart.clearValues()
            if (entries.isEmpty()) return
            val dataSet = LineDataSet(entries, item?.title ?: "")
            KIOThemeManager.shared.accentColor()?.let { accentColor ->
                dataSet.color = accentColor
                dataSet.fillColor = accentColor
                dataSet.fillAlpha = 50
            }
            dataSet.setDrawCircles(false)
            dataSet.lineWidth = 2f
            dataSet.valueTextColor = itemView.context.getColor(R.color.TextColor)
            dataSet.valueTextSize = 13f
            // Draws a smoothed curve through the points.
            dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            dataSet.setDrawFilled(true)
            itemBinding.lineChart.data = LineData(dataSet)
            // The chart is told its data changed and is then redrawn.
            itemBinding.lineChart.notifyDataSetChanged()
            itemBinding.lineChart.invalidate()
        }
    }
}
