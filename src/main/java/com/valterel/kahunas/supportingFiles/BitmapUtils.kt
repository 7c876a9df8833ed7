/*
 * Renders views and drawables into ARGB_8888 bitmaps, then saves or shares them.
 * getBitmapfromViewWithWatermark paints the app background colour, then the view, then the theme
 * logo scaled to 80 px high in the bottom-right corner. saveBitmapToGallery writes a PNG into an
 * app-named folder under the public Pictures directory. Once the media scanner reports the file's
 * URI, it can hand that URI to shareImage, which opens a share chooser. getBitmapFromVector
 * rasterises a drawable at its intrinsic size, optionally tinted with the theme accent colour.
 */
package com.valterel.kahunas.supportingFiles

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.view.View

import com.valterel.kahunas.R

import java.io.File
import java.io.FileOutputStream

import org.joda.time.DateTime

class BitmapUtils(var context: Context) {

    /**
     * The view must already be measured. A zero measured width or height makes createBitmap throw;
     * the exception is printed and null is returned.
     */
    fun getBitmapfromViewWithWatermark(view: View): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            bitmap = Bitmap.createBitmap(
                view.measuredWidth,
                view.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            val logoImage = KIOThemeManager.shared.logoImage()
            // The logo keeps its aspect ratio at 80 px high. For example, a 400x200 logo asks for
            // 400x80; the target ratio 5.0 exceeds the logo's 2.0, so the width is recomputed as
            // 80*2 = 160, giving 160x80.
            val watermark = if (logoImage != null) getResizedBitmapKeepRatio(logoImage, logoImage.width, 80) else null
            val xPos = if (watermark != null) bitmap.width - watermark.width else 0
            val yPos = if (watermark != null) bitmap.height - watermark.height else 0
            val canvas = Canvas(bitmap)
            // The canvas is filled first so transparent parts of the view come out on the app
            // background colour instead of staying transparent in the new bitmap.
            this.context?.resources?.getColor(R.color.newBackgroundColor)
                ?.let { canvas.drawColor(it) }
            view.draw(canvas)
            if (watermark != null) {
                // The logo is drawn after the view so it sits on top, inset 8 px from the right
                // and bottom edges.
                canvas.drawBitmap(
                    watermark,
                    (xPos - 8).toFloat(), (yPos - 8).toFloat(),
                    null
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    private fun getResizedBitmapKeepRatio(bm: Bitmap, width: Int, height: Int): Bitmap? {
        var width = width
        var height = height
        var resizedBitmap: Bitmap = bm
        // A non-positive target size returns the source bitmap unchanged. Otherwise the side that
        // would stretch the image is shrunk, so the result fits inside width x height.
        if (height > 0 && width > 0) {
            val bmRatio = bm.width.toFloat() / bm.height.toFloat()
            if (width.toFloat() / height.toFloat()
                > bmRatio
            ) {
                width = (height * bmRatio).toInt()
            } else {
                height = (width / bmRatio).toInt()
            }
            resizedBitmap =
                Bitmap.createScaledBitmap(bm, width, height, true)
        }
        return resizedBitmap
    }

    /**
     * Each axis is scaled on its own, so the aspect ratio is not kept. For example, 200x100
     * resized to 100x100 uses scales 0.5 and 1.0.
     */
    private fun getResizedBitmap(
        bm: Bitmap,
        newWidth: Int,
        newHeight: Int
    ): Bitmap? {
        val width = bm.width
        val height = bm.height
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        // CREATE A MATRIX FOR THE MANIPULATION
        val matrix = Matrix()
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight)

        // "RECREATE" THE NEW BITMAP
        return Bitmap.createBitmap(
            bm, 0, 0, width, height, matrix, false
        )
    }

    fun saveBitmapToGallery(bitmap: Bitmap, shareFile: Boolean) {
        val root = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        ).toString()
        val myDir = File(root, "/" + context.resources?.getString(R.string.app_name))
        val fname = DateTime.now().toString("yyyy-dd-M--HH-mm-ss") + ".png"
        if (!myDir.exists()) {
            myDir.mkdirs()
        }
        val file = File(myDir, fname)
        try {
            val out = FileOutputStream(file)
            // PNG is lossless, so the quality value 90 has no effect on the written bytes.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)
            out.flush()
            out.close()
            val mediaFiles = arrayOf(file.toString())
            // Scanning registers the file with the media store. The completion callback receives
            // the file's URI, which is what gets shared.
            MediaScannerConnection.scanFile(
                context, mediaFiles, null
            ) { _, uri ->
                if (shareFile) {
                    shareImage(uri.toString())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun shareImage(path: String) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "image/png"
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
        context.startActivity(Intent.createChooser(share, "Share Workout"))
    }

    /**
     * Returns null when context is null. Tinting changes the passed drawable itself, so the accent
     * tint stays on it for later draws too.
     */
    fun getBitmapFromVector(context: Context?, drawableId: Drawable, applyAccentColor: Boolean? = null): Bitmap? {
        if (context != null) {
            if (applyAccentColor == true) {
                val accentColor = KIOThemeManager.shared.accentColor()
                if (accentColor != null) {
                    drawableId.setTintList(ColorStateList.valueOf(accentColor))
                }
            }

            val bitmap = Bitmap.createBitmap(
                drawableId.intrinsicWidth,
                drawableId.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawableId.setBounds(0, 0, drawableId.intrinsicWidth, drawableId.intrinsicHeight)
            drawableId.draw(canvas)
            return bitmap
        }

        return null
    }
}
