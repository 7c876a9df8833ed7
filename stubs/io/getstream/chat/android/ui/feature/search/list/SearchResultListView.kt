// Stand-in for Stream Chat UI v6 (not served): lists message search results.
package io.getstream.chat.android.ui.feature.search.list

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.getstream.chat.android.models.Message

class SearchResultListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    fun interface SearchResultSelectedListener {
        fun onSearchResultSelected(message: Message)
    }

    private var results: List<Message> = emptyList()
    private var selectedListener: SearchResultSelectedListener? = null
    private val emptyView = TextView(context).apply {
        gravity = Gravity.CENTER
        visibility = GONE
    }

    private class Row(val layout: LinearLayout, val author: TextView, val text: TextView) : RecyclerView.ViewHolder(layout)

    private val adapter = object : RecyclerView.Adapter<Row>() {
        override fun getItemCount(): Int = results.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
            val author = TextView(parent.context).apply { setTypeface(typeface, Typeface.BOLD) }
            val text = TextView(parent.context)
            val pad = (12 * parent.resources.displayMetrics.density).toInt()
            val layout = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(pad, pad, pad, pad)
                addView(author)
                addView(text)
            }
            return Row(layout, author, text)
        }

        override fun onBindViewHolder(holder: Row, position: Int) {
            val message = results[position]
            holder.author.text = message.user.name.ifEmpty { message.user.id }
            holder.text.text = message.text
            holder.layout.setOnClickListener { selectedListener?.onSearchResultSelected(message) }
        }
    }

    private val recyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = this@SearchResultListView.adapter
    }

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(emptyView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** Shows the [messages] found for [query], or a "no results" line when there are none. */
    fun showMessages(query: String, messages: List<Message>) {
        results = messages
        adapter.notifyDataSetChanged()
        emptyView.text = if (query.isBlank()) "" else "No results for \"$query\""
        emptyView.visibility = if (messages.isEmpty() && query.isNotBlank()) VISIBLE else GONE
    }

    /**
     * In this stub, loading only puts the centered text over the rows already shown, while the
     * library's view shows a progress bar.
     */
    fun showLoading() {
        emptyView.text = "Searching\u2026"
        emptyView.visibility = VISIBLE
    }

    /**
     * The library's view also takes a load-more listener for paging results; this stub has no such
     * hook.
     */
    fun setSearchResultSelectedListener(listener: SearchResultSelectedListener?) {
        selectedListener = listener
    }
}
