package com.valterel.kahunas.chat.old.chat.holders

import android.view.View
import android.widget.ImageView
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.model.KIOChat
import com.stfalcon.chatkit.messages.MessageHolders

/**
 * A photo or video of the signed-in user: the picture (a video's with the play mark) and the time.
 * A tap on the row opens the photo or plays the video.
 */
class KIOOutcomeImageMessageViewHolder(itemView: View, payload: Any?) :
    MessageHolders.OutcomingImageMessageViewHolder<KIOChat>(itemView, payload) {

    /**
     * Nullable, so a layout without play_icon simply shows no mark.
     */
    private val playIcon: ImageView? = itemView.findViewById(R.id.play_icon)

    override fun onBind(message: KIOChat) {
        super.onBind(message)
        // Holders are reused, so every bind sets the row's visibility again.
        itemView.showChatRow(matchesChatSearch(message))
        playIcon?.visibility = if (message.isVideo()) View.VISIBLE else View.GONE
    }
}
