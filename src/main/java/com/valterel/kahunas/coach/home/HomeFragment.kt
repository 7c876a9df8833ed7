/*
 * Hosts the coach home screen and passes itself and a HomeViewModel, shared across the
 * mobile_navigation graph, to a HomeProvider that is created again each time the view is created.
 */
package com.valterel.kahunas.coach.home

import android.os.Bundle
import android.view.View
import androidx.navigation.navGraphViewModels
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentHomeBinding

class HomeFragment : BaseFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {

    var provider: HomeProvider? = null
    private val homeViewModel by navGraphViewModels<HomeViewModel>(R.id.mobile_navigation)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        provider = HomeProvider(this, homeViewModel)
    }

}
