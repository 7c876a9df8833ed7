package com.valterel.kahunas.vault

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOPagination
import com.valterel.kahunas.supportingFiles.model.KIOVaultItem

/**
 * The vault folder shown (null: the vault's top level), its items loaded so far and the page they
 * reached; loadMoreEnabled stays on while the API has more pages.
 */
class VaultViewModel : ViewModel() {
    var currentFolder: KIOVaultItem? = null
    var array: MutableLiveData<ArrayList<KIOVaultItem>> = MutableLiveData()
    var pagination: KIOPagination? = null
    /**
     * Goes false when a response's nextpage is not past the page just loaded, or when the API
     * reports nothing found. Pull-to-refresh sets it back to true.
     */
    var loadMoreEnabled: Boolean = true
}
