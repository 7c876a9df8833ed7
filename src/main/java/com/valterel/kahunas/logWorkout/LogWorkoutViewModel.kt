/*
 * Holds the workout plan and workout being logged in LiveData and mirrors them as JSON strings in
 * DataManager under three fixed keys, so an unfinished session can be restored. The companion's
 * startWorkout looks for a saved workout first and, if there is one, asks whether to continue it,
 * cancel, or discard it and start the new one, and then navigates through openWorkoutLog. Both
 * JSON setters parse and persist; saveData writes the current values plus a short date label,
 * fetchData reads them back through the same setters, and clearScreenCache removes all three keys.
 */
package com.valterel.kahunas.logWorkout

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.R
import com.valterel.kahunas.logWorkout.stopwatch.StopwatchService
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIOWorkout
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import org.joda.time.DateTime

class LogWorkoutViewModel: ViewModel() {
    /**
     * Used only for selectedDate's starting value: date plus 24-hour time to the second.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private val simpleTimeFormat = SimpleDateFormat("HH:mm")
    var currentPlan: MutableLiveData<KIOWorkoutPlan?> = MutableLiveData()
    var currentWorkout: MutableLiveData<KIOWorkout?> = MutableLiveData()

    /**
     * Both start as the moment the view model is created, each in its own format above.
     */
    var selectedDate: String = simpleDateFormat.format(Date())
    var selectedTime: String = simpleTimeFormat.format(Date().time)

    companion object {
        const val currentWorkoutKey = "LogWorkout.currentWorkout"
        const val currentPlanKey = "LogWorkout.currentPlan"
        const val currentWorkoutDateKey = "LogWorkout.currentWorkout.date"

        // Only a non-empty saved workout string triggers the prompt; with none saved it opens the
        // new workout straight away.
        fun startWorkout(workout: KIOWorkout?, workoutPlan: KIOWorkoutPlan?, contextActivity: AppCompatActivity?) {
            val currentWorkout = DataManager.shared.getSavedString(currentWorkoutKey)
            if (!currentWorkout.isNullOrEmpty()) {
                var date = DataManager.shared.getSavedString(currentWorkoutDateKey)
                // A saved date gets a leading space and a missing one becomes empty, so the
                // message never shows the word null.
                date = if (date != null) " $date" else ""
                // With no activity there is nowhere to show the dialog, so nothing happens at all,
                // not even navigation.
                contextActivity?.let {
                    val message = "You have a workout in progress (saved on ${date}).\n\n" +
                            "Do you want to cancel it and start new one instead?"

                    // Continue passes no plan or workout, so the bundle stays empty and the saved
                    // keys are left as they are.
                    val continueWorkoutListener = DialogInterface.OnClickListener { dialog, _ ->
                        openWorkoutLog(null, null, contextActivity)
                        dialog.dismiss()
                    }
                    // Start new workout resets the stopwatch, clears its saved timer value and
                    // deletes the three saved keys before opening, so the old session can no
                    // longer be restored.
                    val restartWorkoutListener = DialogInterface.OnClickListener { dialog, _ ->
                        StopwatchService.setResetTimers(true)
                        DataManager.shared.clearLogWorkoutTimerValue()
                        clearScreenCache()
                        openWorkoutLog(workout, workoutPlan, contextActivity)
                        dialog.dismiss()
                    }
                    val cancelListener = DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                    }
                    with(Extensions) {
                        it.showAlert(
                            null, message,
                            "Continue", continueWorkoutListener,
                            "Cancel", cancelListener,
                            "Start new workout", restartWorkoutListener
                        )
                    }
                }
            } else {
                openWorkoutLog(workout, workoutPlan, contextActivity)
            }
        }

        // Arguments are added only when a plan is given; without one, even a given workout is
        // dropped. With a plan but no workout, a new workout with an empty exercise list and the
        // plan's title is sent.
        private fun openWorkoutLog(workout: KIOWorkout?, workoutPlan: KIOWorkoutPlan?, contextActivity: AppCompatActivity?) {
            val bundle = Bundle()
            workoutPlan?.let {
                bundle.putString("workoutPlan", Gson().toJson(it))
                if (workout == null) {
                    val newWorkout = KIOWorkout(arrayListOf(), it.title)
                    bundle.putString("workoutDay", Gson().toJson(newWorkout))
                } else {
                    bundle.putString("workoutDay", Gson().toJson(workout))
                }
            }

            // Navigation happens only when both the activity and its top nav controller are
            // present; otherwise the call does nothing.
            contextActivity?.let {
                Extensions.topNavController(it)?.let { navController ->
                    with(Extensions) {
                        navController.navigateTo(R.id.logWorkoutFragment, bundle)
                    }
                }
            }
        }

        // Removes exactly the three keys that saveData writes.
        fun clearScreenCache() {
            DataManager.shared.deleteSavedString(currentPlanKey)
            DataManager.shared.deleteSavedString(currentWorkoutKey)
            DataManager.shared.deleteSavedString(currentWorkoutDateKey)
        }
    }

    /**
     * The raw input string is stored as it was given, so restoring through fetchData writes the
     * same value back under the same key.
     */
    fun setCurrentPlanFromJson(jsonString: String) {
        val plan = Gson().fromJson(jsonString, KIOWorkoutPlan::class.java)
        currentPlan.value = plan
        DataManager.shared.saveString(jsonString, currentPlanKey)
    }

    fun setCurrentWorkoutFromJson(jsonString: String) {
        val workout = Gson().fromJson(jsonString, KIOWorkout::class.java)
        // Whatever setDefaultSets changes lives only in the LiveData value; the saved string is
        // the unmodified input until saveData serializes the current workout.
        workout.setDefaultSets()
        currentWorkout.value = workout
        DataManager.shared.saveString(jsonString, currentWorkoutKey)
    }

    fun saveData() {
        DataManager.shared.saveString(Gson().toJson(currentPlan.value), currentPlanKey)
        DataManager.shared.saveString(Gson().toJson(currentWorkout.value), currentWorkoutKey)
        // The label is the day of the month without padding followed by the short month name, and
        // is what startWorkout shows in its prompt.
        DataManager.shared.saveString(DateTime().toString("d MMM"), currentWorkoutDateKey)
    }

    /**
     * Each key is restored only if present, so a missing entry leaves that LiveData unchanged;
     * going through the setters saves each string again under its key.
     */
    fun fetchData() {
        val localPlan = DataManager.shared.getSavedString(currentPlanKey)
        localPlan?.let {
            setCurrentPlanFromJson(it)
        }

        val localWorkout = DataManager.shared.getSavedString(currentWorkoutKey)
        localWorkout?.let {
            setCurrentWorkoutFromJson(it)
        }
    }
}
