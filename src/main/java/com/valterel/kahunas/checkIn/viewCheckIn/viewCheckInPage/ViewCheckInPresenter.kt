/*
 * Shows one check-in read-only in the fragment's recycler. The presenter attaches a FieldsAdapter
 * to the fragment's binding when it is constructed, so that binding must already be usable then.
 * updateItems hands the adapter a copy of the field list and redraws every row. Each row is one
 * inflated ItemCheckInFieldBinding whose views are switched between header mode and field mode on
 * every bind. Field rows that carry files get a nested horizontal AttachmentsAdapter. Its taps
 * open a video player, an outside viewer or a full-screen photo viewer.
 */
package com.valterel.kahunas.checkIn.viewCheckIn.viewCheckInPage

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valterel.kahunas.databinding.ItemCheckInFieldBinding
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.model.KIOFormField
import com.valterel.kahunas.supportingFiles.model.KIOInputType
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.stfalcon.imageviewer.StfalconImageViewer

/**
 * Lists a check-in's rows in the page's recycler: the first row is the header, its value
 * "name|day|date"; each other row is an answered field with its title, its answer and any photos,
 * videos or files (tap to view).
 */
class ViewCheckInPresenter(var controller: ViewCheckInFragment) {

    /**
     * Built once and reused for the presenter's lifetime; updateItems replaces its list instead of
     * replacing the adapter.
     */
    private val adapter = FieldsAdapter()

    /**
     * Runs inside the constructor and reads controller.binding, so the presenter can only be
     * created after the fragment's view binding exists.
     */
    init {
        controller.binding.recyclerView.layoutManager = LinearLayoutManager(controller.context)
        controller.binding.recyclerView.adapter = adapter
    }

    fun updateItems(items: ArrayList<KIOFormField>) {
        // Passes a shallow copy, so later edits to the caller's list do not change what the
        // adapter shows without a notify.
        adapter.updateItems(ArrayList(items))
    }

    private inner class FieldsAdapter : RecyclerView.Adapter<FieldsAdapter.ViewHolder>() {
        private var items: ArrayList<KIOFormField> = arrayListOf()

        inner class ViewHolder(val binding: ItemCheckInFieldBinding) : RecyclerView.ViewHolder(binding.root)

        @SuppressLint("NotifyDataSetChanged")
        fun updateItems(newItems: ArrayList<KIOFormField>) {
            items = newItems
            // The whole list is replaced, so every row is redrawn rather than diffed.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemCheckInFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val field = items[position]
            // Position alone picks the layout: the first entry is always parsed as the header, so
            // callers must put it first; an empty list shows no rows.
            if (position == 0) bindHeader(holder.binding, field) else bindField(holder.binding, field)
        }

        private fun bindHeader(binding: ItemCheckInFieldBinding, field: KIOFormField) {
            // Splits into at most three parts. "A|B|C|D" gives name A, day B and date "C|D". "A"
            // gives an empty day and date. A null or non-string value gives all three empty.
            val parts = (field.value?.takeIf { it.isJsonPrimitive }?.asString ?: "").split("|", limit = 3)
            val name = parts.getOrNull(0) ?: ""
            val day = parts.getOrNull(1) ?: ""
            val date = parts.getOrNull(2) ?: ""

            // Both header and field views are set on every bind because a recycled holder may last
            // have shown the other mode.
            setVisible(true, binding.checkInDetails, binding.checkInName, binding.checkInDateContainer)
            setVisible(false, binding.checkinFieldsContainer, binding.titleTextView, binding.valueTextView,
                binding.attachmentsRecycler, binding.checkInTitle)
            binding.checkInName.text = name
            showText(binding.checkInDay, day)
            showText(binding.checkInDate, date)
            // The separator dot shows only when both day and date are non-empty; "A|B|" hides it.
            binding.checkInDateDot.visibility = if (day.isNotEmpty() && date.isNotEmpty()) View.VISIBLE else View.GONE
        }

        private fun bindField(binding: ItemCheckInFieldBinding, field: KIOFormField) {
            setVisible(false, binding.checkInDetails, binding.checkInName, binding.checkInDay, binding.checkInDate,
                binding.checkInDateContainer, binding.checkInDateDot, binding.checkInTitle)
            setVisible(true, binding.checkinFieldsContainer, binding.titleTextView)
            // The title falls back from label to name, then to an empty string.
            binding.titleTextView.text = field.label ?: field.name ?: ""

            val media = mediaOf(field)
            if (media.isEmpty()) {
                binding.attachmentsRecycler.visibility = View.GONE
                // Dropping the nested adapter keeps a recycled row from holding the previous
                // field's files.
                binding.attachmentsRecycler.adapter = null
                binding.valueTextView.visibility = View.VISIBLE
                binding.valueTextView.text = answerText(field)
            } else {
                binding.valueTextView.visibility = View.GONE
                binding.attachmentsRecycler.visibility = View.VISIBLE
                // A fresh horizontal layout manager and adapter are set on each bind; the kind is
                // chosen once per field by mediaKind.
                binding.attachmentsRecycler.layoutManager =
                    LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
                binding.attachmentsRecycler.adapter = AttachmentsAdapter(media, mediaKind(field))
            }
        }
    }

    /** A file shown in a field row: its address and the thumbnail shown for it. */
    private data class MediaItem(val url: String, val thumb: String)

    /**
     * The kind decides both how a thumbnail is drawn and what a tap opens.
     */
    private enum class MediaKind { Photo, Video, Document }

    private inner class AttachmentsAdapter(
        private val media: List<MediaItem>,
        private val kind: MediaKind
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // An 80dp square converted to pixels: at density 2.0 this is 160px, with a 20px end
            // margin (size / 8).
            val size = (80 * parent.resources.displayMetrics.density).toInt()
            val imageView = ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(size, size).apply { marginEnd = size / 8 }
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return object : RecyclerView.ViewHolder(imageView) {}
        }

        override fun getItemCount(): Int = media.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val imageView = holder.itemView as ImageView
            val item = media[position]
            if (kind == MediaKind.Document) {
                // Documents show a stock system icon and never load their thumbnail address.
                imageView.setImageResource(android.R.drawable.ic_menu_agenda)
            } else {
                // Photos and videos load the thumbnail, which mediaOf sets to the file's own
                // address when no thumbnail is given.
                Glide.with(imageView).load(ApiHelper().getUrlWithHeaders(item.thumb)).into(imageView)
            }
            // The bind-time position is safe to capture because this adapter's media list never
            // changes after construction.
            imageView.setOnClickListener { openMedia(position) }
        }

        private fun openMedia(position: Int) {
            // When the fragment has no activity, the tap does nothing.
            val activity = controller.activity ?: return
            val item = media[position]
            when (kind) {
                MediaKind.Video -> AttachmentsHelper.playVideo(item.url, activity)
                MediaKind.Document -> {
                    // If no app can handle ACTION_VIEW, startActivity throws; the exception is
                    // only printed, so the tap has no visible effect.
                    try {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.url)))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The viewer gets the whole list, starts at the tapped item, and loads full
                // addresses rather than thumbnails.
                MediaKind.Photo -> StfalconImageViewer.Builder(activity, media) { imageView, image ->
                    Glide.with(imageView).load(ApiHelper().getUrlWithHeaders(image.url)).into(imageView)
                }.withStartPosition(position).show()
            }
        }
    }

    /**
     * The files of a row: the "Photos" / "Videos" rows hold their addresses in value (photo
     * thumbnails in thumbs); file, video and document fields list theirs in attachments
     * (thumbnails in attachmentsThumb).
     */
    private fun mediaOf(field: KIOFormField): List<MediaItem> {
        // A field named "Photos" or "Videos" is matched by name before its type is looked at.
        val urls: List<String>
        val thumbs: List<String>?
        if (field.name == "Photos" || field.name == "Videos") {
            // The value may be a JSON array (non-string elements are dropped) or a single string,
            // which becomes a one-item list; anything else gives no files.
            urls = field.value?.takeIf { it.isJsonArray }?.asJsonArray
                ?.mapNotNull { element -> element.takeIf { it.isJsonPrimitive }?.asString }
                ?: field.value?.takeIf { it.isJsonPrimitive }?.asString?.let { listOf(it) }
                ?: emptyList()
            thumbs = field.thumbs
        } else if (field.type == KIOInputType.file.value || field.type == KIOInputType.video.value ||
            field.type == KIOInputType.document.value) {
            urls = field.attachments ?: emptyList()
            thumbs = field.attachmentsThumb
        } else {
            return emptyList()
        }
        // Thumbnails pair by index, with an empty or missing one falling back to the address. For
        // example, urls [a, b] with thumbs [ta] give (a, ta) and (b, b).
        return urls.filter { it.isNotEmpty() }.mapIndexed { index, url ->
            MediaItem(url, thumbs?.getOrNull(index)?.takeIf { it.isNotEmpty() } ?: url)
        }
    }

    /**
     * Order matters. A "Videos" row is Video whatever its type, and the document type is Document.
     * Everything else, including "Photos" and file fields, is Photo.
     */
    private fun mediaKind(field: KIOFormField): MediaKind = when {
        field.name == "Videos" || field.type == KIOInputType.video.value -> MediaKind.Video
        field.type == KIOInputType.document.value -> MediaKind.Document
        else -> MediaKind.Photo
    }

    /**
     * The answer as shown: several choices joined by commas, a time field's minutes as H:mm, a
     * rating out of 10, the unit after the value; "-" when unanswered.
     */
    private fun answerText(field: KIOFormField): String {
        // A non-null arrayValue wins over stringValue, and an empty array shows "-".
        field.arrayValue?.let { array ->
            return if (array.isEmpty()) "-" else array.joinToString(", ")
        }
        val value = field.stringValue?.trim()
        if (value.isNullOrEmpty()) return "-"
        return when {
            // The pair from convertMinsToHoursMins is shown as hours:two-digit minutes, so a pair
            // (1, 5) becomes "1:05". A null pair keeps the raw text.
            field.type == KIOInputType.time.value && value.toIntOrNull() != null ->
                DateTimeUtils.convertMinsToHoursMins(value.toInt())?.let { String.format("%d:%02d", it.first, it.second) } ?: value
            // Rating is checked before unit, so "7" shows as "7/10" even if a unit is set.
            field.type == KIOInputType.rating.value -> "$value/10"
            // The unit follows after a space: "72" with unit "kg" gives "72 kg".
            !field.unit.isNullOrEmpty() -> "$value ${field.unit}"
            else -> value
        }
    }

    /**
     * Empty text hides the view, so a missing day or date leaves no gap.
     */
    private fun showText(textView: TextView, text: String) {
        textView.text = text
        textView.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun setVisible(visible: Boolean, vararg views: View) {
        views.forEach { it.visibility = if (visible) View.VISIBLE else View.GONE }
    }
}
