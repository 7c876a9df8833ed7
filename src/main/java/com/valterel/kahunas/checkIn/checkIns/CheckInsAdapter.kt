/*
 * Adapter over a copy of the check-ins. onBindViewHolder fills each row's texts through showText,
 * which hides any line with no text, and maps the completed flag through completedText. It also
 * loads the client picture with request headers and sets a tap that serialises the check-in to
 * JSON and navigates to the container screen.
 */
package com.valterel.kahunas.checkIn.checkIns

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.ItemCheckInBinding
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIOCheckIn
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.google.gson.Gson

/**
 * Rows of sent check-ins: form name, day, date sent, and the client, completed state and menstrual
 * cycle when the check-in carries them. A tap opens the check-in's details.
 */
class CheckInsAdapter : RecyclerView.Adapter<CheckInsAdapter.ViewHolder>() {

    private var items: ArrayList<KIOCheckIn> = arrayListOf()

    class ViewHolder(val binding: ItemCheckInBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newItems: ArrayList<KIOCheckIn>) {
        // Copied, so later changes to the caller's list show only after the next updateItems.
        items = ArrayList(newItems)
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Supplies a vertical list layout when the host has not set one.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemCheckInBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val checkIn = items[position]
        val binding = holder.binding

        binding.titleTextView.text = checkIn.checkin_name ?: ""
        showText(binding.dayTextView, checkIn.checkin_day_utc)
        // date_utc is converted from a Unix timestamp to local date and time and formatted with
        // dateTimeFormat_d_MMM_yyyy_h_mm_a. A missing date hides the line.
        showText(binding.dateTextView, checkIn.date_utc?.let {
            DateTimeUtils.formatDateTime(
                DateTimeUtils.convertUnixTimestampToLocalDateTime(it),
                DateTimeUtils.dateTimeFormat_d_MMM_yyyy_h_mm_a
            )
        })
        showText(binding.userNameTextView, checkIn.username)
        // Blank or null hides the line; "12" shows "Menstrual cycle: 12".
        showText(binding.menstrualCycleTextView, checkIn.menstrual_cycle?.takeIf { it.isNotBlank() }?.let { "Menstrual cycle: $it" })
        showText(binding.completedTextView, completedText(checkIn.completed))

        // No profile hides the avatar card; a row that has one shows the card again, since rows
        // are recycled.
        if (checkIn.profile.isNullOrEmpty()) {
            binding.avatarCard.visibility = View.GONE
        } else {
            binding.avatarCard.visibility = View.VISIBLE
            Glide.with(binding.avatarImageView)
                .load(ApiHelper().getUrlWithHeaders(checkIn.profile))
                .into(binding.avatarImageView)
        }

        binding.root.setOnClickListener { view -> openCheckIn(view, checkIn) }
    }

    override fun getItemCount(): Int = items.size

    private fun showText(textView: android.widget.TextView, text: String?) {
        textView.text = text ?: ""
        // Empty text and null both hide the view, and the view is shown again when text returns.
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** "Completed" for a completed check-in ("1", "true", "yes"), nothing for an open one, other text as sent. */
    private fun completedText(completed: String?): String? = when (completed?.trim()?.lowercase()) {
        // Matched after trimming and lowercasing, so " Yes " gives "Completed"; other values such
        // as "pending" are shown as received, untrimmed.
        null, "", "0", "false", "no" -> null
        "1", "true", "yes", "completed" -> "Completed"
        else -> completed
    }

    private fun openCheckIn(view: View, checkIn: KIOCheckIn) {
        val activity = Extensions.getActivity(view.context) ?: return
        // Without an activity or a top nav controller, the tap does nothing. With isQnA false, the
        // check-in opens among the client's other check-ins rather than alone.
        Extensions.topNavController(activity)?.let { nav ->
            Extensions.navigateTo(
                nav,
                R.id.viewCheckInContainerFragment,
                bundleOf("checkIn" to Gson().toJson(checkIn), "isQnA" to false)
            )
        }
    }
}
