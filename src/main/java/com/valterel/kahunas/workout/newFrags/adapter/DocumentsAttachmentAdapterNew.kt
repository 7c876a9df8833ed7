/*
 * Lists a workout plan's attached media as document rows; updateItems swaps the list and redraws
 * it. Each row shows a title and, in the date field, the media type in upper case, with the delete
 * button hidden. A tap routes the document by its type: pdf, doc and docx go to the app's PDF
 * screen, and anything else goes to Extensions.openDoc.
 */
package com.valterel.kahunas.workout.newFrags.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.ItemDocumentAttachmentBinding
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.newModels.Media

/**
 * The documents attached to a workout plan; tapping one opens it.
 */
class DocumentsAttachmentAdapterNew : RecyclerView.Adapter<DocumentsAttachmentAdapterNew.ViewHolder>() {

    /**
     * Passing null to updateItems empties the list.
     */
    private var items: ArrayList<Media> = arrayListOf()

    fun updateItems(newItems: ArrayList<Media>?) {
        items = newItems ?: arrayListOf()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemDocumentAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(val binding: ItemDocumentAttachmentBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(media: Media) {
            // A document without a title is named after its file.
            binding.fileTitle.text = media.title?.takeIf { it.isNotBlank() }
                ?: media.url?.substringAfterLast('/') ?: ""
            // The date view is used for the file type; type "pdf" shows "PDF", and a blank or
            // missing type hides the view.
            binding.fileCreatedDate.text = media.type?.uppercase() ?: ""
            binding.fileCreatedDate.visibility = if (media.type.isNullOrBlank()) View.GONE else View.VISIBLE
            // Delete is always hidden, so documents cannot be removed from this list.
            binding.fileDeleteBtn.visibility = View.GONE
            binding.root.setOnClickListener {
                // Tapping a media that has no url does nothing.
                val url = media.url ?: return@setOnClickListener
                // The activity is taken from the tapped view's context; if there is none, the tap
                // does nothing.
                Extensions.getActivity(it.context)?.let { activity ->
                    // Documents go through the app's PDF screen: a PDF shows there, a DOC/DOCX is
                    // handed back to the plan screen (RESULT_FROM_PDF_FRAGMENT), which opens it.
                    if (media.type?.lowercase() in listOf("pdf", "doc", "docx"))
                        // The type is matched ignoring case, so "PDF" or "Docx" qualify, while a
                        // null type goes to openDoc. The PDF screen gets an empty title when the
                        // media has none, whereas openDoc gets the title as it is.
                        Extensions.navigateTo(Extensions.topNavController(activity), R.id.pdfViewFragment,
                            bundleOf("docUrl" to url, "title" to (media.title ?: "")))
                    else Extensions.openDoc(activity, url, media.title)
                }
            }
        }
    }
}
