/*
 * Hosts the client check-ins screen: when its view is created it gets the view model and decodes
 * the "user" argument from JSON into the view model's current user. It then builds the provider,
 * which creates the presenter, wires the listeners and starts the first load.
 */
package com.valterel.kahunas.checkIn.clientCheckIns

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentClientCheckInsBinding
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.google.gson.Gson

class ClientCheckInsFragment : BaseFragment<FragmentClientCheckInsBinding>(
    FragmentClientCheckInsBinding::inflate) {

    private lateinit var viewModel : ClientCheckInsViewModel
    private var providerClient: ClientCheckInsProvider? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(ClientCheckInsViewModel::class.java)
        // The user must be set before the provider is built, because the provider's first load
        // reads this user's uuid and skips the request when it is missing.
        viewModel.currentUser.value = Gson().fromJson(arguments?.getString("user"), KIOUser::class.java)
        providerClient = ClientCheckInsProvider(this, viewModel)
    }

}
