/*
 * Sets up the vault screen from the fragment's binding: a three-column grid of items, accent
 * tints, add buttons shown by user role, and a name filter driven by the search field. The
 * constructor calls initUI at once, so the fragment's binding and viewModel must already exist
 * when the presenter is built. Item taps in the adapter come back through playAudioItem, which
 * hands the item to the fragment's provider, and through openFolder, which opens the same fragment
 * again for that folder.
 */
package com.valterel.kahunas.vault

import android.content.res.ColorStateList
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOVaultItem
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.example.jean.jcplayer.view.JcPlayerView
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.gson.Gson

class VaultViewPresenter(controller: VaultViewFragment) {

    var controller: VaultViewFragment

    var searchTextField: EditText? = null
    var clearButton: ImageButton? = null
    var scrollView: NestedScrollView? = null
    var itemsRecycler: RecyclerView? = null
    var audioPlayer: JcPlayerView? = null
    var addFileButton: ImageButton? = null
    var addFolderButton: ImageButton? = null
    var exoStyledPlayer: PlayerControlView? = null
    var exoPlayerContainer: LinearLayout? = null
    var adapter: VaultAdapter
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    init {
        this.controller = controller
        this.adapter = VaultAdapter()
        initUI()
    }

    private fun initUI() {
        // A null currentFolder means the root; it sets the fallback title and allows the
        // add-folder button.
        val element = this.controller.viewModel.currentFolder
        this.controller.binding.headerView.titleTextView.text = element?.vault_name ?: "The Vault"

        this.searchTextField = this.controller.binding.searchEditText
        this.clearButton = this.controller.binding.clearSearchButton
        this.scrollView = this.controller.binding.scrollView
        this.itemsRecycler = this.controller.binding.recyclerView
        this.audioPlayer = this.controller.binding.jcplayer
        this.addFileButton = this.controller.binding.addFileButton
        this.addFolderButton = this.controller.binding.addFolderButton
        this.exoStyledPlayer = this.controller.binding.exoPlayer
        this.exoPlayerContainer = this.controller.binding.exoPlayerContainer

        // The adapter gets the fragment and the two tap callbacks before it is attached to the
        // list.
        this.adapter.init(this.controller, ::playAudioItem, ::openFolder)
        this.itemsRecycler?.adapter = this.adapter
        this.itemsRecycler?.layoutManager = GridLayoutManager(this.controller.context, 3)

        this.swipeRefreshLayout = this.controller.binding.swipeRefreshLayout
        // Runs after the view fields are assigned, because setTheme tints them.
        setTheme()
        // Only top-level coaches may add files; folders can only be added at the root.
        if (DataManager.shared.currentUser?.isCoach == true && DataManager.shared.currentUser?.isChildCoach != true) {
            this.addFileButton?.visibility = View.VISIBLE
            if (element == null) this.addFolderButton?.visibility = View.VISIBLE
            else this.addFolderButton?.visibility = View.GONE
        } else {
            this.addFileButton?.visibility = View.GONE
            this.addFolderButton?.visibility = View.GONE

        }
    }

    /**
     * With an empty search the list goes to the adapter unchanged. Otherwise only items whose
     * vault_name contains the text, ignoring case, are kept. For example, "ab" keeps "Lab notes"
     * and drops items with a null name.
     */
    fun updateList(array: ArrayList<KIOVaultItem>?) {
        val notFound = controller.binding.notFoundView
        // Hidden first so that a not-found state from an earlier call does not stay on screen.
        notFound?.visibility = View.GONE
        val search = this.searchTextField?.text
        if (!search.isNullOrEmpty()) {
            val filteredArray = array?.filter {
                it.vault_name?.contains(search.toString(), true) == true
            }

            this.adapter.updateItems(ArrayList(filteredArray ?: emptyList()))
            // With no match it asks the provider for more items. Not-found shows only when the
            // viewModel reports that no more can be loaded.
            if (filteredArray == null || filteredArray.isEmpty()) {
                this.controller.provider?.loadMore()
                if (!this.controller.viewModel.loadMoreEnabled) notFound?.visibility = View.VISIBLE
            }
        } else {
            this.adapter.updateItems(array)
            if (array.isNullOrEmpty()) {
                if (!this.controller.viewModel.loadMoreEnabled) notFound?.visibility = View.VISIBLE
            }
        }
    }

    private fun openFolder(item: KIOVaultItem) {
        with(Extensions) {
            controller.context?.getActivity()?.topNavController()?.navigateTo(
                R.id.vaultViewFragment,
                bundleOf("currentFolder" to Gson().toJson(item))
            )
        }
    }

    private fun playAudioItem(item: KIOVaultItem) {
        this.controller.provider?.playAudio(item)
    }

    fun clearViews() {
        // After this, the next updateList call shows the full list, because the filter is skipped
        // on empty text.
        this.searchTextField?.setText("")
    }

    fun setTheme() {
        // With no accent color the method returns early and leaves the views' default tints.
        val color = KIOThemeManager.shared.accentColor() ?: return
        this.searchTextField?.setCursorColor(this.controller.requireContext(), color)
        this.controller.binding.headerView.backButton.imageTintList = ColorStateList.valueOf(color)
        this.addFileButton?.imageTintList = ColorStateList.valueOf(color)
        this.addFolderButton?.imageTintList = ColorStateList.valueOf(color)
    }

}
