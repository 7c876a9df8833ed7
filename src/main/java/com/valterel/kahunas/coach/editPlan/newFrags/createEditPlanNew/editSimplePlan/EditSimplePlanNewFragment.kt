/*
 * Adds a summary field and a content field to the shared program editor. showDetails fills them
 * from the plan, using empty text when the plan or a field is null. readDetails copies the trimmed
 * text back into the plan and returns it as the request parts "short_desc" and "long_desc".
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editSimplePlan

import com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.EditProgramNewFragment
import com.valterel.kahunas.databinding.FragmentEditSimplePlanNewBinding
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlan
import okhttp3.RequestBody

/** Edits a simple workout program: title, summary, the program's text, tags and documents. */
class EditSimplePlanNewFragment : EditProgramNewFragment<FragmentEditSimplePlanNewBinding>(
    FragmentEditSimplePlanNewBinding::inflate, "2", "Simple"
) {

    override fun programViews() = ProgramViews(
        binding.headerView, binding.saveButton, binding.addItemButton,
        binding.titleInputText, binding.tagsAutoComplete, binding.recyclerView
    )

    override fun showDetails(plan: WorkoutPlan?) {
        binding.workoutSummaryInputText.setText(plan?.short_desc ?: "")
        binding.contentInputText.setText(plan?.long_desc ?: "")
    }

    /**
     * Changes the passed plan in place before building the bodies, so the plan and the request
     * carry the same trimmed text.
     */
    override fun readDetails(plan: WorkoutPlan): Map<String, RequestBody?> {
        plan.short_desc = binding.workoutSummaryInputText.text.toString().trim()
        plan.long_desc = binding.contentInputText.text.toString().trim()
        return mapOf(
            "short_desc" to ApiClient.toRequestBody(plan.short_desc),
            "long_desc" to ApiClient.toRequestBody(plan.long_desc)
        )
    }
}
