package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.workoutDay

import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOAttachment
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlan

/**
 * A day page of the detailed plan editor: the day being edited (changed in place), its plan, and
 * the plan's documents shown on the page (the plan's Media, then files picked here as
 * KIOAttachment).
 */
class EditWorkoutDayViewModelNew : ViewModel() {
    var currentWorkoutDay: WorkoutDay? = null
    var currentWorkoutPlan: WorkoutPlan? = null
    /**
     * Holds two kinds of item, plan Media first and then KIOAttachment, so readers must check each
     * item's type.
     */
    val attachments: ArrayList<Any> = ArrayList()

    /**
     * Removes a document from the plan on the server; completion gets the failure message, or
     * null when it was removed. A file picked here and not sent yet needs no request.
     */
    fun deleteMedia(planUuid: String, attachment: KIOAttachment, completion: (String?) -> Unit) {
        val fileName = attachment.fileName
        // A file not uploaded yet, or with no name or plan, has nothing on the server. It is
        // reported as removed without a request.
        if (!attachment.alreadyUploaded || fileName.isNullOrEmpty() || planUuid.isEmpty()) {
            completion(null)
            return
        }
        ApiClient.deletePlanMedia(planUuid, fileName, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                completion(null)
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                // Null means success, so a failure with no message still gets a non-null text.
                completion(message ?: "Unable to delete the document")
            }
        })
    }
}
