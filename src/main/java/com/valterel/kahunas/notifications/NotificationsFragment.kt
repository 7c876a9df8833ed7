/*
 * Hosts the notifications screen. Once its view exists, it gets a NotificationsViewModel scoped to
 * this fragment and passes it the "selectedUserUUID" argument, which is null when absent. It then
 * builds a NotificationsProvider from the fragment and that view model.
 */
package com.valterel.kahunas.notifications

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentNotificationsBinding

class NotificationsFragment : BaseFragment<FragmentNotificationsBinding>(FragmentNotificationsBinding::inflate) {
    var provider: NotificationsProvider? = null
    private lateinit var viewModel: NotificationsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this)[NotificationsViewModel::class.java]
        viewModel.setSelectedUser(arguments?.getString("selectedUserUUID"))
        provider = NotificationsProvider(this, viewModel)
    }
}
