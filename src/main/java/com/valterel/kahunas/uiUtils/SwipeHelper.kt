/*
 * Extends ItemTouchHelper's SimpleCallback with no drag directions and left swipes only, and keeps
 * at most one row open, in swipedPosition. While a row is being swiped, onChildDraw fetches that
 * row's buttons, which are cached per position in buttonsBuffer. It clamps the row's offset to the
 * buttons' total width and paints them in the uncovered strip, and onSwiped then records the row
 * as open. A touch listener on the RecyclerView catches the finger lifting while a row is open. It
 * passes the event to each cached button, which tests it against where that button was last drawn,
 * and then closes the row through recoverSwipedItem.
 */
package com.valterel.kahunas.uiUtils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.max

/**
 * Swiping a row to the left uncovers the buttons instantiateUnderlayButton gives for it (right to
 * left in list order); a tap on one runs its listener and closes the row. Only one row is open at a
 * time; scrolling or swiping another row closes it.
 */
abstract class SwipeHelper(private val recyclerView: RecyclerView) :
    ItemTouchHelper.SimpleCallback(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.LEFT) {

    /**
     * -1 means no row is open.
     */
    private var swipedPosition = -1
    private val buttonsBuffer: MutableMap<Int, List<UnderlayButton>> = mutableMapOf()

    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = View.OnTouchListener { _, event ->
        if (swipedPosition < 0) return@OnTouchListener false
        // Every button of the open row checks the point, then the row closes whether or not a
        // button was hit, and the event is consumed.
        buttonsBuffer[swipedPosition]?.forEach { it.handle(event) }
        recoverSwipedItem()
        true
    }

    init {
        // Only ACTION_UP with an open row is handled; every other event falls through as
        // unhandled.
        recyclerView.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP && swipedPosition >= 0) touchListener.onTouch(view, event)
            else false
        }
    }

    /** The buttons under the row at position, the first one rightmost. */
    abstract fun instantiateUnderlayButton(position: Int): List<UnderlayButton>

    private fun recoverSwipedItem() {
        if (swipedPosition < 0) return
        val position = swipedPosition
        // Reset before notifying, so the rebind of this row does not see it as still open;
        // clearing the cache makes the next swipe ask instantiateUnderlayButton again.
        swipedPosition = -1
        buttonsBuffer.clear()
        recyclerView.adapter?.notifyItemChanged(position)
    }

    private fun drawButtons(canvas: Canvas, buttons: List<UnderlayButton>, itemView: View, dX: Float) {
        var right = itemView.right.toFloat()
        buttons.forEach { button ->
            val width = button.intrinsicWidth / buttons.intrinsicWidth() * abs(dX)
            val left = right - width
            button.draw(canvas, RectF(left, itemView.top.toFloat(), right, itemView.bottom.toFloat()))
            right = left
        }
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        val position = viewHolder.bindingAdapterPosition
        var maxDX = dX
        val itemView = viewHolder.itemView
        // Buttons are drawn only for a leftward swipe of a row still in the adapter; a position of
        // -1 skips them.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0 && position >= 0) {
            val buttons = buttonsBuffer.getOrPut(position) { instantiateUnderlayButton(position) }
            // Clamps the offset so the row stops once all buttons show: a total width of 160 with
            // dX -300 gives -160, while dX -80 stays -80.
            maxDX = max(-buttons.intrinsicWidth(), dX)
            drawButtons(c, buttons, itemView, maxDX)
        }
        super.onChildDraw(c, recyclerView, viewHolder, maxDX, dY, actionState, isCurrentlyActive)
    }

    /**
     * Returning false refuses every move; with no drag directions, no move is started anyway.
     */
    override fun onMove(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        // Swiping another row closes the open one first.
        if (swipedPosition != position) recoverSwipedItem()
        swipedPosition = position
        // Keeps any buttons already built in onChildDraw, so taps reach the instances that
        // recorded their drawn region.
        buttonsBuffer[position] = buttonsBuffer[position] ?: instantiateUnderlayButton(position)
    }

    /**
     * A row must be swiped half its width to count as swiped.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = 0.5f

    /**
     * Raising the fling speed tenfold makes a quick flick much less likely to complete a swipe by
     * itself.
     */
    override fun getSwipeEscapeVelocity(defaultValue: Float): Float = defaultValue * 10

    private fun List<UnderlayButton>.intrinsicWidth(): Float =
        if (isEmpty()) 0f else map { it.intrinsicWidth }.reduce { acc, w -> acc + w }

    /** What a tap on an underlay button does. */
    interface UnderlayButtonClickListener {
        fun onClick()
    }

    /**
     * A button drawn under a swiped row: its background colour (a colour resource), an icon and/or
     * a title. An edit button is drawn a little narrower.
     */
    class UnderlayButton(
        private val context: Context,
        private val title: String,
        textSize: Float,
        @ColorRes private val colorRes: Int,
        private val clickListener: UnderlayButtonClickListener,
        private val icon: Drawable? = null,
        private val isEditButton: Boolean = false
    ) {
        private var clickableRegion: RectF? = null
        /**
         * Converts the text size from dp to pixels: 14 at density 2 gives 28.
         */
        private val textSizeInPixel: Float = textSize * context.resources.displayMetrics.density
        private val horizontalPadding = (if (isEditButton) 40.0f else 50.0f) * context.resources.displayMetrics.density

        val intrinsicWidth: Float
            get() {
                val paint = Paint().apply { textSize = textSizeInPixel }
                val textWidth = if (title.isEmpty()) 0f else paint.measureText(title)
                val iconWidth = icon?.intrinsicWidth?.toFloat() ?: 0f
                // The wider of text and icon, plus padding. With text 60 px and icon 48 px at
                // density 2, a normal button gets 60 + 100 = 160 and an edit button 60 + 80 = 140.
                return max(textWidth, iconWidth) + horizontalPadding
            }

        fun draw(canvas: Canvas, rect: RectF) {
            val paint = Paint()
            paint.color = ContextCompat.getColor(context, colorRes)
            canvas.drawRect(rect, paint)
            icon?.let { drawable ->
                val w = drawable.intrinsicWidth
                val h = drawable.intrinsicHeight
                // Centres the icon at its intrinsic size; it is not scaled to the rect.
                val left = (rect.centerX() - w / 2f).toInt()
                val top = (rect.centerY() - h / 2f).toInt()
                drawable.setBounds(left, top, left + w, top + h)
                drawable.draw(canvas)
            }
            if (title.isNotEmpty()) {
                paint.color = Color.WHITE
                paint.textSize = textSizeInPixel
                paint.textAlign = Paint.Align.CENTER
                // ascent is negative, so subtracting half of descent plus ascent puts the text's
                // vertical centre on the rect's centre.
                canvas.drawText(title, rect.centerX(), rect.centerY() - (paint.descent() + paint.ascent()) / 2, paint)
            }
            // handle tests touches against the last drawn rect; before any draw it returns false.
            clickableRegion = rect
        }

        /** Runs the listener when the touch ends inside the button; true then. */
        fun handle(event: MotionEvent): Boolean {
            val region = clickableRegion ?: return false
            if (region.contains(event.x, event.y)) {
                clickListener.onClick()
                return true
            }
            return false
        }
    }
}
