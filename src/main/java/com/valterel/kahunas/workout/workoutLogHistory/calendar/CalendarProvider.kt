/*
 * Fetches a client's workout logs one month at a time, following pagination, and files them in
 * viewModel.logs by local calendar day. It then marks those days on the calendar through
 * CalendarPresenter and rebuilds a sectioned list with one header per day. Logged cardio is
 * fetched once for all months, kept in this provider, and merged into both the day marks and the
 * list. The view model also holds selectedMonth, selectedDate, isListMode and loadedMonth.
 * showSelectedMonth must run after the fragment has stored this provider.
 */
package com.valterel.kahunas.workout.workoutLogHistory.calendar

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.ItemDateHeaderBinding
import com.valterel.kahunas.databinding.ItemWorkoutLogNewBinding
import com.valterel.kahunas.logWorkout.logCardio.ViewLoggedCardioFragment
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOLoggedCardio
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutLogHistory
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.google.gson.Gson
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Loads the workout logs of each month shown (once per month), marks their days on the calendar and
 * lists the logs of the day picked, or of the whole month in list mode; tapping a log opens it.
 * The client's logged cardio is listed among the logs of its day and opens in ViewLoggedCardioFragment.
 */
class CalendarProvider(var controller: CalendarFragment, var viewModel: CalendarViewModel) {

    private val presenter = CalendarPresenter(controller)
    /**
     * Full weekday name, unpadded day of month and full month name, used for each day's section
     * header.
     */
    private val headerFormatter = DateTimeFormatter.ofPattern("EEEE, d MMMM")

    init {
        // The button state is given the negation of isListMode, so it is true while the calendar
        // shows single days.
        presenter.setStateListBtn(!viewModel.isListMode)
        presenter.listLayout.setOnClickListener {
            // Toggling only rebuilds the list, because list mode changes which days are listed and
            // not which days are marked.
            viewModel.isListMode = !viewModel.isListMode
            presenter.setStateListBtn(!viewModel.isListMode)
            reloadRecycler()
        }
        presenter.initCalendar(viewModel.selectedMonth)
    }

    /**
     * Shows (loading it when needed) the selected month; run once the fragment holds this provider,
     * as the presenter reaches it through the fragment. Later months come from the calendar's
     * scroll listener.
     */
    fun showSelectedMonth() {
        presenter.setMonth(viewModel.selectedMonth)
        // Cardio always starts from page 1 and is not limited to the selected month. Without a
        // user id nothing is fetched.
        userId?.let { loadCardio(it, 1) }
    }

    /**
     * Grows by appending each fetched page and is searched in full by cardioOf for every day asked
     * about.
     */
    private var cardio: List<KIOLoggedCardio> = listOf()

    /**
     * A null time counts as epoch second zero, so the entry still gets a day in the device's zone
     * and is not dropped.
     */
    private fun dayOf(seconds: Long?): LocalDate = Instant.ofEpochSecond(seconds ?: 0L).atZone(ZoneId.systemDefault()).toLocalDate()

    private fun cardioOf(day: LocalDate) = cardio.filter { dayOf(it.date_utc) == day }

    /** Loads the client's logged cardio, all pages, then redraws the month. */
    private fun loadCardio(user: String, page: Int) {
        ApiClient.cardioLogs(user, page, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // A response that arrives after the fragment's view is gone is ignored.
                if (controller.view == null) return
                // Missing data parses to null and adds nothing to the list.
                cardio = cardio + (Gson().fromJson(response?.data, Array<KIOLoggedCardio>::class.java)?.toList() ?: listOf())
                val next = response?.pagination?.nextpage ?: 0
                // Fetching continues only while nextpage is above the current page. For example,
                // page 1 with nextpage 2 fetches page 2, and nextpage 0 stops and redraws.
                if (next > page) loadCardio(user, next) else updateDateInUI()
            }

            // On failure the cardio fetched so far stays and nothing is redrawn.
            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {}
        })
    }

    /**
     * The client from the view model, else the signed-in user. When both are null, nothing loads.
     */
    private val userId: String?
        get() = viewModel.currentUser?.uuid ?: DataManager.shared.currentUser?.uuid

    /** Whether a workout was logged on date (in the months loaded so far). */
    fun getEventDate(date: LocalDate): Boolean = !viewModel.logs[date].isNullOrEmpty() || cardioOf(date).isNotEmpty()

    /** Loads the logs of the selected month, all pages, then shows them. */
    fun loadDate() {
        // The month is fixed here, so every page of one load goes to the same month even if the
        // selection changes meanwhile.
        val month = viewModel.selectedMonth
        val user = userId ?: return
        loadPage(user, month, 1)
    }

    private fun loadPage(user: String, month: YearMonth, page: Int) {
        // Month bounds arrive as strings; a value that is not numeric is passed as null.
        ApiClient.workoutLogs(
            user,
            DateTimeUtils.getStartOfMonthUTC(month).toLongOrNull(),
            DateTimeUtils.getEndOfMonthUTC(month).toLongOrNull(),
            page,
            object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    if (controller.view == null) return
                    // A body that fails to parse is treated as an empty page rather than a
                    // failure.
                    val logs = try {
                        Gson().fromJson(response?.data, Array<KIOWorkoutLogHistory>::class.java)?.toList()
                    } catch (e: Exception) {
                        null
                    } ?: listOf()
                    logs.forEach { log ->
                        val day = dayOf(log.created_at_utc)
                        val dayLogs = viewModel.logs.getOrPut(day) { arrayListOf() }
                        // Logs are matched by logid, so loading a month again adds no duplicates.
                        if (dayLogs.none { it.logid == log.logid }) dayLogs.add(log)
                    }
                    val next = response?.pagination?.nextpage ?: 0
                    if (next > page) {
                        loadPage(user, month, next)
                    } else {
                        monthLoaded(month)
                    }
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    if (controller.view == null) return
                    // A month without logs answers "not found": it is loaded, and empty.
                    if ((message ?: "").contains("found", true)) {
                        monthLoaded(month)
                    } else {
                        // Any other failure shows its message, and the month is not added to
                        // loadedMonth.
                        controller.activity?.let { Extensions.showFailureMessage(it, message) }
                    }
                }
            })
    }

    private fun monthLoaded(month: YearMonth) {
        // Each month is recorded once.
        if (!viewModel.loadedMonth.contains(month)) viewModel.loadedMonth.add(month)
        // Only a redraw is skipped when the user has moved to another month. The logs stay stored
        // in the view model.
        if (viewModel.selectedMonth == month) updateDateInUI()
    }

    /** Redraws the days of the month shown and its list of logs. */
    fun updateDateInUI() {
        val month = viewModel.selectedMonth
        // Notifies every day of the month, from 28 to 31 of them, so each day cell is rebound with
        // the new data.
        for (day in 1..month.lengthOfMonth()) {
            presenter.getCalendarView()?.notifyDateChanged(month.atDay(day))
        }
        reloadRecycler()
    }

    /** Lists the logs of the selected day, or of the whole month in list mode. */
    fun reloadRecycler() {
        val adapter = presenter.getRecyclerAdapter()
        // Sections are rebuilt from scratch on every call, never patched.
        adapter.removeAllSections()
        val month = viewModel.selectedMonth
        val days = if (viewModel.isListMode) {
            (viewModel.logs.keys + cardio.map { dayOf(it.date_utc) }).filter { YearMonth.from(it) == month }.distinct().sortedDescending()
        } else {
            // Outside list mode, the selected date is used only when it lies in the shown month,
            // so another month lists nothing.
            listOfNotNull(viewModel.selectedDate?.takeIf { YearMonth.from(it) == month })
        }
        days.forEach { day ->
            val logs = viewModel.logs[day]?.sortedByDescending { it.created_at_utc ?: 0L }.orEmpty()
            // Days with neither logs nor cardio get no header, which covers the empty lists
            // getOrPut can leave behind.
            if (logs.isNotEmpty() || cardioOf(day).isNotEmpty()) adapter.addSection(DaySection(day, logs, cardioOf(day)))
        }
        adapter.notifyDataSetChanged()
        // itemCount includes headers, so it is zero only when no section was added.
        presenter.setEmptyText(adapter.itemCount == 0)
    }

    private fun openLog(log: KIOWorkoutLogHistory) {
        val bundle = Bundle()
        bundle.putString("logid", log.logid)
        // The client goes along as JSON under "user", the same key WorkoutLogHistoryFragment
        // reads.
        bundle.putString("user", Gson().toJson(viewModel.currentUser ?: DataManager.shared.currentUser))
        controller.activity?.topNavController()?.navigateTo(R.id.logedWorkoutFragment, bundle)
    }

    private inner class DaySection(private val day: LocalDate, private val logs: List<KIOWorkoutLogHistory>, private val cardio: List<KIOLoggedCardio>) : Section(
        SectionParameters.builder()
            .itemResourceId(R.layout.item_workout_log_new)
            .headerResourceId(R.layout.item_date_header)
            .build()
    ) {
        /**
         * Logs come first, then cardio, in one run of positions.
         */
        override fun getContentItemsTotal(): Int = logs.size + cardio.size

        override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = LogViewHolder(ItemWorkoutLogNewBinding.bind(view))

        override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val binding = (holder as LogViewHolder).binding
            // Positions past the logs index the cardio list. With 2 logs and 1 cardio, position 2
            // is cardio[0].
            if (position >= logs.size) {
                val item = cardio[position - logs.size]
                binding.workoutTitle.text = item.cardio_label ?: "Cardio"
                // Cardio has no plan name, so the row hides it. Log rows set this visibility both
                // ways, so recycled views stay correct.
                binding.planName.visibility = View.GONE
                binding.workoutTime.text = item.dateUtc?.let { DateTimeUtils.formatDateTime(it, "HH:mm") } ?: ""
                binding.root.setOnClickListener {
                    // Opens the logged-cardio screen with the arguments bundle that newInstance
                    // builds for this item.
                    controller.activity?.topNavController()?.navigateTo(R.id.viewLoggedCardioFragment, ViewLoggedCardioFragment.newInstance(item).arguments)
                }
                return
            }
            val log = logs[position]
            binding.workoutTitle.text = log.workout_name ?: "Workout"
            binding.planName.text = log.workoutplan_name ?: ""
            binding.planName.visibility = if (log.workoutplan_name.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.workoutTime.text = log.created_at_utc?.let {
                DateTimeUtils.formatDateTime(DateTimeUtils.convertUnixTimestampToLocalDateTime(it), "HH:mm")
            } ?: ""
            binding.isLoged.text = "Logged"
            // The accent colour is applied only when the theme manager returns one. Otherwise the
            // layout's colour stays.
            KIOThemeManager.shared.accentColor()?.let { binding.isLoged.setTextColor(it) }
            binding.root.setOnClickListener { openLog(log) }
        }

        override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder = HeaderViewHolder(ItemDateHeaderBinding.bind(view))

        override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
            (holder as HeaderViewHolder).binding.messageText.text = headerFormatter.format(day)
        }
    }

    private class LogViewHolder(val binding: ItemWorkoutLogNewBinding) : RecyclerView.ViewHolder(binding.root)

    private class HeaderViewHolder(val binding: ItemDateHeaderBinding) : RecyclerView.ViewHolder(binding.root)
}
