/*
 * Holds the home screen's search field, buttons and client list, taken from the fragment's binding
 * in init, so it must be built after that binding exists. updateList filters the given users by
 * the search text and the saved active-clients setting. It then regroups them into one
 * ClientsSection per uppercase initial and asks the fragment's provider to load more when the
 * result is short.
 */
package com.valterel.kahunas.coach.home

import android.content.res.ColorStateList
import android.widget.EditText
import android.widget.ImageButton
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valterel.kahunas.databinding.FragmentHomeBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.setCursorColor
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import java.util.ArrayList
import java.util.Locale

class HomePresenter(var controller: HomeFragment) {

    var searchTextField: EditText? = null
    var createClientButton: ImageButton? = null
    var scrollView: NestedScrollView? = null
    var clientsRecycler: RecyclerView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var clearButton: ImageButton? = null

    init {
        initUI()
    }

    private fun initUI() {
        searchTextField = controller.binding.searchEditText
        createClientButton = controller.binding.createUserButton
        scrollView = controller.binding.scrollView
        clientsRecycler = controller.binding.clientsRecyclerView
        // A fresh sectioned adapter is set here once; updateList later reads it back through a
        // cast and rebuilds its sections.
        clientsRecycler?.adapter = SectionedRecyclerViewAdapter()
        swipeRefreshLayout = controller.binding.swipeRefreshLayout
        clearButton = controller.binding.clearSearchButton

        setTheme()
    }

    fun setTheme() {
        KIOThemeManager.shared.accentColor()?.toInt()?.let {color ->
            searchTextField?.setCursorColor(controller.requireContext(), color)
            createClientButton?.imageTintList = ColorStateList.valueOf(color)
            controller.binding.filterUserButton?.imageTintList = ColorStateList.valueOf(color)
        }
    }

    fun updateList(array: ArrayList<KIOUser>) {

        val query = searchTextField?.text
        var filteredList = ArrayList<KIOUser>()

        query?.apply {
            if (this.isEmpty()) {
                filteredList.addAll(array)
            } else {
                // Only one trailing space is stripped; for example, "Ann  " is searched as "Ann ".
                val queryString = this.toString().removeSuffix(" ")
                val filteredResults = array.filter {
                    // Whether a user matches is decided by KIOUser.contains for the query string.
                    it.contains(queryString)
                }
                filteredList.addAll(filteredResults)
                // When nothing matches, provider.loadMore is called; this is skipped while the
                // provider is still null.
                if (filteredResults.isEmpty()) {
                    controller.provider?.loadMore()
                }
            }
        } ?: run {
            filteredList.addAll(array)
        }

        // Elvis binds tighter than ==, so a missing saved value counts as "false", and only the
        // exact string "true" keeps just the users with status "1".
        if (DataManager.shared.getSavedString("activeClientsSelected") ?: "false" == "true") {
            filteredList = ArrayList(filteredList.filter { it.status == "1" })
        }

        // Use the existing SectionedRecyclerViewAdapter, if any
        val adapter = clientsRecycler?.adapter as? SectionedRecyclerViewAdapter

        // Remove all existing sections
        adapter?.removeAllSections()

        // Group items by the first letter of the full name
        val groupedItems = filteredList.groupBy {
            // Keys are the uppercased first character, so "amy" and "Alan" share section "A".
            it.fullName.first().toString().uppercase(Locale.ROOT)
        }

        // Add sections for each letter header
        for (letter in groupedItems.keys.sorted()) {
            // Each key comes from the map itself, so the empty-list fallback is not reached.
            val section = ClientsSection(letter, ArrayList(groupedItems[letter] ?: emptyList()))
            adapter?.addSection(section)
        }

        // Reattach the adapter so the new sections are shown
        clientsRecycler?.adapter = adapter

        // A result of 1 to 6 users also triggers loadMore, while 0 or 7 and more does not; for
        // example, 4 matches load more and 10 do not.
        if ((1..6).contains(filteredList.size) ) {
            controller.provider?.loadMore()
        }
    }

    /**
     * Empties the search text, so the next updateList call skips the query filter.
     */
    fun clearViews() {
        searchTextField?.setText("")
    }

}
