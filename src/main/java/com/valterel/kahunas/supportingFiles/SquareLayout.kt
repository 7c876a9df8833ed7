package com.valterel.kahunas.supportingFiles

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A FrameLayout that is always as tall as it is wide: the height follows the measured width.
 */
class SquareLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed as the height spec, so the height set in the layout is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
