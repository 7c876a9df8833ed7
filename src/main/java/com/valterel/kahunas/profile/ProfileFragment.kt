/*
 * Hosts the profile screen: once its view exists, it gets a view model scoped to this fragment and
 * builds a ProfileProvider, which sets up the presenter, wires the screen's controls and loads its
 * data.
 */
package com.valterel.kahunas.profile

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentProfileBinding

class ProfileFragment : BaseFragment<FragmentProfileBinding>(FragmentProfileBinding::inflate) {
    private lateinit var viewModel: ProfileViewModel
    var provider: ProfileProvider? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        this.viewModel = viewModel
        provider = ProfileProvider(this@ProfileFragment,viewModel)
    }

}
