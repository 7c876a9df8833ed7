package com.valterel.kahunas.coach.plans.newFrag.workoutPlans

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentPlansListNewBinding
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson

/**
 * The coach's workout programs, searchable and paged. Opened for a client ("assignToUser", the
 * client as JSON) a tap gives the program to the client; otherwise it opens the program.
 */
class PlansListFragmentNew : BaseFragment<FragmentPlansListNewBinding>(FragmentPlansListNewBinding::inflate) {

    lateinit var viewModel: PlansListViewModelNew
    var provider: PlansListProviderNew? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[PlansListViewModelNew::class.java]
        // Defaults to workout programs when the argument is missing or not a Section.
        viewModel.section = arguments?.getSerializable("plansSection") as? Section ?: Section.WorkoutPlans
        // The client JSON comes from "assignToUser", else from "user". Missing or unparsable JSON
        // means browsing, where a tap opens the program.
        viewModel.assignToUser = (arguments?.getSerializable("assignToUser") as? String
            ?: arguments?.getString("user"))?.let {
            try {
                Gson().fromJson(it, KIOUser::class.java)
            } catch (e: Exception) {
                null
            }
        }
        provider = PlansListProviderNew(this, viewModel)
    }
}
