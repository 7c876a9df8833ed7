/*
 * Gives Html.fromHtml drawables whose images arrive later. getDrawable returns an empty holder at
 * once, and Glide fills it when the load finishes. The text view is then given its own text again,
 * so the layout picks up the holder's new bounds. The holder keeps the loaded image and passes
 * drawing, alpha and colour filter on to it.
 */
package com.valterel.kahunas.supportingFiles

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads the images of HTML text (Html.fromHtml) through Glide into [textView]. Each image starts
 * empty and takes its size when loaded: the text view's full width with [matchParentWidth],
 * otherwise its own size, scaled down to fit the width.
 */
class GlideImageGetter(
    private val textView: TextView,
    private val matchParentWidth: Boolean
) : Html.ImageGetter {

    /**
     * A null or blank source starts no load, so its holder stays empty with zero bounds.
     */
    override fun getDrawable(source: String?): Drawable {
        val holder = DrawableHolder()
        if (source.isNullOrBlank()) return holder
        Glide.with(textView)
            .load(source)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    holder.setImage(resource, availableWidth())
                    // Setting the text again makes the layout measure the image's new bounds.
                    textView.text = textView.text
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    holder.setImage(null, 0)
                }
            })
        return holder
    }

    private fun availableWidth(): Int {
        // This is the width inside the padding. Before the view is laid out it is zero or less, so
        // the screen width is used instead.
        val width = textView.width - textView.paddingLeft - textView.paddingRight
        return if (width > 0) width else textView.resources.displayMetrics.widthPixels
    }

    private inner class DrawableHolder : Drawable() {
        private var image: Drawable? = null

        fun setImage(drawable: Drawable?, maxWidth: Int) {
            image = drawable
            if (drawable == null) {
                setBounds(0, 0, 0, 0)
                return
            }
            // Raising the sizes to at least 1 avoids dividing by zero for images that report no
            // intrinsic size (-1).
            val intrinsicWidth = drawable.intrinsicWidth.coerceAtLeast(1)
            val intrinsicHeight = drawable.intrinsicHeight.coerceAtLeast(1)
            val width = if (matchParentWidth || intrinsicWidth > maxWidth) maxWidth else intrinsicWidth
            // The height keeps the aspect ratio: a 1200×800 image in a 600 px width becomes
            // 600×400. The Long product keeps the multiplication from overflowing Int.
            val height = (intrinsicHeight.toLong() * width / intrinsicWidth).toInt()
            drawable.setBounds(0, 0, width, height)
            setBounds(0, 0, width, height)
            invalidateSelf()
        }

        override fun draw(canvas: Canvas) {
            image?.draw(canvas)
        }

        override fun setAlpha(alpha: Int) {
            image?.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            image?.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
