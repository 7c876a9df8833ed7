/*
 * Loads the waiting requests with ApiClient.calendarRequests each time the view is created and
 * parses the response's JSON array with Gson into the requests list. The inner adapter reads that
 * list directly, so a new list shows only after notifyDataSetChanged. Other screens call loadData
 * on the open sheet through the companion's instance. Every outcome (data, unreadable data or
 * failure) ends in showRequests, which also closes the sheet when the list comes back empty.
 */
package com.valterel.kahunas.calendar

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseBottomSheetDialogFragment
import com.valterel.kahunas.databinding.CalendarRequestItemBinding
import com.valterel.kahunas.databinding.FragmentCalendarRequestsBinding
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.model.KIOCalendarEvent
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson

/**
 * The event requests waiting for the coach's answer; a tap opens one with approve and reject.
 * While shown, [instance] is this sheet so that an answered request can have it reload; the sheet
 * closes once no request is left.
 */
class CalendarRequestsDialogFragment :
    BaseBottomSheetDialogFragment<FragmentCalendarRequestsBinding>(FragmentCalendarRequestsBinding::inflate) {

    /**
     * Replaced as a whole on each load, never edited in place; the adapter reads whatever list
     * this field holds at bind time.
     */
    private var requests: ArrayList<KIOCalendarEvent> = ArrayList()
    private val adapter = RequestsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, so it is called in onCreate and
        // not once the view exists.
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set only once the view exists, so a loadData call made through instance finds a binding
        // to update.
        instance = this
        binding.closeButton.setOnClickListener { dismiss() }
        binding.requestsRecycler.layoutManager = LinearLayoutManager(context)
        binding.requestsRecycler.adapter = adapter
        loadData()
    }

    override fun onDestroyView() {
        // Cleared only while it still points at this sheet, so a newer sheet that has already
        // taken instance keeps it.
        if (instance === this) instance = null
        super.onDestroyView()
    }

    fun loadData() {
        ApiClient.calendarRequests(object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // Data that isn't a JSON array, or that Gson can't map, gives an empty list, and
                // the sheet then closes.
                requests = try {
                    val data = response?.data
                    if (data != null && data.isJsonArray) ArrayList(Gson().fromJson(data, Array<KIOCalendarEvent>::class.java).asList())
                    else ArrayList()
                } catch (e: Exception) {
                    ArrayList()
                }
                showRequests()
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                requests = ArrayList()
                showRequests()
                // A message that contains "found" in any letter case counts as no requests: the
                // list empties and no alert is shown. Any other failure is also shown to the user.
                if (!(message ?: "").contains("found", true)) activity?.showFailureMessage(message)
            }
        })
    }

    private fun showRequests() {
        // The answer may arrive after the view is gone; then nothing is touched.
        if (view == null) return
        adapter.notifyDataSetChanged()
        // isAdded keeps a detached sheet from being dismissed. The state-loss variant still closes
        // the sheet after its state has been saved.
        if (requests.isEmpty() && isAdded) dismissAllowingStateLoss()
    }

    private inner class RequestsAdapter : RecyclerView.Adapter<RequestsAdapter.RequestViewHolder>() {
        inner class RequestViewHolder(val item: CalendarRequestItemBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestViewHolder =
            RequestViewHolder(CalendarRequestItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: RequestViewHolder, position: Int) {
            /**
             * Reads the outer requests list, so positions match getItemCount only while that list
             * is unchanged between notifications.
             */
            val event = requests[position]
            with(holder.item) {
                titleTextView.text = event.title ?: ""
                typeTextView.text = event.event_type ?: ""
                timeTextView.text = event.fullDateString
                allDayTextView.visibility = if (event.all_day == "1") View.VISIBLE else View.GONE
                clientView.visibility = if (event.client_name.isNullOrEmpty()) View.GONE else View.VISIBLE
                clientTextView.text = event.client_name ?: ""
                requestTextView.visibility = View.VISIBLE
                try {
                    // A colour that Color.parseColor can't read shows as gray.
                    colorView.setBackgroundColor(Color.parseColor(event.event_color ?: ""))
                } catch (e: RuntimeException) {
                    colorView.setBackgroundColor(Color.GRAY)
                }
                root.setOnClickListener {
                    // Shown on parentFragmentManager, not on this sheet's child manager, with true
                    // as its second argument.
                    CalendarEventViewDialogFragment.newInstance(event, true)
                        .show(parentFragmentManager, "calendarRequest")
                }
            }
        }

        override fun getItemCount(): Int = requests.size
    }

    companion object {
        var instance: CalendarRequestsDialogFragment? = null
    }
}
