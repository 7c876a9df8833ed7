package com.valterel.kahunas.vault

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.VaultViewFragmentBinding
import com.valterel.kahunas.supportingFiles.model.KIOVaultItem
import com.google.gson.Gson

/**
 * The vault: its top level, or the folder given as JSON in the "currentFolder" argument. Audio
 * plays in the screen's player bar until the screen goes away.
 */
class VaultViewFragment : BaseFragment<VaultViewFragmentBinding>(VaultViewFragmentBinding::inflate) {

    lateinit var viewModel: VaultViewModel
    var provider: VaultViewProvider? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[VaultViewModel::class.java]
        // The view model outlives the view, so the argument is read only when no folder is kept
        // yet. After a recreation, the kept folder wins over the arguments.
        if (viewModel.currentFolder == null) {
            arguments?.getString("currentFolder")?.let {
                viewModel.currentFolder = Gson().fromJson(it, KIOVaultItem::class.java)
            }
        }
        provider = VaultViewProvider(this, viewModel)
    }

    override fun onPause() {
        // Audio is paused while the screen is not in front, and can resume later on the same
        // player.
        provider?.pauseAudio()
        super.onPause()
    }

    override fun onDestroyView() {
        // Kills the player before the view goes. Dropping the provider means a later pause never
        // reaches a player of a destroyed view.
        provider?.stopAudio()
        provider = null
        super.onDestroyView()
    }
}
