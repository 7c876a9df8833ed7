/*
 * Keeps its own copy of the supplements and binds one row per item. updateItems replaces the whole
 * list and redraws every row. bind fills the texts and hides dosage and timing when they are
 * empty. It shows the link icon, with a listener that opens the link in the browser, only for a
 * non-blank link.
 */
package com.valterel.kahunas.supplement

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.ItemSupplementBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOSupplement

/**
 * The supplements of a plan: name, dosage and when to take it; a supplement with a link opens it in
 * the browser from its link icon.
 */
class SupplementAdapter : RecyclerView.Adapter<SupplementAdapter.SupplementViewHolder>() {

    private var array: ArrayList<KIOSupplement> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newItems: ArrayList<KIOSupplement>?) {
        // Items are copied into the adapter's list, so later changes to the caller's list show
        // only after another updateItems; null empties the list.
        array.clear()
        array.addAll(newItems ?: emptyList())
        notifyDataSetChanged()
    }

    class SupplementViewHolder(private val itemBinding: ItemSupplementBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: KIOSupplement) {
            itemBinding.supplementNameText.text = item.name ?: ""
            itemBinding.dosageText.text = item.dosage ?: ""
            itemBinding.dosageText.visibility = if (item.dosage.isNullOrEmpty()) View.GONE else View.VISIBLE
            itemBinding.whenToTakeText.text = item.timings ?: ""
            itemBinding.whenToTakeText.visibility = if (item.timings.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Trimmed first, so a link of only spaces counts as none.
            val link = item.link?.trim()
            if (link.isNullOrEmpty()) {
                itemBinding.linkIcon.visibility = View.GONE
                // Cleared because a recycled holder would otherwise keep the listener of the row
                // it showed before.
                itemBinding.linkIcon.setOnClickListener(null)
            } else {
                itemBinding.linkIcon.visibility = View.VISIBLE
                itemBinding.linkIcon.setOnClickListener {
                    // A link typed without its scheme is opened over https.
                    val url = if (link.contains("://")) link else "https://$link"
                    try {
                        // When no app can open the URL, the exception is printed and the tap does
                        // nothing.
                        it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Tinted on every bind; with no accent colour the icon keeps its current tint.
            KIOThemeManager.shared.accentColor()?.let {
                itemBinding.linkIcon.imageTintList = ColorStateList.valueOf(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SupplementViewHolder {
        val binding = ItemSupplementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SupplementViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SupplementViewHolder, position: Int) {
        holder.bind(array[position])
    }

    override fun getItemCount() = array.size
}
