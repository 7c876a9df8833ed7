package com.valterel.kahunas.viewPlanContainer

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.ItemDocumentAttachmentBinding
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOAttachment
import com.valterel.kahunas.supportingFiles.newModels.Media
import com.valterel.kahunas.uiUtils.Section

/**
 * The documents of a plan of the section type. Items are links (a plan's attachments), a plan's
 * uploaded documents (Media) or files just picked (KIOAttachment); a link or uploaded document
 * opens on tap. With onDeletePressed each row has a delete button reporting its position.
 */
class DocumentAttachmentsAdapter(
    var type: Section,
    var onDeletePressed: ((position: Int) -> Unit)? = null
) : RecyclerView.Adapter<DocumentAttachmentsAdapter.DocumentViewHolder>() {

    private var array: ArrayList<Any> = ArrayList()

    /** Shows the links of a plan's documents. */
    fun updateItems(newItems: ArrayList<String>?) {
        // Links are stored as Any, so they can mix with the other kinds.
        updateArrayItems(ArrayList<Any>(newItems ?: emptyList()))
    }

    /** Shows documents of any of the kinds above. */
    @SuppressLint("NotifyDataSetChanged")
    fun updateArrayItems(newItems: ArrayList<Any>) {
        // Copied, so changes to the caller's list show only on the next update.
        array = ArrayList(newItems)
        notifyDataSetChanged()
    }

    inner class DocumentViewHolder(private val itemBinding: ItemDocumentAttachmentBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: Any) {
            val url = urlOf(item)
            val title = titleOf(item, url)
            itemBinding.fileTitle.text = title
            // Takes the text after the last '.', drops any query, and keeps it only if it is 1 to
            // 4 characters. For example, "files/report.pdf?v=2" gives "pdf"; "host.com/file" gives
            // "com/file", which is too long, so null.
            val kind = (url ?: title).substringAfterLast('.', "").substringBefore('?').takeIf { it.length in 1..4 }
            // With no recognised extension, the section's title is shown instead.
            itemBinding.fileCreatedDate.text = kind?.uppercase() ?: type.title
            itemBinding.fileCreatedDate.visibility = View.VISIBLE

            itemBinding.fileDeleteBtn.visibility = if (onDeletePressed != null) View.VISIBLE else View.GONE
            itemBinding.fileDeleteBtn.setOnClickListener {
                // The position is read at tap time, so it is still right after earlier rows were
                // removed. It is NO_POSITION while a change is pending.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onDeletePressed?.invoke(position)
            }

            itemBinding.root.setOnClickListener { view ->
                val link = url ?: return@setOnClickListener
                val activity = Extensions.getActivity(view.context) ?: return@setOnClickListener
                // A PDF shows in the app's PDF screen; other files open in an app that can show them.
                if (kind.equals("pdf", ignoreCase = true))
                    Extensions.navigateTo(Extensions.topNavController(activity), R.id.pdfViewFragment, bundleOf("docUrl" to link, "title" to title))
                else Extensions.openDoc(activity, link, title)
            }

            KIOThemeManager.shared.accentColor()?.let {
                itemBinding.fileTypeIcon.imageTintList = ColorStateList.valueOf(it)
            }
        }
    }

    /** The address an item opens at; a file only picked has none yet. */
    private fun urlOf(item: Any): String? = when (item) {
        is String -> item
        is Media -> item.url
        else -> null
    }

    /**
     * Tries the Media title if not blank, then the attachment's file name, document name or last
     * path segment. Otherwise it uses the URL's last segment without query, decoded:
     * "docs/My%20Plan.pdf?t=1" gives "My Plan.pdf".
     */
    private fun titleOf(item: Any, url: String?): String = when (item) {
        is Media -> item.title?.takeIf { it.isNotBlank() }
        is KIOAttachment -> item.fileName ?: item.document?.name ?: item.miMedia?.mediaPath?.substringAfterLast('/')
        else -> null
    } ?: url?.let { Uri.decode(it.substringBefore('?').substringAfterLast('/')) } ?: ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val binding = ItemDocumentAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DocumentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        holder.bind(array[position])
    }

    override fun getItemCount() = array.size
}
