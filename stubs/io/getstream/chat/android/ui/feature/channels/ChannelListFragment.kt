// Stand-in for Stream Chat UI v6 (not served): lists the current user's channels, with header and search.
package io.getstream.chat.android.ui.feature.channels

import android.graphics.Typeface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.displayName
import io.getstream.chat.android.ui.feature.search.SearchInputView
import kotlinx.coroutines.launch

/**
 * Channels of ChatClient's current user, newest message first. A tap goes to the hosting activity (or
 * parent fragment) when it is a [ChannelListItemClickListener].
 */
open class ChannelListFragment : Fragment() {

    /**
     * Typing in the search input only filters the channels already loaded, by display name. The
     * library's fragment runs a message search instead and shows its results in a separate list.
     */
    fun interface ChannelListItemClickListener {
        fun onChannelClick(channel: Channel)
    }

    class Builder {
        private var fragment: ChannelListFragment? = null
        private var themeResId = 0
        private var showSearch = true
        private var showHeader = true

        /** Use this (sub)class instance instead of a plain ChannelListFragment. */
        fun setFragment(fragment: ChannelListFragment): Builder = apply { this.fragment = fragment }

        fun customTheme(@StyleRes themeResId: Int): Builder = apply { this.themeResId = themeResId }

        fun showSearch(showSearch: Boolean): Builder = apply { this.showSearch = showSearch }

        fun showHeader(showHeader: Boolean): Builder = apply { this.showHeader = showHeader }

        fun build(): ChannelListFragment = (fragment ?: ChannelListFragment()).apply {
            arguments = bundleOf(ARG_THEME to themeResId, ARG_SHOW_SEARCH to showSearch, ARG_SHOW_HEADER to showHeader)
        }
    }

    private var channels: List<Channel> = emptyList()
    private var query = ""
    private var shown: List<Channel> = emptyList()
    private lateinit var emptyView: TextView

    private class Row(val layout: LinearLayout, val name: TextView, val lastMessage: TextView) : RecyclerView.ViewHolder(layout)

    private val adapter = object : RecyclerView.Adapter<Row>() {
        override fun getItemCount(): Int = shown.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
            val name = TextView(parent.context).apply { setTypeface(typeface, Typeface.BOLD) }
            val lastMessage = TextView(parent.context)
            val pad = (12 * parent.resources.displayMetrics.density).toInt()
            val layout = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(pad, pad, pad, pad)
                addView(name)
                addView(lastMessage)
            }
            return Row(layout, name, lastMessage)
        }

        override fun onBindViewHolder(holder: Row, position: Int) {
            val channel = shown[position]
            holder.name.text = channel.displayName(ChatClient.instance().getCurrentUser()?.id)
            val last = channel.messages.lastOrNull { it.parentId == null && it.deletedAt == null }
            holder.lastMessage.text = last?.let { it.text.ifEmpty { "Attachment" } } ?: "No messages yet"
            holder.layout.setOnClickListener { onChannelClick(channel) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = arguments
        val themeResId = args?.getInt(ARG_THEME) ?: 0
        val context = if (themeResId != 0) ContextThemeWrapper(requireContext(), themeResId) else requireContext()
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        if (args?.getBoolean(ARG_SHOW_HEADER, true) != false) {
            root.addView(TextView(context).apply {
                text = ChatClient.instance().getCurrentUser()?.name?.ifEmpty { null } ?: "Chats"
                setTypeface(typeface, Typeface.BOLD)
                gravity = Gravity.CENTER
                setPadding(pad, pad, pad, pad)
            })
        }
        if (args?.getBoolean(ARG_SHOW_SEARCH, true) != false) {
            root.addView(SearchInputView(context).apply {
                setContinuousInputChangedListener { text ->
                    query = text
                    render()
                }
            })
        }
        emptyView = TextView(context).apply {
            text = "No channels yet"
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
        }
        root.addView(emptyView)
        root.addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ChannelListFragment.adapter
        }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Channels are read straight from the client's state. Only those with the current
                // user as a member are kept, sorted by newest message. The library's fragment
                // queries channels through a view model and pages in more as the list scrolls,
                // which happens nowhere here.
                ChatClient.instance().channels.collect { all ->
                    val userId = ChatClient.instance().getCurrentUser()?.id
                    channels = all.values
                        .filter { channel -> channel.members.any { it.user.id == userId } }
                        .sortedByDescending { channel -> channel.messages.lastOrNull()?.createdAt?.time ?: 0L }
                    render()
                }
            }
        }
    }

    /** Keeps the channels whose name contains the search text. */
    private fun render() {
        val userId = ChatClient.instance().getCurrentUser()?.id
        shown = channels.filter { query.isBlank() || it.displayName(userId).contains(query, ignoreCase = true) }
        adapter.notifyDataSetChanged()
        emptyView.visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun onChannelClick(channel: Channel) {
        val listener = activity as? ChannelListItemClickListener ?: parentFragment as? ChannelListItemClickListener
        listener?.onChannelClick(channel)
    }

    companion object {
        private const val ARG_THEME = "stream_theme"
        private const val ARG_SHOW_SEARCH = "stream_show_search"
        private const val ARG_SHOW_HEADER = "stream_show_header"

        @JvmStatic
        fun newInstance(initializer: Builder.() -> Unit = {}): ChannelListFragment = Builder().apply(initializer).build()
    }
}
