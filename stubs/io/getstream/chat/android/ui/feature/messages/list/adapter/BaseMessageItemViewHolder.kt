// Stand-in for Stream Chat UI v6 (not served): a message list row.
package io.getstream.chat.android.ui.feature.messages.list.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.getstream.chat.android.models.Message

abstract class BaseMessageItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(message: Message)
}
