/*
 * Hosts the check-in form screen. When the view is created, it fills the view model from the
 * fragment arguments and any cached draft, sets the edit flags and dates, and then builds the
 * provider that drives the screen. The companion's instance always points at the fragment whose
 * view was created most recently. The view model survives configuration changes, so the arguments
 * are parsed only while it has no form yet.
 */
package com.valterel.kahunas.checkIn.fillCheckIn

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentFillCheckInBinding
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.google.gson.Gson

class FillCheckInFragment : BaseFragment<FragmentFillCheckInBinding>(FragmentFillCheckInBinding::inflate) {
    var provider: FillCheckInProvider? = null
    lateinit var viewModel: FillCheckInViewModel
    /**
     * While this is false, onPause and onSaveInstanceState keep writing the draft through
     * saveData.
     */
    var completed = false

    companion object {
        var instance: FillCheckInFragment? = null

        @JvmName("instanceOrNull")
        fun getInstance(): FillCheckInFragment? = instance
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        instance = this
        viewModel = ViewModelProvider(this).get(FillCheckInViewModel::class.java)
        if (viewModel.currentCheckIn.value == null) {
            viewModel.currentCheckIn.value = Gson().fromJson(arguments?.getString("checkInForm"), KIOCheckInForm::class.java)
            viewModel.isQnA = arguments?.getBoolean("isQnA") ?: false
            // This runs after the form from the arguments is set, so a cached draft replaces that
            // form whenever one exists.
            viewModel.fetchData()
        }

        arguments?.let {
            // The edit flag is set on every view creation, because it is not part of the draft
            // that fetchData restores.
            if (it.containsKey("edit_checkin_uuid")) {
                viewModel.isEditRequest = true
                viewModel.editCheckInUUID = it.getString("edit_checkin_uuid")
            }
        }

        arguments?.let {
            if (it.containsKey("edit_checkin_time")) {
                // Without this key selectedDate keeps whatever fetchData restored or its default
                // of the current time in the device's zone.
                val time = arguments?.getLong("edit_checkin_time")
                viewModel.selectedDate =
                    time?.let { timestamp -> DateTimeUtils.convertUnixTimestampToUTCDateTime(timestamp) }
                        ?: DateTimeUtils.getCurrentDateTimeUTC()
                // In edit mode the date and the time fields share one instant.
                viewModel.selectedTime = viewModel.selectedDate
            }
        }

        provider = FillCheckInProvider(this, viewModel)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        try {
            // This is wrapped in try so that a failing save can't stop the state from being saved.
            if (!completed) viewModel.saveData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onSaveInstanceState(outState)
    }

    override fun onPause() {
        if (!completed) viewModel.saveData()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()

    }
}
