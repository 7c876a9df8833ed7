/*
 * Shows a row of attachments from the list last passed to updateItems, which replaces the whole
 * list and redraws every row. Each row is drawn by AttachmentViewHolder.bind. It works out the
 * file type from the local media path, or from the file name when there is no path, and shows
 * either a Glide-loaded picture or an icon. A delete tap reports the row's current position in
 * that list, and the adapter itself never removes anything.
 */
package com.valterel.kahunas.chat.old.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.ItemAttachmentBinding
import com.valterel.kahunas.supportingFiles.Extensions.getFileType
import com.valterel.kahunas.supportingFiles.model.KIOAttachment
import com.valterel.kahunas.supportingFiles.model.KIOFileType
import java.io.File

/**
 * The files picked to send (a chat message or a check-in answer), in a row: a photo or video shows
 * its picture (a video with the play mark), any other file the attachment icon. The delete button
 * hands the item's position to [onDeleteClick].
 */
class ChatAttachmentsAdapter(private val onDeleteClick: (Int) -> Unit) :
    RecyclerView.Adapter<ChatAttachmentsAdapter.AttachmentViewHolder>() {

    /**
     * The adapter owns this list. updateItems copies items into it, so later changes to the
     * caller's list do not show until updateItems is called again.
     */
    private val array = ArrayList<KIOAttachment>()

    fun updateItems(newArray: List<KIOAttachment>?) {
        array.clear()
        // A null list clears the row.
        array.addAll(newArray ?: listOf())
        // Every row is rebound with no item animations, because the whole list may have changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val itemBinding = ItemAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AttachmentViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        holder.bind(array[position])
        holder.itemBinding.deleteButton.setOnClickListener {
            // The position is read when the tap happens, not when the row was bound, so it still
            // matches after items shift. NO_POSITION, while the row is being removed or laid out,
            // is ignored.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) {
                onDeleteClick(index)
            }
        }
    }

    override fun getItemCount(): Int = array.size

    class AttachmentViewHolder(val itemBinding: ItemAttachmentBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: KIOAttachment) {
            val path = item.miMedia?.mediaPath
            // The path wins over the file name. For example, with no path and a fileName of
            // "report.pdf" the type comes from the name, but the row still takes the icon branch
            // because a picture needs a path.
            val type = (path ?: item.fileName)?.getFileType()
            // Only a local photo or video file gets a picture. A photo or video known only by name
            // falls through to the generic icon.
            if (path != null && (type == KIOFileType.Photo || type == KIOFileType.Video)) {
                itemBinding.imageView.visibility = View.VISIBLE
                Glide.with(itemBinding.imageView)
                    .load(File(path))
                    .centerCrop()
                    .into(itemBinding.imageView)
                // A video's picture is its frame loaded from the file, with the play icon laid
                // over it.
                if (type == KIOFileType.Video) {
                    itemBinding.fileIcon.setImageResource(R.drawable.ic_play)
                    itemBinding.fileIcon.visibility = View.VISIBLE
                } else {
                    itemBinding.fileIcon.visibility = View.GONE
                }
            } else {
                // Clearing cancels any pending load and drops the old bitmap, so a recycled row
                // does not keep showing the previous item's picture.
                Glide.with(itemBinding.imageView).clear(itemBinding.imageView)
                itemBinding.imageView.visibility = View.GONE
                itemBinding.fileIcon.setImageResource(R.drawable.ic_attach)
                itemBinding.fileIcon.visibility = View.VISIBLE
            }
        }
    }
}
