// Stand-in for Stream Chat UI v6 (not served): the message screen's header, a title and a subtitle.
package io.getstream.chat.android.ui.feature.messages.header

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/** A FrameLayout, so the app can add its own buttons on top of the title. */
class MessageListHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    fun interface OnClickListener {
        fun onClick()
    }

    private val titleView = TextView(context).apply {
        setTypeface(typeface, Typeface.BOLD)
        gravity = Gravity.CENTER
    }
    private val subtitleView = TextView(context).apply { gravity = Gravity.CENTER }
    private var backButtonClickListener: OnClickListener? = null

    init {
        val pad = (16 * resources.displayMetrics.density).toInt()
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(pad * 3, pad / 2, pad * 3, pad / 2)
            addView(titleView)
            addView(subtitleView)
        }
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setTitle(title: CharSequence) {
        titleView.text = title
    }

    fun setSubtitle(subtitle: CharSequence) {
        subtitleView.text = subtitle
        subtitleView.visibility = if (subtitle.isEmpty()) GONE else VISIBLE
    }

    /** The stand-in header draws no back button of its own (the app adds one), so the listener is only kept. */
    fun setBackButtonClickListener(listener: OnClickListener) {
        backButtonClickListener = listener
    }
}
