/*
 * Runs the fill-check-in screen: it wires the fragment's views through a presenter, loads a form
 * from the server into the view model, and sends the filled form back. Construction creates the
 * presenter and the attachments helper, then sets up views in initTargets and requests data in
 * loadData. Loaded forms go into viewModel.currentCheckIn, whose observer hands each new value to
 * presenter.setData. On submit, the input is validated, getParamsMap builds request bodies, and
 * submit or update adds ids and the date before calling ApiClient. Two flags choose the mode:
 * isQnA hides the date and time and requires the terms checkbox, and isEditRequest loads by
 * editCheckInUUID and sends an update instead of a new submission.
 */
package com.valterel.kahunas.checkIn.fillCheckIn

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.valterel.kahunas.BaseActivity
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.supportingFiles.model.temp.EditCheckIn
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiClient.toRequestBody
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.network.ProgressTracker
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.google.gson.Gson
import io.gleap.Gleap
import java.time.format.DateTimeFormatter
import java.util.Calendar
import okhttp3.RequestBody
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * View access goes through nullable controller.binding and presenter with safe calls, so a
 * callback that arrives after the view is gone skips those view updates.
 */
class FillCheckInProvider(var controller: FillCheckInFragment, var viewModel: FillCheckInViewModel) {
    private var presenter: FillCheckInPresenter? = null
    private val dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")


    private var datePickerDialog: DatePickerDialog? = null
    private var timePickerDialog: TimePickerDialog? = null

    /**
     * The date and time pickers share these pieces. initDialogs seeds them from selectedDate, each
     * picker overwrites only its own pieces, and each rebuilds a DateTime from all five;
     * selectedMonth is 1-based as Joda expects.
     */
    private var selectedYear: Int? = null
    private var selectedMonth: Int? = null
    private var selectedDay: Int? = null

    private var selectedHour: Int? = null
    private var selectedMin: Int? = null

    var attachmentsHelper: AttachmentsHelper? = null

    /**
     * The presenter is created first because the adapter assignment and initTargets both read its
     * views; the adapter receives the same attachmentsHelper instance the provider keeps.
     */
    init {
        presenter = FillCheckInPresenter(controller)
        attachmentsHelper = AttachmentsHelper(controller)
        presenter?.recyclerView?.adapter = FillCheckInAdapter(viewModel, attachmentsHelper,viewModel.isEditRequest)

        initTargets()
        loadData()
    }

    private fun initTargets() {

        // QnA mode shows no back button and no date/time row, and instead shows the terms row
        // whose button opens the terms page.
        if (viewModel.isQnA) {
            controller.binding?.headerView?.backButton?.visibility = View.GONE
            controller.binding?.dateTimeView?.visibility = View.GONE
            presenter?.termsView?.visibility = View.VISIBLE

            presenter?.termsButton?.setOnClickListener {
                openTerms()
            }
        } else {
            presenter?.termsView?.visibility = View.GONE
            controller.binding?.dateTimeView?.visibility = View.VISIBLE

            controller.binding?.headerView?.backButton?.setOnClickListener {
                (controller.activity as? BaseActivity)?.backAction()
            }

            // initDialogs dereferences viewModel.selectedDate with !!, so non-QnA mode requires a
            // selected date before construction; the field click listeners only show dialogs built
            // here.
            initDialogs()
            presenter?.dateEditText?.setOnClickListener {
                datePickerDialog?.show()
            }
            presenter?.timeEditText?.setOnClickListener {
                timePickerDialog?.show()
            }

            viewModel.selectedDate?.let { dateTime ->
                val date = DateTimeUtils.formatDateTime(dateTime, "d MMM, yyyy")
                // The date is shown in selectedDate's own zone, the device's, as the time is.
                val time = DateTimeUtils.formatDateTimeWithZone(dateTime, "HH:mm", DateTimeZone.getDefault())
                presenter?.setSelectedDate(date)
                presenter?.setSelectedTime(time)
            }
        }

        controller.binding?.submitButton?.setOnClickListener {
            submitPressed()
        }

        // The observer is bound to the fragment's view lifecycle; every assignment to
        // currentCheckIn, whether a loaded form or a converted edit, re-renders through
        // presenter.setData.
        viewModel.currentCheckIn.observe(controller.viewLifecycleOwner, Observer {
            Log.w("sadasdas", "initTargets: observer")
            presenter?.setData(it)
        })
    }

    fun loadData() {
        presenter?.showLoading(true)

        // Edit mode fetches the saved check-in by editCheckInUUID; if that id is null, no request
        // is made.
        if (viewModel.isEditRequest) {
            viewModel.editCheckInUUID?.let {
                ApiClient.editCheckIn(it, object : ApiHelper.ApiRequestCallback {
                    // An edit-load failure clears the loading indicator set above and shows the
                    // error.
                    override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                        presenter?.showLoading(false)
                        controller.activity?.showFailureMessage(message)
                    }

                    override fun onResponse(response: ApiResponse?) {
                        presenter?.showLoading(false)
                        // The response data is parsed into EditCheckIn; the !! makes a null parse
                        // result throw inside this callback instead of reaching setupEditCheckIn.
                        val editCheckIn =
                            Gson().fromJson(response?.data, EditCheckIn::class.java)
                        setupEditCheckIn(editCheckIn!!)
                    }
                })
            }

        } else {
            // A new form is requested by the uuid of the form already held in the view model;
            // without a uuid, no request is sent.
            viewModel.currentCheckIn.value?.uuid?.let {
                val handler = object : ApiHelper.ApiRequestCallback {
                    override fun onResponse(response: ApiResponse?) {
                        presenter?.showLoading(false)
                        try {
                            // Any parse or copy exception is caught and printed, leaving
                            // currentCheckIn unchanged.
                            val form = Gson().fromJson(
                                response?.data?.asJsonObject,
                                KIOCheckInForm::class.java
                            )
                            val oldForm = viewModel.currentCheckIn.value?.content
                            // Carry values already entered over to the freshly loaded form
                            form.content?.forEach { newField ->
                                val oldField = oldForm?.firstOrNull { it.name == newField.name }
                                oldField?.let {
                                    newField.value = oldField.value
                                }
                            }


                            // Assigning the value fires the observer registered in initTargets,
                            // which redraws the list.
                            viewModel.currentCheckIn.value = form

                            if (viewModel.isQnA) {
                                // The welcome video address is kept for playWelcomeVideo, which
                                // runs after a successful QnA submission.
                                viewModel.welcomeVideo =
                                    response?.data?.asJsonObject?.get("welcome_video")?.asString
                            }

                            // newCheckIn is only ever set to true here, when no content existed
                            // before the load.
                            if (oldForm == null) {
                                viewModel.newCheckIn = true
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(
                        code: Int?,
                        message: String?,
                        response: ApiResponse?
                    ) {
                        presenter?.showLoading(false)
                        // Messages containing "found", in any case (for example "Not found"), are
                        // not shown; a null message matches nothing and is passed on as null.
                        if (!(message ?: "").contains("found", true)) {
                            controller.activity?.showFailureMessage(message)
                        }
                    }
                }

                if (viewModel.isQnA) {
                    ApiClient.viewQnAForm(it, handler)
                } else {
                    ApiClient.viewCheckInForm(it, handler)
                }
            }
        }
    }

    /**
     * Checks run in order: a missing required field, then an empty non-QnA form, then an unticked
     * QnA terms box. The first check that fails shows an alert and returns.
     */
    private fun submitPressed() {
        viewModel.currentCheckIn.value?.missedField()?.let {
            // A non-null result from missedField is shown in quotes, so "Weight" yields the
            // message "Weight" is required with the quote marks kept.
            controller.activity?.showAlert("", "\"$it\" is required")
            return
        }

        // Comparing to true means a null form or a null result skips this check.
        if (!viewModel.isQnA && viewModel.currentCheckIn.value?.isEmpty() == true) {
            controller.activity?.showAlert(
                "",
                "At least one field must be filled out to submit the form"
            )
            return
        }

        if (viewModel.isQnA) {
            if (presenter?.termsCheckBox?.isChecked != true) {
                controller.activity?.showAlert(
                    "",
                    "Please indicate that you have read and agree to the Terms & Conditions"
                )
                return
            }
        }

        if (viewModel.isEditRequest) {
            updateCheckIn()
        } else {
            submitCheckIn()
        }
    }

    /**
     * getParamsMap builds the request bodies using progressTracker and reports back with the
     * params plus an optional error string.
     */
    private fun submitCheckIn() {
        val progressTracker = ProgressTracker(controller.requireContext())

        presenter?.showLoading(true)
        viewModel.currentCheckIn.value?.getParamsMap(
            controller.requireContext(),
            progressTracker
        ) { params, error ->
            if (params.isNotEmpty()) {
                // When params exist but an error came back, the alert offers support through
                // Gleap, cancel, or sending the already built params anyway with the tracker
                // shown.
                if (error.isNullOrEmpty()) {
                    submit(params)
                } else {
                    presenter?.showLoading(false)
                    controller?.activity?.showAlert(
                        "Submit",
                        error,
                        "Contact support",
                        { di, index ->
                            Gleap.getInstance().open()
                        },
                        "Cancel",
                        { di, index ->
                            di.dismiss()
                        },
                        "Submit without photo/video",
                        { di, index ->
                            progressTracker.show()
                            submit(params)
                        }
                    )
                }
            } else {
                // With no params built, only QnA mode still submits; check-in mode shows a failure
                // message instead.
                if (viewModel.isQnA) {
                    submit(params)
                } else {
                    presenter?.showLoading(false)
                    controller.activity?.showFailureMessage("Unable to submit\nPlease contact support for help")
                }
            }
        }
    }

    /**
     * Builds params the same way as submitCheckIn, but a build error only shows a failure message;
     * empty params send nothing.
     */
    private fun updateCheckIn() {

        val progressTracker = ProgressTracker(controller.requireContext())

        presenter?.showLoading(true)
        viewModel.currentCheckIn.value?.getParamsMap(
            controller.requireContext(),
            progressTracker
        ) { params, error ->
            if (params.isNotEmpty()) {
                if (error.isNullOrEmpty()) {
                    update(params)
                } else {
                    presenter?.showLoading(false)
                    controller?.activity?.showFailureMessage(error)
                }
            }
        }
    }

    private fun update(params: HashMap<String, RequestBody>) {
        presenter?.showLoading(true)

        // The update carries the form uuid and the selected date as a UTC Unix timestamp, added to
        // the params map built from the form.
        params["checkin_uuid"] = viewModel.currentCheckIn.value?.uuid.toRequestBody()
        params["check-in_date_utc"] = DateTimeUtils.getUnixTimestampUtc(viewModel.selectedDate).toRequestBody()
        ApiClient.updateCheckIn(params, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // On success, tapping Ok dismisses the alert and pops the screen off the top
                // navigation stack.
                controller?.activity?.showAlert("", "Sent successfully", "Ok") { di, index ->
                    di.dismiss()
                    controller?.context?.getActivity()?.topNavController()?.popBackStack()
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                presenter?.showLoading(false)
                controller?.activity?.showFailureMessage(message)
            }
        })
    }

    /**
     * The keys depend on the mode: QnA sends the uuid as initialqafid with no date, while a
     * check-in sends checkinid plus the selected date as a UTC timestamp.
     */
    fun submit(params: HashMap<String, RequestBody>) {
        presenter?.showLoading(true)

        if (viewModel.isQnA) {
            params["initialqafid"] = viewModel.currentCheckIn.value?.uuid.toRequestBody()
        } else {
            params["checkinid"] = viewModel.currentCheckIn.value?.uuid.toRequestBody()
            params["check-in_date_utc"] = DateTimeUtils.getUnixTimestampUtc(viewModel.selectedDate).toRequestBody()
        }

        ApiClient.submitForm(viewModel.isQnA, params, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                presenter?.showLoading(false)
                // The completed flag is set and the screen cache is cleared before the alert
                // appears, so both happen whether or not Ok is tapped.
                controller.completed = true
                FillCheckInViewModel.clearScreenCache()

                controller.activity?.showAlert("", "Sent successfully", "Ok") { di, index ->
                    di.dismiss()
                    controller.context?.getActivity()?.topNavController()?.popBackStack()

                    if (viewModel.isQnA) {
                        playWelcomeVideo()
                    }
                }
            }

            override fun onFailure(
                code: Int?,
                message: String?,
                response: ApiResponse?
            ) {
                presenter?.showLoading(false)
                // A failed check-in saves the form data at once and again on "Save for later".
                // "Try again" reruns submitCheckIn, which rebuilds the params from the current
                // form.
                if (!viewModel.isQnA) {
                    viewModel.saveData()
                    controller.activity?.showAlert(
                        null,
                        message,
                        "Save for later",
                        { di, id ->
                            viewModel.saveData()
                            controller.context?.getActivity()?.topNavController()?.popBackStack()
                            di.dismiss()
                        },
                        "Cancel",
                        { di, id -> di.dismiss() },
                        "Try again",
                        { di, id ->
                            submitCheckIn()
                            di.dismiss()
                        })
                } else {
                    controller.activity?.showFailureMessage(message)
                }
            }
        })
    }

    fun playWelcomeVideo() {
        viewModel.welcomeVideo?.let { video ->
            if (video.isNullOrEmpty()) {
                return
            }
            controller.activity?.let {
                val vidUrl = video.replace("http://", "https://")
                AttachmentsHelper.playVideo(vidUrl, it)
            }
        }
    }

    fun openTerms() {
        val intent = Intent(Intent.ACTION_VIEW)
        var url = KIOThemeManager.shared.appTerms

        // When the theme's terms address equals this fixed address and the current user has a
        // non-empty coach_uuid, a per-coach address ending in that uuid is opened instead.
        if (url == "https://coaching-portal.example/terms-conditions" && !DataManager.shared.currentUser?.coach_uuid.isNullOrEmpty()) {
            DataManager.shared.currentUser?.coach_uuid?.let {
                url = "https://coaching-portal.example/client/termsandconditions/${it}"
            }
        }

        intent.data = Uri.parse(url)
        controller.startActivity(intent)
    }

    private fun initDialogs() {
        val calendar = Calendar.getInstance()
        val dateTime = viewModel.selectedDate!!
        calendar.time = dateTime.toDate()

        // Seeding all five pieces lets a time pick made before any date pick rebuild the DateTime
        // with the original date, and the reverse.
        selectedYear = dateTime.year
        selectedMonth = dateTime.monthOfYear
        selectedDay = dateTime.dayOfMonth

        selectedHour = dateTime.hourOfDay
        selectedMin = dateTime.minuteOfHour

        initDatePickerDialog(dateTime)
        initTimePickerDialog(dateTime)
    }

    private fun initDatePickerDialog(dateTime: DateTime) {
        datePickerDialog = DatePickerDialog(
            controller.requireContext(),
            { _, i, i2, i3 ->
                selectedYear = i
                // The picker reports months from 0, so choosing March gives i2 = 2, stored as 3;
                // the picker was likewise opened with monthOfYear minus 1.
                selectedMonth = i2 + 1
                selectedDay = i3

                // The DateTime is built in the default zone with seconds and milliseconds at zero,
                // and selectedDate and selectedTime both receive this same value.
                val dt = DateTime(selectedYear!!, selectedMonth!!, selectedDay!!, selectedHour!!, selectedMin!!)
                viewModel.selectedDate = dt
                viewModel.selectedTime = dt

                viewModel.selectedDate?.let { date ->
                    val formattedDate = DateTimeUtils.formatDateTime(date, "d MMM, yyyy")
                    presenter?.setSelectedDate(formattedDate)
                }
            },
            dateTime.year,
            dateTime.monthOfYear.minus(1),
            dateTime.dayOfMonth
        )
    }

    private fun initTimePickerDialog(dateTime: DateTime) {
        timePickerDialog = TimePickerDialog(
            controller.requireContext(),
            { _, i, i2 ->
                selectedHour = i
                selectedMin = i2

                // The time pick keeps the stored day. Hour 14 and minute 5 give 14:05 on that day,
                // and the final true argument makes the dialog use a 24-hour clock.
                val dt = DateTime(selectedYear!!, selectedMonth!!, selectedDay!!, selectedHour!!, selectedMin!!)
                viewModel.selectedDate = dt
                viewModel.selectedTime = dt

                viewModel.selectedTime?.let { time ->
                    val formattedTime = DateTimeUtils.formatDateTimeWithZone(time, "HH:mm", DateTimeZone.getDefault())
                    presenter?.setSelectedTime(formattedTime)
                }
            },
            dateTime.hourOfDay,
            dateTime.minuteOfHour,
            true
        )
    }

    /**
     * The converted form replaces currentCheckIn, and the observer then renders it like a freshly
     * loaded form.
     */
    private fun setupEditCheckIn(editCheckIn: EditCheckIn) {
        viewModel.currentCheckIn.value = editCheckIn.convertToKIOCheckInForm()
    }
}
