/*
 * Adapter over its own copy of the conversation list. updateItems replaces the whole list, and
 * onBindViewHolder binds each row through ConversationViewHolder and sets its tap handler. The tap
 * clears the unread state on the KIOChat itself before calling onItemClick.
 */
package com.valterel.kahunas.chat.old.messages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valterel.kahunas.databinding.ItemConversationBinding
import com.valterel.kahunas.supportingFiles.model.KIOChat
import com.valterel.kahunas.supportingFiles.network.ApiHelper

/**
 * The conversations: the other person's picture and name, the last message, its time and the unread
 * mark. A tap marks the row read and hands it to onItemClick.
 */
class MessagesAdapter : RecyclerView.Adapter<MessagesAdapter.ConversationViewHolder>() {

    /**
     * Set by the owner; if none is set, a tap still clears the unread mark.
     */
    var onItemClick: ((KIOChat) -> Unit)? = null

    private val array = ArrayList<KIOChat>()

    fun updateItems(newArray: List<KIOChat>?) {
        array.clear()
        // A null list empties the adapter.
        array.addAll(newArray ?: listOf())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        val itemBinding = ItemConversationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConversationViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        val item = array[position]
        holder.bind(item)
        holder.itemView.setOnClickListener {
            // Changes the item object itself, so anything sharing it sees it as read; the rebind
            // then hides the unread dot.
            item.marked_as_unread = "0"
            item.unread_message = 0
            // bindingAdapterPosition is read at tap time, since the row may have moved after it
            // was bound.
            notifyItemChanged(holder.bindingAdapterPosition)
            onItemClick?.invoke(item)
        }
    }

    override fun getItemCount(): Int = array.size

    class ConversationViewHolder(private val itemBinding: ItemConversationBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: KIOChat) {
            itemBinding.userNameTextView.text = item.username ?: ""
            itemBinding.messageTextView.text = lastMessageText(item)
            itemBinding.timeTextView.text = item.date ?: ""
            // Unread when flagged or when the count is above zero; a null count counts as 0.
            val unread = item.markedAsUnread() || (item.unread_message ?: 0) > 0
            itemBinding.unreadView.visibility = if (unread) View.VISIBLE else View.GONE

            val profile = item.profile
            if (profile.isNullOrEmpty()) {
                // Cleared so a recycled row does not keep the previous person's picture.
                itemBinding.avatarImageView.setImageDrawable(null)
            } else {
                Glide.with(itemBinding.avatarImageView)
                    .load(ApiHelper().getUrlWithHeaders(profile))
                    .circleCrop()
                    .into(itemBinding.avatarImageView)
            }
        }

        /** The message as plain text (it may hold HTML); a message without text names its file. */
        private fun lastMessageText(item: KIOChat): CharSequence {
            val text = item.message.orEmpty()
            if (text.isBlank()) {
                // For example, a blank message with attachment ".../files/report.pdf" shows
                // "report.pdf"; with no attachment, the row shows nothing.
                return item.getAttachmentUrl()?.substringAfterLast('/') ?: ""
            }
            // For example, "<b>Hi</b> " becomes "Hi".
            return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
        }
    }
}
