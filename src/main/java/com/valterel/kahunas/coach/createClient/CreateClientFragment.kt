/*
 * Hosts the new-client screen. Once the view exists it creates a view model scoped to this
 * fragment and passes both to CreateClientProvider, so provider stays null until onViewCreated
 * runs.
 */
package com.valterel.kahunas.coach.createClient

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentCreateClientBinding

class CreateClientFragment : BaseFragment<FragmentCreateClientBinding>(FragmentCreateClientBinding::inflate) {

    private lateinit var viewModel: CreateClientViewModel
    var provider: CreateClientProvider? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[CreateClientViewModel::class.java]
        provider = CreateClientProvider(controller = this, viewModel = viewModel)
    }
}
