package com.valterel.kahunas.workout.newFrags.alternatePlans

import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.newModels.AssignedProgram

/**
 * The client whose assigned programs are listed, and that list (shared with the adapter).
 */
class AlternateWorkoutPlansViewModelNew : ViewModel() {
    /**
     * Set by the fragment from its "user" argument, else the signed-in user.
     */
    var currentUser: KIOUser? = null
    var plansListNew: ArrayList<AssignedProgram>? = null
}
