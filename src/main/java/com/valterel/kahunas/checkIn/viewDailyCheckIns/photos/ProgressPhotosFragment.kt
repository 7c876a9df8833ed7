/*
 * Lists the client's progress photos in a three-column grid from the fragment-held list photos.
 * Both the adapter and the viewers read this list by index. loadData runs when the view is created
 * and whenever user is set while the view exists. Each answer replaces the list and calls
 * showPhotos, which resets any selection and redraws. Compare mode lives in compareMode and
 * selected, the positions tapped so far. The second selection opens the side-by-side dialog and
 * leaves compare mode.
 */
package com.valterel.kahunas.checkIn.viewDailyCheckIns.photos

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.DialogPhotoComparisonBinding
import com.valterel.kahunas.databinding.ProgressPhotosFragmentBinding
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.JsonElement
import com.stfalcon.imageviewer.StfalconImageViewer

/**
 * The progress photos the client sent with check-ins, newest first, three to a row. A tap opens
 * the photos full screen; Compare, then two taps, shows two photos side by side.
 *
 * The list comes from ApiClient.progressPhotos: data is a list of check-ins, each
 * {"checkin_uuid", "date_utc", "photos": [addresses], "thumbPhotos": [addresses]}.
 */
class ProgressPhotosFragment : BaseFragment<ProgressPhotosFragmentBinding>(ProgressPhotosFragmentBinding::inflate) {

    /** The client whose photos are shown; setting it once the view exists reloads them. */
    var user: KIOUser? = null
        set(value) {
            field = value
            // Before the view exists the user is only stored; onViewCreated performs the load.
            if (view != null) loadData()
        }

    /**
     * Kept in the fragment, so a recreated view first shows the list from the previous load until
     * the new answer arrives.
     */
    private val photos = ArrayList<Photo>()
    private val adapter = PhotosAdapter()
    private var compareMode = false
    /**
     * Holds grid positions, not photos; it never exceeds two because reaching two leaves compare
     * mode, which clears it.
     */
    private val selected = ArrayList<Int>()

    private data class Photo(val url: String, val thumb: String)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.photosRecyclerView.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        binding.photosRecyclerView.adapter = adapter
        binding.photosCompareBtn.setOnClickListener { compareModeChanged(!compareMode) }
        // Redraws the kept list and the empty state before loading, so the screen is never left
        // stale while waiting.
        showPhotos()
        loadData()
    }

    private fun loadData() {
        // With no user no request is made and the current list stays.
        val clientId = user?.uuid ?: return
        ApiClient.progressPhotos(clientId, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                photos.clear()
                photos.addAll(parsePhotos(response?.data))
                // An answer arriving after the view is gone only updates the list; showPhotos is
                // skipped because it uses the binding.
                if (view != null) showPhotos()
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                photos.clear()
                if (view != null) showPhotos()
                // A failure whose message contains "found" in any case is shown only as the empty
                // state; other failures also show the message.
                if (!(message ?: "").contains("found", ignoreCase = true)) {
                    activity?.let { Extensions.showFailureMessage(it, message) }
                }
            }
        })
    }

    private fun parsePhotos(data: JsonElement?): List<Photo> {
        if (data == null || !data.isJsonArray) return emptyList()
        // Photos from all check-ins are flattened in reply order; entries that are not JSON
        // objects add nothing.
        return data.asJsonArray.flatMap { element ->
            val checkIn = element.takeIf { it.isJsonObject }?.asJsonObject ?: return@flatMap emptyList()
            val urls = strings(checkIn.get("photos"))
            val thumbs = strings(checkIn.get("thumbPhotos"))
            // Thumbnails pair by index after strings() has dropped empty entries. For example,
            // photos [a, b] with thumbPhotos [ta] give (a, ta) and (b, b).
            urls.mapIndexed { index, url -> Photo(url, thumbs.getOrNull(index)?.takeIf { it.isNotEmpty() } ?: url) }
        }
    }

    /**
     * A non-array gives an empty list; non-string and empty items are dropped.
     */
    private fun strings(element: JsonElement?): List<String> =
        element?.takeIf { it.isJsonArray }?.asJsonArray
            ?.mapNotNull { item -> item.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotEmpty() } }
            ?: emptyList()

    @SuppressLint("NotifyDataSetChanged")
    private fun showPhotos() {
        binding.noPhotosView.visibility = if (photos.isEmpty()) View.VISIBLE else View.GONE
        // Compare is offered only for two or more photos; with fewer, compare mode is switched
        // off.
        binding.photosCompareBtn.visibility = if (photos.size >= 2) View.VISIBLE else View.GONE
        if (photos.size < 2) compareMode = false
        // The list may have been replaced, so old positions are dropped.
        selected.clear()
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun compareModeChanged(enabled: Boolean) {
        compareMode = enabled
        selected.clear()
        binding.photosCompareBtn.text = if (enabled) "Cancel" else "Compare"
        if (enabled) Toast.makeText(context, "Select 2 photos to compare", Toast.LENGTH_SHORT).show()
        adapter.notifyDataSetChanged()
    }

    private fun photoTapped(position: Int) {
        if (!compareMode) {
            val activity = activity ?: return
            StfalconImageViewer.Builder(activity, photos) { imageView, photo ->
                Glide.with(imageView).load(ApiHelper().getUrlWithHeaders(photo.url)).into(imageView)
            }.withStartPosition(position).show()
            return
        }
        // A second tap on a selected photo deselects it; remove works by value here, not by index.
        if (selected.contains(position)) selected.remove(position) else selected.add(position)
        adapter.notifyItemChanged(position)
        if (selected.size == 2) {
            // Tap order decides placement: the first photo selected goes in the first image view.
            showComparison(photos[selected[0]], photos[selected[1]])
            // Leaving compare mode clears the selection and restores the "Compare" label.
            compareModeChanged(false)
        }
    }

    private fun showComparison(first: Photo, second: Photo) {
        val context = context ?: return
        val dialogBinding = DialogPhotoComparisonBinding.inflate(LayoutInflater.from(context))
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogBinding.root)
        Glide.with(dialogBinding.dialogPhotoCompareImage1).load(ApiHelper().getUrlWithHeaders(first.url))
            .into(dialogBinding.dialogPhotoCompareImage1)
        Glide.with(dialogBinding.dialogPhotoCompareImage2).load(ApiHelper().getUrlWithHeaders(second.url))
            .into(dialogBinding.dialogPhotoCompareImage2)
        dialogBinding.dialogPhotoCompareCloseBtn.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private inner class PhotosAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Cell height is the screen width divided by three. On a 1080px-wide screen that is
            // 360px, making cells about square in a full-width grid.
            val size = parent.resources.displayMetrics.widthPixels / SPAN_COUNT
            val imageView = ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
                scaleType = ImageView.ScaleType.CENTER_CROP
                setPadding(2, 2, 2, 2)
            }
            return object : RecyclerView.ViewHolder(imageView) {}
        }

        override fun getItemCount(): Int = photos.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val imageView = holder.itemView as ImageView
            Glide.with(imageView).load(ApiHelper().getUrlWithHeaders(photos[position].thumb)).into(imageView)
            // Selected photos are dimmed to 40% while in compare mode; every other cell is reset
            // to full opacity.
            imageView.alpha = if (compareMode && selected.contains(position)) 0.4f else 1f
            imageView.setOnClickListener {
                // The position is read at tap time, so it stays correct after list changes; a
                // holder with no position ignores the tap.
                val index = holder.bindingAdapterPosition
                if (index != RecyclerView.NO_POSITION) photoTapped(index)
            }
        }
    }

    companion object {
        /**
         * Used for both the grid's column count and the cell height.
         */
        private const val SPAN_COUNT = 3
    }
}
