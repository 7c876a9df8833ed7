/*
 * Adds or edits a goal through a form. The user and an optional existing goal arrive as JSON
 * arguments and are stored on a GoalViewViewModel, whose form a FillCheckInAdapter shows. On
 * submit the form is checked for a missing required field. The answers are then wrapped as request
 * bodies together with the client id, and with the goal id when editing, and sent through
 * ApiClient.addGoal. On success the screen goes back; on failure the message is shown.
 */
package com.valterel.kahunas.goal

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.checkIn.fillCheckIn.FillCheckInAdapter
import com.valterel.kahunas.checkIn.fillCheckIn.FillCheckInViewModel
import com.valterel.kahunas.databinding.GoalEditFragmentBinding
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOGoal
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.google.gson.Gson
import okhttp3.RequestBody
import java.util.HashMap

class GoalEditFragment :
    BaseFragment<GoalEditFragmentBinding>(GoalEditFragmentBinding::inflate) {


    var recyclerView: RecyclerView? = null
    private var viewModel: GoalViewViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTheme()
        viewModel = ViewModelProvider(this).get(GoalViewViewModel::class.java)

        viewModel?.currentUser?.value = Gson().fromJson(
            arguments?.getString("user"),
            KIOUser::class.java
        )
        // The goal is parsed and the form built only when there is a non-empty goal argument and
        // the view model holds no goal yet. A view model kept across a configuration change
        // therefore keeps its form and answers instead of being reset.
        if(!(arguments?.getString("goal").isNullOrEmpty())
            && viewModel?.currentGoal?.value == null){
            viewModel?.currentGoal?.value = Gson().fromJson(
                arguments?.getString("goal"),
                KIOGoal::class.java
            )
            viewModel?.initForm(true)
        }
        binding.submitButton.setOnClickListener {
            submitPressed()
        }

        recyclerView = binding.formRecyclerView
        viewModel?.let {
            recyclerView?.let {
                it.adapter = FillCheckInAdapter(viewModel as FillCheckInViewModel, null)
            }
        }

    }

    private fun submitPressed() {
        val fieldMissed = viewModel?.currentCheckIn?.value?.missedField()
        // A non-null name means a required field is empty. For a field named Weight the alert
        // reads "Weight" is required, quotes included, and nothing is sent.
        if (fieldMissed != null) {
            val activity_ = activity
            if (activity_ != null)
                with(Extensions) {
                    activity_.showAlert(
                        "",
                        "\"" + fieldMissed + "\"" + " is required"
                    )
                }
            return
        }
        submitCheckIn()
    }

    private fun submitCheckIn() {
        viewModel?.let { viewModel ->

            viewModel.currentCheckIn?.value?.fieldsMap?.let { allUserAnswers ->
                val params = HashMap<String, RequestBody>()
                params["client_id"] = ApiClient.toRequestBody(viewModel.currentUser?.value?.uuid)

                // The date answer is rewritten from the "dd MMM, yyyy" form to a Unix timestamp
                // string before the loop below copies the answers. Because the map itself is
                // changed, the view model's stored answer is replaced too. If parsing throws, the
                // text is sent unchanged.
                allUserAnswers["date_utc"]?.let {
                    try {
                        allUserAnswers["date_utc"] =
                            DateTimeUtils
                                .convertStrToUnixTimestampKeepLocalDate(it, "dd MMM, yyyy").toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // This runs after client_id is set, so an answer keyed client_id would replace it.
                // goal_id is set after the loop, so it always wins.
                for (key in allUserAnswers.keys) {
                    params[key] = ApiClient.toRequestBody(allUserAnswers[key])
                }

                // True only when editing an existing goal; it is passed to addGoal alongside
                // goal_id.
                var mpduId = false
                if (viewModel.currentGoal?.value != null) {
                    mpduId = true
                    params["goal_id"] = ApiClient.toRequestBody(viewModel.currentGoal?.value?.uuid)
                }

                ApiClient.addGoal(mpduId, params, object : ApiHelper.ApiRequestCallback {
                    override fun onResponse(response: ApiResponse) {
                        // Success leaves the screen the same way as the header's back button.
                        activity?.onBackPressed()
                    }

                    override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {                        activity?.let {
                            Extensions.showFailureMessage(it, message)
                        }
                    }
                })
            }
        }
    }

    /**
     * Called before the view model is created, since it only touches the binding.
     */
    fun setTheme(){
        binding.headerView.titleTextView.text = "Add Goal"
        KIOThemeManager.shared.accentColor()?.let {
            binding.headerView.backButton.imageTintList = ColorStateList.valueOf(it.toInt())
            binding.submitButton.backgroundTintList = ColorStateList.valueOf(it.toInt())
        }

        binding.headerView.backButton.setOnClickListener{
            activity?.onBackPressed()
        }
    }

}
