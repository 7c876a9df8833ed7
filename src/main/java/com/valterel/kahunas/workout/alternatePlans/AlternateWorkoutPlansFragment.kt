/*
 * Lists a user's workout plans and hands the tapped one back to the previous screen through that
 * screen's SavedStateHandle, then pops back to it. The list is kept in the shared
 * AlternateWorkoutPlansViewModel.plansList, which is filled from the user's workout_plans only
 * while it is null. The add button resets it to null before opening the plans list, so the next
 * onViewCreated fills it again from the user. The plan the user follows is marked in the accent
 * colour.
 */
package com.valterel.kahunas.workout.alternatePlans

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.AlternateWorkoutPlansSingleItemBinding
import com.valterel.kahunas.databinding.FragmentAlternateWorkoutPlansBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson

/**
 * The workout plans of a client (first plans), from the user that arrives as JSON under "user"
 * (the signed-in user when there is none). Picking one hands it back to the plan screen below
 * (under "backstackbundle": plansSection, plan, user) and returns there; a coach can also assign
 * another plan.
 */
class AlternateWorkoutPlansFragment : BaseFragment<FragmentAlternateWorkoutPlansBinding>(FragmentAlternateWorkoutPlansBinding::inflate) {

    var viewModel: AlternateWorkoutPlansViewModel? = null
    private var presenter: AlternateWorkoutPlansPresenter? = null
    /**
     * Made with the fragment, not its view, and set on the recycler view again each time
     * onViewCreated runs.
     */
    private val adapter = PlansAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[AlternateWorkoutPlansViewModel::class.java]
        // A user passed as JSON in the arguments is used first; otherwise DataManager's current
        // user, which may be null.
        viewModel?.currentUser = arguments?.getString("user")?.let { Gson().fromJson(it, KIOUser::class.java) }
            ?: DataManager.shared.currentUser

        presenter = AlternateWorkoutPlansPresenter(this)
        presenter?.recyclerView?.layoutManager = LinearLayoutManager(context)
        presenter?.recyclerView?.adapter = adapter

        // A list that is already loaded is kept instead of being read again from the user.
        if (AlternateWorkoutPlansViewModel.plansList == null) {
            AlternateWorkoutPlansViewModel.plansList = viewModel?.currentUser?.workout_plans ?: arrayListOf()
        }
        adapter.updateItems(AlternateWorkoutPlansViewModel.plansList)

        presenter?.backButton?.setOnClickListener { activity?.onBackPressed() }
        presenter?.addButton?.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("plansSection", Section.WorkoutPlans)
            // The user goes as a JSON string, put under "assignToUser" with putSerializable.
            bundle.putSerializable("assignToUser", Gson().toJson(viewModel?.currentUser))
            // The plans are read again from the user when coming back, as one may be added.
            AlternateWorkoutPlansViewModel.plansList = null
            activity?.topNavController()?.navigateTo(R.id.plansListFragment, bundle)
        }
    }

    private fun openPlan(plan: KIOWorkoutPlan) {
        val bundle = Bundle()
        bundle.putSerializable("plansSection", Section.WorkoutPlans)
        // The plan and the user go as JSON strings.
        bundle.putString("plan", Gson().toJson(plan))
        bundle.putString("user", Gson().toJson(viewModel?.currentUser))
        // With no top nav controller, tapping a plan does nothing.
        val navController = activity?.topNavController() ?: return
        // The bundle is stored on the previous entry before popping, so the screen below finds it
        // under "backstackbundle" when it shows again.
        navController.previousBackStackEntry?.savedStateHandle?.set("backstackbundle", bundle)
        navController.popBackStack()
    }

    private inner class PlansAdapter : RecyclerView.Adapter<PlansAdapter.ViewHolder>() {
        private var items: List<KIOWorkoutPlan> = listOf()

        fun updateItems(newItems: List<KIOWorkoutPlan>?) {
            items = newItems ?: listOf()
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(AlternateWorkoutPlansSingleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val plan = items[position]
            val item = holder.binding
            item.alternateWorkoutPlanSingleTitle.text = plan.title ?: ""
            // Every row hides its progress bar and delete button.
            item.alternateWorkoutPlanProgressBar.visibility = View.INVISIBLE
            item.alternateWorkoutPlanDeleteBtn.visibility = View.GONE
            // The plan being shown is marked in the accent colour.
            val current = viewModel?.currentUser?.workout_plan_id
            val accent = KIOThemeManager.shared.accentColor()
            // The user's workout_plan_id is matched against either the plan's uuid or its id; with
            // no accent colour or no id, the text keeps the default colour.
            if (accent != null && current != null && (plan.uuid == current || plan.id == current)) {
                item.alternateWorkoutPlanSingleTitle.setTextColor(accent)
            } else {
                item.alternateWorkoutPlanSingleTitle.setTextColor(
                    item.root.context.getColor(R.color.TextColor)
                )
            }
            // The bar is tinted even though every row hides it.
            accent?.let { item.alternateWorkoutPlanProgressBar.indeterminateTintList = ColorStateList.valueOf(it) }
            // Tapping a row hands the plan back and leaves this screen.
            item.root.setOnClickListener { openPlan(plan) }
        }

        inner class ViewHolder(val binding: AlternateWorkoutPlansSingleItemBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
