/*
 * Binds the calendar screen's views from the fragment's binding, themes them with the accent
 * color, and drives a month calendar beside an events list. Construction fills the view fields and
 * sets header and button visibility from user roles, so the fragment's binding and view model must
 * already exist. initCalendar installs the day binder and arrows; scrolling to a month calls
 * setMonth, which records it in the view model, retitles the header and asks the provider for that
 * month's events. Tapping a day updates selectedDate, redraws both affected days and reloads the
 * provider's list.
 */
package com.valterel.kahunas.calendar

import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.google.android.material.button.MaterialButton
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.OutDateStyle
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.utils.next
import com.kizitonwose.calendarview.utils.previous
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import java.time.YearMonth
import java.time.format.DateTimeFormatter

class CalendarMainPresenter(var controller: CalendarMainFragment) {
  var filterButton: ImageButton? = null
  var requestsButton: ImageButton? = null
  var requestsBadgeView: CardView? = null
  var requestsText: TextView? = null
  var newEventButton: MaterialButton? = null
  var nextMonthButton: ImageView? = null
  var prevMonthButton: ImageView? = null
  var noEventsView: TextView? = null
  var dateTextView: TextView? = null
  var monthTypeButton: Button? = null
  var listTypeButton: Button? = null
  var calendarView: CalendarView? = null
  var recyclerView: RecyclerView? = null
  /**
   * Created in init and installed as the recycler's adapter in initUI.
   */
  val recyclerAdapter: SectionedRecyclerViewAdapter
  /**
   * Gives the month name only; setMonth appends the year when it differs from the current one.
   */
  private val monthTitleFormatter: DateTimeFormatter

  /**
   * Both vals are assigned before initUI because initUI installs recyclerAdapter on the recycler.
   */
  init {
    recyclerAdapter = SectionedRecyclerViewAdapter()
    monthTitleFormatter = DateTimeFormatter.ofPattern("MMMM")
    initUI()
  }

  private fun initUI() {
    // The header shows when a user was passed to the fragment, or when the signed-in user is a
    // client; otherwise, including when no user is signed in, it is hidden.
    if (controller.selectedUser == null) {
      val user = DataManager.getShared().currentUser
      if (user == null || !user.isClient) {
        controller.binding!!.headerView.root.visibility = View.GONE
      } else {
        controller.binding!!.headerView.root.visibility = View.VISIBLE
        controller.binding!!.headerView.titleTextView.text = "Calendar"
      }
    } else {
      controller.binding!!.headerView.root.visibility = View.VISIBLE
      controller.binding!!.headerView.titleTextView.text = "Calendar"
    }
    filterButton = controller.binding!!.filterButton
    requestsButton = controller.binding!!.requestsButton
    requestsBadgeView = controller.binding!!.requestsBadge
    requestsText = controller.binding!!.requestsBadgeText
    newEventButton = controller.binding!!.newEventButton
    nextMonthButton = controller.binding!!.nextMonthImage
    prevMonthButton = controller.binding!!.prevMonthImage
    dateTextView = controller.binding!!.dateTextView
    monthTypeButton = controller.binding!!.monthTypeButton
    listTypeButton = controller.binding!!.listTypeButton
    calendarView = controller.binding!!.calendarView
    recyclerView = controller.binding!!.eventsRecycler
    recyclerView?.layoutManager = LinearLayoutManager(controller.context)
    recyclerView?.adapter = recyclerAdapter

    noEventsView = controller.binding!!.noEventsView
    // Called after the view fields are filled, since it tints them through those fields and any
    // null one is skipped.
    setTheme()
    val user = DataManager.getShared().currentUser
    // Coaches get the requests area and the add label; everyone else, including no signed-in user,
    // gets the request label with that area hidden.
    if (user != null && user.isCoach) {
      controller.binding!!.requestButtonView.visibility = View.VISIBLE
      newEventButton?.text = "+ Add Event"
    } else {
      controller.binding!!.requestButtonView.visibility = View.GONE
      newEventButton?.text = "Request Event"
    }
  }

  fun initCalendar(selectedMonth: YearMonth) {
    calendarView?.dayBinder = object : DayBinder<DayViewContainer> {
      // Called only when a new container is needed.
      override fun create(view: View): DayViewContainer {
        return DayViewContainer(view)
      }

      override fun bind(container: DayViewContainer, day: CalendarDay) {
        // Called every time we need to reuse a container.
        val today = controller.viewModel.selectedDate == day.date
        val provider = controller.provider
        val dateEvents = provider?.eventsForDate(day) ?: ArrayList()
        container.bind(day, today, dateEvents)
        container.view.setOnClickListener { view: View? ->
          if (day.owner == DayOwner.THIS_MONTH && controller.viewModel.selectedDate != day.date) {
            val oldDate = controller.viewModel.selectedDate
            controller.viewModel.selectedDate = day.date
            calendarView?.notifyDateChanged(day.date)
            oldDate?.let { calendarView?.notifyDateChanged(it) }
            controller.provider?.reloadRecycler()
          }
        }
      }
    }
    calendarView?.monthHeaderBinder = CalendarMainMonthHeaderBinder()
    // Each scroll to a month goes through setMonth, so the title and event fetch follow the
    // visible month.
    calendarView?.monthScrollListener = { month: CalendarMonth -> setMonth(
      month.yearMonth) }
    nextMonthButton?.setOnClickListener { view: View? ->
      val visibleMonth = calendarView?.findFirstVisibleMonth()
      if (visibleMonth != null) {
        calendarView?.smoothScrollToMonth(visibleMonth.yearMonth.next)
      } else {
        val newMonth = controller.viewModel.selectedMonth.plusMonths(1)
        setMonth(newMonth)
      }
    }
    prevMonthButton?.setOnClickListener { view: View? ->
      val visibleMonth = calendarView?.findFirstVisibleMonth()
      if (visibleMonth != null) {
        calendarView?.smoothScrollToMonth(visibleMonth.yearMonth.previous)
      } else {
        val newMonth = controller.viewModel.selectedMonth.minusMonths(1)
        setMonth(newMonth)
      }
    }
    val currentMonth = YearMonth.now()
    // The calendar spans 120 months either side of the current month, 241 months in all.
    val firstMonth = currentMonth.minusMonths(120)
    val lastMonth = currentMonth.plusMonths(120)
    val firstDayOfWeek = CalendarMainViewModel.firstDayOfWeek()
    calendarView?.setup(firstMonth, lastMonth, firstDayOfWeek)
    // END_OF_ROW pads only the last week row rather than adding extra rows.
    calendarView?.outDateStyle = OutDateStyle.END_OF_ROW
    calendarView?.scrollToMonth(selectedMonth)
  }

  /**
   * Current-year months show only the name; other years get the year appended after a space. The
   * provider is asked for events on every call, even for the month already shown.
   */
  fun setMonth(month: YearMonth) {
    controller.viewModel.selectedMonth = month
    var monthYearString = monthTitleFormatter.format(month)
    if (month.year != YearMonth.now().year) {
      monthYearString = "$monthYearString ${month.year}"
    }

    dateTextView?.text = monthYearString
    controller.provider?.getEvents(month)
  }

  /**
   * Tinting needs an accent color; the type selector is refreshed either way from the view model's
   * listSelected.
   */
  fun setTheme() {
    val color = KIOThemeManager.getShared().accentColor()
    if (color != null) {
      val colorInt = color!!.toInt()
      controller.binding!!.headerView.backButton.imageTintList = ColorStateList.valueOf(colorInt)
      newEventButton?.setBackgroundColor(colorInt)
      filterButton?.imageTintList = ColorStateList.valueOf(colorInt)
      requestsButton?.imageTintList = ColorStateList.valueOf(colorInt)
      nextMonthButton?.imageTintList = ColorStateList.valueOf(colorInt)
      prevMonthButton?.imageTintList = ColorStateList.valueOf(colorInt)

    }
    reloadTypeSelector(controller.viewModel.listSelected)
  }

  /**
   * The chosen mode's button takes the accent tint and the other the background color; list mode
   * hides the calendar and month mode shows it. Without an accent color nothing is restyled, but
   * the choice is still saved.
   */
  fun reloadTypeSelector(listSelected: Boolean) {
    val colorString = KIOThemeManager.getShared().accentColor()
    if (colorString != null) {
      val colorInt = colorString!!.toInt()
      val ctx = controller.requireContext()
      val whiteColor = ctx.getColor(R.color.BackgroundColor)
      val hintTextColor = ctx.getColor(R.color.SecondaryTextColor)
      val backgroundColor = ctx.getColor(R.color.BackgroundColor)

      if (listSelected) {
        listTypeButton?.backgroundTintList = ColorStateList.valueOf(colorInt)
        listTypeButton?.setTextColor(whiteColor)
        monthTypeButton?.backgroundTintList = ColorStateList.valueOf(backgroundColor!!)
        monthTypeButton?.setTextColor(hintTextColor)
        calendarView?.visibility = View.GONE
      } else {
        monthTypeButton?.backgroundTintList = ColorStateList.valueOf(colorInt)
        monthTypeButton?.setTextColor(whiteColor)
        listTypeButton?.backgroundTintList = ColorStateList.valueOf(backgroundColor!!)
        listTypeButton?.setTextColor(hintTextColor)
        calendarView?.visibility = View.VISIBLE
      }
    }
    // Stored as "true" or "false" under the calendarListSelected key.
    DataManager.getShared().saveString(listSelected.toString(), "calendarListSelected")
  }

  /**
   * The badge shows only for counts above zero; otherwise it is hidden and its old text is kept.
   */
  fun setRequestsCount(requestsCount: Int) {
    if (requestsCount > 0) {
      requestsText?.text = requestsCount.toString()
      requestsBadgeView?.visibility = View.VISIBLE
    } else {
      requestsBadgeView?.visibility = View.GONE
    }
  }
}
