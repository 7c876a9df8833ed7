/*
 * Reserves room below each qualifying row in getItemOffsets and paints the divider there in
 * onDraw. Both use hasDivider, so the space and the drawing agree. A theme without a list divider
 * gets neither.
 */
package com.valterel.kahunas.supportingFiles

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the theme's list divider (android:listDivider) under the rows of a vertical list. With
 * [skipLastDivider] the last row gets none, so the divider only separates rows.
 */
class DividerItemDecorator(
    context: Context,
    private val skipLastDivider: Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * Read once from the theme; the typed array is recycled right after the read.
     */
    private val divider: Drawable? = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).let {
        val drawable = it.getDrawable(0)
        it.recycle()
        drawable
    }

    private fun hasDivider(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed or not yet bound has no adapter position and gets no divider.
        if (position == RecyclerView.NO_POSITION) return false
        // With 5 items the last position is 4; with no adapter it is -1, which no row has.
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        return !(skipLastDivider && position == lastPosition)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val height = divider?.intrinsicHeight ?: 0
        outRect.set(0, 0, 0, if (hasDivider(parent, view)) height.coerceAtLeast(0) else 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent, child)) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Starts at the child's bottom edge plus its margin and translation, so the divider
            // follows a row while it animates.
            val top = child.bottom + params.bottomMargin + child.translationY.toInt()
            drawable.setBounds(left, top, right, top + drawable.intrinsicHeight.coerceAtLeast(0))
            drawable.draw(canvas)
        }
    }
}
