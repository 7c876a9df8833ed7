/*
 * Shows notifications in a RecyclerView and marks each one read when it is tapped. updateItems
 * copies the given list into the adapter's own array and redraws every row. onBindViewHolder fills
 * a row through the holder and attaches a click listener. That listener sets status to "1",
 * redraws the row and passes the item to onItemClick.
 */
package com.valterel.kahunas.notifications

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.ItemNotificationBinding
import com.valterel.kahunas.supportingFiles.model.KIONotification

class NotificationsAdapter : RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder>() {

    var onItemClick: ((KIONotification) -> Unit)? = null
        /**
         * Renames the generated JVM setter so it does not clash with setOnItemClick, which has the
         * same JVM signature.
         */
        @JvmName("setOnItemClickProperty") set

    fun setOnItemClick(listener: (KIONotification) -> Unit) { onItemClick = listener }

    private var array = ArrayList<KIONotification>()

    /**
     * Each position gets its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val itemBinding =
            ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationViewHolder(itemBinding)
    }

    fun updateItems(newArray: ArrayList<KIONotification>?) {
        array.clear()
        // A null list leaves the adapter empty.
        array.addAll(newArray ?: listOf())
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val item = array[position]
        holder.bind(item)
        holder.itemView.setOnClickListener {
            array[position].status = "1"
            notifyItemChanged(position) // ✅ Notify only this item
            onItemClick?.invoke(array[position])
        }
    }

    override fun getItemCount(): Int {
        return array.size
    }

    class NotificationViewHolder(private val itemBinding: ItemNotificationBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: KIONotification) {
            // Newlines become <br> because Html.fromHtml treats plain newlines as whitespace.
            itemBinding.titleTextView?.text = Html.fromHtml((item.message ?: "").replace("\n", "<br>"))
            itemBinding.nameTextView?.text = item.username ?: ""
            // A status of "1" counts as read and hides the unread marker.
            itemBinding.unreadView?.visibility = if (item.status == "1") View.GONE else View.VISIBLE
            itemBinding.dateTextView?.text = item.created_on ?: ""
        }
    }
}
