/*
 * Supplies UserDataViewModel with its constructor arguments, which the default provider cannot
 * pass. Asking for any class that UserDataViewModel cannot be assigned to throws
 * IllegalArgumentException.
 */
package com.valterel.kahunas.chat.newChat.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory for instantiating the UserDataViewModel.
 *
 * @param cid The channel ID passed to [UserDataViewModel]
 */
class UserDataViewModelFactory(
    private val cid: String,
    private val uuid: String,
    private val shallUseBackStack: Boolean
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // The unchecked cast holds because this branch is taken only when modelClass accepts a
            // UserDataViewModel.
            modelClass.isAssignableFrom(UserDataViewModel::class.java) ->
                UserDataViewModel(cid, uuid, shallUseBackStack) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class [$modelClass]")
        }
    }
}
