package com.valterel.kahunas.supportingFiles

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Colours the text cursor of this field. From Android 10 the cursor drawable is replaced; before
 * that the platform's own cursor drawable is tinted through its private fields, and the cursor
 * keeps its colour if those fields can't be reached.
 */
fun EditText.setCursorColor(context: Context, color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // 2dp rounded down but at least 1px: 2px at density 1, 5px at density 2.75.
        val width = (2 * context.resources.displayMetrics.density).toInt().coerceAtLeast(1)
        textCursorDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            setSize(width, lineHeight)
        }
        return
    }
    try {
        // These private fields differ by version. Before P, mEditor holds an array of two cursor
        // drawables; from P, one drawable.
        val resField = TextView::class.java.getDeclaredField("mCursorDrawableRes").apply { isAccessible = true }
        // Mutated so the tint doesn't reach other fields sharing the same cursor drawable.
        val drawable = ContextCompat.getDrawable(context, resField.getInt(this))?.mutate() ?: return
        drawable.setTint(color)
        val editor = TextView::class.java.getDeclaredField("mEditor").apply { isAccessible = true }.get(this) ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            editor.javaClass.getDeclaredField("mDrawableForCursor").apply { isAccessible = true }.set(editor, drawable)
        } else {
            editor.javaClass.getDeclaredField("mCursorDrawable").apply { isAccessible = true }
                .set(editor, arrayOf<Drawable>(drawable, drawable))
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
