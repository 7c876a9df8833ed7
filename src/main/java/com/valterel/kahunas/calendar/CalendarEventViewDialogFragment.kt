/*
 * Shows one calendar event in a bottom sheet and lets the user act on it. newInstance stores the
 * event and a request flag in the fragment arguments, and onViewCreated reads them back.
 * onViewCreated first copies the binding's views into nullable fields (initUI), then tints them
 * (setTheme), then fills every section from the event (setData), so initUI has to run before the
 * other two. The edit popup, the delete confirmation and the approve or reject buttons send their
 * requests through ApiClient. On success the sheet dismisses and asks CalendarMainProvider, and
 * for request responses CalendarRequestsDialogFragment, to reload.
 */
package com.valterel.kahunas.calendar

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseBottomSheetDialogFragment
import com.valterel.kahunas.coach.clientView.ClientViewActivity
import com.valterel.kahunas.databinding.FragmentCalendarEventViewBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOCalendarEvent
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson

class CalendarEventViewDialogFragment : BaseBottomSheetDialogFragment<FragmentCalendarEventViewBinding>(FragmentCalendarEventViewBinding::inflate) {

    /**
     * These are filled from the binding in initUI and stay null until then; every use goes through
     * a safe call, so a null binding leaves the sheet as laid out.
     */
    var locationView: LinearLayout? = null
    var workoutView: LinearLayout? = null
    var clientView: LinearLayout? = null
    var requestedText: TextView? = null
    var titleText: TextView? = null
    var typeText: TextView? = null
    var timeText: TextView? = null
    var descriptionText: TextView? = null
    var allDayText: TextView? = null
    var locationText: TextView? = null
    var workoutText: TextView? = null
    var clientText: TextView? = null
    var colorView: FrameLayout? = null
    var editButton: ImageView? = null
    var closeButton: ImageView? = null
    var rejectButton: Button? = null
    var approveButton: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it is called here rather
        // than in onViewCreated.
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
    }

    /**
     * setTheme and setData read the view fields, so initUI has to come first or they would act on
     * nulls and change nothing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initUI()
        setTheme()

        closeButton?.setOnClickListener {
            dismiss()
        }

        // The keys must match those written in newInstance; a missing or wrongly typed argument
        // makes the safe cast yield null, and the sheet then keeps its layout defaults.
        val event = arguments?.getSerializable("item_even") as? KIOCalendarEvent
        event?.let {
            val isRequest = arguments?.getBoolean("item_is_request") ?: false
            setData(it, isRequest)
        }
    }

    fun setData(event: KIOCalendarEvent, isRequest: Boolean) {
        // Color.parseColor throws on an empty or malformed string, so a null or empty event_color
        // is skipped and the colour view keeps its layout background.
        event.event_color?.takeIf { it.isNotEmpty() }?.let { colorView?.setBackgroundColor(Color.parseColor(it)) }
        titleText?.text = event.title ?: ""

        // Automatically created menstrual cycle entries are shown as predicted
        val isAuto = (event.is_auto ?: 0) == 1
        // For example, an event whose event_type equals the MenstrualCycle value and whose is_auto
        // is 1 shows the predicted label; an is_auto of null counts as 0 and shows the raw type.
        if (event.event_type == KIOCalendarEventTypeString.MenstrualCycle.value && isAuto) {
            typeText?.text = KIOCalendarEventTypeString.PredictedMenstrualCycle.value
        } else {
            typeText?.text = event.event_type ?: ""
        }

        setDescription(event)
        setTime(event)
        setLocation(event)
        setWorkout(event)
        setClient(event)
        setupEditButton(event)

        // Approve responds at once with an empty description, while reject first opens a dialog to
        // collect one.
        if (isRequest) {
            binding?.requestView?.visibility = View.VISIBLE
            approveButton?.setOnClickListener {
                respondToEvent(event, true)
            }
            rejectButton?.setOnClickListener {
                rejectPressed(event)
            }
        } else {
            binding?.requestView?.visibility = View.GONE
        }

        // The requested label starts hidden and is shown only to clients whose event has confirm
        // "0". For other clients the edit button shows only on menstrual cycle events, and for
        // non-clients its visibility is not changed here.
        requestedText?.visibility = View.GONE
        val currentUser = DataManager.shared.currentUser
        if (currentUser?.isClient == true && event.confirm == "0") {
            requestedText?.visibility = View.VISIBLE
        } else {
            if (currentUser?.isClient == true) {
                editButton?.visibility = if (event.event_type == KIOCalendarEventTypeString.MenstrualCycle.value) View.VISIBLE else View.GONE
            }
        }
    }

    fun setDescription(event: KIOCalendarEvent) {
        if (!event.description.isNullOrEmpty()) {
            // Raw newlines collapse when HTML is parsed, so they become <br>; "a\nb" renders on
            // two lines.
            descriptionText?.text = Html.fromHtml(
                (event.description ?: "").replace("\n", "<br>")
            )
            descriptionText?.visibility = View.VISIBLE
        } else {
            descriptionText?.visibility = View.GONE
        }
    }

    fun setTime(event: KIOCalendarEvent) {
        // all_day is compared with the string "1", so null or any other value hides the all-day
        // label.
        if (event.all_day == "1") {
            allDayText?.visibility = View.VISIBLE
        } else {
            allDayText?.visibility = View.GONE
        }

        timeText?.text = event.fullDateString
    }

    fun setLocation(event: KIOCalendarEvent) {
        // The location is parsed as HTML; when it is null or empty, the whole location row is
        // hidden.
        if (!event.location.isNullOrEmpty()) {
            locationText?.text = Html.fromHtml(
                event.location
            )
            locationText?.visibility = View.VISIBLE
        } else {
            locationView?.visibility = View.GONE
        }
    }

    fun setWorkout(event: KIOCalendarEvent) {
        // Both the title and the uuid are required. The click passes a KIOWorkoutPlan holding only
        // those two fields, serialized by Gson under "plan", together with the WorkoutPlans
        // section.
        if (!event.workout_title.isNullOrEmpty() && !event.workout_uuid.isNullOrEmpty()) {
            workoutText?.text = event.workout_title ?: ""
            workoutView?.visibility = View.VISIBLE
            workoutView?.setOnClickListener {
                val args = Bundle().apply {
                    putSerializable("plansSection",Section.WorkoutPlans)
                    putString("plan", Gson().toJson(KIOWorkoutPlan(
                        uuid = event.workout_uuid,
                        title = event.workout_title
                    )))
                }
                context?.getActivity()?.topNavController()
                    ?.navigateTo(R.id.viewPlanContainerFragment, args)
            }
        } else {
            workoutView?.visibility = View.GONE
        }
    }

    fun setClient(event: KIOCalendarEvent) {
        val currentUser = DataManager.shared.currentUser
        // The client row appears only for coaches, and only when the event carries both a client
        // name and a user_uuid; the KIOUser passed on holds just those two values.
        if (currentUser?.isCoach == true && !event.client_name.isNullOrEmpty() && !event.user_uuid.isNullOrEmpty()) {
            clientText?.text = event.client_name ?: ""
            clientView?.visibility = View.VISIBLE
            clientView?.setOnClickListener {
                val client = KIOUser(uuid = event.user_uuid, name = event.client_name)
                ClientViewActivity.start(requireContext(), client)
            }
        } else {
            clientView?.visibility = View.GONE
        }
    }

    fun setupEditButton(event: KIOCalendarEvent) {
        editButton?.setOnClickListener { view ->
            val popup = PopupMenu(view.context, view)
            // Item ids 1 and 2 are the values matched in the when below, and the order arguments
            // put Edit above Delete.
            popup.menu.add(0, 1, 1, "Edit")
            popup.menu.add(0, 2, 2, "Delete")

            popup.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    1 -> editEvent(event)
                    2 -> deleteEventPressed(event)
                }
                // Returning true marks the click as handled for every item.
                true
            }
            popup.show()
        }
    }

    /**
     * The event goes to the edit screen as JSON under "event", and the sheet then dismisses itself
     * so it does not stay over the edit screen.
     */
    fun editEvent(event: KIOCalendarEvent) {
        context?.getActivity()?.topNavController()
            ?.navigateTo(
                R.id.editCalendarEventFragment, bundleOf(
                    "event" to Gson().toJson(event),
                )
            )
        this.dismiss()
    }

    fun deleteEventPressed(event: KIOCalendarEvent) {
        // Deletion happens only from the accept handler, after the user confirms.
        activity?.showAlert(
            title = "Delete Event?",
            message = "Are you sure you want to delete this event?",
            acceptButton = "Delete",
            acceptHandler = { dialog, _ ->
                dialog.dismiss()
                deleteEvent(event)
            },
            cancelButton = "Cancel",
            cancelHandler = { dialog, _ -> dialog.dismiss() }
        )
    }

    fun deleteEvent(event: KIOCalendarEvent) {
        // A null uuid sends nothing and gives no feedback. On success the sheet closes and the
        // main calendar data reloads; on failure the message is shown and the sheet stays open.
        event.uuid?.let { uuid ->
            ApiClient.deleteEvent(uuid, object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse) {
                    this@CalendarEventViewDialogFragment.dismiss()
                    CalendarMainProvider.instance?.refreshAllData()
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    activity?.showFailureMessage(message)
                }
            })
        }
    }

    /**
     * description is empty for approvals and carries the typed reason for rejections. Success also
     * reloads the requests list, since the answered request should leave it.
     */
    private fun respondToEvent(event: KIOCalendarEvent, approve: Boolean, description: String = "") {
        event.uuid?.let { uuid ->
            ApiClient.acceptRequest(uuid, approve, description, object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse) {
                    dismiss()
                    CalendarRequestsDialogFragment.instance?.loadData()
                    CalendarMainProvider.instance?.refreshAllData()
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    activity?.showFailureMessage(message)
                }
            })
        }
    }

    fun rejectPressed(event: KIOCalendarEvent) {
        val dialog = AlertDialog.Builder(requireContext())
        dialog.setTitle("Reject")
        // The input is a four-line multi-line box with text anchored top-left, sized for a short
        // reason.
        val input = EditText(requireContext()).apply {
            hint = "Description"
            isSingleLine = false
            setLines(4)
            maxLines = 4
            gravity = Gravity.TOP or Gravity.LEFT
            isHorizontalScrollBarEnabled = false
        }
        dialog.setView(input)
        dialog.setPositiveButton("Reject") { d, _ ->
            d.dismiss()
            respondToEvent(event, false, input.text.toString())
        }
        dialog.setNegativeButton("Cancel") { d, _ ->
            d.dismiss()
        }
        val alertDialog = dialog.create()

        // AlertDialog creates its buttons only when shown, so the accent tint has to follow
        // show(); without an accent colour the default button colours remain.
        alertDialog.show()
        KIOThemeManager.shared.accentColor()?.let { accentColor ->
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(accentColor)
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(accentColor)
            alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.setTextColor(accentColor)
        }
    }

    /**
     * Each field points at a view of the current binding; if the binding is null, every field
     * stays null.
     */
    fun initUI() {
        colorView = binding?.colorView
        titleText = binding?.titleTextView
        editButton = binding?.optionButton
        closeButton = binding?.closeButton
        requestedText = binding?.requestTextView
        typeText = binding?.typeTextView
        descriptionText = binding?.descriptionTextView
        allDayText = binding?.allDayTextView
        timeText = binding?.timeTextView
        locationText = binding?.locationTextView
        locationView = binding?.locationView
        workoutText = binding?.workoutTextView
        workoutView = binding?.workoutView
        clientText = binding?.clientTextView
        clientView = binding?.clientView
        rejectButton = binding?.rejectButton
        approveButton = binding?.approveButton
    }

    fun setTheme() {
        // When no accent colour is set, the layout colours stay. The approve button gets it as
        // background and the other views as text colour.
        KIOThemeManager.shared.accentColor()?.let { accentColor ->
            workoutText?.setTextColor(accentColor)
            clientText?.setTextColor(accentColor)
            rejectButton?.setTextColor(accentColor)
            approveButton?.setBackgroundColor(accentColor)
        }
    }

    companion object {
        /**
         * request defaults to false, which hides the approve and reject buttons; both values are
         * read back under the same keys in onViewCreated.
         */
        fun newInstance(event: KIOCalendarEvent, request: Boolean = false): CalendarEventViewDialogFragment {
            return CalendarEventViewDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("item_even", event)
                    putBoolean("item_is_request", request)
                }
            }
        }
    }
}
