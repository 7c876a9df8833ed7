package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan

import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOAttachment
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlan

/**
 * The detailed workout program being edited (changed in place until saved), the client it is
 * edited for, the day in view, the documents picked to add and the exercises picked for a
 * superset.
 */
class EditDetailedPlanNewViewModel : ViewModel() {
    /**
     * Changed in place by the day pages. Holding it here lets a recreated view keep unsaved edits.
     */
    var plan: WorkoutPlan? = null
    var planUuid: String? = null
    var user: KIOUser? = null
    var currentPage: Int = 0
    val newAttachments: ArrayList<KIOAttachment> = ArrayList()
    /**
     * A val, so the list is never replaced. Picks are added to it and removed from it.
     */
    val pendingSuperset: ArrayList<KIOExercise> = ArrayList()
    var saving: Boolean = false
}
