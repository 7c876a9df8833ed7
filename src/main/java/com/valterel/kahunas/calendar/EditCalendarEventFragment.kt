/*
 * onViewCreated gets a fragment-scoped EventViewModel and reads the arguments into it once. It
 * then runs initUI, setData and initTargets in that order. Pickers, the spinner, the checkbox and
 * the remove buttons edit viewModel.event and the start and end times in place, then call the
 * matching show method to redraw. The event's UTC seconds are written only in submitPressed. That
 * method checks the form and sends every field through ApiClient.saveCalendarEvent. After a save,
 * it has the main calendar reload and goes back.
 */
package com.valterel.kahunas.calendar

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.EditCalendarEventFragmentBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOCalendarEvent
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.KIOAssignedProgram
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutPlanNew
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Adds or edits a calendar event ("event" as JSON to edit; else "date", the day to start on, and
 * "user", the client it is for): name, kind, description, location, start and end (or all day),
 * the client and a workout of theirs, and whether to notify. A coach's event is set at once; a
 * client's is sent as a request.
 */
class EditCalendarEventFragment : BaseFragment<EditCalendarEventFragmentBinding>(EditCalendarEventFragmentBinding::inflate) {

    /** The event being edited and its start and end, kept across recreation. */
    class EventViewModel : ViewModel() {
        /**
         * The draft event. It is mutated in place by every picker and listener, and its fields are
         * what submitPressed sends.
         */
        var event: KIOCalendarEvent? = null
        /**
         * Start and end are local date-times in the device's zone. They are converted from UTC
         * seconds only in loadArguments and back to UTC seconds only in submitPressed.
         */
        var start: LocalDateTime = LocalDateTime.now()
        var end: LocalDateTime = LocalDateTime.now()
        /**
         * Set to true once the arguments have been read. The ViewModel outlives view recreation,
         * so this keeps the arguments from overwriting edits the user has already made.
         */
        var loaded = false
    }

    private lateinit var viewModel: EventViewModel
    private val dateFormatter = DateTimeFormatter.ofPattern("d MMM yyyy")
    /**
     * The spinner's positions index into this list, so the adapter and the selection listener must
     * both use it.
     */
    private val types = KIOCalendarEventTypeString.values().filter { it != KIOCalendarEventTypeString.PredictedMenstrualCycle }
    /**
     * False when no user is signed in.
     */
    private val isCoach: Boolean get() = DataManager.shared.currentUser?.isCoach == true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same model is returned after the view is recreated.
        viewModel = ViewModelProvider(this)[EventViewModel::class.java]
        if (!viewModel.loaded) loadArguments()
        initUI()
        setData()
        initTargets()
    }

    /**
     * An "event" argument wins over "date" and "user". Event JSON that Gson can't read counts as
     * absent, and a new event is built instead.
     */
    private fun loadArguments() {
        viewModel.loaded = true
        val event = arguments?.getString("event")?.let {
            try {
                Gson().fromJson(it, KIOCalendarEvent::class.java)
            } catch (e: Exception) {
                null
            }
        }
        if (event != null) {
            viewModel.event = event
            // With no start time, start keeps the model's default of the moment the model was
            // made.
            event.start_date_utc?.let { viewModel.start = toLocal(it) }
            // With no end time, the event lasts one hour from its start.
            viewModel.end = event.end_date_utc?.let { toLocal(it) } ?: viewModel.start.plusHours(1)
            return
        }
        // A new event starts as a Meeting, in the Meeting colour, and not all day.
        val newEvent = KIOCalendarEvent(event_type = KIOCalendarEventTypeString.Meeting.value,
            event_color = KIOCalendarEventTypeString.Meeting.color, all_day = "0")
        // A "user" argument that can't be read leaves the event without a client.
        arguments?.getString("user")?.let {
            try {
                Gson().fromJson(it, KIOUser::class.java)
            } catch (e: Exception) {
                null
            }
        }?.let { client ->
            newEvent.user_uuid = client.uuid
            newEvent.client_name = client.fullName
        }
        // LocalDate.parse expects ISO form, such as 2-digit month and day. An unreadable or
        // missing date gives today.
        val day = arguments?.getString("date")?.let {
            try {
                LocalDate.parse(it)
            } catch (e: Exception) {
                null
            }
        } ?: LocalDate.now()
        // The next whole hour: at 14:37 the start is 15:00 and the end, set next, is 16:00.
        val nextHour = LocalTime.now().withMinute(0).withSecond(0).withNano(0).plusHours(1)
        viewModel.start = LocalDateTime.of(day, nextHour)
        viewModel.end = viewModel.start.plusHours(1)
        viewModel.event = newEvent
    }

    /**
     * Uses the device's current zone, the same zone that toUtcSeconds uses for the way back.
     */
    private fun toLocal(utcSeconds: Long): LocalDateTime =
        LocalDateTime.ofInstant(java.time.Instant.ofEpochSecond(utcSeconds), ZoneId.systemDefault())

    private fun toUtcSeconds(dateTime: LocalDateTime): Long = dateTime.atZone(ZoneId.systemDefault()).toEpochSecond()

    private fun initUI() {
        // Only a saved event has a uuid, so this tells editing apart from adding.
        val editing = viewModel.event?.uuid != null
        binding.headerView.titleTextView.text = when {
            editing -> "Edit Event"
            isCoach -> "New Event"
            else -> "Request Event"
        }
        binding.titleTextView.text = binding.headerView.titleTextView.text
        // An edit is saved directly even by a client; only a client's new event is sent as a
        // request.
        binding.submitButton.text = if (isCoach || editing) "Save" else "Send request"
        // Only coaches may choose the client.
        binding.clientView.visibility = if (isCoach) View.VISIBLE else View.GONE
        binding.requiredTextView.visibility = View.GONE
        binding.progressView.visibility = View.GONE
        // These fields are not focusable, so a tap opens a picker instead of the keyboard.
        binding.clientInputText.isFocusable = false
        binding.workoutInputText.isFocusable = false
        listOf(binding.startDateInputText, binding.startTimeInputText, binding.endDateInputText, binding.endTimeInputText)
            .forEach { it.isFocusable = false }
        // Labels are the kinds' value texts, in the same order as types.
        binding.typeSpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, types.map { it.value })
        // With no accent colour, the default tints are kept.
        KIOThemeManager.shared.accentColor()?.let { color ->
            binding.headerView.backButton.imageTintList = ColorStateList.valueOf(color)
            binding.submitButton.backgroundTintList = ColorStateList.valueOf(color)
            binding.allDayCheckbox.buttonTintList = ColorStateList.valueOf(color)
            binding.notificationCheckbox.buttonTintList = ColorStateList.valueOf(color)
        }
    }

    /**
     * Runs before initTargets attaches the listeners, so setting the checkbox here doesn't trigger
     * its listener.
     */
    private fun setData() {
        val event = viewModel.event ?: return
        binding.nameInputText.setText(event.title ?: "")
        binding.descriptionInputText.setText(event.description ?: "")
        binding.locationInputText.setText(event.location ?: "")
        binding.allDayCheckbox.isChecked = event.all_day == "1"
        // The match ignores letter case; an unknown kind shows the first entry.
        val typeIndex = types.indexOfFirst { it.value.equals(event.event_type, true) }
        binding.typeSpinner.setSelection(if (typeIndex >= 0) typeIndex else 0)
        showColor()
        showClient()
        showWorkout()
        showDates()
    }

    /**
     * A colour that Color.parseColor can't read shows as gray.
     */
    private fun showColor() {
        val color = try {
            Color.parseColor(viewModel.event?.event_color ?: "")
        } catch (e: RuntimeException) {
            Color.GRAY
        }
        binding.colorView.setBackgroundColor(color)
    }

    private fun showClient() {
        val name = viewModel.event?.client_name
        binding.clientInputText.setText(name ?: "")
        // The remove button appears only when there is a client name.
        binding.removeClientButton.visibility = if (name.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * For a client user, the workout field is always shown, since the workout is looked up for the
     * user themself.
     */
    private fun showWorkout() {
        val title = viewModel.event?.workout_title
        binding.workoutInputText.setText(title ?: "")
        binding.removeWorkoutButton.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A workout is one of the client's, so it needs a client.
        binding.workoutView.visibility = if (viewModel.event?.user_uuid.isNullOrEmpty() && isCoach) View.GONE else View.VISIBLE
    }

    private fun showDates() {
        // The pattern follows the device's 12/24-hour setting: 15:00 shows as "15:00" or "3:00
        // PM".
        val timeFormatter = DateTimeFormatter.ofPattern(if (DateFormat.is24HourFormat(requireContext())) "HH:mm" else "h:mm a")
        binding.startDateInputText.setText(dateFormatter.format(viewModel.start))
        binding.endDateInputText.setText(dateFormatter.format(viewModel.end))
        binding.startTimeInputText.setText(timeFormatter.format(viewModel.start))
        binding.endTimeInputText.setText(timeFormatter.format(viewModel.end))
        // Reads the checkbox, not the event. All day hides the time fields but keeps the times in
        // the model, so unchecking the box brings them back unchanged.
        val allDay = binding.allDayCheckbox.isChecked
        binding.startTimeInputText.visibility = if (allDay) View.GONE else View.VISIBLE
        binding.endTimeInputText.visibility = if (allDay) View.GONE else View.VISIBLE
    }

    private fun initTargets() {
        binding.headerView.backButton.setOnClickListener { findNavController().navigateUp() }
        // Keeps event.all_day in step with the box and redraws so the time fields hide or show.
        binding.allDayCheckbox.setOnCheckedChangeListener { _, checked ->
            viewModel.event?.all_day = if (checked) "1" else "0"
            showDates()
        }
        // Spinner positions map to types by index, the same list the adapter was built from.
        binding.typeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val type = types[position]
                val event = viewModel.event ?: return
                // A kind change takes that kind's colour.
                if (!type.value.equals(event.event_type, true)) {
                    event.event_type = type.value
                    event.event_color = type.color
                } else if (event.event_color.isNullOrEmpty()) {
                    event.event_color = type.color
                }
                showColor()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Each field opens a picker that edits the start or end in the model.
        binding.startDateInputText.setOnClickListener { pickDate(true) }
        binding.endDateInputText.setOnClickListener { pickDate(false) }
        binding.startTimeInputText.setOnClickListener { pickTime(true) }
        binding.endTimeInputText.setOnClickListener { pickTime(false) }
        binding.clientInputText.setOnClickListener { pickClient() }
        // Removing the client also clears the workout, because the workout was chosen from that
        // client's programs.
        binding.removeClientButton.setOnClickListener {
            viewModel.event?.apply {
                user_uuid = null
                client_name = null
                workout_uuid = null
                workout_title = null
            }
            showClient()
            showWorkout()
        }
        binding.workoutInputText.setOnClickListener { pickWorkout() }
        binding.removeWorkoutButton.setOnClickListener {
            viewModel.event?.workout_uuid = null
            viewModel.event?.workout_title = null
            showWorkout()
        }
        binding.submitButton.setOnClickListener { submitPressed() }
    }

    /**
     * DatePickerDialog counts months from 0, hence the -1 when opening it and the +1 in the
     * result.
     */
    private fun pickDate(start: Boolean) {
        val current = if (start) viewModel.start else viewModel.end
        DatePickerDialog(requireContext(), { _, year, month, day ->
            val date = LocalDate.of(year, month + 1, day)
            if (start) {
                // For example, 10:00–11:30 on one day, with the start moved to another day,
                // becomes 10:00–11:30 on that new day.
                val length = java.time.Duration.between(viewModel.start, viewModel.end)
                viewModel.start = LocalDateTime.of(date, viewModel.start.toLocalTime())
                // The end moves with the start, keeping the event's length.
                viewModel.end = viewModel.start.plus(length)
            } else {
                // Changing the end never moves the start; an end before the start is caught in
                // submitPressed.
                viewModel.end = LocalDateTime.of(date, viewModel.end.toLocalTime())
            }
            showDates()
        }, current.year, current.monthValue - 1, current.dayOfMonth).show()
    }

    /**
     * withHour and withMinute keep the date. A start of 10:00 with an end of 11:00, with the start
     * moved to 13:30, gives an end of 14:30.
     */
    private fun pickTime(start: Boolean) {
        val current = if (start) viewModel.start else viewModel.end
        TimePickerDialog(requireContext(), { _, hour, minute ->
            if (start) {
                val length = java.time.Duration.between(viewModel.start, viewModel.end)
                viewModel.start = viewModel.start.withHour(hour).withMinute(minute)
                viewModel.end = viewModel.start.plus(length)
            } else {
                // Changing the end time leaves the start as it is.
                viewModel.end = viewModel.end.withHour(hour).withMinute(minute)
            }
            showDates()
        }, current.hour, current.minute, DateFormat.is24HourFormat(requireContext())).show()
    }

    /** The coach picks the client among theirs (first page of the clients list). */
    private fun pickClient() {
        // Only coaches choose a client; for anyone else the tap does nothing.
        if (!isCoach) return
        // Asks for page 1 with an empty search text. A response Gson can't read, or one with no
        // clients, shows nothing.
        ApiClient.clients(1, "", object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                val clients = try {
                    Gson().fromJson(response?.data?.asJsonArray, Array<KIOUser>::class.java).asList()
                } catch (e: Exception) {
                    emptyList()
                }
                // The answer may come after the view is gone, so the dialog is built only while
                // the view exists.
                if (view == null || clients.isEmpty()) return
                AlertDialog.Builder(requireContext())
                    .setTitle("Client")
                    .setItems(clients.map { it.fullName }.toTypedArray()) { dialog, which ->
                        dialog.dismiss()
                        val client = clients[which]
                        viewModel.event?.apply {
                            // Choosing a different client clears the workout; choosing the same
                            // client keeps it.
                            if (user_uuid != client.uuid) {
                                workout_uuid = null
                                workout_title = null
                            }
                            user_uuid = client.uuid
                            client_name = client.fullName
                        }
                        showClient()
                        showWorkout()
                    }
                    .show()
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                activity?.showFailureMessage(message)
            }
        })
    }

    /** A workout day of one of the client's programs: the program first, then its day. */
    private fun pickWorkout() {
        // Uses the event's client, or else the signed-in user. With neither, the tap does nothing.
        val clientUuid = viewModel.event?.user_uuid ?: DataManager.shared.currentUser?.uuid ?: return
        ApiClient.getAssignedProgram(clientUuid, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                val programs = try {
                    // A response Gson can't read counts as no programs, and the user is told that
                    // none is assigned.
                    Gson().fromJson(response?.data, KIOAssignedProgram::class.java)?.assigned_program
                } catch (e: Exception) {
                    null
                }.orEmpty()
                if (view == null) return
                if (programs.isEmpty()) {
                    activity?.showAlert("", "No workout program is assigned", "Ok") { dialog, _ -> dialog.dismiss() }
                    return
                }
                AlertDialog.Builder(requireContext())
                    .setTitle("Program")
                    .setItems(programs.map { it.title ?: "" }.toTypedArray()) { dialog, which ->
                        dialog.dismiss()
                        // A program without a uuid is ignored.
                        programs[which].uuid?.let { pickDay(it, clientUuid) }
                    }
                    .show()
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                activity?.showFailureMessage(message)
            }
        })
    }

    private fun pickDay(programUuid: String, clientUuid: String) {
        // Passes the client as a KIOUser that holds only the uuid.
        ApiClient.viewPlan(programUuid, Section.WorkoutPlans, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                val days = try {
                    Gson().fromJson(response?.data, KIOWorkoutPlanNew::class.java)?.workout_plan?.workout_days
                } catch (e: Exception) {
                    null
                }.orEmpty().filterNotNull().filter { it.is_restday != 1 }
                if (view == null || days.isEmpty()) return
                AlertDialog.Builder(requireContext())
                    .setTitle("Workout")
                    .setItems(days.mapIndexed { index, day -> day.title?.takeIf { it.isNotBlank() } ?: "Day ${index + 1}" }.toTypedArray()) { dialog, which ->
                        dialog.dismiss()
                        viewModel.event?.workout_uuid = days[which].uuid
                        // Stores the day's own title, which may be null, not the "Day n" label
                        // shown in the list.
                        viewModel.event?.workout_title = days[which].title
                        showWorkout()
                    }
                    .show()
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                activity?.showFailureMessage(message)
            }
        }, KIOUser(uuid = clientUuid))
    }

    /**
     * Checks run in order: an empty name stops first, then an end before the start. The event is
     * changed only once both pass.
     */
    private fun submitPressed() {
        val event = viewModel.event ?: return
        val title = binding.nameInputText.text.toString().trim()
        if (title.isEmpty()) {
            binding.nameInputText.error = getString(R.string.field_is_required)
            binding.requiredTextView.visibility = View.VISIBLE
            return
        }
        val allDay = binding.allDayCheckbox.isChecked
        // An all-day event is sent as 00:00 on the start day to 23:59 on the end day, both in
        // local time. For example, 10:00–11:00 on one day becomes 00:00–23:59 of that day.
        val start = if (allDay) viewModel.start.toLocalDate().atStartOfDay() else viewModel.start
        val end = if (allDay) viewModel.end.toLocalDate().atTime(23, 59) else viewModel.end
        // An end equal to the start is accepted.
        if (end.isBefore(start)) {
            activity?.showAlert("", "The event can't end before it starts", "Ok") { dialog, _ -> dialog.dismiss() }
            return
        }
        binding.requiredTextView.visibility = View.GONE
        event.title = title
        event.description = binding.descriptionInputText.text.toString().trim()
        event.location = binding.locationInputText.text.toString().trim()
        event.all_day = if (allDay) "1" else "0"
        // The only place the event's UTC seconds are written; they come from the local times
        // through the device's zone.
        event.start_date_utc = toUtcSeconds(start)
        event.end_date_utc = toUtcSeconds(end)
        // Nulls are sent as empty strings, so a new event goes out with an empty uuid. The notify
        // flag comes from the checkbox and isn't kept on the event.
        val params = mapOf(
            "uuid" to (event.uuid ?: ""),
            "title" to title,
            "event_type" to (event.event_type ?: ""),
            "event_color" to (event.event_color ?: ""),
            "description" to (event.description ?: ""),
            "location" to (event.location ?: ""),
            "all_day" to event.all_day,
            "start_date_utc" to event.start_date_utc.toString(),
            "end_date_utc" to event.end_date_utc.toString(),
            "user_uuid" to (event.user_uuid ?: ""),
            "workout_uuid" to (event.workout_uuid ?: ""),
            "workout_title" to (event.workout_title ?: ""),
            "notify" to if (binding.notificationCheckbox.isChecked) "1" else "0"
        )
        // The disabled button keeps a second submit from starting while this one is pending. Both
        // callbacks turn it back on.
        binding.progressView.visibility = View.VISIBLE
        binding.submitButton.isEnabled = false
        ApiClient.saveCalendarEvent(params, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // Runs before the view check, so the main calendar reloads even when this screen
                // is already gone.
                CalendarMainProvider.instance?.refreshAllData()
                if (view == null) return
                binding.progressView.visibility = View.GONE
                binding.submitButton.isEnabled = true
                activity?.showAlert("", response?.message ?: "Event saved", "Ok") { dialog, _ ->
                    dialog.dismiss()
                    // Goes back only if the view still exists when the alert is closed.
                    if (view != null) findNavController().navigateUp()
                }
            }

            // The binding is touched only while the view exists; the failure message is shown
            // either way.
            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                if (view != null) {
                    binding.progressView.visibility = View.GONE
                    binding.submitButton.isEnabled = true
                }
                activity?.showFailureMessage(message)
            }
        })
    }
}
