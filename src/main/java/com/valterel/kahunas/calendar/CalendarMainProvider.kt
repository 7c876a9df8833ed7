/*
 * Runs the calendar screen: the constructor wires the buttons, sets up the calendar, then fetches
 * the selected month's events and, for coaches, the requests waiting for a coach. Each answer is
 * stored in the view model, and then redrawMonth and reloadRecycler redraw both views from that
 * shared state. The filter sheet edits viewModel.hiddenTypes and redraws both views on every
 * change. The static instance points at the newest provider until that provider's view lifecycle
 * ends, so the event sheets reach the live one through refreshAllData.
 */
package com.valterel.kahunas.calendar

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.CalendarRequestItemBinding
import com.valterel.kahunas.databinding.CalendarTypeItemBinding
import com.valterel.kahunas.databinding.DateHeaderItemBinding
import com.valterel.kahunas.databinding.FragmentCalendarFilterBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOCalendarEvent
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.kizitonwose.calendarview.model.CalendarDay
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/**
 * The calendar screen's work: loads the month's events (of the selected client, or all the
 * user's), the requests waiting for a coach, shows them on the month and in the list (the
 * selected day's, or the whole month's by day), and opens an event, the requests, the filter and
 * the new event screen. While the screen exists [instance] is this provider, so the event sheets
 * can have it reload.
 */
class CalendarMainProvider(var controller: CalendarMainFragment, var viewModel: CalendarMainViewModel) {

    /**
     * Holds the screen's views (calendar, buttons, list adapter, empty view); everything drawn
     * here goes through it.
     */
    private val presenter = CalendarMainPresenter(controller)
    /**
     * Section titles such as "Tuesday, 4 March", formatted in the device's default locale.
     */
    private val dayTitleFormatter = DateTimeFormatter.ofPattern("EEEE, d MMMM")

    init {
        // Set first, so a provider built for a recreated view takes over before the older
        // provider's onDestroy runs; the identity check there then leaves this one in place.
        instance = this
        // initTargets reads controller.viewLifecycleOwner, so the provider must be built only once
        // the fragment's view exists.
        initTargets()
        presenter.initCalendar(viewModel.selectedMonth)
        presenter.setMonth(viewModel.selectedMonth)
        // setMonth asks controller.provider for the events, which is not this provider until the
        // constructor returns.
        getEvents(viewModel.selectedMonth)
        // Does nothing for users who are not coaches.
        loadRequests()
    }

    private fun initTargets() {
        // Back leaves the calendar by popping the activity's top navigation stack, not this
        // fragment's own controller.
        controller.binding.headerView.backButton.setOnClickListener {
            controller.context?.getActivity()?.topNavController()?.popBackStack()
        }
        presenter.monthTypeButton?.setOnClickListener { setListSelected(false) }
        presenter.listTypeButton?.setOnClickListener { setListSelected(true) }
        presenter.requestsButton?.setOnClickListener {
            CalendarRequestsDialogFragment().show(controller.childFragmentManager, "calendarRequests")
        }
        presenter.filterButton?.setOnClickListener { showFilter() }
        presenter.newEventButton?.setOnClickListener { openNewEvent() }
        // Ties the static instance to the view's lifetime rather than the fragment's.
        controller.viewLifecycleOwner.lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
            override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) {
                // Clears only when the instance is still this provider, so a newer provider is
                // never wiped by an older one's teardown.
                if (instance === this@CalendarMainProvider) instance = null
            }
        })
    }

    /**
     * The mode is kept in the view model. Only the list is rebuilt, because the month grid does
     * not depend on the mode.
     */
    private fun setListSelected(listSelected: Boolean) {
        viewModel.listSelected = listSelected
        presenter.reloadTypeSelector(listSelected)
        reloadRecycler()
    }

    /** Loads the month's events again, and the requests. */
    fun refreshAllData() {
        getEvents(viewModel.selectedMonth)
        loadRequests()
    }

    /** Loads the events of the month; the month shown and the list follow. */
    fun getEvents(month: YearMonth) {
        // The helpers return strings; a value that is not a number becomes null and is sent as
        // such.
        val start = DateTimeUtils.getStartOfMonthUTC(month).toLongOrNull()
        val end = DateTimeUtils.getEndOfMonthUTC(month).toLongOrNull()
        // With no selected client the uuid is null; per the class comment, that asks for all the
        // user's events.
        ApiClient.calendarEvents(start, end, controller.selectedUser?.uuid, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // An answer for a month scrolled away from meanwhile is dropped.
                if (month != viewModel.selectedMonth) return
                // Null data, data that is not a JSON array, or data that fails to parse all leave
                // the month with an empty list instead of the previous one.
                viewModel.events = try {
                    val data = response?.data
                    if (data != null && data.isJsonArray) ArrayList(Gson().fromJson(data, Array<KIOCalendarEvent>::class.java).asList())
                    else ArrayList()
                } catch (e: Exception) {
                    e.printStackTrace()
                    ArrayList()
                }
                // The grid is redrawn before the list so both show the same new events.
                redrawMonth()
                reloadRecycler()
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                if (month != viewModel.selectedMonth) return
                viewModel.events = ArrayList()
                redrawMonth()
                reloadRecycler()
                // Messages containing "found", in any case, are taken as an empty month and not
                // shown; a null message becomes "" and is still passed on.
                if (!(message ?: "").contains("found", true)) controller.activity?.showFailureMessage(message)
            }
        })
    }

    private fun loadRequests() {
        // For others, viewModel.requests and the badge are left untouched.
        if (DataManager.shared.currentUser?.isCoach != true) return
        ApiClient.calendarRequests(object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // Parsed like the events; a parse failure is silently an empty list.
                viewModel.requests = try {
                    val data = response?.data
                    if (data != null && data.isJsonArray) ArrayList(Gson().fromJson(data, Array<KIOCalendarEvent>::class.java).asList())
                    else ArrayList()
                } catch (e: Exception) {
                    ArrayList()
                }
                // The badge shows the number of parsed requests.
                presenter.setRequestsCount(viewModel.requests.size)
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                // "No requests found" is an empty list.
                viewModel.requests = ArrayList()
                presenter.setRequestsCount(0)
            }
        })
    }

    private fun redrawMonth() {
        val month = viewModel.selectedMonth
        // Notifies every date from 7 days before the 1st to 7 days after the last day, covering
        // the neighbouring months' days in the grid. For March 2024 that is 23 February to 7
        // April, 45 days.
        var day = month.atDay(1).minusDays(7)
        val last = month.atEndOfMonth().plusDays(7)
        while (!day.isAfter(last)) {
            // With no calendar view each call is skipped.
            presenter.calendarView?.notifyDateChanged(day)
            day = day.plusDays(1)
        }
    }

    /**
     * Keeps only the calendar date of the converted date-time, dropping the time; a null timestamp
     * stays null.
     */
    private fun localDate(utcSeconds: Long?): LocalDate? = utcSeconds?.let {
        val dateTime = DateTimeUtils.convertUnixTimestampToLocalDateTime(it)
        LocalDate.of(dateTime.year, dateTime.monthOfYear, dateTime.dayOfMonth)
    }

    /**
     * Inclusive range: an event from the 3rd to the 5th occurs on the 3rd, 4th and 5th.
     */
    private fun occursOn(event: KIOCalendarEvent, date: LocalDate): Boolean {
        // An event without a start never occurs on any day.
        val start = localDate(event.start_date_utc) ?: return false
        // A missing end, or an end before the start, makes it a one-day event on its start date.
        val end = localDate(event.end_date_utc)?.takeIf { !it.isBefore(start) } ?: start
        return !date.isBefore(start) && !date.isAfter(end)
    }

    /** The events the filter shows on the day, earliest first. */
    fun eventsForDate(day: CalendarDay): ArrayList<KIOCalendarEvent> = eventsForDate(day.date)

    /**
     * Multi-day events appear under each day they cover; an undated event is already excluded by
     * occursOn, so the 0 fallback is never used for it.
     */
    private fun eventsForDate(date: LocalDate): ArrayList<KIOCalendarEvent> =
        ArrayList(viewModel.visibleEvents.filter { occursOn(it, date) }.sortedBy { it.start_date_utc ?: 0 })

    /** Lists the selected day's events, or in list mode each day of the month that has events. */
    fun reloadRecycler() {
        val adapter = presenter.recyclerAdapter
        // Sections are always rebuilt from scratch, so nothing from the previous month or mode is
        // left.
        adapter.removeAllSections()
        // List mode walks every date of the month, for example 1 to 30 for April. Otherwise only
        // the selected date is used, and no date selected means no sections.
        val days: List<LocalDate> = if (viewModel.listSelected) {
            val month = viewModel.selectedMonth
            (1..month.lengthOfMonth()).map { month.atDay(it) }
        } else {
            listOfNotNull(viewModel.selectedDate)
        }
        // Counts an event once per day section it appears in; only a total of 0 matters, for the
        // empty view.
        var count = 0
        days.forEach { date ->
            val events = eventsForDate(date)
            // Days without events get no section or header.
            if (events.isNotEmpty()) {
                adapter.addSection(EventsSection(dayTitleFormatter.format(date), events))
                count += events.size
            }
        }
        // A full refresh, since whole sections were removed and added.
        adapter.notifyDataSetChanged()
        presenter.noEventsView?.visibility = if (count == 0) View.VISIBLE else View.GONE
    }

    private fun openEvent(event: KIOCalendarEvent) {
        // Shown as a child of the calendar fragment, so it goes away with that fragment.
        CalendarEventViewDialogFragment.newInstance(event).show(controller.childFragmentManager, "calendarEvent")
    }

    private fun openNewEvent() {
        // The date is sent as an ISO string such as "2024-03-05", today's date when none is
        // selected.
        val bundle = bundleOf("date" to (viewModel.selectedDate ?: LocalDate.now()).toString())
        // The user is added only when a client is selected.
        controller.selectedUser?.let { bundle.putString("user", Gson().toJson(it)) }
        controller.context?.getActivity()?.topNavController()?.navigateTo(R.id.editCalendarEventFragment, bundle)
    }

    /** A sheet of the event kinds in the month with a check each; unchecked kinds are hidden. */
    private fun showFilter() {
        // Without a context the sheet is not shown.
        val context = controller.context ?: return
        val ui = FragmentCalendarFilterBinding.inflate(LayoutInflater.from(context))
        val dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(ui.root)
        // Built-in kinds come first, then the kinds found in the loaded events, with their colours
        // ("" when missing, which later falls back to gray). distinctBy on the lowercase name
        // keeps the first entry, so an event kind differing from a built-in only in case is
        // dropped.
        val types = (KIOCalendarEventTypeString.values().map { it.value to it.color } +
            viewModel.events.mapNotNull { e -> e.event_type?.let { it to (e.event_color ?: "") } })
            .distinctBy { it.first.lowercase() }
        val accentColor = KIOThemeManager.shared.accentColor()

        // Re-syncs the "all" box after any change and redraws both calendar views.
        fun changed() {
            // The listener is detached while the box is set, so setting it does not change
            // hiddenTypes.
            ui.allCheckboxButton.setOnCheckedChangeListener(null)
            ui.allCheckboxButton.isChecked = viewModel.hiddenTypes.isEmpty()
            ui.allCheckboxButton.setOnCheckedChangeListener { _, checked ->
                if (checked) viewModel.hiddenTypes.clear() else viewModel.hiddenTypes.addAll(types.map { it.first })
                // Re-binds the rows so each checkbox matches hiddenTypes.
                ui.requestsRecycler.adapter?.notifyDataSetChanged()
                redrawMonth()
                reloadRecycler()
            }
            redrawMonth()
            reloadRecycler()
        }

        ui.requestsRecycler.layoutManager = LinearLayoutManager(context)
        ui.requestsRecycler.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val item = CalendarTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return object : RecyclerView.ViewHolder(item.root) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = CalendarTypeItemBinding.bind(holder.itemView)
                val (type, color) = types[position]
                item.titleTextView.text = type
                try {
                    // parseColor throws on a malformed or empty string; such kinds show in gray.
                    item.colorView.setBackgroundColor(Color.parseColor(color))
                } catch (e: RuntimeException) {
                    item.colorView.setBackgroundColor(Color.GRAY)
                }
                accentColor?.let { item.checkboxButton.buttonTintList = ColorStateList.valueOf(it) }
                // A recycled row still has the previous kind's listener; it is removed before
                // isChecked is set so that setting it does not toggle the wrong kind.
                item.checkboxButton.setOnCheckedChangeListener(null)
                item.checkboxButton.isChecked = !viewModel.hiddenTypes.contains(type)
                item.checkboxButton.setOnCheckedChangeListener { _, checked ->
                    if (checked) viewModel.hiddenTypes.remove(type) else viewModel.hiddenTypes.add(type)
                    changed()
                }
            }

            override fun getItemCount(): Int = types.size
        }
        accentColor?.let { ui.allCheckboxButton.buttonTintList = ColorStateList.valueOf(it) }
        // First sync: sets the "all" box from hiddenTypes and redraws once before showing.
        changed()
        ui.closeButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /** The events of one day under its date. */
    private inner class EventsSection(val title: String, val items: ArrayList<KIOCalendarEvent>) :
        Section(SectionParameters.builder()
            .itemResourceId(R.layout.calendar_request_item)
            .headerResourceId(R.layout.date_header_item)
            .build()) {

        override fun getContentItemsTotal(): Int = items.size

        override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

        override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val event = items[position]
            val item = CalendarRequestItemBinding.bind(holder.itemView)
            item.titleTextView.text = event.title ?: ""
            // A missing flag counts as not automatic.
            val isAuto = (event.is_auto ?: 0) == 1
            // Automatic menstrual-cycle events are labelled as predicted.
            item.typeTextView.text = if (event.event_type == KIOCalendarEventTypeString.MenstrualCycle.value && isAuto)
                KIOCalendarEventTypeString.PredictedMenstrualCycle.value else event.event_type ?: ""
            item.timeTextView.text = event.fullDateString
            // Only the string "1" marks an all-day event.
            item.allDayTextView.visibility = if (event.all_day == "1") View.VISIBLE else View.GONE
            // The client line shows only to coaches, and only when a client name exists.
            val showClient = DataManager.shared.currentUser?.isCoach == true && !event.client_name.isNullOrEmpty()
            item.clientView.visibility = if (showClient) View.VISIBLE else View.GONE
            item.clientTextView.text = event.client_name ?: ""
            // A confirm of "0" flags the event as a pending request.
            item.requestTextView.visibility = if (event.confirm == "0") View.VISIBLE else View.GONE
            try {
                // An event without a colour or with a malformed one is drawn in gray.
                item.colorView.setBackgroundColor(Color.parseColor(event.event_color ?: ""))
            } catch (e: RuntimeException) {
                item.colorView.setBackgroundColor(Color.GRAY)
            }
            holder.itemView.setOnClickListener { openEvent(event) }
        }

        override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

        override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
            DateHeaderItemBinding.bind(holder.itemView).textView.text = title
        }
    }

    companion object {
        /**
         * Null when no calendar view is alive; set by the constructor and cleared by the
         * view-lifecycle observer.
         */
        var instance: CalendarMainProvider? = null
    }
}
