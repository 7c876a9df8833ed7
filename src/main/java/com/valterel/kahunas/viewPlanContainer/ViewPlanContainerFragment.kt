/*
 * Shows a plan container screen. It takes a plan section, a plan JSON and a user JSON either from
 * the "backstackbundle" LiveData on the top nav controller's current back stack entry or from the
 * fragment arguments. After a 500 ms delay it copies them into ViewPlanContainerViewModel, then
 * either fetches or saves the plan and creates the provider. onStart and the delayed block show
 * the other plans button for clients with more than one workout plan, and onStop hides it.
 */
package com.valterel.kahunas.viewPlanContainer

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentViewPlansContainerBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson

class ViewPlanContainerFragment : BaseFragment<FragmentViewPlansContainerBinding>(FragmentViewPlansContainerBinding::inflate){

    lateinit var viewModel: ViewPlanContainerViewModel
    private lateinit var provider: ViewPlanContainerProvider

    /**
     * These three fields are set only by the back stack observer. Null means the matching fragment
     * argument is used instead.
     */
    private var currentUser = null as String?
    private var plan = null as String?
    private var planSection = null as Section?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this)[ViewPlanContainerViewModel::class.java]

        try{
            this.context?.let { context ->
                context.getActivity()?.let { activity ->
                    activity.topNavController()?.let { navController ->
                        navController.currentBackStackEntry?.savedStateHandle?.let { savableStateHandle ->
                            savableStateHandle.getLiveData<Bundle?>("backstackbundle")?.let { liveData ->
                                liveData.observe(viewLifecycleOwner) { bundle ->
                                    planSection = bundle?.getSerializable("plansSection") as? Section
                                    currentUser = bundle?.getString("user")
                                    // Unlike the two lines above, a bundle without a plan keeps
                                    // the previous value instead of clearing it.
                                    bundle?.getString("plan")?.let { plan = it }
                                }
                            }
                        }
                    }
                }
            }
        }catch (ex: Exception){
            ex.printStackTrace()
        }

        // Values from the back stack take precedence over the fragment arguments
        Handler(Looper.myLooper()!!).postDelayed({

            // LiveData delivers only once the view lifecycle is started, which is after
            // onViewCreated returns. The delay gives the observer a chance to fill the fields
            // before this check.
            if(planSection != null){
                viewModel.type = planSection
            }else{
                viewModel.type = arguments?.getSerializable("plansSection") as? Section
            }

            if(plan != null) {
                viewModel.setCurrentPlanFromJson(plan!!)
            }else{
                arguments?.getString("plan")?.let { plan ->
                    viewModel.setCurrentPlanFromJson(plan)
                }
            }

            // Set the current user

            val gson = Gson()

            if(currentUser != null){
                viewModel.currentUser = gson.fromJson(currentUser, KIOUser::class.java)
            }else{
                // If neither source has a user, Gson returns null for a null string, so
                // currentUser ends up null.
                viewModel.currentUser = gson.fromJson(arguments?.getString("user"), KIOUser::class.java)
            }

            // With no plan parsed from JSON the plan has to be loaded; otherwise the plan that was
            // passed in is saved.
            if(viewModel.currentPlan.value == null){
                viewModel.fetchData()
            }else{
                viewModel.saveData()
            }

            // My plans button unhide

            if(DataManager.shared.currentUser != null && DataManager.shared.currentUser?.isClient == true){
                if(viewModel.type != null && viewModel.type == Section.WorkoutPlans){
                    // A list of 2 workout plans shows the button. A null list counts as 0, so the
                    // button stays hidden.
                    if(viewModel.currentUser != null && (viewModel.currentUser?.workout_plans?.size ?: 0 > 1)){
                        binding.headerView.otherPlansButton.visibility = View.VISIBLE
                    }
                }
            }

            // provider is assigned only here, 500 ms after the view is created.
            provider = ViewPlanContainerProvider(this, viewModel)

        }, 500) // 1000ms = 1 second
    }

    override fun onStart() {
        super.onStart()
        // On the first start the delayed block may not have run yet, so type and currentUser can
        // still be unset here. The delayed block repeats this check for that case.
        if(DataManager.shared.currentUser?.isClient == true && viewModel.type == Section.WorkoutPlans && (viewModel.currentUser?.workout_plans?.size ?: 0) > 1){
            binding.headerView.otherPlansButton.visibility = View.VISIBLE
        }
    }

    override fun onStop() {

        // Hiding the button here; onStart shows it again when the same conditions still hold.
        binding.headerView.otherPlansButton.visibility = View.GONE

        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
