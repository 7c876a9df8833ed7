/*
 * Binds an outgoing voice row. After the base binding it applies the search visibility and writes
 * the send time. It then hands the attachment URL and the row's play, duration and speed views to
 * VoiceMessageHelper, which plays the message and redraws the row.
 */
package com.valterel.kahunas.chat.old.chat.holders

import android.view.View
import com.valterel.kahunas.databinding.ItemCustomOutcomingVoiceMessageBinding
import com.valterel.kahunas.supportingFiles.model.KIOChat
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.utils.DateFormatter

/**
 * A voice message of the signed-in user, played through [VoiceMessageHelper]: play/pause, length
 * or position, speed, and the time.
 */
class KIOOutcomeVoiceMessageViewHolder(itemView: View, payload: Any?) :
    MessageHolders.BaseOutcomingMessageViewHolder<KIOChat>(itemView, payload) {

    private val binding = ItemCustomOutcomingVoiceMessageBinding.bind(itemView)

    override fun onBind(message: KIOChat) {
        super.onBind(message)
        itemView.showChatRow(matchesChatSearch(message))

        binding.time.text = DateFormatter.format(message.createdAt, "HH:mm")
        // Called on every bind, so a recycled row is rewired to its new message.
        VoiceMessageHelper.bind(message.getAttachmentUrl(), binding.playIcon, binding.duration, binding.speedButton)
    }
}
