/*
 * Handles a tap on a swiped row's delete button. It asks for confirmation, then flags the program
 * as in progress, redraws its row and asks the API to unassign it from the view model's current
 * user. The position captured at construction picks the program and is handed, with that program,
 * to PlanRemovalCallback.
 */
package com.valterel.kahunas.workout.newFrags.alternatePlans

import android.content.Context
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.uiUtils.SwipeHelper

/**
 * The delete button under a swiped program: after confirmation the program at position is
 * unassigned from the client, its row showing progress until PlanRemovalCallback takes the answer.
 */
class DeleteButtonClickListener(
    private val context: Context,
    private val provider: AlternateWorkoutPlansProviderNew,
    private val position: Int
) : SwipeHelper.UnderlayButtonClickListener {

    override fun onClick() {
        // A missing list or a position no longer in it ends the tap with no alert.
        val program = provider.viewmodel?.plansListNew?.getOrNull(position) ?: return
        Extensions.getActivity(context)?.showAlert(
            "Remove this program?",
            "${program.title ?: "The program"} will no longer be assigned to this client.",
            "Remove",
            { dialog, _ ->
                dialog.dismiss()
                // The flag is set before notifyItemChanged so the rebind at this position draws
                // the progress state.
                program.showProgress = true
                provider.presenter?.recyclerView?.adapter?.notifyItemChanged(position)
                ApiClient.unassignWorkoutProgram(
                    program.uuid,
                    provider.viewmodel?.currentUser?.uuid,
                    PlanRemovalCallback(provider, position, context, program)
                )
            },
            "Cancel",
            { dialog, _ -> dialog.dismiss() }
        )
    }
}
