/*
 * Binds the chat screen's views from the fragment's binding, sets up the message list, and keeps
 * the send button and voice recorder in step with the typed text and the pending attachments.
 * Everything in initUI runs from the constructor, so the controller's binding must already be
 * inflated when the presenter is created. The attachments strip is wired separately by
 * initAttachments; until it is called, reloadAttachments only toggles the send button, because the
 * adapter and recycler are still null. reloadSendButton reads the view model's attachmentsArray,
 * so that LiveData should be updated before any reload that ought to reflect new attachments.
 */
package com.valterel.kahunas.chat.old.chat

import android.content.res.ColorStateList
import android.view.Menu
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.valterel.kahunas.R
import com.valterel.kahunas.chat.old.chat.audioRecorder.AudioRecordView
import com.valterel.kahunas.chat.old.chat.custom.Payload
import com.valterel.kahunas.chat.old.chat.holders.KIOIncomeImageMessageViewHolder
import com.valterel.kahunas.chat.old.chat.holders.KIOIncomeTextMessageViewHolder
import com.valterel.kahunas.chat.old.chat.holders.KIOIncomeVoiceMessageViewHolder
import com.valterel.kahunas.chat.old.chat.holders.KIOOutcomeImageMessageViewHolder
import com.valterel.kahunas.chat.old.chat.holders.KIOOutcomeTextMessageViewHolder
import com.valterel.kahunas.chat.old.chat.holders.KIOOutcomeVoiceMessageViewHolder
import com.valterel.kahunas.databinding.FragmentChatBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOAttachment
import com.valterel.kahunas.supportingFiles.model.KIOChat
import com.valterel.kahunas.supportingFiles.model.KIOFileType
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.messages.MessageInput
import com.stfalcon.chatkit.messages.MessagesList
import com.stfalcon.chatkit.messages.MessagesListAdapter
import java.util.ArrayList

class ChatPresenter(var controller: ChatFragment) {

    //views
    var searchButton: ImageButton? = null
    var searchView: LinearLayout? = null
    var searchTextField: EditText? = null
    var clearButton: ImageButton? = null
    var messagesList: MessagesList? = null
    var inputView: MessageInput? = null
    var attachmentsRecycler: RecyclerView? = null
    var progressBar: ProgressBar? = null
    var audioRecordView: AudioRecordView? = null
    var attachIcon: ImageView? = null
    var recordingView: View? = null
    var playRecordingButton: ImageButton? = null
    var deleteRecordingButton: View? = null
    var stopRecordingButton: View? = null
    var recordingTimeTextView: TextView? = null
    //other
    var payload: Payload? = null
    /**
     * Built once in initAdapter and handed to messagesList; it stays null if the presenter is
     * never constructed through initUI.
     */
    var adapter: MessagesListAdapter<KIOChat>? = null
    var attachmentsAdapter: ChatAttachmentsAdapter? = null
    var completeListener: ((String) -> Unit)? = null

    // Read in getter form by ChatAudioReplyHelper; @JvmName keeps them apart from the properties' getters.
    @JvmName("inputViewOrNull") fun getInputView(): MessageInput? = inputView
    @JvmName("recordingViewOrNull") fun getRecordingView(): View? = recordingView
    @JvmName("playRecordingButtonOrNull") fun getPlayRecordingButton(): ImageButton? = playRecordingButton
    @JvmName("deleteRecordingButtonOrNull") fun getDeleteRecordingButton(): View? = deleteRecordingButton
    @JvmName("stopRecordingButtonOrNull") fun getStopRecordingButton(): View? = stopRecordingButton
    @JvmName("recordingTimeTextViewOrNull") fun getRecordingTimeTextView(): TextView? = recordingTimeTextView

    /**
     * Runs during construction, so every view field is read from controller.binding at that
     * moment.
     */
    init {
        initUI()
    }

    private fun initUI() {
        searchButton = controller.binding.searchButton
        searchView = controller.binding.searchView
        searchTextField = controller.binding.searchEditText
        clearButton = controller.binding.clearSearchButton
        messagesList = controller.binding.messagesList
        inputView = controller.binding.messageInput
        attachIcon = controller.binding.attachIcon
        progressBar = controller.binding.sendProgressBar
        audioRecordView = controller.binding.recorderView

        //show and enable send button in advance
        inputView?.button?.visibility = View.VISIBLE
        // Only a starting state: reloadSendButton at the end of initUI may hide the button again
        // when both the text and the attachments are empty.
        inputView?.button?.isEnabled = true

        //payload shared by the message holders
        payload = Payload()
        // The payload must exist before initAdapter, because the holder configs capture it when
        // they are registered.
        setTitle()
        setTheme()
        reloadSendButton()
        initAdapter()
    }

    /**
     * Must be called before reloadAttachments can show anything. The delete callback forwards the
     * tapped index to the provider's attachmentsHelper, and the safe calls make it a no-op while
     * provider is null.
     */
    fun initAttachments() {
        attachmentsRecycler = controller.binding.attachmentsRecycler
        attachmentsAdapter = ChatAttachmentsAdapter { index ->
            controller.provider?.attachmentsHelper?.deleteAttachment(index)
        }
        attachmentsRecycler?.adapter = attachmentsAdapter
        attachmentsRecycler?.layoutManager =
            LinearLayoutManager(controller.context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * A null list and an empty list both hide the strip. The final send-button state comes from
     * reloadSendButton, which checks the view model's attachmentsArray rather than this argument.
     */
    fun reloadAttachments(array: ArrayList<KIOAttachment>?) {
        attachmentsAdapter?.updateItems(array)
        if (!array.isNullOrEmpty()) {
            attachmentsRecycler?.visibility = View.VISIBLE
            //enable send button when attachments are selected
            inputView?.button?.isEnabled = true
        } else {
            attachmentsRecycler?.visibility = View.GONE
        }
        reloadSendButton()
    }

    /**
     * Messages whose isAudio is true use the custom voice holders under content type 3. Anything
     * that is not a KIOChat counts as non-audio and falls through to the text and image configs.
     * The outgoing image config is the only one registered without the payload.
     */
    private fun initAdapter() {
        val holders = MessageHolders()
            .setOutcomingTextConfig(
                KIOOutcomeTextMessageViewHolder::class.java,
                R.layout.item_outcoming_text_message,
                payload
            )
            .setOutcomingImageConfig(
                KIOOutcomeImageMessageViewHolder::class.java,
                R.layout.item_outcoming_image_message
            )
            .setIncomingTextConfig(
                KIOIncomeTextMessageViewHolder::class.java,
                R.layout.item_incoming_text_message,
                payload
            )
            .setIncomingImageConfig(
                KIOIncomeImageMessageViewHolder::class.java,
                R.layout.item_incoming_image_message,
                payload
            )
            .registerContentType(
                3.toByte(),
                KIOIncomeVoiceMessageViewHolder::class.java,
                payload,
                R.layout.item_custom_incoming_voice_message,
                KIOOutcomeVoiceMessageViewHolder::class.java,
                payload,
                R.layout.item_custom_outcoming_voice_message
            ) { message, type ->
                (message as? KIOChat)?.isAudio ?: false
            }

        val presenter = this
        // The adapter uses the current user's uuid as the sender id to pick outgoing or incoming
        // holders. Images load through Glide, tied to the fragment's lifecycle, from the URL
        // returned by ApiHelper's getUrlWithHeaders, and are kept at original size and fitted to
        // center.
        adapter = MessagesListAdapter(
            DataManager.shared.currentUser?.uuid ?: "",
            holders
        ) { imageView, url, payload ->
            Glide.with(presenter.controller)
                .asBitmap()
                .load(ApiHelper().getUrlWithHeaders(url))
                .fitCenter()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(imageView)
        }
        // Every date header is given empty text, whatever the date.
        adapter?.setDateHeadersFormatter() { date ->
            ""
        }
        messagesList?.setAdapter(adapter)
    }

    /**
     * When accentColor returns null, the default tints are left unchanged. Otherwise the same
     * color tints the back button, send button, attach icon, and the recorder's audio and send
     * buttons.
     */
    fun setTheme() {
        val color = KIOThemeManager.shared.accentColor()
        if (color != null) {
            controller.binding.headerView.backButton.imageTintList = ColorStateList.valueOf(color)
            inputView?.button?.imageTintList = ColorStateList.valueOf(color)
            attachIcon?.imageTintList = ColorStateList.valueOf(color)
            audioRecordView?.audio?.imageTintList = ColorStateList.valueOf(color)
            audioRecordView?.send?.imageTintList = ColorStateList.valueOf(color)
        }
    }

    /**
     * A null text falls back to the R.string.chat resource, so setTitle() with no argument resets
     * the header.
     */
    fun setTitle(text: String? = null) {
        controller.binding.headerView.titleTextView.text =
            text ?: controller.getText(R.string.chat)
    }

    /**
     * The popup is anchored to the attach icon. Each item id maps to a KIOFileType passed to
     * completion, and the listener returns true, so every click counts as handled.
     */
    fun showAttachmentsMenu(completion: (KIOFileType) -> Unit) {
        val attachMenu = PopupMenu(controller.context, attachIcon)
        attachMenu.menu.add(Menu.NONE, 1, 1, "Photo")
        attachMenu.menu.add(Menu.NONE, 2, 2, "Video")
        attachMenu.menu.add(Menu.NONE, 4, 4, "File")
        attachMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                1 -> {
                    completion(KIOFileType.Photo)
                }
                2 -> {
                    completion(KIOFileType.Video)
                }
                3 -> {
                    completion(KIOFileType.Audio)
                }
                4 -> {
                    completion(KIOFileType.Document)
                }
            }
            true
        }
        attachMenu.show()
    }

    fun showLoading(loading: Boolean) {
        if (loading) {
            progressBar?.visibility = View.VISIBLE
        } else {
            progressBar?.visibility = View.GONE
        }
    }

    /**
     * The progress bar is hidden first, so any pending loading state is cleared on every reload.
     * If the text is empty and attachmentsArray is null or empty, the send button becomes
     * INVISIBLE and keeps its layout space while the recorder shows. With "hi" typed and no
     * attachments, the button is shown and enabled and the recorder is removed.
     */
    fun reloadSendButton() {
        showLoading(false)
        // Falls back to the binding's messageInput when the inputView field is null.
        val button = (inputView ?: controller.binding.messageInput).button
        val message = inputView?.inputEditText?.text ?: ""
        if ((message.isNullOrEmpty()
                    && controller.viewModel?.attachmentsArray?.value.isNullOrEmpty())
        ) {
            button?.visibility = View.INVISIBLE
            audioRecordView?.visibility = View.VISIBLE
        } else {
            button?.visibility = View.VISIBLE
            button?.isEnabled = true
            audioRecordView?.visibility = View.GONE
        }
    }
}
