/*
 * Handles the server's answer to removing one plan from the list. On success it finds the plan in
 * viewmodel.plansListNew by value, removes it, tells the adapter and shows a confirmation, plus
 * the empty-state hook when no plans remain. On failure it clears the plan's spinner, redraws the
 * row at the position captured when the request started and shows the error.
 */
package com.valterel.kahunas.workout.newFrags.alternatePlans

import android.content.Context
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.AssignedProgram

class PlanRemovalCallback(
    private val provider: AlternateWorkoutPlansProviderNew,
    private val position: Int,
    private val context: Context,
    private val assignedProgram: AssignedProgram
) : ApiHelper.ApiRequestCallback {

    override fun onResponse(response: ApiResponse?) {
        // Looks the plan up with indexOf instead of trusting position, since rows may have moved
        // while the request was in flight. A missing plan or null list gives -1.
        val index = provider.viewmodel?.plansListNew?.indexOf(assignedProgram) ?: -1
        if (index >= 0) {
            provider.viewmodel?.plansListNew?.removeAt(index)
            provider.presenter?.recyclerView?.adapter?.notifyItemRemoved(index)
        }
        // Show assign plan message if list is empty
        val planList = provider.viewmodel?.plansListNew
        // Only an existing, now-empty list triggers the empty-state hook; a null list does not.
        if (planList != null && planList.size == 0) {
            provider.showAssignPlanText()
        }

        Extensions.getActivity(context)?.let { currActivity ->
            currActivity.showAlert("", "Plan removed successfully", "Okay", { dialog, _ -> dialog.dismiss() })
        }
    }

    override fun onFailure(errorCode: Int?, errorMessage: String?, data: ApiResponse?) {
        // Clears the flag on the plan object itself, so the rebind at position hides its spinner.
        assignedProgram.showProgress = false
        provider.presenter?.recyclerView?.adapter?.notifyItemChanged(position)
        provider.controller.activity?.let { Extensions.showFailureMessage(it, errorMessage) }
    }
}
