/*
 * Loads the diet plan from the arguments into EditDietPlanViewModel once, asks for a plan type
 * when there is none, and shows one EditDietDayFragment per day in a ViewPager2 with tabs. Day
 * pages report back through dayChanged, which renames a tab or removes a day. Adding or removing a
 * day bumps the adapter's generation, so every page id changes and the pager recreates all pages
 * with current positions. The generation is saved with the instance state, so pages the system
 * restores are dropped for new ones. savePressed turns each day into a dictionary for the plan
 * type and posts the plan, guarded by viewModel.saving.
 */
package com.valterel.kahunas.coach.editPlan.diet

import android.app.AlertDialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentEditWorkoutBinding
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIODietDay
import com.valterel.kahunas.supportingFiles.model.KIODietPlan
import com.valterel.kahunas.supportingFiles.model.KIODietPlanType
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.uiUtils.Section
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import okhttp3.RequestBody

/**
 * Edits a diet plan (full meals, macros-only meals or a total per day): its title and its days, a
 * page each, then saves it. Arguments: "plan" (a KIODietPlan as JSON with its days; none for a new
 * plan, whose type is asked first) and "forClient".
 */
class EditDietPlanFragment : BaseFragment<FragmentEditWorkoutBinding>(FragmentEditWorkoutBinding::inflate) {

    /**
     * Scoped to this fragment, so the plan and page survive view recreation and trips to the meal
     * screens.
     */
    lateinit var viewModel: EditDietPlanViewModel
    /**
     * Null until setData runs, which is while the type dialog is still open.
     */
    private var pagesAdapter: DaysAdapter? = null
    /** The first generation of page ids: after the ids of pages that the system made again. */
    private var firstGeneration = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[EditDietPlanViewModel::class.java]
        // Arguments are read only the first time; later views reuse the edited plan.
        if (viewModel.plan == null) {
            viewModel.forClient = arguments?.getBoolean("forClient") == true
            // Unparsable JSON gives no plan, so the type is asked for.
            viewModel.plan = arguments?.getString("plan")?.let {
                try {
                    Gson().fromJson(it, KIODietPlan::class.java)
                } catch (e: Exception) {
                    null
                }
            }
            // The plan's own type wins; otherwise the first day's type is used.
            viewModel.planType = viewModel.plan?.type ?: viewModel.plan?.diet_days?.firstOrNull()?.type
        }
        // Pages that the system made again have lost their day, callback and position.
        savedInstanceState?.let { firstGeneration = it.getInt("generation") + 1 }
        setTheme()
        initTargets()
        // Both a missing plan and a plan without any type go through the type dialog before pages
        // are built.
        if (viewModel.plan == null || viewModel.planType == null) askPlanType() else setData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Without pages yet, firstGeneration is kept. Example: saving 3 gives the next view 4, so
        // restored pages with ids 30000+ fail containsItem and are replaced.
        outState.putInt("generation", pagesAdapter?.generation ?: firstGeneration)
    }

    private fun setTheme() {
        // A plan without planId has not been saved yet.
        binding.headerView.titleTextView.text = if (viewModel.plan?.planId == null) "New Nutrition Plan" else "Edit Nutrition Plan"
        KIOThemeManager.shared.accentColor()?.let { color ->
            binding.headerView.backButton.imageTintList = ColorStateList.valueOf(color)
            binding.saveButton.backgroundTintList = ColorStateList.valueOf(color)
            binding.addDayButton.setTextColor(color)
            binding.tabLayout.setSelectedTabIndicatorColor(color)
        }
    }

    private fun initTargets() {
        binding.headerView.backButton.setOnClickListener { activity?.onBackPressed() }
        binding.saveButton.setOnClickListener { savePressed() }
        binding.addDayButton.setOnClickListener { addDay() }
        binding.titleInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.plan?.name = s?.toString()
            }
        })
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Remembered so setData and refreshPages can return to the same day.
                viewModel.currentPage = position
            }
        })
    }

    /** A new plan starts by choosing how its meals are given. */
    private fun askPlanType() {
        val types = listOf("Full meals" to KIODietPlanType.Full, "Macros only" to KIODietPlanType.MacrosOnly,
            "Total for the day" to KIODietPlanType.TotalForDay)
        AlertDialog.Builder(requireContext())
            .setTitle("Plan type")
            .setItems(types.map { it.first }.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                // The plan and its new days store the type's value.
                val type = types[which].second.value
                viewModel.planType = type
                // A parsed plan that lacked a type is kept, and only its type is set.
                val plan = viewModel.plan ?: KIODietPlan()
                plan.type = type
                // A plan without days gets one empty "Day 1" of the chosen type.
                if (plan.diet_days.isNullOrEmpty()) plan.diet_days = arrayListOf(KIODietDay(diet_plan_day = "Day 1", type = type, meals_list = arrayListOf()))
                viewModel.plan = plan
                // The dialog can outlive the view, so pages are built only if the view still
                // exists.
                if (view != null) setData()
            }
            .setOnCancelListener { findNavController().navigateUp() }
            .show()
    }

    private fun setData() {
        val plan = viewModel.plan ?: return
        binding.titleInputText.setText(plan.title ?: "")
        // Every plan shown has at least one day, which keeps the page clamp below valid.
        if (plan.diet_days.isNullOrEmpty()) {
            plan.diet_days = arrayListOf(KIODietDay(diet_plan_day = "Day 1", type = viewModel.planType, meals_list = arrayListOf()))
        }
        // Starts at firstGeneration, so the ids of restored pages never match.
        val adapter = DaysAdapter().also { it.generation = firstGeneration }
        pagesAdapter = adapter
        binding.viewPager.adapter = adapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = viewModel.plan?.getDayTitle(position)
        }.attach()
        // Clamps a remembered page to the current days, for example page 4 with 3 days gives 2.
        binding.viewPager.setCurrentItem(viewModel.currentPage.coerceIn(0, adapter.itemCount - 1), false)
    }

    private fun refreshPages() {
        if (view == null) return
        pagesAdapter?.let {
            // Pages hold their day and position from creation, so a new generation makes the pager
            // drop them all and build fresh ones.
            it.generation += 1
            it.notifyDataSetChanged()
        }
    }

    private fun addDay() {
        val days = viewModel.plan?.diet_days ?: return
        // Named from the count, so after a removal a name can repeat; three days give "Day 4".
        days.add(KIODietDay(diet_plan_day = "Day ${days.size + 1}", type = viewModel.planType, meals_list = arrayListOf()))
        viewModel.currentPage = days.size - 1
        refreshPages()
        binding.viewPager.setCurrentItem(viewModel.currentPage, true)
    }

    /**
     * A page's change: a day edited in place (its tab title follows), or with no day and final the
     * page's day removed (a plan keeps at least one day).
     */
    private fun dayChanged(day: KIODietDay?, position: Int, final: Boolean) {
        // Days are edited in place on the shared plan; only a final change refreshes the tab
        // title.
        if (day != null) {
            if (final) binding.tabLayout.getTabAt(position)?.text = viewModel.plan?.getDayTitle(position)
            return
        }
        // A non-final null day is ignored.
        if (!final) return
        val days = viewModel.plan?.diet_days ?: return
        // Refuses to remove the only day and shows an alert.
        if (days.size <= 1) {
            activity?.showAlert("", "A plan needs at least one day", "Ok") { dialog, _ -> dialog.dismiss() }
            return
        }
        // An out-of-range position removes nothing but still refreshes the pages.
        if (position in days.indices) days.removeAt(position)
        // Stays on the same index, or moves back when the last day went: removing position 2 of 3
        // lands on 1.
        viewModel.currentPage = position.coerceAtMost(days.size - 1)
        refreshPages()
    }

    private fun savePressed() {
        val plan = viewModel.plan ?: return
        // Ignores taps while a save is in flight.
        if (viewModel.saving) return
        // An empty or blank title stops the save and marks the field.
        if (plan.title.isNullOrBlank()) {
            binding.titleInputText.error = getString(R.string.field_is_required)
            return
        }
        // A plan that never got a type is saved as full meals.
        val type = viewModel.planType ?: KIODietPlanType.Full.value
        // An empty uuid is sent for a plan not yet saved.
        val params = hashMapOf<String, RequestBody?>(
            "uuid" to ApiClient.toRequestBody(plan.planId ?: ""),
            "title" to ApiClient.toRequestBody(plan.title),
            "type" to ApiClient.toRequestBody(type),
            "diet_days" to ApiClient.toRequestBody(Gson().toJson(plan.diet_days.orEmpty().map { it.getDict(type) })),
            "for_client" to ApiClient.toRequestBody(if (viewModel.forClient) "1" else "0")
        )
        // Sent only for plans bound to a client.
        plan.client_uuid?.let { params["user_uuid"] = ApiClient.toRequestBody(it) }
        viewModel.saving = true
        binding.saveButton.isEnabled = false
        ApiClient.savePlan(Section.DietPlans, params, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                viewModel.saving = false
                // The answer can arrive after the view is gone; only the flag is reset then.
                if (view != null) binding.saveButton.isEnabled = true
                activity?.showAlert("", "Plan saved", "Ok") { dialog, _ ->
                    dialog.dismiss()
                    // Leaves the editor only when the user dismisses the alert.
                    if (view != null) findNavController().navigateUp()
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                viewModel.saving = false
                if (view != null) binding.saveButton.isEnabled = true
                activity?.showFailureMessage(message)
            }
        })
    }

    /** One page per day; a new generation of ids makes the pager recreate its pages. */
    private inner class DaysAdapter : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        /**
         * Prefix of every page id; bumped by refreshPages.
         */
        var generation = 0

        override fun getItemCount(): Int = viewModel.plan?.diet_days?.size ?: 0

        /**
         * The id is generation × 10000 + position, so generation 2, position 3 gives 20003. Ids
         * stay distinct while a plan has fewer than 10000 days.
         */
        override fun getItemId(position: Int): Long = generation.toLong() * 10_000 + position

        /**
         * Accepts only ids of the current generation whose position is still in range; with 3
         * days, 20003 is rejected.
         */
        override fun containsItem(itemId: Long): Boolean =
            itemId / 10_000 == generation.toLong() && (itemId % 10_000) < itemCount

        /**
         * Each page gets its day, the plan type (full meals if unknown), the change callback and
         * its position.
         */
        override fun createFragment(position: Int): Fragment =
            EditDietDayFragment(viewModel.plan?.diet_days?.getOrNull(position), viewModel.planType ?: KIODietPlanType.Full.value,
                { day, page, final -> dayChanged(day, page, final) }, position)
    }
}
