package com.valterel.kahunas.coach.plans

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentPlansListBinding
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson

/**
 * The coach's plans of one section ("plansSection": diet, workout, supplement plans, check-in or
 * Q&A forms), searchable and paged. Opened for a client ("assignToUser", the client as JSON), a
 * tap gives the plan to that client; otherwise it opens the plan.
 */
class PlansListFragment : BaseFragment<FragmentPlansListBinding>(FragmentPlansListBinding::inflate) {

    lateinit var viewModel: PlansListViewModel
    var provider: PlansListProvider? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[PlansListViewModel::class.java]
        // A missing or non-Section argument leaves the ViewModel's current section, which starts
        // as DietPlans.
        viewModel.section = arguments?.getSerializable("plansSection") as? Section ?: viewModel.section
        // Missing or unparsable client JSON means browsing, where a tap opens the plan.
        viewModel.assignToUser = arguments?.getString("assignToUser")?.let {
            try {
                Gson().fromJson(it, KIOUser::class.java)
            } catch (e: Exception) {
                null
            }
        }
        // Building the provider wires the views and starts loading page 1 at once.
        provider = PlansListProvider(this, viewModel)
    }
}
