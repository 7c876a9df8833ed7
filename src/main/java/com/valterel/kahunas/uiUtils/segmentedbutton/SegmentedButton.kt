package com.valterel.kahunas.uiUtils.segmentedbutton

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valterel.kahunas.R
import com.valterel.kahunas.logWorkout.logCardio.SegmentItem

/**
 * A row of equally wide segments of which exactly one is checked, set up as a DSL:
 * `segmentedButton { setInitialCheckedIndex(i); initWithItems { items }; onSegmentChecked { } }`.
 * The checked segment shows its text in the item's checked text colour on the theme's primary
 * colour; the others show the unchecked text colour on the item's background colour. Tapping an
 * unchecked segment checks it and reports it to the [onSegmentChecked] listener.
 */
class SegmentedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var items: List<SegmentItem> = emptyList()
    private var checkedIndex = 0
    private var checkedListener: ((SegmentItem) -> Unit)? = null
    private val checkedBackgroundColor: Int = TypedValue().let {
        // Falls back to dark grey when the theme has no colorPrimary.
        if (context.theme.resolveAttribute(R.attr.colorPrimary, it, true)) it.data else Color.DKGRAY
    }

    init {
        orientation = HORIZONTAL
    }

    /**
     * Lets the DSL call segmentedButton { ... } on an instance.
     */
    operator fun invoke(block: SegmentedButton.() -> Unit) {
        block()
    }

    fun initWithItems(items: () -> List<SegmentItem>) {
        this.items = items()
        // Replaces any earlier segments, so the child at index i always belongs to items[i].
        removeAllViews()
        val padding = (PADDING_DP * resources.displayMetrics.density).toInt()
        this.items.forEachIndexed { index, item ->
            val segment = TextView(context).apply {
                text = item.text
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
                setOnClickListener { check(index) }
            }
            // Width 0 with weight 1 gives every segment an equal share of the row.
            addView(segment, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        // Both setInitialCheckedIndex and initWithItems refresh, so either order colours the
        // segments.
        refresh()
    }

    fun setInitialCheckedIndex(index: Int) {
        checkedIndex = index
        refresh()
    }

    fun onSegmentChecked(listener: (SegmentItem) -> Unit) {
        checkedListener = listener
    }

    private fun check(index: Int) {
        // A tap on the checked segment does nothing. setInitialCheckedIndex never calls the
        // listener.
        if (index == checkedIndex) return
        checkedIndex = index
        refresh()
        checkedListener?.invoke(items[index])
    }

    private fun refresh() {
        items.forEachIndexed { index, item ->
            val segment = getChildAt(index) as? TextView ?: return@forEachIndexed
            val checked = index == checkedIndex
            segment.isSelected = checked
            segment.setTextColor(ContextCompat.getColor(context,
                if (checked) item.checkedTextColor else item.uncheckedTextColor))
            segment.setBackgroundColor(
                if (checked) checkedBackgroundColor else ContextCompat.getColor(context, item.backgroundColor))
        }
    }

    companion object {
        private const val PADDING_DP = 10
    }
}
