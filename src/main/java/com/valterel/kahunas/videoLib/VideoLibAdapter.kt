/*
 * Shows exercises in a list, with each row rebuilt in full in bind. A row shows the title and the
 * notes as plain text, plus a play button and cover only when the exercise has a video link.
 * updateItems replaces the whole list with a copy and rebinds every row.
 */
package com.valterel.kahunas.videoLib

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.ItemExerciseVideoBinding
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOExercise

/**
 * Exercises by title with their description; an exercise with a video plays it when tapped.
 */
class VideoLibAdapter : RecyclerView.Adapter<VideoLibAdapter.VideoViewHolder>() {

    private var array: ArrayList<KIOExercise> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newItems: ArrayList<KIOExercise>?) {
        // Null gives an empty list.
        array = ArrayList(newItems ?: emptyList())
        notifyDataSetChanged()
    }

    class VideoViewHolder(private val itemBinding: ItemExerciseVideoBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: KIOExercise) {
            // Prefers exercises, then name, then an empty title.
            itemBinding.titleTextView.text = item.exercises ?: item.name ?: ""
            val notes = item.notes
            if (notes.isNullOrBlank()) {
                itemBinding.subtitleTextView.visibility = View.GONE
            } else {
                itemBinding.subtitleTextView.visibility = View.VISIBLE
                // Newlines become <br> so line breaks survive HTML parsing; toString then drops
                // formatting, and trim removes surrounding whitespace.
                itemBinding.subtitleTextView.text = Html.fromHtml(notes.replace("\n", "<br>")).toString().trim()
            }

            val video = item.video
            // Rows are recycled, so both branches set visibility and listeners, clearing whatever
            // a previous exercise left.
            if (video.isNullOrEmpty()) {
                itemBinding.videoButton.visibility = View.GONE
                itemBinding.coverCard.visibility = View.GONE
                itemBinding.root.setOnClickListener(null)
                itemBinding.videoButton.setOnClickListener(null)
            } else {
                itemBinding.videoButton.visibility = View.VISIBLE
                itemBinding.coverCard.visibility = View.VISIBLE
                // One listener serves both the row and the button, so each plays the same link
                // with the tapped view's context.
                val play = View.OnClickListener { AttachmentsHelper.playVideo(video, it.context) }
                itemBinding.root.setOnClickListener(play)
                itemBinding.videoButton.setOnClickListener(play)
            }

            KIOThemeManager.shared.accentColor()?.let {
                itemBinding.videoButton.imageTintList = ColorStateList.valueOf(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val binding = ItemExerciseVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        holder.bind(array[position])
    }

    override fun getItemCount() = array.size
}
