/*
 * Hosts the notifications screen: once its view exists, it gets a ViewModel scoped to this
 * fragment and builds a Provider, which in turn builds the Presenter that styles the header and
 * wires the back button.
 */
package com.valterel.kahunas.supportingFiles.template

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentNotificationsBinding

class Fragment : BaseFragment<FragmentNotificationsBinding>(FragmentNotificationsBinding::inflate) {

    private lateinit var viewModel: ViewModel
    var provider: Provider? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize ViewModel
        viewModel = ViewModelProvider(this)[ViewModel::class.java]

        // Set up Provider with Presenter and Targets
        provider = Provider(this, viewModel)
    }
}
