/*
 * Holds the state of a workout being logged (the plan without days, the current day and a chosen
 * date and time) and keeps it across screen exits by storing each as a JSON string in DataManager
 * under three fixed keys. saveData wipes those keys and rewrites the plan, the day and a short
 * date label. fetchData reads them back, maps the logged data and rebuilds the logged lists. The
 * companion's startWorkout treats a non-empty saved day as a workout in progress and asks whether
 * to continue it, replace it or cancel. openWorkoutLog then packs plan and day as JSON strings
 * into a Bundle and navigates to the log fragment.
 */
package com.valterel.kahunas.workout.newFrags.logworkout

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.R
import com.valterel.kahunas.logWorkout.stopwatch.StopwatchService
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.logWorkoutNew.LogDataHelper
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlan
import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlanNoDays
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils.getUnixTimestampUtc
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import org.joda.time.DateTime

class LogWorkoutViewModelNew : ViewModel() {

    /**
     * Both start at the current time; setDataEndTime overwrites both when the day already carries
     * a logged timestamp.
     */
    var selectedDate = DateTimeUtils.getCurrentDateTime()
    var selectedTime = DateTimeUtils.getCurrentDateTime()

    /**
     * Every method reaches the day and plan through safe calls, so while these are null the calls
     * do nothing.
     */
    var currentWorkoutDay: WorkoutDay? = null
    var currentWorkoutPlan: WorkoutPlanNoDays? = null

    var havePreviousLoggedData: Boolean = false
    var loggingEmptySimplePlan: Boolean = false
    var resumingFromNotification: Boolean = false

    var totalDaysSize: Int? = null
    var dayPosition: Int? = null


    /**
     * The two branches work in opposite directions: an existing log_date_utc is converted to local
     * time and copied into both selected fields, and a missing one is filled from selectedDate.
     * toLongOrNull leaves it null if the timestamp string is not numeric.
     */
    fun setDataEndTime() {
        if (currentWorkoutDay?.log_date_utc != null) {
            val time = currentWorkoutDay?.log_date_utc?.let {
                DateTimeUtils.convertUnixTimestampToLocalDateTime(
                    it
                )
            }
            if (time != null) {
                selectedTime = time
                selectedDate = time
            }
        } else {
            currentWorkoutDay?.log_date_utc = selectedDate.getUnixTimestampUtc().toLongOrNull()
        }
    }

    /**
     * Converts every exercise in the workout, warmup and cooldown groups from edit form to log
     * form. It then clears the logged lists before both prepare calls rebuild them, passing true,
     * while fetchData uses the defaults.
     */
    fun convertDataInModel() {
        currentWorkoutDay?.exercise_list?.workout?.forEach { workoutItem ->
            workoutItem?.list?.forEach { exercise ->
                exercise?.convertFromEditToLogWorkout()
            }
        }

        currentWorkoutDay?.exercise_list?.warmup?.forEach { workoutItem ->
            workoutItem?.list?.forEach { exercise ->
                exercise?.convertFromEditToLogWorkout()
            }
        }

        currentWorkoutDay?.exercise_list?.cooldown?.forEach { workoutItem ->
            workoutItem?.list?.forEach { exercise ->
                exercise?.convertFromEditToLogWorkout()
            }
        }

        currentWorkoutDay?.exercise_list?.convertFromEditToLogCoolDownWarmUp()

        currentWorkoutDay?.exercise_list?.clearAllLoggedLists()

        currentWorkoutDay?.exercise_list?.prepareLoggedExerciseListSimple(true)

        currentWorkoutDay?.exercise_list?.prepareLoggedExerciseList(true)
    }

    fun addDefaultSets() {
        currentWorkoutDay?.exercise_list?.addDefaultSets()
    }

    fun addDefaultSetForNewExercise(workoutExercise: WorkoutExercise?) {
        currentWorkoutDay?.exercise_list?.addDefaultSetForNewWorkoutExercise(workoutExercise)
    }

    fun saveData() {

        // Deleting all three keys first means a save starts from an empty slot. Gson writes a null
        // plan or day as the text "null", which fetchData reads back as null.
        clearScreenCache()
        val typePlan = object : TypeToken<WorkoutPlanNoDays>() {}.type
        val typeDay = object : TypeToken<WorkoutDay>() {}.type
        val json = Extensions.gsonWithNumberPolicy.toJson(currentWorkoutPlan, typePlan)
        DataManager.getShared().saveString(json, currentWorkoutPlanKey)
        val json2 = Extensions.gsonWithNumberPolicy.toJson(currentWorkoutDay, typeDay)
        DataManager.getShared().saveString(json2, currentWorkoutDayKey)

        // Uses the device's current date at save time, not selectedDate. For example, a save on 5
        // March stores "5 Mar", which startWorkout shows in its prompt.
        val dateString: String = DateTime().toString("d MMM")
        DataManager.getShared().saveString(dateString, currentWorkoutDateKey)
    }

    /**
     * A key with no saved string leaves the matching field at its current value instead of
     * clearing it.
     */
    fun fetchData() {
        val typePlan = object : TypeToken<WorkoutPlanNoDays>() {}.type
        val typeDay = object : TypeToken<WorkoutDay>() {}.type
        val jsonPlan = DataManager.getShared().getSavedString(currentWorkoutPlanKey)
        if (jsonPlan != null) {
            currentWorkoutPlan = Extensions.gsonWithNumberPolicy.fromJson(jsonPlan, typePlan)
        }
        val jsonDay = DataManager.getShared().getSavedString(currentWorkoutDayKey)
        if (jsonDay != null) {
            val day = Extensions.gsonWithNumberPolicy.fromJson<WorkoutDay>(jsonDay, typeDay)
            // Saved logged values are mapped back onto the day before it is assigned, and the
            // logged lists are then cleared and rebuilt from that mapped day.
            LogDataHelper.mapWorkoutDayLoggedData(day)
            currentWorkoutDay = day
            currentWorkoutDay?.exercise_list?.clearAllLoggedLists()
            currentWorkoutDay?.exercise_list?.prepareLoggedExerciseListSimple()
            currentWorkoutDay?.exercise_list?.prepareLoggedExerciseList()
            Extensions.logLargeString(jsonDay,jsonDay)
        }
    }

    /**
     * Returns null until a plan has been set or fetched.
     */
    fun getDefaultWeightUnitForClient(): Int? {
        return currentWorkoutPlan?.default_weight_unit
    }

    companion object {

        /**
         * These three keys are shared by saveData, fetchData, clearScreenCache and startWorkout.
         */
        const val currentWorkoutPlanKey = "LogWorkoutNew.currentPlan"
        const val currentWorkoutDayKey = "LogWorkoutNew.currentWorkout"
        const val currentWorkoutDateKey = "LogWorkoutNew.currentWorkout.date"

        /**
         * Called at the start of every saveData and when the user picks "Start new workout".
         */
        fun clearScreenCache() {
            DataManager.getShared().deleteSavedStringCommit(currentWorkoutPlanKey)
            DataManager.getShared().deleteSavedStringCommit(currentWorkoutDayKey)
            DataManager.getShared().deleteSavedStringCommit(currentWorkoutDateKey)
        }

        fun startWorkout(
            currentDay: WorkoutDay?,
            currentPlan: WorkoutPlan?,
            activity: AppCompatActivity?,
            totalDaysSize: Int? = null,
            dayPosition: Int? = null
        ) {

            // Only the day key decides whether a workout is in progress. The plan and date keys
            // are not checked.
            val saved = DataManager.getShared().getSavedString(currentWorkoutDayKey)
            if (!saved.isNullOrEmpty()) {

                val dateSaved = DataManager.getShared().getSavedString(currentWorkoutDateKey)
                // dateText is empty when no date was saved.
                val dateText = if (dateSaved != null) " $dateSaved" else ""

                // With a null activity, no alert is shown and nothing is opened, even though saved
                // data exists.
                activity?.let {
                    // "Continue" opens the log with a null day and plan and leaves the saved keys
                    // in place. "Cancel" only closes the dialog.
                    activity.showAlert(
                        null,
                        "You have a workout in progress (saved on $dateText).\n\nDo you want to cancel it and start new one instead?",
                        "Continue",
                        DialogInterface.OnClickListener { dialog, which ->
                            openWorkoutLog(null, null, activity, totalDaysSize, dayPosition)
                            dialog.dismiss()
                        },
                        "Cancel",
                        DialogInterface.OnClickListener { dialog, which ->
                            dialog.dismiss()
                        },
                        "Start new workout",
                        DialogInterface.OnClickListener { dialog, which ->
                            StopwatchService.setResetTimers(true)
                            // Before the new day and plan are opened, the timers are flagged for
                            // reset, the stored timer value is cleared and the saved keys are
                            // removed.
                            DataManager.getShared().clearLogWorkoutTimerValue()
                            clearScreenCache()
                            openWorkoutLog(
                                currentDay,
                                currentPlan,
                                activity,
                                totalDaysSize,
                                dayPosition
                            )
                            dialog.dismiss()
                        }
                    )
                }
            } else {
                openWorkoutLog(currentDay, currentPlan, activity, totalDaysSize, dayPosition)
            }
        }

        private fun openWorkoutLog(
            currentDay: WorkoutDay?,
            currentPlan: WorkoutPlan?,
            ctx: AppCompatActivity?,
            totalDaysSize: Int? = null,
            dayPosition: Int? = null
        ) {
            // Plan and day travel as JSON strings, which are Serializable. The plan comes from
            // noDaysPlan, so a null plan is stored as "null".
            val bundle = Bundle()

            bundle.putSerializable(
                "currentWorkoutPlan",
                Gson().toJson(currentPlan?.noDaysPlan) as Serializable
            )
            bundle.putSerializable("currentWorkoutDay", Gson().toJson(currentDay) as Serializable)
            // The position values are put only when present, so the receiving fragment finds those
            // keys missing instead of a default number.
            if (totalDaysSize != null) {
                bundle.putInt("totalDaysSize", totalDaysSize)
            }
            if (dayPosition != null) {
                bundle.putInt("dayPosition", dayPosition)
            }

            // Navigation happens only when both the activity and its top NavController are
            // non-null; otherwise the call silently does nothing.
            ctx?.let {
                val navController = Extensions.topNavController(ctx)
                navController?.let {
                    it.navigateTo(
                        R.id.logWorkoutFragmentNew,
                        bundle
                    )
                }
            }
        }
    }

}
