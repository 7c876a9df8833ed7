/*
 * Lets the user log a new cardio session or edit an existing one, then sends it through
 * ApiClient.logCardio. Any non-null arguments bundle switches to edit mode: the serialized
 * KIOLoggedCardio fills the inputs, locks the segment control to the stored type and seeds the
 * date and time pickers. Without arguments, both types are offered and no pickers are built.
 * LogCardioViewModel holds the shared state: selectedType (0 steady, 1 interval) decides which
 * input group is visible and which type is sent, and selectedDate becomes the submitted UTC
 * timestamp.
 */
package com.valterel.kahunas.logWorkout.logCardio

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.LogCardioFragmentBinding
import com.valterel.kahunas.logWorkout.LogWorkoutViewModel
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOLoggedCardio
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.Calendar

class LogCardioFragment : BaseFragment<LogCardioFragmentBinding>(LogCardioFragmentBinding::inflate) {

    lateinit var viewModel: LogCardioViewModel

    /**
     * Set to true for any arguments bundle, even one without "item_cardio", in which case
     * loggedCardio stays null.
     */
    private var isEditRequest = false
    private var loggedCardio: KIOLoggedCardio? = null

    private var datePickerDialog: DatePickerDialog? = null
    /**
     * Picker state uses a 1-based month, as Joda does; initDialogs fills it from the entry and the
     * picker callbacks overwrite it.
     */
    private var selectedYear: Int? = null
    private var selectedMonth: Int? = null
    private var selectedDay: Int? = null

    private var timePickerDialog: TimePickerDialog? = null
    private var selectedHour: Int? = null
    private var selectedMin: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so selectedType and the selected date live as long as the
        // fragment's ViewModel store.
        viewModel = ViewModelProvider(this).get(LogCardioViewModel::class.java)
        setTheme()

        arguments?.let {
            isEditRequest = true
            loggedCardio = it.getSerializable("item_cardio") as? KIOLoggedCardio
            // Must run before initTargets and typeChanged, because it sets viewModel.selectedType,
            // which both of them read.
            populateFields(loggedCardio)
        } ?: run {
            isEditRequest = false
        }

        initTargets()
        typeChanged()

    }

    /**
     * Builds the segment control, wires the submit, date and time clicks, and in edit mode shows
     * the stored date; initDialogs runs first so the click handlers can find the dialogs.
     */
    fun initTargets() {
        initDialogs()

        binding.apply {
            typeSegmentControl {
                // In edit mode only one segment, matching the stored type, is offered, so the type
                // of an existing entry cannot be switched.
                if (isEditRequest) {
                    if (viewModel.selectedType == 0) {
                        initWithItems {
                            listOf(SegmentItem("Steady State", android.R.color.white, android.R.color.black, android.R.color.white))
                        }
                    } else {
                        initWithItems {
                            listOf(SegmentItem("High Intensity Interval Training", android.R.color.white, android.R.color.black, android.R.color.white))
                        }
                    }
                } else {
                    // Index into the two-item list below: 0 is Steady State, 1 is HIIT.
                    setInitialCheckedIndex(viewModel.selectedType)
                    initWithItems {
                        listOf(
                            SegmentItem("Steady State", android.R.color.white, android.R.color.black, android.R.color.white),
                            SegmentItem("High Intensity Interval Training", android.R.color.white, android.R.color.black, android.R.color.white)
                        )
                    }
                }
                // The type is derived from the label text, so a segment whose text lacks "Steady"
                // always maps to 1; renaming the label changes the mapping.
                onSegmentChecked { segment ->
                    // Handle Steady State selection
                    if (segment.text.contains("Steady")) {
                        viewModel.selectedType = 0
                    } else {
                        viewModel.selectedType = 1
                    }

                    typeChanged()
                }
            }

            submitButton?.setOnClickListener {
                submitPressed()
            }

            logCardioDateInputText?.setOnClickListener {
                // The dialogs exist only in edit mode, so in new mode these taps do nothing.
                datePickerDialog?.show()
            }

            logCardioTimeInputText?.setOnClickListener {
                timePickerDialog?.show()
            }

            // The date row is shown only when editing; both fields are formatted from the entry's
            // UTC date and stay empty if it has none.
            if (isEditRequest) {
                logCardioDateView.visibility = View.VISIBLE
                loggedCardio?.let { logCardio ->
                    val logDateUtc = logCardio.getDateUtc()
                    logDateUtc?.let {
                        logCardioDateInputText.setText(DateTimeUtils.formatDateTime(it, "d MMM, yyyy"))
                        logCardioTimeInputText.setText(DateTimeUtils.formatDateTime(it, "HH:mm"))
                    }
                }
            }

        }


    }

    /**
     * The progress view is shown first and hidden on every exit: failed validation, success and
     * failure. Only the name is required. Numeric fields that don't parse become 0, so "" or "12a"
     * is sent as 0, while calories are sent as raw text.
     */
    private fun submitPressed(){
        binding.progressView?.visibility = View.VISIBLE

        if (binding.nameInputText.text.isNullOrEmpty()) {
            binding.progressView?.visibility = View.GONE
            activity?.let {
                Extensions.showFailureMessage(it, "Please enter \"What cardio did you do?\"")
            }
            return
        }

        // Whether this creates or updates an entry follows isEditRequest; the UUID is null when
        // creating.
        ApiClient.logCardio(
            isRequest = isEditRequest,
            date = DateTimeUtils.getUnixTimestampUtc(viewModel.selectedDate),
            loggedCardioUUID = loggedCardio?.getUuid(),
            cardioType = viewModel.selectedType,
            cardioName = binding.nameInputText.text.toString(),
            notes = binding.notesInputText.text.toString(),
            kcal_burn = binding.caloriesInputText.text.toString(),
            steady_heart_rate = binding.lissHeartRateInputText.text.toString().toIntOrNull() ?: 0,
            steady_time_minutes = binding.lissMinutesInputText.text.toString().toIntOrNull() ?: 0,
            interval_number_of_rounds = binding.hiitRoundsInputText.text.toString().toIntOrNull() ?: 0,
            interval_rest_heart_rate = binding.hiitHeartRateInputText.text.toString().toIntOrNull() ?: 0,
            interval_rest_time_minutes = binding.hiitRestMinutesInputText.text.toString().toIntOrNull() ?: 0,
            interval_rest_time_seconds = binding.hiitRestSecInputText.text.toString().toIntOrNull() ?: 0,
            interval_intense_heart_rate = binding.hiitActiveHeartRateInputText.text.toString().toIntOrNull() ?: 0,
            interval_intense_time_minutes = binding.hiitActiveMinutesInputText.text.toString().toIntOrNull() ?: 0,
            interval_intense_time_seconds = binding.hiitActiveSecInputText.text.toString().toIntOrNull() ?: 0,
            object : ApiHelper.ApiRequestCallback {
                // The alert is built with the fragment's activity, and navigation happens only
                // when the user taps Ok.
                override fun onResponse(response: ApiResponse) {
                    binding.progressView?.visibility = View.GONE
                    activity?.let { activity ->
                        with(Extensions) {
                            activity.showAlert(
                                title = "",
                                message = "Cardio saved successfully",
                                buttonTitle = "Ok",
                                action = { dialog, _ ->
                                    dialog.dismiss()
                                    if (isEditRequest) {
                                        // After an edit, the back stack is popped to
                                        // workoutLogbookFragment, which is kept (inclusive false);
                                        // a new entry only pops this screen.
                                        context?.let { ctx ->
                                            Extensions.getActivity(ctx)?.let { activity ->
                                                Extensions.topNavController(activity)?.popBackStack(R.id.workoutLogbookFragment, false)
                                            }
                                        }
                                    } else {
                                        context?.let { ctx ->
                                            Extensions.getActivity(ctx)?.let { activity ->
                                                Extensions.topNavController(activity)?.popBackStack()
                                            }
                                        }
                                    }
                                }
                            )
                        }
                    }

                    // Runs as soon as the alert is shown, before the user dismisses it.
                    LogWorkoutViewModel.clearScreenCache()
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    binding.progressView?.visibility = View.GONE
                    activity?.let {
                        Extensions.showFailureMessage(it, message)
                    }
                }
            }
        )
    }

    /**
     * Shows exactly one input group; any selectedType other than 0 shows the HIIT views.
     */
    fun typeChanged() {
        binding.apply {
            if (viewModel.selectedType == 0) {
                steadyView.visibility = View.VISIBLE
                hiitView.visibility = View.GONE
            } else {
                steadyView.visibility = View.GONE
                hiitView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The accent tint is applied only when the theme manager returns a colour; the title and back
     * action are always set.
     */
    fun setTheme() {
        KIOThemeManager.shared.accentColor()?.let { accentColor ->
            binding.apply {
                headerView.backButton.setImageTintList(ColorStateList.valueOf(accentColor))

                submitButton?.setBackgroundColor(accentColor)

            }
        }

        binding.headerView.titleTextView.setText("Log Cardio")
        binding.headerView.backButton.setOnClickListener{
            activity?.onBackPressed()
        }

    }

    private fun populateFields(item: KIOLoggedCardio?) {
        // Populate the fields using the `item`.
        item?.let {
            // Stored type 1 maps to Steady State (0); any other number maps to HIIT (1). If the
            // entry has no type, the current selectedType stays.
            it.getCardio_type()?.toInt()?.let { kcalType ->
                viewModel.selectedType = if (kcalType == 1) 0 else 1
            }

            // The single calories field is filled from the steady or interval burn, depending on
            // the type just derived.
            if (viewModel.selectedType == 0) {
                binding.caloriesInputText.setText(it.getSteady_kcal_burn() ?: "")
            } else {
                binding.caloriesInputText.setText(it.getInterval_kcal_burn() ?: "")
            }

            binding.nameInputText?.setText(it.getCardio_label() ?: "")

            binding.lissHeartRateInputText.setText(it.getSteady_heart_rate() ?: "")
            binding.lissMinutesInputText.setText(it.getSteady_time_minutes() ?: "")

            binding.notesInputText.setText(it.getNote() ?: "")

            binding.hiitHeartRateInputText.setText(it.getInterval_rest_heart_rate() ?: "")
            binding.hiitRestMinutesInputText.setText(it.getInterval_rest_time_minutes() ?: "")
            binding.hiitRestSecInputText.setText(it.getInterval_rest_time_seconds() ?: "")

            binding.hiitActiveHeartRateInputText.setText(it.getInterval_intense_heart_rate())
            binding.hiitActiveMinutesInputText.setText(it.getInterval_intense_time_minutes())
            binding.hiitActiveSecInputText.setText(it.getInterval_intense_time_seconds() ?: "")
            binding.hiitRoundsInputText.setText(it.getInterval_number_of_rounds())
            binding.notesInputText.setText(it.getNote() ?: "")

        }
    }

    /**
     * Runs only in edit mode. On any exception, the stack trace is printed and the picker fields
     * may be only partly set.
     */
    private fun initDialogs() {
        if (!isEditRequest) return

        val cal = Calendar.getInstance()
        try {
            val mDate = loggedCardio?.getDateUtc()
            cal.time = mDate?.toDate()

            // Joda monthOfYear is 1 to 12, matching the format the picker callbacks store.
            selectedYear = mDate?.year
            selectedMonth = mDate?.monthOfYear
            selectedDay = mDate?.dayOfMonth?.toInt()

            selectedHour = mDate?.hourOfDay?.toInt()
            selectedMin = mDate?.minuteOfHour?.toInt()

            // The dialogs are built only when the entry has a date, so an entry without one leaves
            // both pickers null.
            mDate?.let {
                viewModel.selectedDate = it
                viewModel.selectedTime = it
                initDatePickerDialog(it)
                initTimePickerDialog(it)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Builds the date dialog, which opens on the entry's date; the Android picker's month is
     * 0-based, so the Joda month is passed minus 1.
     */
    private fun initDatePickerDialog(dateTime: org.joda.time.DateTime) {
        datePickerDialog = DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                selectedYear = year
                // Example: a picker month of 2 is stored as 3, the Joda value.
                selectedMonth = month + 1  // Month starts at 0, so adding 1
                selectedDay = dayOfMonth

                // The hour and minute come from initDialogs or the time picker; both the date and
                // time values are rebuilt from all five fields in the device's default zone.
                viewModel.selectedDate = DateTime(selectedYear!!, selectedMonth!!, selectedDay!!, selectedHour!!, selectedMin!!, DateTimeZone.getDefault())
                viewModel.selectedTime = DateTime(selectedYear!!, selectedMonth!!, selectedDay!!, selectedHour!!, selectedMin!!, DateTimeZone.getDefault())

                setSelectedDate(
                    DateTimeUtils.formatDateTime(
                        viewModel.selectedDate,
                        "d MMM, yyyy"
                    )
                )
            },
            dateTime.year,
            dateTime.monthOfYear - 1,
            dateTime.dayOfMonth
        )
    }



    /**
     * Builds the time dialog, which opens on the entry's time in 24-hour mode. The year, month and
     * day come from initDialogs or the date picker.
     */
    private fun initTimePickerDialog(dateTime: org.joda.time.DateTime) {
        timePickerDialog = TimePickerDialog(
            requireContext(),
            { _, hourOfDay, minute ->
                selectedHour = hourOfDay
                selectedMin = minute

                // Picking 14:05 keeps the stored day and rebuilds both view-model values with hour
                // 14 and minute 5.
                viewModel.selectedDate = DateTime(selectedYear!!, selectedMonth!!, selectedDay!!, selectedHour!!, selectedMin!!, DateTimeZone.getDefault())
                viewModel.selectedTime = DateTime(selectedYear!!, selectedMonth!!, selectedDay!!, selectedHour!!, selectedMin!!, DateTimeZone.getDefault())

                val formattedTime = DateTimeUtils.formatDateTime(viewModel.selectedTime, "HH:mm")
                setSelectedTime(formattedTime)
            },
            dateTime.hourOfDay,
            dateTime.minuteOfHour,
            true // Use true for 24-hour format, false for AM/PM
        )
    }


    /**
     * A null date is passed straight to setText.
     */
    private fun setSelectedDate(date: String?) {
        binding.logCardioDateInputText?.setText(date)
    }

    /**
     * Unlike setSelectedDate, a null value is replaced with an empty string.
     */
    private fun setSelectedTime(date: String?) {
        binding.logCardioTimeInputText?.setText(date ?: "")
    }
}
