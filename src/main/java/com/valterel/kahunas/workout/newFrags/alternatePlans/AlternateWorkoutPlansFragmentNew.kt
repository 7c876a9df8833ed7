package com.valterel.kahunas.workout.newFrags.alternatePlans

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentAlternateWorkoutPlansNewBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.google.gson.Gson

/**
 * The workout programs assigned to a client, who arrives as JSON under "user" (the signed-in user
 * when there is none); see AlternateWorkoutPlansProviderNew for what it does.
 */
class AlternateWorkoutPlansFragmentNew :
    BaseFragment<FragmentAlternateWorkoutPlansNewBinding>(FragmentAlternateWorkoutPlansNewBinding::inflate) {

    var viewModel: AlternateWorkoutPlansViewModelNew? = null
    private var provider: AlternateWorkoutPlansProviderNew? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[AlternateWorkoutPlansViewModelNew::class.java]
        // The ViewModel outlives a new view, so the user is read from the arguments only the first
        // time.
        if (viewModel?.currentUser == null) {
            viewModel?.currentUser = arguments?.getString("user")?.let { Gson().fromJson(it, KIOUser::class.java) }
                ?: DataManager.shared.currentUser
        }
        // A new provider is made for every new view, on the same ViewModel.
        provider = AlternateWorkoutPlansProviderNew(this, viewModel)
    }
}
