/*
 * Shows the plan sections in a recycler and opens a destination for the tapped one on the
 * top-level nav controller, passing the section under the "plansSection" key. Vault and workout
 * plans have their own routes, and workout plans split by whether the current user is a coach.
 * Every other section shares one plans list screen.
 */
package com.valterel.kahunas.coach.plans

import android.os.Bundle
import android.view.View
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentPlansBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.uiUtils.Section
import com.valterel.kahunas.uiUtils.SectionsAdapter

class PlansFragment : BaseFragment<FragmentPlansBinding>(FragmentPlansBinding::inflate) {

    val sections = arrayListOf(
        Section.DietPlans, Section.WorkoutPlans, Section.SupplementPlans,
        Section.CheckIns, Section.QnA, Section.Vault)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The middle argument is an empty lambda; sections reported through the trailing lambda go
        // to navigateToSection.
        binding.sectionsRecycler.adapter = SectionsAdapter(sections, { }) { navigateToSection(it) }
    }

    private fun navigateToSection(section: Section) {
        val sectionBundle = Bundle()
        sectionBundle.putSerializable("plansSection", section)
        when (section) {
            // Each route uses a null-safe chain, so with no context, activity or nav controller
            // the tap does nothing.
            Section.Vault -> context?.getActivity()?.topNavController()?.navigateTo(R.id.vaultViewFragment, sectionBundle)
            Section.WorkoutPlans -> {
                // A null current user fails the == true check and gets the non-coach screen.
                if (DataManager.shared.currentUser?.isCoach == true)
                    context?.getActivity()?.topNavController()?.navigateTo(R.id.planListTabsFragment, sectionBundle)
                else
                    context?.getActivity()?.topNavController()?.navigateTo(R.id.plansListFragmentNew, sectionBundle)
            }
            else -> context?.getActivity()?.topNavController()?.navigateTo(R.id.plansListFragment, sectionBundle)
        }
    }
}
