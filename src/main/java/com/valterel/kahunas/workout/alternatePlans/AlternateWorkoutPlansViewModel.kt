package com.valterel.kahunas.workout.alternatePlans

import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan

class AlternateWorkoutPlansViewModel : ViewModel() {
    /**
     * The client whose plans are listed. It is null when there is neither a "user" argument nor a
     * signed-in user.
     */
    var currentUser: KIOUser? = null

    companion object {
        /**
         * The plans listed on the screen, kept across visits; null makes the screen read them
         * again from the user (set to null before opening the screen for another client).
         */
        var plansList: ArrayList<KIOWorkoutPlan>? = null
    }
}
