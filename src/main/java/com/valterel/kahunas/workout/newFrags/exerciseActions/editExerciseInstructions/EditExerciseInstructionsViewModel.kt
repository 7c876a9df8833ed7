package com.valterel.kahunas.workout.newFrags.exerciseActions.editExerciseInstructions

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.newModels.CircuitDetail
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.google.gson.Gson

/**
 * What the instructions screen edits, read once from its arguments: the exercise
 * ("selectedExercise") and its section ("exerciseSection"), and how it came: a single pick
 * ("sigleExercise"), one of several picks, an edit of a placed exercise ("directEditCall" with
 * "mainPos"/"internalPos", -1 for none), or a circuit's instructions ("editcircuitinstructions"
 * with "circuitdetails").
 */
class EditExerciseInstructionsViewModel : ViewModel() {
    var exercise: KIOExercise? = null
    var section: String? = null
    var singleExercise: Boolean = false
    var createTemplate: Boolean = false
    var directEditCall: Boolean = false
    var mainPos: Int = -1
    var internalPos: Int = -1
    var editCircuitInstructions: Boolean = false
    var circuitDetail: CircuitDetail? = null
    private var loaded = false

    fun setArguments(arguments: Bundle?) {
        // Arguments are read only on the first call that has a bundle. The view model outlives a
        // recreated view, so later calls leave the edited values alone.
        if (loaded || arguments == null) return
        loaded = true
        // Unreadable JSON leaves the exercise null, and the screen then shows and saves nothing
        // for it.
        exercise = arguments.getString("selectedExercise")?.let {
            try {
                Gson().fromJson(it, KIOExercise::class.java)
            } catch (e: Exception) {
                null
            }
        }
        section = arguments.getString("exerciseSection")
        // These keys must match the sender's spelling exactly, "sigleExercise" included.
        singleExercise = arguments.getBoolean("sigleExercise")
        createTemplate = arguments.getBoolean("createTemplate")
        directEditCall = arguments.getBoolean("directEditCall")
        // Both positions are -1 when absent.
        mainPos = arguments.getInt("mainPos", -1)
        internalPos = arguments.getInt("internalPos", -1)
        editCircuitInstructions = arguments.getBoolean("editcircuitinstructions")
        // In circuit mode, missing or unreadable details give an empty CircuitDetail, so a save
        // always has one to fill. Otherwise they give null.
        circuitDetail = arguments.getString("circuitdetails")?.let {
            try {
                Gson().fromJson(it, CircuitDetail::class.java)
            } catch (e: Exception) {
                null
            }
        } ?: if (editCircuitInstructions) CircuitDetail() else null
    }
}
