/*
 * Each bind rebuilds the month's grid in monthAt from startMonth, firstDayOfWeek and outDateStyle.
 * Every holder is inflated with six week rows, and the rows a month does not use are hidden.
 * Changing a binder, the out-date style or the range bumps holderGeneration, which serves as the
 * view type, so holders made before the change are dropped rather than rebound.
 */
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.OutDateStyle
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit

/**
 * Stand-in for kizitonwose CalendarView 1.x (not served): a RecyclerView with one item per month
 * between the months given to [setup]. Each month is its optional header (layout
 * cv_monthHeaderResource, bound by [monthHeaderBinder]) over rows of seven day views (layout
 * cv_dayViewResource, bound by [dayBinder]); a day view is square unless its layout gives a height.
 * Layout attributes (read by name): cv_dayViewResource, cv_monthHeaderResource,
 * cv_orientation (horizontal|vertical, default vertical), cv_scrollMode (continuous|paged) and
 * cv_outDateStyle.
 */
open class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            invalidateViewHolders()
        }

    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            field = value
            invalidateViewHolders()
        }

    /** Called with the month in view each time scrolling settles on another month. */
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    var outDateStyle: OutDateStyle = OutDateStyle.END_OF_ROW
        set(value) {
            field = value
            invalidateViewHolders()
        }

    private var dayViewResource = 0
    private var monthHeaderResource = 0
    private var startMonth: YearMonth? = null
    private var endMonth: YearMonth? = null
    private var firstDayOfWeek: DayOfWeek = DayOfWeek.MONDAY
    private var lastNotifiedMonth: CalendarMonth? = null
    private var pendingMonth: YearMonth? = null

    /** Bumped when binders or styles change, so holders made for the old ones are not reused. */
    private var holderGeneration = 0
    private val monthLayoutManager: LinearLayoutManager
    private val monthAdapter = MonthAdapter()

    init {
        var orientation = LinearLayoutManager.VERTICAL
        var paged = false
        if (attrs != null) {
            for (i in 0 until attrs.attributeCount) {
                // Attributes are matched by plain name and read as raw values. The library's other
                // 1.x attributes, such as cv_monthFooterResource, cv_inDateStyle, cv_maxRowCount
                // and cv_hasBoundaries, are ignored here, so a footer layout is never shown and
                // in-dates are always filled.
                when (attrs.getAttributeName(i)) {
                    "cv_dayViewResource" -> dayViewResource = attrs.getAttributeResourceValue(i, 0)
                    "cv_monthHeaderResource" ->
                        monthHeaderResource = attrs.getAttributeResourceValue(i, 0)
                    "cv_orientation" -> orientation = attrs.getAttributeIntValue(i, orientation)
                    "cv_scrollMode" -> paged = attrs.getAttributeIntValue(i, 0) == 1
                    "cv_outDateStyle" -> outDateStyle =
                        OutDateStyle.values().getOrElse(attrs.getAttributeIntValue(i, 0)) {
                            OutDateStyle.END_OF_ROW
                        }
                }
            }
        }
        monthLayoutManager = LinearLayoutManager(context, orientation, false)
        layoutManager = monthLayoutManager
        if (paged) {
            PagerSnapHelper().attachToRecyclerView(this)
        }
        adapter = monthAdapter
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) {
                    notifyMonthScrollListenerIfNeeded()
                }
            }
        })
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        require(!endMonth.isBefore(startMonth)) { "endMonth is before startMonth" }
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        lastNotifiedMonth = null
        invalidateViewHolders()
    }

    fun scrollToMonth(month: YearMonth) {
        val index = indexOf(month)
        if (index < 0) return
        monthLayoutManager.scrollToPositionWithOffset(index, 0)
        pendingMonth = month
        post { notifyMonthScrollListenerIfNeeded() }
    }

    fun smoothScrollToMonth(month: YearMonth) {
        val index = indexOf(month)
        if (index < 0) return
        smoothScrollToPosition(index)
    }

    /** The first month in view; null while the calendar is not set up or not visible. */
    fun findFirstVisibleMonth(): CalendarMonth? {
        if (visibility != View.VISIBLE) return null
        val position = monthLayoutManager.findFirstVisibleItemPosition()
        if (position == NO_POSITION || position >= monthAdapter.itemCount) return null
        return monthAt(position)
    }

    /** Binds the cells of this date again, in every month that shows it. */
    fun notifyDateChanged(date: LocalDate) {
        val month = YearMonth.from(date)
        // The library's notifyDateChanged takes a DayOwner, THIS_MONTH by default, and rebinds
        // only that one cell. This version has no owner argument and rebinds the date in the
        // previous, current and next month wherever it appears, in-dates and out-dates included.
        for (candidate in listOf(month.minusMonths(1), month, month.plusMonths(1))) {
            val index = indexOf(candidate)
            if (index >= 0 && monthAt(index).weekDays.any { week -> week.any { it.date == date } }) {
                monthAdapter.notifyItemChanged(index, date)
            }
        }
    }

    private fun invalidateViewHolders() {
        holderGeneration++
        recycledViewPool.clear()
        monthAdapter.notifyDataSetChanged()
    }

    private fun notifyMonthScrollListenerIfNeeded() {
        val month = if (childCount > 0) {
            val position = monthLayoutManager.findFirstVisibleItemPosition()
            if (position == NO_POSITION || position >= monthAdapter.itemCount) null
            else monthAt(position)
        } else {
            pendingMonth?.let { pending -> indexOf(pending).takeIf { it >= 0 }?.let { monthAt(it) } }
        }
        pendingMonth = null
        if (month != null && month != lastNotifiedMonth) {
            lastNotifiedMonth = month
            monthScrollListener?.invoke(month)
        }
    }

    private fun monthCount(): Int {
        val start = startMonth ?: return 0
        val end = endMonth ?: return 0
        return ChronoUnit.MONTHS.between(start, end).toInt() + 1
    }

    private fun indexOf(month: YearMonth): Int {
        val start = startMonth ?: return -1
        val index = ChronoUnit.MONTHS.between(start, month).toInt()
        return if (index in 0 until monthCount()) index else -1
    }

    private fun monthAt(index: Int): CalendarMonth {
        val yearMonth = startMonth!!.plusMonths(index.toLong())
        val first = yearMonth.atDay(1)
        val days = ArrayList<CalendarDay>()
        val inDays = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        for (i in inDays downTo 1) {
            days.add(CalendarDay(first.minusDays(i.toLong()), DayOwner.PREVIOUS_MONTH))
        }
        for (d in 1..yearMonth.lengthOfMonth()) {
            days.add(CalendarDay(yearMonth.atDay(d), DayOwner.THIS_MONTH))
        }
        val rows = days.chunked(7).map { it.toMutableList() }.toMutableList()
        if (outDateStyle != OutDateStyle.NONE) {
            var next = yearMonth.atEndOfMonth().plusDays(1)
            val lastRow = rows.last()
            while (lastRow.size < 7) {
                lastRow.add(CalendarDay(next, DayOwner.NEXT_MONTH))
                next = next.plusDays(1)
            }
            while (outDateStyle == OutDateStyle.END_OF_GRID && rows.size < MAX_ROWS) {
                val start = next
                rows.add(MutableList(7) { CalendarDay(start.plusDays(it.toLong()), DayOwner.NEXT_MONTH) })
                next = next.plusDays(7)
            }
        }
        return CalendarMonth(yearMonth, rows)
    }

    private class DayCell(val view: View, val container: ViewContainer?) {
        var day: CalendarDay? = null
    }

    /** A week row; square cells take a seventh of the width as their height. */
    private class WeekRow(context: Context, private val square: Boolean) : LinearLayout(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            if (square) {
                val side = MeasureSpec.getSize(widthMeasureSpec) / 7
                super.onMeasure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY)
                )
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    private class MonthViewHolder(
        root: View,
        val headerContainer: ViewContainer?,
        val rows: List<WeekRow>,
        val cells: List<DayCell>
    ) : ViewHolder(root)

    private inner class MonthAdapter : Adapter<MonthViewHolder>() {

        override fun getItemCount() = monthCount()

        override fun getItemViewType(position: Int) = holderGeneration

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
            check(dayViewResource != 0) { "CalendarView needs cv_dayViewResource in its layout" }
            val inflater = LayoutInflater.from(parent.context)
            val root = LinearLayout(parent.context)
            root.orientation = LinearLayout.VERTICAL
            root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

            var headerContainer: ViewContainer? = null
            if (monthHeaderResource != 0) {
                val header = inflater.inflate(monthHeaderResource, root, false)
                root.addView(header)
                headerContainer = monthHeaderBinder?.create(header)
            }

            val rows = ArrayList<WeekRow>()
            val cells = ArrayList<DayCell>()
            repeat(MAX_ROWS) {
                var row: WeekRow? = null
                repeat(7) {
                    val dayView = inflater.inflate(dayViewResource, root, false)
                    val height = dayView.layoutParams?.height ?: 0
                    if (row == null) {
                        row = WeekRow(parent.context, square = height <= 0)
                    }
                    dayView.layoutParams = LinearLayout.LayoutParams(
                        0,
                        if (height > 0) height else LinearLayout.LayoutParams.MATCH_PARENT,
                        1f
                    )
                    row!!.addView(dayView)
                    cells.add(DayCell(dayView, dayBinder?.create(dayView)))
                }
                root.addView(
                    row,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                )
                rows.add(row!!)
            }
            return MonthViewHolder(root, headerContainer, rows, cells)
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
            val month = monthAt(position)
            holder.headerContainer?.let {
                (monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?)?.bind(it, month)
            }
            holder.rows.forEachIndexed { r, row ->
                val week = month.weekDays.getOrNull(r)
                row.visibility = if (week == null) View.GONE else View.VISIBLE
                for (c in 0 until 7) {
                    val cell = holder.cells[r * 7 + c]
                    val day = week?.getOrNull(c)
                    cell.day = day
                    if (day == null) {
                        cell.view.visibility = View.INVISIBLE
                    } else {
                        cell.view.visibility = View.VISIBLE
                        bindDay(cell)
                    }
                }
            }
        }

        override fun onBindViewHolder(
            holder: MonthViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position)
                return
            }
            holder.cells.filter { cell -> cell.day?.date?.let { it in payloads } == true }
                .forEach { bindDay(it) }
        }

        @Suppress("UNCHECKED_CAST")
        private fun bindDay(cell: DayCell) {
            val container = cell.container ?: return
            val day = cell.day ?: return
            (dayBinder as DayBinder<ViewContainer>?)?.bind(container, day)
        }
    }

    private companion object {
        const val MAX_ROWS = 6
    }
}
