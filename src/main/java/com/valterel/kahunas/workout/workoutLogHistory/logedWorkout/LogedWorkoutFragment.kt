/*
 * Fetches one logged workout day by its id, parses the JSON into a WorkoutDay and renders it
 * through the presenter's header views and three LoggedAdapter lists. showDay draws whatever
 * loggedDay holds: it runs once before the request, showing an empty screen, and again when the
 * response arrives. Total volume is summed from the logged rows of all three sections. Editing
 * hands the day to the log screen as JSON, while deleting asks for confirmation, calls the API and
 * leaves the screen when the user accepts the success alert.
 */
package com.valterel.kahunas.workout.workoutLogHistory.logedWorkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentLogedWorkoutBinding
import com.valterel.kahunas.databinding.ItemLogedExerciseBinding
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.KIOSingleExerciseType
import com.valterel.kahunas.supportingFiles.newModels.LoggedData
import com.valterel.kahunas.supportingFiles.newModels.Workout
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlanNoDays
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.valterel.kahunas.workout.newFrags.logworkout.LogWorkoutFragmentNew
import java.util.Locale

/**
 * A logged workout of a workout program (its id arrives under "logid"): the logged rows of each
 * section, total volume, time, difficulty and notes. Its menu edits the log in the log screen or
 * deletes it.
 */
class LogedWorkoutFragment : BaseFragment<FragmentLogedWorkoutBinding>(FragmentLogedWorkoutBinding::inflate) {

    /**
     * Created in onViewCreated; before that, every presenter?. call does nothing.
     */
    private var presenter: LogedWorkoutPresenter? = null
    /**
     * Stays null until a response parses, and is reset to null if parsing fails.
     */
    private var loggedDay: WorkoutDay? = null

    /**
     * One adapter per section, each fed only by showSection.
     */
    private val warmupAdapter = LoggedAdapter()
    private val workoutAdapter = LoggedAdapter()
    private val cooldownAdapter = LoggedAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = LogedWorkoutPresenter(this)
        presenter?.setTheme()
        listOf(
            binding.warmupRecycler to warmupAdapter,
            binding.workoutRecycler to workoutAdapter,
            binding.cooldownRecycler to cooldownAdapter
        ).forEach { (recycler, adapter) ->
            recycler.layoutManager = LinearLayoutManager(context)
            recycler.isNestedScrollingEnabled = false
            recycler.adapter = adapter
        }

        presenter?.headerBackBtn?.setOnClickListener { activity?.topNavController()?.popBackStack() }
        // Menu option 1 edits and option 2 deletes; any other value is ignored.
        presenter?.editButton?.setOnClickListener {
            presenter?.showAttachmentsMenu { option ->
                when (option) {
                    1 -> editLog()
                    2 -> confirmDelete()
                }
            }
        }
        // The first showDay draws the empty state: no title, every section hidden and time shown
        // as "-".
        showDay()
        loadData()
    }

    private fun loadData() {
        // Without a "logid" argument nothing is requested, and the empty state stays.
        val logId = arguments?.getString("logid") ?: return
        ApiClient.workoutLog(logId, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // The response may arrive after the view is gone, so no views are touched then.
                if (view == null) return
                // Unparseable data becomes null, which showDay draws as the empty state.
                loggedDay = try {
                    Extensions.gsonWithNumberPolicy.fromJson(response?.data, WorkoutDay::class.java)
                } catch (e: Exception) {
                    null
                }
                showDay()
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                if (view == null) return
                activity?.let { Extensions.showFailureMessage(it, message) }
            }
        })
    }

    private fun showDay() {
        val day = loggedDay
        val title = day?.title ?: ""
        // The UTC unix timestamp is turned into local date-time and shown as day, short month and
        // year.
        val date = day?.log_date_utc?.let {
            DateTimeUtils.formatDateTime(DateTimeUtils.convertUnixTimestampToLocalDateTime(it), "d MMM yyyy")
        }
        // A missing title or date drops its part: a title "Leg day" with no date gives just "Leg
        // day", and neither gives an empty title.
        presenter?.setTitile(listOfNotNull(title.takeIf { it.isNotEmpty() }, date).joinToString(" · "))

        val list = day?.exercise_list
        showSection(binding.warmupTitle, binding.warmupRecycler, warmupAdapter, list?.warmup)
        showSection(binding.workoutTitle, binding.workoutRecycler, workoutAdapter, list?.workout)
        showSection(binding.cooldownTitle, binding.cooldownRecycler, cooldownAdapter, list?.cooldown)

        // Sums reps × weight over every logged row of every section, where a missing or
        // non-numeric value counts as 0. For example, rows (10, "50") and (8, "60") give 500 + 480
        // = 980.
        val volume = listOf(list?.warmup, list?.workout, list?.cooldown)
            .flatMap { section -> section.orEmpty().flatMap { it?.list.orEmpty() } }
            .flatMap { it.logged_data.orEmpty() }
            .sumOf { ((it.reps?.trim()?.toFloatOrNull() ?: 0f) * (it.weight?.trim()?.toFloatOrNull() ?: 0f)).toDouble() }
        presenter?.setVolume(volume.toFloat())

        // Zero or a missing time shows "-"; otherwise the third string from
        // Extensions.getHoursAndMins for that time is shown.
        val totalTime = day?.total_time?.toLong() ?: 0L
        presenter?.setTime(if (totalTime > 0) Extensions.getHoursAndMins(totalTime, totalTime)[2] else "-")
        binding.difficultyLevelContainer.visibility = if (day?.difficulty_level != null) View.VISIBLE else View.GONE
        day?.difficulty_level?.let { presenter?.setDifficulty(it) }
        // Notes count as present only when they are not blank.
        presenter?.setNotes(!day?.notes.isNullOrBlank(), day?.notes ?: "")
    }

    private fun showSection(title: TextView, recycler: RecyclerView, adapter: LoggedAdapter, section: List<Workout?>?) {
        // Each section holds workouts that each hold exercises; null workouts are skipped and the
        // exercises flattened into one list.
        val exercises = section.orEmpty().flatMap { it?.list.orEmpty() }
        adapter.update(exercises)
        // The title and list share one visibility, so an empty section disappears entirely.
        title.visibility = if (exercises.isEmpty()) View.GONE else View.VISIBLE
        recycler.visibility = title.visibility
    }

    /** Opens the log in the log screen, which saves it back over this log. */
    private fun editLog() {
        // Before the log has loaded, edit does nothing.
        val day = loggedDay ?: return
        // The log screen is told it is editing a logged workout both by this static flag and by
        // the bundle flag.
        LogWorkoutFragmentNew.isLoggedWorkout = true
        val gson = Extensions.gsonWithNumberPolicy
        val bundle = Bundle()
        bundle.putBoolean("isLoggedWorkout", true)
        // Both the day and a plan carrying only its title travel as JSON strings.
        bundle.putSerializable("currentWorkoutDay", gson.toJson(day))
        bundle.putSerializable("currentWorkoutPlan", gson.toJson(WorkoutPlanNoDays(title = day.title)))
        activity?.topNavController()?.navigateTo(R.id.logWorkoutFragmentNew, bundle)
    }

    private fun confirmDelete() {
        activity?.showAlert("", "Delete workout log?", "Delete", { dialog, _ ->
            dialog.dismiss()
            deleteLog()
        }, "Cancel", { dialog, _ -> dialog.dismiss() })
    }

    private fun deleteLog() {
        // Prefers the id of the loaded log and falls back to the argument; with neither, no
        // request is made.
        val logId = loggedDay?.logid ?: arguments?.getString("logid") ?: return
        ApiClient.deleteLogWorkout(logId, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // If the fragment is detached when deletion succeeds, no alert is shown; otherwise
                // accepting the alert pops back.
                val currentActivity = activity ?: return
                currentActivity.showAlert("", "Logged workout deleted successfully", "Ok", { dialog, _ ->
                    dialog.dismiss()
                    currentActivity.topNavController().popBackStack()
                })
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                activity?.let { Extensions.showFailureMessage(it, message) }
            }
        })
    }

    /** The exercises of one section with their logged rows. */
    private inner class LoggedAdapter : RecyclerView.Adapter<LoggedAdapter.ViewHolder>() {
        private var items: List<WorkoutExercise> = listOf()

        /**
         * The whole list is replaced and every row redrawn.
         */
        fun update(newItems: List<WorkoutExercise>) {
            items = newItems
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemLogedExerciseBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(items[position])
        }

        inner class ViewHolder(val binding: ItemLogedExerciseBinding) : RecyclerView.ViewHolder(binding.root) {

            fun bind(exercise: WorkoutExercise) {
                binding.exerciseNameTextView.text = exercise.title ?: ""
                val rows = exercise.logged_data.orEmpty()
                // The count is the number of logged rows, e.g. 3 rows give "3 sets".
                binding.sets.text = "${rows.size} sets"
                // Only the set list is shown in this screen; the other parts of the row layout are
                // hidden.
                listOf(binding.setsRepsContainer, binding.additionalViewsBox, binding.newVideoButton, binding.stopWatchBtn, binding.notesView)
                    .forEach { it.visibility = View.GONE }
                binding.exerciseSetsViewNew.visibility = View.VISIBLE
                // Holders are reused, so without clearing, lines from an exercise bound earlier
                // would remain.
                binding.exerciseSetsViewNew.removeAllViews()
                rows.forEachIndexed { index, row ->
                    val line = TextView(binding.root.context)
                    // Numbering starts at 1, e.g. "1.  10 reps × 50 kg".
                    line.text = "${index + 1}.  ${describe(exercise, row)}"
                    line.setPadding(0, 6, 0, 6)
                    binding.exerciseSetsViewNew.addView(line)
                }
            }
        }
    }

    /** A logged row as text, in the form of the exercise's type, e.g. "10 reps × 50 kg". */
    private fun describe(exercise: WorkoutExercise, row: LoggedData): String {
        // A weight_unit of 2 means lbs; any other value, null included, means kg.
        val unit = if (row.weight_unit == 2) "lbs" else "kg"
        // Whole seconds become m:ss, e.g. "95" gives "1:35"; non-numeric text is kept as is, and
        // null is dropped later by listOfNotNull.
        val time = row.time?.trim()?.toIntOrNull()?.let { String.format(Locale.US, "%d:%02d", it / 60, it % 60) } ?: row.time
        // Time rows show the time, then reps. Distance rows show the distance in the exercise's
        // unit (km by default), then time. Kcal rows show kcal, then time. Every other type shows
        // reps × weight, leaving out a blank weight.
        val parts = when (exercise.exercise_type) {
            KIOSingleExerciseType.Time.value -> listOfNotNull(time, row.reps?.let { "$it reps" })
            KIOSingleExerciseType.Distance.value -> listOfNotNull(row.distance?.let { "$it ${exercise.distance_unit ?: "km"}" }, time)
            KIOSingleExerciseType.Kcal.value -> listOfNotNull(row.kcal?.let { "$it kcal" }, time)
            else -> listOfNotNull(row.reps?.let { "$it reps" }, row.weight?.takeIf { it.isNotBlank() }?.let { "$it $unit" })
        }
        // A row with no values shows "-".
        return parts.joinToString(" × ").ifEmpty { "-" }
    }
}
