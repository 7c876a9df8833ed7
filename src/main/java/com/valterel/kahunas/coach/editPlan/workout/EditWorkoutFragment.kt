/*
 * Edits a workout plan with the same paged pattern as the diet editor, with the plan and current
 * page kept in the nested PlanViewModel. The plan is read from the arguments once, defaulting to a
 * new Detailed plan with one "Day 1". days() creates the plan and its list when missing, so the
 * pager, tabs and save never see null. EditWorkoutDayFragment pages report through dayChanged,
 * which renames tabs or removes days. Adding or removing a day bumps the generation so all pages
 * are rebuilt with current positions. Saving posts the whole day list as JSON.
 */
package com.valterel.kahunas.coach.editPlan.workout

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentEditWorkoutBinding
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOWorkout
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlanType
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.uiUtils.Section
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import okhttp3.RequestBody

/**
 * Edits a detailed workout plan of the first kind ("plan", a KIOWorkoutPlan as JSON; none for a new
 * one): its title and its workout days, a page each (EditWorkoutDayFragment), then saves it.
 */
class EditWorkoutFragment : BaseFragment<FragmentEditWorkoutBinding>(FragmentEditWorkoutBinding::inflate) {

    /** The plan being edited and the day in view, kept while the exercise screens are open. */
    class PlanViewModel : ViewModel() {
        /**
         * Filled from the arguments only while null, so edits survive view recreation.
         */
        var plan: KIOWorkoutPlan? = null
        /**
         * A missing argument means false.
         */
        var forClient = false
        /**
         * Updated by the pager callback and by adding or removing days.
         */
        var currentPage = 0
    }

    private lateinit var viewModel: PlanViewModel
    /**
     * Prefix of page ids; saved with the instance state and raised by one on restore.
     */
    private var generation = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[PlanViewModel::class.java]
        if (viewModel.plan == null) {
            viewModel.forClient = arguments?.getBoolean("forClient") == true
            // Missing or unparsable JSON gives a new Detailed plan.
            viewModel.plan = arguments?.getString("plan")?.let {
                try {
                    Gson().fromJson(it, KIOWorkoutPlan::class.java)
                } catch (e: Exception) {
                    null
                }
            } ?: KIOWorkoutPlan(type = KIOWorkoutPlanType.Detailed.value)
            // Every plan starts with at least one day.
            if (viewModel.plan?.workout_plans.isNullOrEmpty()) {
                viewModel.plan?.workout_plans = arrayListOf(KIOWorkout(name = "Day 1", exercises_list = arrayListOf()))
            }
        }
        // A plan without planId has not been saved yet.
        binding.headerView.titleTextView.text = if (viewModel.plan?.planId == null) "New Workout Plan" else "Edit Workout Plan"
        KIOThemeManager.shared.accentColor()?.let { color ->
            binding.headerView.backButton.imageTintList = ColorStateList.valueOf(color)
            binding.saveButton.backgroundTintList = ColorStateList.valueOf(color)
            binding.addDayButton.setTextColor(color)
            binding.tabLayout.setSelectedTabIndicatorColor(color)
        }
        // Filled before the watcher is attached, so the fill does not pass through it.
        binding.titleInputText.setText(viewModel.plan?.title ?: "")
        binding.titleInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.plan?.title = s?.toString()
            }
        })
        binding.headerView.backButton.setOnClickListener { activity?.onBackPressed() }
        binding.addDayButton.setOnClickListener { addDay() }
        binding.saveButton.setOnClickListener { savePressed() }
        binding.viewPager.registerOnPageChangeCallback(object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Remembered so setupPages can reopen the same day.
                viewModel.currentPage = position
            }
        })
        // Pages that the system made again have lost their day, callback and position; ids of a
        // new generation have the pager make them anew.
        savedInstanceState?.let { generation = it.getInt("generation") + 1 }
        setupPages()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The next view adds one, so the pages the system restored fail containsItem.
        outState.putInt("generation", generation)
    }

    /**
     * Never null: it creates and attaches the plan or list when missing, so callers can add to and
     * remove from it.
     */
    private fun days(): ArrayList<KIOWorkout> {
        val plan = viewModel.plan ?: KIOWorkoutPlan().also { viewModel.plan = it }
        return plan.workout_plans ?: arrayListOf<KIOWorkout>().also { plan.workout_plans = it }
    }

    private fun setupPages() {
        binding.viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun getItemCount(): Int = days().size

            // The id is generation × 10000 + position; generation 1, position 2 gives 10002.
            override fun getItemId(position: Int): Long = generation.toLong() * 10_000 + position

            // Only ids of the current generation whose position is still in range are kept.
            override fun containsItem(itemId: Long): Boolean =
                itemId / 10_000 == generation.toLong() && (itemId % 10_000) < days().size

            // Each page gets its day, the whole plan, the change callback and its position.
            override fun createFragment(position: Int): Fragment =
                EditWorkoutDayFragment(days().getOrNull(position), viewModel.plan, { day, page, final -> dayChanged(day, page, final) }, position)
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = days().getOrNull(position)?.name?.takeIf { it.isNotBlank() } ?: "Day ${position + 1}"
        }.attach()
        // coerceAtLeast(0) keeps the range valid even with no days.
        binding.viewPager.setCurrentItem(viewModel.currentPage.coerceIn(0, (days().size - 1).coerceAtLeast(0)), false)
    }

    private fun refreshPages() {
        if (view == null) return
        // Pages hold their day and position from creation, so every id changes and all pages are
        // rebuilt.
        generation += 1
        binding.viewPager.adapter?.notifyDataSetChanged()
    }

    private fun addDay() {
        // Named from the count; after a removal a name can repeat.
        days().add(KIOWorkout(name = "Day ${days().size + 1}", exercises_list = arrayListOf()))
        viewModel.currentPage = days().size - 1
        refreshPages()
        binding.viewPager.setCurrentItem(viewModel.currentPage, true)
    }

    /** A day edited in place, or (no day, final) the page's day removed; a plan keeps one day. */
    private fun dayChanged(day: KIOWorkout?, position: Int, final: Boolean) {
        if (day != null) {
            // Only final edits rename the tab, and only while the view exists.
            if (final && view != null) binding.tabLayout.getTabAt(position)?.text = day.name?.takeIf { it.isNotBlank() } ?: "Day ${position + 1}"
            return
        }
        if (!final) return
        // Refuses to remove the only day.
        if (days().size <= 1) {
            activity?.showAlert("", "A plan needs at least one day", "Ok") { dialog, _ -> dialog.dismiss() }
            return
        }
        // An out-of-range position removes nothing but still refreshes.
        if (position in days().indices) days().removeAt(position)
        // Removing the last of 3 days at position 2 moves to page 1.
        viewModel.currentPage = position.coerceAtMost(days().size - 1)
        refreshPages()
    }

    private fun savePressed() {
        val plan = viewModel.plan ?: return
        // A blank title stops the save and marks the field.
        if (plan.title.isNullOrBlank()) {
            binding.titleInputText.error = getString(R.string.field_is_required)
            return
        }
        // An empty uuid is sent for a new plan, and a plan without a type is saved as Detailed.
        val params = hashMapOf<String, RequestBody?>(
            "uuid" to ApiClient.toRequestBody(plan.planId ?: ""),
            "title" to ApiClient.toRequestBody(plan.title),
            "type" to ApiClient.toRequestBody(plan.type ?: KIOWorkoutPlanType.Detailed.value),
            "workout_plans" to ApiClient.toRequestBody(Gson().toJson(days())),
            "for_client" to ApiClient.toRequestBody(if (viewModel.forClient) "1" else "0")
        )
        // The disabled button is what blocks a second save while one is running.
        binding.saveButton.isEnabled = false
        ApiClient.savePlan(Section.WorkoutPlans, params, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // The answer can arrive after the view is gone.
                if (view != null) binding.saveButton.isEnabled = true
                activity?.showAlert("", "Plan saved", "Ok") { dialog, _ ->
                    dialog.dismiss()
                    // Leaves the editor only when the user dismisses the alert.
                    if (view != null) findNavController().navigateUp()
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                // The button comes back so the user can retry.
                if (view != null) binding.saveButton.isEnabled = true
                activity?.showFailureMessage(message)
            }
        })
    }
}
