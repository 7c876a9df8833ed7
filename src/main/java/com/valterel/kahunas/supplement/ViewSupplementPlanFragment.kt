package com.valterel.kahunas.supplement

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentViewSupplementPlanBinding
import com.valterel.kahunas.supportingFiles.model.KIOSupplementPlan
import com.google.gson.Gson

/**
 * A supplement plan's page of the plan screen: its notes and supplements. The plan is also kept in
 * the arguments, so a page rebuilt by the system still shows it.
 */
class ViewSupplementPlanFragment(var plan: KIOSupplementPlan? = null) :
    BaseFragment<FragmentViewSupplementPlanBinding>(FragmentViewSupplementPlanBinding::inflate) {

    private var presenter: ViewSupplementPlanPresenter? = null

    init {
        // A page the system rebuilds is created with no plan, so only this copy in the arguments
        // survives.
        plan?.let { arguments = bundleOf("plan" to Gson().toJson(it)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A plan passed to the constructor is used as is. Only a rebuilt page reads it back from
        // the JSON.
        if (plan == null) {
            plan = arguments?.getString("plan")?.let { Gson().fromJson(it, KIOSupplementPlan::class.java) }
        }
        presenter = ViewSupplementPlanPresenter(this)
        // Without a plan the presenter is created but given nothing to show.
        plan?.let { presenter?.setPlan(it) }
    }
}
