// Stand-in for Stream Chat UI v6 (not served): a search text input.
package io.getstream.chat.android.ui.feature.search

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout

/** A FrameLayout holding the EditText, so requestFocus() reaches the input. */
class SearchInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    fun interface ContinuousInputChangedListener {
        fun onInputChanged(query: String)
    }

    private var continuousInputChangedListener: ContinuousInputChangedListener? = null
    private val input = EditText(context).apply {
        hint = "Search"
        isSingleLine = true
    }

    init {
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                continuousInputChangedListener?.onInputChanged(s?.toString().orEmpty())
            }
        })
    }

    /** Called with the whole text after every change. */
    fun setContinuousInputChangedListener(listener: ContinuousInputChangedListener?) {
        continuousInputChangedListener = listener
    }
}
