/*
 * Creates the screen's view model once the view exists and passes it, with the fragment, to a
 * VideoLibProvider that does all wiring and loading.
 */
package com.valterel.kahunas.videoLib

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentVideoLibBinding

class VideoLibFragment : BaseFragment<FragmentVideoLibBinding>(
    FragmentVideoLibBinding::inflate
) {

    private lateinit var viewModel: VideoLibViewModel
    var provider: VideoLibProvider? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(VideoLibViewModel::class.java)
        // The provider reads binding and viewLifecycleOwner, so it can only be built here, after
        // super has set the view up.
        provider = VideoLibProvider(this, viewModel)
    }
}
