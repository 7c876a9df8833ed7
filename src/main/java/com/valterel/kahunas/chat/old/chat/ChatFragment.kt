package com.valterel.kahunas.chat.old.chat

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.chat.old.chat.holders.VoiceMessageHelper
import com.valterel.kahunas.databinding.FragmentChatBinding
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.google.gson.Gson

/**
 * A thread of the first chat with one person, given as JSON (KIOUser) under "user": its messages a
 * page at a time, live updates over the chat socket, sending text, files and voice notes.
 */
class ChatFragment : BaseFragment<FragmentChatBinding>(FragmentChatBinding::inflate) {
    /**
     * Set to null once the view is destroyed, so nothing reaches the provider between
     * onDestroyView and the next onViewCreated.
     */
    var provider: ChatProvider? = null
    lateinit var viewModel: ChatViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the person parsed below is kept across re-creation and is
        // parsed only while still unset.
        viewModel = ViewModelProvider(this)[ChatViewModel::class.java]
        // The person is read before the provider exists, because the provider loads their
        // messages as soon as it is created.
        if (viewModel.currentUser.value == null) {
            arguments?.getString("user")?.let { json ->
                try {
                    // Malformed JSON leaves currentUser null; the provider is still created.
                    viewModel.currentUser.value = Gson().fromJson(json, KIOUser::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        provider = ChatProvider(this, viewModel)
    }

    override fun onDestroyView() {
        // The provider's socket and recording are torn down before its references are dropped
        // below.
        provider?.deinitSocket()
        provider?.audioReplyHelper?.stopRecording()
        provider?.audioReplyHelper?.mp?.release()
        provider?.audioReplyHelper?.mp = null
        // VoiceMessageHelper is a single object, so without this a voice message would keep
        // playing after the screen is left.
        VoiceMessageHelper.releasePlayer()
        provider = null
        super.onDestroyView()
    }
}
