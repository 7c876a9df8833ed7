/*
 * Builds the forms screen once its view exists: it gets the fragment-scoped view model, then hands
 * the fragment and view model to CheckInsFormsProvider.
 */
package com.valterel.kahunas.checkIn.checkInsForms

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentCheckInsFormsBinding

/**
 * Screen listing the check-in forms, page by page, with pull-to-refresh.
 */
class CheckInsFormsFragment : BaseFragment<FragmentCheckInsFormsBinding>(FragmentCheckInsFormsBinding::inflate) {
    var provider: CheckInsFormsProvider? = null
    private lateinit var viewModel: CheckInsFormsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the loaded list survives configuration changes.
        viewModel = ViewModelProvider(this)[CheckInsFormsViewModel::class.java]
        provider = CheckInsFormsProvider(this, viewModel)
    }
}
