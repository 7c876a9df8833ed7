package com.valterel.kahunas.chat.old.chat

import com.bumptech.glide.Glide
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIOAttachment
import com.valterel.kahunas.supportingFiles.model.KIOChat
import com.valterel.kahunas.supportingFiles.model.KIOFileType
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.stfalcon.imageviewer.StfalconImageViewer

/**
 * The thread's files: picks the ones to send (kept in the view model's attachmentsArray until the
 * message is sent) and opens those of the messages (photos in a viewer, videos in the device's
 * player, documents in an app that shows them).
 */
class ChatAttachmentsHelper(
    var controller: ChatFragment,
    var viewModel: ChatViewModel,
    var presenter: ChatPresenter
) {
    private val attachmentsHelper = AttachmentsHelper(controller)

    /** Lets the user pick files of [type] and adds them to the ones to send. */
    fun didSelectAttachment(type: KIOFileType) {
        attachmentsHelper.attachFile(type) { picked ->
            val attachments = ArrayList<KIOAttachment>(viewModel.attachmentsArray.value ?: arrayListOf())
            attachments.addAll(picked)
            // A fresh list is set rather than the held one changed, so observers of
            // attachmentsArray see a new value.
            viewModel.attachmentsArray.value = attachments
        }
    }

    /** Takes the file at [index] out of the ones to send. */
    fun deleteAttachment(index: Int) {
        val attachments = ArrayList<KIOAttachment>(viewModel.attachmentsArray.value ?: arrayListOf())
        // An out-of-range index, for example from a stale tap, changes nothing.
        if (index in attachments.indices) {
            attachments.removeAt(index)
            viewModel.attachmentsArray.value = attachments
        }
    }

    /** Shows the picture at [url] (the sender's avatar) full screen. */
    fun openPhoto(url: String?) {
        // An empty or missing url opens nothing.
        if (url.isNullOrEmpty()) return
        showImages(listOf(url), 0)
    }

    /** Shows the thread's photos full screen, starting at the one of [message]. */
    fun openPhoto(message: KIOChat) {
        val url = message.getAttachmentUrl() ?: return
        val photos = viewModel.messages
            .filter { it.getAttachmentType() == KIOFileType.Photo }
            .mapNotNull { it.getAttachmentUrl() }
            .distinct()
            .toMutableList()
        // A url missing from the thread's photos is put first, so indexOf never gives -1. For
        // example, photos [a, b] and url c show [c, a, b] from 0.
        if (!photos.contains(url)) photos.add(0, url)
        showImages(photos, photos.indexOf(url))
    }

    fun playVideo(message: KIOChat) {
        val url = message.getAttachmentUrl() ?: return
        // Without a context, for example once the fragment is detached, nothing opens.
        val context = controller.context ?: return
        AttachmentsHelper.playVideo(url, context)
    }

    fun openDoc(message: KIOChat) {
        val url = message.getAttachmentUrl() ?: return
        val activity = controller.activity ?: return
        // The file name is the url's last path part without its query. For example,
        // ".../files/report.pdf?sig=1" gives "report.pdf".
        Extensions.openDoc(activity, url, url.substringBefore('?').substringAfterLast('/'))
    }

    private fun showImages(urls: List<String>, startPosition: Int) {
        // Without a context, the viewer isn't shown.
        val context = controller.context ?: return
        StfalconImageViewer.Builder(context, urls) { imageView, url ->
            Glide.with(imageView)
                .load(ApiHelper().getUrlWithHeaders(url))
                .into(imageView)
        }.withStartPosition(startPosition).show()
    }
}
