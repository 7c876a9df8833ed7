/*
 * Drives the daily check-in screen. On construction it creates a presenter for the fragment and
 * attaches a FillCheckInAdapter bound to the view model. It then restores any saved draft through
 * the view model, registers listeners, and asks the server for form fields only when the restored
 * draft has no content. Fetched fields flow into viewModel.currentCheckIn, whose observer passes
 * them to the presenter. Submit reads the form back, validates it and posts it with the selected
 * date. Both a successful submit and the "later" path cancel the reminder under id 7878, and
 * "later" schedules a new one.
 */
package com.valterel.kahunas.checkIn.dailyCheckIn

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import com.valterel.kahunas.BaseActivity
import com.valterel.kahunas.checkIn.fillCheckIn.FillCheckInAdapter
import com.valterel.kahunas.client.ClientMainFragment
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.localNotificaitons.LocalNotificationsHelper
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.supportingFiles.model.KIOFormField
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.google.gson.Gson
import okhttp3.RequestBody
import org.joda.time.DateTime

class FillDailyCheckInProvider(var controller: FillDailyCheckInFragment,
    var viewModel: FillDailyCheckInViewModel) {

    private val dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    private var presenter: FillDailyCheckInPresenter? = null
    private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    init{
        // The presenter must exist before initTargets runs, because every listener hangs off its
        // views; a null view makes the matching ?. call do nothing.
        presenter = FillDailyCheckInPresenter(controller)
        presenter!!.recyclerView?.adapter = FillCheckInAdapter(viewModel, null)
        // Runs before the content check below, so a restored draft with content stops the network
        // load.
        viewModel.fetchData()
        // LiveData hands its latest value to a new active observer, so a draft restored by
        // fetchData still reaches the presenter once this observer is registered.
        initTargets()
        // True for a null form, null content or an empty list, so each of these triggers a fresh
        // load.
        if (viewModel.currentCheckIn.value?.content.isNullOrEmpty()) {
            loadData()
        }
    }

    private fun initTargets() {
        // The observer is tied to the fragment's view lifecycle, so updates stop once the view is
        // destroyed.
        this.viewModel.currentCheckIn.observe(controller.viewLifecycleOwner) {
            this.presenter?.setData(it)
        }

        controller.binding.headerView.backButton.setOnClickListener {
            val activity = (controller.activity as? BaseActivity)
            activity?.backAction()
        }

        this.presenter?.submitButton?.setOnClickListener {
            submitPressed()
        }

        presenter?.laterButton?.setOnClickListener {
            laterPressed()
        }

        initDateInput()
        // This shows midnight of the current date unless fetchData restored a saved selection.
        presenter?.setSelectedDate(viewModel.selectedDateNew)
    }

    @SuppressLint("SimpleDateFormat")
    fun loadData() {
        val currentUser = DataManager.shared.currentUser

        val checkinForm = KIOCheckInForm(
            habit_form_id = currentUser?.habit_form_id,
            habit_form_title = currentUser?.habit_form_title
        )

        // Posted at once so the title is shown before the fields arrive.
        viewModel.currentCheckIn.value = checkinForm

        // With a null uuid no request is made, and the screen keeps the content-less form set
        // above.
        checkinForm.uuid?.let {
            ApiClient.viewDailyCheckInForm(it, object :ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    val fields = ArrayList(Gson().fromJson(response?.data?.asJsonArray, Array<KIOFormField>::class.java)
                        .asList())

                    // Any value already stored under the same field name in the current form is
                    // copied onto the fetched field. Fields with no match keep what the server
                    // sent.
                    val currentData = viewModel.currentCheckIn.value?.content

                    fields.forEach { field ->
                        val currentField = currentData?.find {
                            it.name == field.name
                        }

                        currentField?.let {
                            field.value = it.value
                        }
                    }

                    checkinForm.content = fields
                    viewModel.newCheckIn = true
                    // Reassigned after content was replaced, so observers are notified of the
                    // change.
                    viewModel.currentCheckIn.value = checkinForm
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    val msg = message ?: ""
                    // Failures whose message contains "found" in any case, e.g. "Not Found", are
                    // dropped silently and the form stays empty.
                    if (msg.contains("found", ignoreCase = true)) {
                        return
                    }
                    controller.activity?.let {
                        Extensions.showFailureMessage(it, message)
                    }
                }
            })
        }
    }

    private fun submitPressed() {
        // A missing required field is reported before the emptiness check, and the alert names
        // that field.
        val missingField = viewModel.currentCheckIn.value?.missedField()
        if (missingField != null) {
            controller.activity?.let {
                Extensions.showAlert(
                    it, "",
                    "\"$missingField\" is required"
                )
            }
            return
        }

        if (viewModel.currentCheckIn.value?.isEmpty == true) {
            controller.activity?.let {
                Extensions.showAlert(
                    it, "",
                    "At least one field must be filled out to submit the form"
                )
            }
            return
        }

        submitCheckIn()
    }

    private fun submitCheckIn() {
        // With no form or no fieldsMap, nothing is sent and no loading indicator appears.
        val valuesMap = viewModel.currentCheckIn.value?.fieldsMap ?: return

        val parts = HashMap<String, RequestBody>().apply {
            put("habit_form_id", ApiClient.toRequestBody(viewModel.currentCheckIn.value?.uuid))
            put("type", ApiClient.toRequestBody("complete"))
            put("formfields", ApiClient.toRequestBody(Gson().toJson(valuesMap).toString()))
            // The timestamp comes from the picked date, so a back-dated check-in is sent with that
            // day and its kept time of day.
            put("check_in_date_timestamp", ApiClient.toRequestBody(DateTimeUtils.getUnixTimestamp(viewModel.selectedDateNew)))
        }

        // The loading indicator is shown here and hidden in both callbacks.
        presenter?.showLoading(true)
        ApiClient.submitDailyCheckIn(parts, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                presenter?.showLoading(false)
                controller.completed = true
                // Deleting the cached draft makes the next opening of this screen fetch a fresh
                // form.
                FillDailyCheckInViewModel.clearScreenCache()
                controller.activity?.let { activity ->
                    Extensions.showAlert(activity, "", "Sent successfully", "Ok") { dialog, i ->
                        dialog.dismiss()
                        controller.context?.let {
                            Extensions.getActivity(it)?.let {
                                val navController = Extensions.topNavController(it)
                                navController?.popBackStack()
                            }
                        }
                    }
                }
                // Refreshes the client main screen only if its instance and provider exist.
                ClientMainFragment.instance?.provider?.loadData()
                // The pending reminder under 7878 is cancelled once the check-in is sent.
                LocalNotificationsHelper.shared.removeScheduledNotification(controller.context?.let(Extensions::getActivity), 7878)
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                presenter?.showLoading(false)
                controller.activity?.let {
                    Extensions.showFailureMessage(it, message)
                }
            }
        })
    }

    fun laterPressed() {
        val activity = controller.context?.let(Extensions::getActivity)
        // Any reminder already under 7878 is cancelled before a new one is scheduled with the same
        // id.
        LocalNotificationsHelper.shared.removeScheduledNotification(activity, 7878)
        val calendar = Calendar.getInstance().apply{
            time = Date()
            // Two hours from now, e.g. 14:30 becomes 16:30.
            add(Calendar.HOUR, 2)
        }
        LocalNotificationsHelper.shared.scheduleNotification(
            activity,
            "Time for your daily checkin",
            "Checkin each day for more accurate tracking of your progress",
            7878,
            calendar.timeInMillis
        )
        activity?.let {
            // Dismissing the alert pops the top nav controller and leaves the screen. The draft is
            // not cleared here.
            Extensions.showAlert(it, "", "Ok, we will remind you in 2 hours", "Ok") { dialog, i ->
                dialog.dismiss()
                controller.context?.let {
                    Extensions.getActivity(it)?.let {
                        val navController = Extensions.topNavController(it)
                        navController?.popBackStack()
                    }
                }
            }
        }
    }

    fun initDateInput() {
        presenter?.dateEditText?.setOnClickListener {
            val calendar = Calendar.getInstance()
            // The picker opens on the selected date, and this calendar also supplies the hour and
            // minute that are kept below.
            calendar.time = viewModel.selectedDateNew.toDate()

            val datePickerDialog = DatePickerDialog(
                controller.requireContext(),
                DatePickerDialog.OnDateSetListener { _, year, month, day ->
                    val msg = DateTime(year, month + 1, day,
                        calendar.get(Calendar.HOUR_OF_DAY), // Hour in 24-hour format
                        calendar.get(Calendar.MINUTE) // Minutes
                    ).toString("yyyy-MM-dd HH:mm:ss")

                    // DatePicker months start at 0 while Joda's start at 1, so March arrives as 2
                    // and becomes 3. Hour and minute come from the previous selection, so the
                    // default gives 00:00.
                    viewModel.selectedDateNew = DateTime(year, month + 1, day,
                        calendar.get(Calendar.HOUR_OF_DAY), // Hour in 24-hour format
                        calendar.get(Calendar.MINUTE) // Minutes
                    )
                    presenter?.setSelectedDate(viewModel.selectedDateNew)
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )

            // Set the maximum selectable date to today
            datePickerDialog.datePicker.maxDate = Date().time

            datePickerDialog.show()
        }
    }
}
