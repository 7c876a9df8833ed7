/*
 * Edits a simple workout plan made of a title and one block of text. The plan is kept in a
 * fragment field that is filled from the "plan" argument only while it is empty. The text is shown
 * by turning newlines into <br> and rendering the result as HTML. On save, the edited text's
 * newlines are turned back into <br>. savePressed needs a non-blank title, writes title and text
 * into the plan, and posts them with ApiClient.savePlan under WorkoutPlans as type Simple, with
 * the save button disabled until the callback arrives.
 */
package com.valterel.kahunas.coach.editPlan.workout

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.EditSimplePLanFragmentBinding
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlanType
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson
import okhttp3.RequestBody

/**
 * Edits a simple workout plan ("plan", a KIOWorkoutPlan as JSON): its title and its text, kept with
 * line breaks as <br>.
 */
class EditSimplePlanFragment : BaseFragment<EditSimplePLanFragmentBinding>(EditSimplePLanFragmentBinding::inflate) {

    /**
     * Lives as long as the fragment instance, so a view rebuilt after returning from another page
     * keeps the edited values instead of reparsing the arguments.
     */
    private var plan: KIOWorkoutPlan? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (plan == null) {
            // Both a missing argument and JSON that Gson rejects give a new plan of type Simple.
            plan = arguments?.getString("plan")?.let {
                try {
                    Gson().fromJson(it, KIOWorkoutPlan::class.java)
                } catch (e: Exception) {
                    null
                }
            } ?: KIOWorkoutPlan(type = KIOWorkoutPlanType.Simple.value)
        }
        binding.headerView.titleTextView.text = "Edit Plan"
        KIOThemeManager.shared.accentColor()?.let { color ->
            binding.headerView.backButton.imageTintList = ColorStateList.valueOf(color)
            binding.saveButton.backgroundTintList = ColorStateList.valueOf(color)
        }
        binding.titleInputText.setText(plan?.title ?: "")
        // HTML ignores raw newlines, so each one becomes <br> before rendering; for example,
        // "a\nb" becomes "a<br>b" and shows on two lines, and stored <br> tags render the same
        // way.
        binding.contentInputText.setText(Html.fromHtml((plan?.workout_plans_simple ?: "").replace("\n", "<br>")))
        binding.headerView.backButton.setOnClickListener { activity?.onBackPressed() }
        binding.saveButton.setOnClickListener { savePressed() }
    }

    private fun savePressed() {
        val current = plan ?: return
        val title = binding.titleInputText.text.toString().trim()
        if (title.isEmpty()) {
            binding.titleInputText.error = getString(R.string.field_is_required)
            return
        }
        current.title = title
        // The plain text of the field is taken, dropping any rendered styling, and its newlines
        // are stored as <br>; for example, "a\nb" is saved as "a<br>b".
        current.workout_plans_simple = binding.contentInputText.text.toString().replace("\n", "<br>")
        // A new plan has no planId, so it is sent with an empty "uuid"; the type is always Simple,
        // whatever the loaded plan held.
        val params = hashMapOf<String, RequestBody?>(
            "uuid" to ApiClient.toRequestBody(current.planId ?: ""),
            "title" to ApiClient.toRequestBody(title),
            "type" to ApiClient.toRequestBody(KIOWorkoutPlanType.Simple.value),
            "workout_plans_simple" to ApiClient.toRequestBody(current.workout_plans_simple),
            "for_client" to ApiClient.toRequestBody(if (arguments?.getBoolean("forClient") == true) "1" else "0")
        )
        // Disabled to block repeat taps until one of the callbacks re-enables it.
        binding.saveButton.isEnabled = false
        ApiClient.savePlan(Section.WorkoutPlans, params, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // The view is checked because the response can arrive after it is destroyed.
                if (view != null) binding.saveButton.isEnabled = true
                activity?.showAlert("", "Plan saved", "Ok") { dialog, _ ->
                    dialog.dismiss()
                    // The view is checked again because the dialog can still be open after the
                    // view is gone.
                    if (view != null) findNavController().navigateUp()
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                if (view != null) binding.saveButton.isEnabled = true
                // The server's message is shown and the plan keeps the edited values, so the user
                // can tap save again.
                activity?.showFailureMessage(message)
            }
        })
    }
}
