package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentEditDetailedPlanBinding

/**
 * Edits a detailed workout program: its title, overview, tags and days (a page each, with their
 * exercises), then saves it. Arguments: "plan" (a KIOWorkoutPlanNew as JSON) or "planuuid" to load
 * it (none for a new program), and "user", the client it is edited for.
 */
class EditDetailedPlanNewFragment :
    BaseFragment<FragmentEditDetailedPlanBinding>(FragmentEditDetailedPlanBinding::inflate) {

    lateinit var viewModel: EditDetailedPlanNewViewModel
    var provider: EditDetailedPlanNewProvider? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model belongs to the fragment and outlives its view. A provider built for a new
        // view finds the plan already there and shows it instead of reloading it.
        viewModel = ViewModelProvider(this)[EditDetailedPlanNewViewModel::class.java]
        // A new provider is made with each view. Its init makes it the editor instance and the
        // exercise screens' target.
        provider = EditDetailedPlanNewProvider(this, viewModel)
    }

    /** Exercise screens opened from here add to this program until the editor itself is gone. */
    override fun onDestroy() {
        // Release only clears the statics that still point at this provider.
        provider?.release()
        super.onDestroy()
    }
}
