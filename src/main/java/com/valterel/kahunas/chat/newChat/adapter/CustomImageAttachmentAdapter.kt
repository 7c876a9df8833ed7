/*
 * Shows an image attachment as a single rounded, center-cropped picture in a RecyclerView. The
 * adapter always reports one item, and every bind uses only the first attachment's url, so any
 * further attachments in the list are never displayed. The bitmap is fetched through Glide with a
 * url from ApiHelper.getUrlWithHeaders. A tap on the image forwards to the supplied
 * AttachmenClickListener without saying which attachment was hit.
 */
package com.valterel.kahunas.chat.newChat.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valterel.kahunas.databinding.ItemChatImageSingleAttachmentBinding
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import io.getstream.chat.android.models.Attachment

class CustomImageAttachmentAdapter(
    private val attachmentsList: List<Attachment>,
    private val attachmentClickListener: AttachmenClickListener,
    ) : RecyclerView.Adapter<CustomImageAttachmentAdapter.ImageAttachmentViewHolder>() {


    class ImageAttachmentViewHolder(val itemBinding: ItemChatImageSingleAttachmentBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(attachmentsList: List<Attachment>, attachmentClickListener: AttachmenClickListener) {
            // An empty list gives a null url, which is still passed on to loadImage.
            val imageUrl = attachmentsList.firstOrNull()?.url

            loadImage(imageUrl, itemBinding.singleImage)
            itemBinding.singleImage.setOnClickListener {
                attachmentClickListener.onAttachmentClick()
            }
        }


        private fun loadImage(imageUrl: String?, viewImage: ImageView) {
            Glide.with(itemBinding.singleImage.context)
                .asBitmap()
                .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(12)))
                .load(ApiHelper().getUrlWithHeaders(imageUrl))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?,
                    ) {
                        viewImage.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // ignored
                    }
                })
        }

    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ImageAttachmentViewHolder {

        val itemBinding =
            ItemChatImageSingleAttachmentBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        return ImageAttachmentViewHolder(itemBinding)
    }

    override fun onBindViewHolder(
        holder: ImageAttachmentViewHolder,
        position: Int,
    ) {
        holder.bind(attachmentsList, attachmentClickListener)
    }

    /**
     * Fixed at one, even for an empty attachments list, so exactly one item is bound in every
     * case.
     */
    override fun getItemCount(): Int = 1


}
