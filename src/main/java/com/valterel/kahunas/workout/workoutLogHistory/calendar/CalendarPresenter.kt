/*
 * Wires the calendar screen's views from the fragment's binding, themes them, and drives which
 * month and day the workout history shows. The constructor pulls views from the binding, tints
 * them, attaches the sectioned list adapter and shows the list state. initCalendar must then be
 * called to bind day cells and the month arrows. Day taps and month changes write selectedDate and
 * selectedMonth into controller.viewModel and hand reloading to controller.provider. setMonth also
 * switches between the list and the empty state depending on whether the month is already in
 * loadedMonth.
 */
package com.valterel.kahunas.workout.workoutLogHistory.calendar

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.FragmentCalendarBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.OutDateStyle
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.next
import com.kizitonwose.calendarview.utils.previous
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields
import java.util.Locale

class CalendarPresenter(controller: CalendarFragment) {
    /**
     * Assigned in init from the constructor argument before any other step, since every later call
     * reads the binding, context or view model through it.
     */
    lateinit var controller: CalendarFragment

    private var calendarView: CalendarView? = null

    private var listImg: ImageView? = null
    private var nextMonthButton: ImageView? = null
    private var prevMonthButton: ImageView? = null
    private var dateTextView: TextView? = null

    private var eventsRecycler: RecyclerView? = null
    private var emptyText : LinearLayout? = null
    private var barOfWorkouts : LinearLayout? = null

    /**
     * Lateinit and only assigned in initUI, so setTheme reading it before initUI would throw.
     */
    lateinit var listLayout: LinearLayout
    /**
     * Created once, so getRecyclerAdapter always returns the same instance that initEventAdapter
     * attaches to eventsRecycler.
     */
    private val recyclerAdapter = SectionedRecyclerViewAdapter()

    /**
     * Full month name only; setMonth appends the year separately when needed.
     */
    private val monthTitleFormatter = DateTimeFormatter.ofPattern("MMMM")

    /**
     * Order matters: initUI fills the view fields and listLayout that setTheme and
     * initEventAdapter read, and the last call resolves to the Boolean overload, showing the list
     * and bar and hiding the empty text.
     */
    init {
        this.controller = controller
        initUI()
        setTheme()
        initEventAdapter()
        setEmptyText(false)
    }

    fun getCalendarView(): CalendarView? {
        return calendarView
    }

    /**
     * These setters only store the reference; they do not re-apply the tint, listeners or adapter
     * to a replaced view.
     */
    fun setCalendarView(calendarView: CalendarView?) {
        this.calendarView = calendarView
    }

    fun getDateTextView(): TextView? {
        return dateTextView
    }

    fun setDateTextView(dateTextView: TextView?) {
        this.dateTextView = dateTextView
    }

    fun getListImg(): ImageView? {
        return listImg
    }

    fun setListImg(listImg: ImageView?) {
        this.listImg = listImg
    }

    fun getNextMonthButton(): ImageView? {
        return nextMonthButton
    }

    fun setNextMonthButton(nextMonthButton: ImageView?) {
        this.nextMonthButton = nextMonthButton
    }

    fun getPrevMonthButton(): ImageView? {
        return prevMonthButton
    }

    fun setPrevMonthButton(prevMonthButton: ImageView?) {
        this.prevMonthButton = prevMonthButton
    }

    fun getEventsRecycler(): RecyclerView? {
        return eventsRecycler
    }

    fun setEventsRecycler(eventsRecycler: RecyclerView?) {
        this.eventsRecycler = eventsRecycler
    }

    fun getEmptyText(): LinearLayout? {
        return emptyText
    }

    /**
     * Takes a view, unlike the Boolean overload below, so a call with false or true never reaches
     * this one.
     */
    fun setEmptyText(emptyText: LinearLayout?) {
        this.emptyText = emptyText
    }

    fun getBarOfWorkouts(): LinearLayout? {
        return barOfWorkouts
    }

    fun setBarOfWorkouts(barOfWorkouts: LinearLayout?) {
        this.barOfWorkouts = barOfWorkouts
    }

    fun getRecyclerAdapter(): SectionedRecyclerViewAdapter {
        return recyclerAdapter
    }

    /**
     * True shows the list icon with the calendar visible; false shows the calendar icon and
     * removes the calendar from layout.
     */
    fun setStateListBtn(isList: Boolean) {
        if (isList) {
            listImg?.setImageDrawable(controller.context?.getDrawable(R.drawable.ic_list))
            calendarView?.visibility = View.VISIBLE
        } else if (!isList) {
            listImg?.setImageDrawable(controller.context?.getDrawable(R.drawable.ic_calendar))
            calendarView?.visibility = View.GONE
        }
    }

    fun setEmptyText(isSetText : Boolean) {
        if (isSetText) {
            emptyText?.visibility = View.VISIBLE
            eventsRecycler?.visibility = View.GONE
            barOfWorkouts?.visibility = View.GONE
        } else if (!isSetText) {
            emptyText?.visibility = View.GONE
            eventsRecycler?.visibility = View.VISIBLE
            barOfWorkouts?.visibility = View.VISIBLE
        }
    }

    private fun setTheme() {
        // Nothing is tinted when the theme manager returns null, leaving the layout's own tints.
        KIOThemeManager.shared.accentColor()?.let {theme ->
            nextMonthButton?.imageTintList = ColorStateList.valueOf(theme)
            prevMonthButton?.imageTintList = ColorStateList.valueOf(theme)
            listImg?.imageTintList = ColorStateList.valueOf(theme)
            listLayout.backgroundTintList = ColorStateList.valueOf(theme)
        }
    }

    private fun initUI() {
        // Each line casts the binding, so a binding of any other type throws ClassCastException
        // here.
        listImg = (controller.binding as FragmentCalendarBinding).listImg
        listLayout = (controller.binding as FragmentCalendarBinding).listLayout
        nextMonthButton = (controller.binding as FragmentCalendarBinding).nextMonthImage
        prevMonthButton = (controller.binding as FragmentCalendarBinding).prevMonthImage
        dateTextView = (controller.binding as FragmentCalendarBinding).dateTextView
        calendarView = (controller.binding as FragmentCalendarBinding).calendarView
        eventsRecycler = (controller.binding as FragmentCalendarBinding).eventsRecycler
        emptyText = (controller.binding as FragmentCalendarBinding).emptyText
        barOfWorkouts = (controller.binding as FragmentCalendarBinding).barOfWorkouts
    }

    fun initCalendar(selectedMonth : YearMonth) {
        // Each cell is drawn as selected when its date equals the view model's selectedDate, with
        // an event marker from the provider, or none when the provider is null.
        calendarView?.dayBinder = object : DayBinder<DayViewContainerNew> {
            override fun create(view: View) = DayViewContainerNew(view)
            override fun bind(container: DayViewContainerNew, day: CalendarDay) {
                val isSelected = controller.viewModel.selectedDate == day.date
                container.bind(day, isSelected, controller.provider?.getEventDate(day.date) ?: false)
                container.view.setOnClickListener { listener ->
                    if (day.owner == DayOwner.THIS_MONTH) {
                        if (controller.viewModel.selectedDate != day.date) {
                            val oldDate = controller.viewModel.selectedDate
                            controller.viewModel.selectedDate = day.date
                            // Both the new and the old cell are redrawn so the highlight moves
                            // instead of appearing twice.
                            calendarView?.notifyDateChanged(day.date)
                            if (oldDate != null) {
                                calendarView?.notifyDateChanged(oldDate)
                            }
                            controller.provider?.reloadRecycler()
                        }
                    }
                    println("CALENDAR_DATE ${day.date}")
                }
            }
        }
        calendarView?.monthHeaderBinder = object : MonthHeaderFooterBinder<ViewContainer> {
            override fun create(view: View) = ViewContainer(view)
            override fun bind(container: ViewContainer, month: CalendarMonth) {
            }
        }
        // Scrolling to a month, by swipe or by the arrow buttons, reaches setMonth through this
        // listener.
        calendarView?.monthScrollListener = { month ->
            setMonth(month.yearMonth)
        }
        nextMonthButton?.setOnClickListener {
            // With no month visible, for example while the calendar is GONE in list mode, the
            // arrows step selectedMonth directly, so March becomes April and setMonth runs without
            // scrolling.
            val month: CalendarMonth? = calendarView?.findFirstVisibleMonth()
            if (month != null) {
                calendarView?.smoothScrollToMonth(month.yearMonth.next)
            } else {
                val month = controller.viewModel.selectedMonth.plusMonths(1)
                setMonth(month)
            }
        }
        prevMonthButton?.setOnClickListener {
            val month: CalendarMonth? = calendarView?.findFirstVisibleMonth()
            if (month != null) {
                calendarView?.smoothScrollToMonth(month.yearMonth.previous)
            } else {
                val month = controller.viewModel.selectedMonth.minusMonths(1)
                setMonth(month)
            }
        }

        // Calendar spans ten years before and after the current month
        val currentMonth = YearMonth.now()
        // The calendar spans 241 months in total: 120 on each side of the current month, plus the
        // current month itself.
        val minMonth = currentMonth.minusMonths(120)
        val maxMonth = currentMonth.plusMonths(120)
        // The first day of each week follows the device locale.
        val dayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek

        calendarView?.setup(minMonth, maxMonth, dayOfWeek)
        // Trailing days from the next month fill only the last row instead of padding to six rows.
        calendarView?.outDateStyle = OutDateStyle.END_OF_ROW
        calendarView?.scrollToMonth(selectedMonth)
    }

    /**
     * When provider, its view model or loadedMonth is null, the check is not true, so the month is
     * treated as new, and the provider calls inside that branch do nothing.
     */
    fun setMonth(month: YearMonth) {
        if (controller.provider?.viewModel?.loadedMonth?.contains(month) == true) {
            println("MONTH_HERE_UPLOADED $month ||| ${controller.provider?.viewModel?.loadedMonth}")
            setEmptyText(false)
            controller.viewModel.selectedMonth = month
            // A month in the current year shows only its name; any other year gets a space and the
            // year appended.
            var currentMonth = monthTitleFormatter.format(month)
            if (month.year != YearMonth.now().year) {
                currentMonth += " " + month.year
            }
            dateTextView?.text = currentMonth
            // Already loaded, so only the shown data is refreshed; the other branch shows the
            // empty state and asks the provider to load the month.
            controller.provider?.updateDateInUI()
        } else {
            println("MONTH_HERE_NEW $month ||| ${controller.provider?.viewModel?.loadedMonth}")
            setEmptyText(true)
            controller.viewModel.selectedMonth = month
            var currentMonth = monthTitleFormatter.format(month)
            if (month.year != YearMonth.now().year) {
                currentMonth += " " + month.year
            }
            dateTextView?.text = currentMonth
            controller.provider?.loadDate()
        }
    }

    private fun initEventAdapter() {
        // A vertical, non-reversed list built from the recycler's own context.
        eventsRecycler?.layoutManager = LinearLayoutManager(eventsRecycler?.context, LinearLayoutManager.VERTICAL, false)
        eventsRecycler?.adapter = recyclerAdapter
    }
}
