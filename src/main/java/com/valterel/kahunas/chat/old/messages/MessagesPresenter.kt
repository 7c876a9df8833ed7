/*
 * Wires the conversations screen. init reads the views from the fragment's binding, attaches a
 * MessagesAdapter, routes its taps to openChat and applies the accent colour. Data comes in
 * through updateList, which also toggles the empty-state view, and through clearViews, which
 * blanks the list for a reload.
 */
package com.valterel.kahunas.chat.old.messages

import android.content.res.ColorStateList
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOChat
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.google.gson.Gson

/**
 * Holds the conversations screen's views. It reads them from the controller's binding when
 * constructed, so the fragment's view must already exist. A tapped conversation opens its thread.
 */
class MessagesPresenter(var controller: MessagesFragment) {

    var searchTextField: EditText? = null
    var clearButton: ImageButton? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var scrollView: NestedScrollView? = null
    var itemsRecycler: RecyclerView? = null
    /**
     * Created with the presenter and attached to the recycler; updateList and clearViews both go
     * through it.
     */
    var adapter: MessagesAdapter = MessagesAdapter()

    init {
        initUI()
    }

    private fun initUI() {
        controller.binding.headerView.titleTextView.setText(R.string.chat)
        searchTextField = controller.binding.searchEditText
        clearButton = controller.binding.clearSearchButton
        swipeRefreshLayout = controller.binding.swipeRefreshLayout
        scrollView = controller.binding.scrollView
        itemsRecycler = controller.binding.recyclerView
        itemsRecycler?.layoutManager = LinearLayoutManager(controller.context)
        itemsRecycler?.adapter = adapter
        adapter.onItemClick = { openChat(it) }
        setTheme()
    }

    fun updateList(array: ArrayList<KIOChat>) {
        adapter.updateItems(array)
        // The empty-state view follows the list just passed in.
        controller.binding.noMessagesView.visibility = if (array.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Empties the list and shows the loading spinner until the next page arrives. */
    fun clearViews() {
        adapter.updateItems(arrayListOf())
        // Hidden so the empty-state view does not appear while the next page loads.
        controller.binding.noMessagesView.visibility = View.GONE
        swipeRefreshLayout?.isRefreshing = true
    }

    fun setTheme() {
        // Without an accent colour, the default tints stay.
        val color = KIOThemeManager.shared.accentColor() ?: return
        controller.binding.headerView.backButton.imageTintList = ColorStateList.valueOf(color)
        clearButton?.imageTintList = ColorStateList.valueOf(color)
        swipeRefreshLayout?.setColorSchemeColors(color)
    }

    /** Opens the thread with the other person of the conversation, passed as JSON under "user". */
    private fun openChat(chat: KIOChat) {
        // A conversation without a user id opens nothing.
        val uuid = chat.getUserId() ?: return
        // Only the id, name and picture are passed; the thread gets no other user fields from
        // here.
        val user = KIOUser(uuid = uuid, username = chat.username, profile = chat.profile)
        // If no activity is found for the fragment's context, or the context is null, there is no
        // navigation either.
        val activity = controller.context?.let { Extensions.getActivity(it) } ?: return
        Extensions.navigateTo(
            Extensions.topNavController(activity),
            R.id.chatFragment,
            bundleOf("user" to Gson().toJson(user))
        )
    }
}
