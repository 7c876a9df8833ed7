/*
 * Holds the screen logic for logging a workout. onViewCreated creates the view model, presenter
 * and stopwatch helper, then loads the workout, wires the buttons, listens for results from other
 * screens and starts the timer. That order matters, because initTimer reads the editMode that
 * loadWorkout sets. Stopwatch and rest-countdown ticks arrive as broadcasts received between
 * onStart and onStop and are written into the presenter's header and rest views. Every change to
 * the exercise list goes through the view model's currentWorkout, is redrawn with
 * presenter.setWorkoutData and saved with saveData. The workout is also saved on pause and before
 * leaving for another screen.
 */
package com.valterel.kahunas.logWorkout

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.LogWorkoutFragmentBinding
import com.valterel.kahunas.logWorkout.addExercise.ExerciseChangeResult
import com.valterel.kahunas.logWorkout.restTimer.RestTimerDialog
import com.valterel.kahunas.logWorkout.stopwatch.StopwatchService
import com.valterel.kahunas.logWorkout.stopwatch.StopwatchServiceUtils
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.localNotificaitons.LocalNotificationsHelper
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.logWorkout.Constants
import com.valterel.kahunas.supportingFiles.model.KIOExercise
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Logging a workout day of the first plans: the sets of each exercise, the date and time, the
 * stopwatch (StopwatchService) and the rest timer. The plan and day arrive as JSON under
 * "workoutPlan" and "workoutDay" (see LogWorkoutViewModel.startWorkout); without them the workout
 * saved for later is resumed. A day with toEdit set edits an earlier log (editMode). The workout is
 * saved for later whenever the screen goes away, and Complete opens the completion screen.
 */
class LogWorkoutFragment : BaseFragment<LogWorkoutFragmentBinding>(LogWorkoutFragmentBinding::inflate) {

    /**
     * Null until onViewCreated. Because the view model is scoped to this fragment, its workout
     * survives a trip to the add-exercise or reorder screen.
     */
    var viewModel: LogWorkoutViewModel? = null
    private var presenter: LogWorkoutPresenter? = null
    private var timerUtils: StopwatchServiceUtils? = null
    /**
     * The last stopwatch reading, taken from a broadcast or from the saved value. It is handed to
     * the completion screen as the workout's duration.
     */
    private var elapsedMillis = 0L
    /**
     * Together with countdownPaused, this decides whether the pause or the play button of each
     * timer is shown.
     */
    private var timerPaused = false
    private var countdownPaused = false

    companion object {
        /** True while an earlier log is edited rather than a new one made. */
        @set:JvmName("assignEditMode")
        var editMode = false

        fun isEditMode(): Boolean = editMode

        /**
         * The property's own setter is renamed through JvmName, so this function's JVM signature
         * does not clash with it.
         */
        fun setEditMode(value: Boolean) {
            editMode = value
        }
    }

    /**
     * A single receiver handles three actions: stopwatch ticks, rest-countdown ticks and the
     * countdown finishing.
     */
    private val timerReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                Constants.timerServiceBroadcastAction -> {
                    // A broadcast without the millis extra keeps the last known value instead of
                    // resetting it to zero.
                    elapsedMillis = intent.getLongExtra(Constants.timerServiceBroadcastExtraMillisKey, elapsedMillis)
                    presenter?.headerTimerTextView?.text = StopwatchService.formatMillis(elapsedMillis)
                }
                Constants.timerServiceCountdownBroadcastAction -> {
                    // A missing extra reads as 0.
                    val remaining = intent.getIntExtra(Constants.timerServiceCountdownBroadcastExtraKey, 0)
                    presenter?.restTimerTextView?.text = RestTimerDialog.format(remaining)
                }
                // When the countdown finishes, the rest panel is hidden. The pause and play state
                // is left as is, and the next startRest resets it.
                Constants.timerServiceCountdownCompletedBroadcastAction -> showRestTimer(false)
            }
        }
    }

    /**
     * The order matters: initTimer reads the editMode that loadWorkout sets, and the handlers and
     * targets need the presenter created just above.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[LogWorkoutViewModel::class.java]
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        presenter = LogWorkoutPresenter(this)
        timerUtils = StopwatchServiceUtils(requireContext().applicationContext)

        loadWorkout()
        initTargets()
        initHandlers()
        initTimer()
    }

    private fun loadWorkout() {
        val model = viewModel ?: return
        // Plan and workout are only loaded when the view model holds no workout yet. When the view
        // is recreated after another screen, the existing workout, with its added exercises, is
        // kept.
        val starting = model.currentWorkout.value == null
        if (starting) {
            val plan = arguments?.getString("workoutPlan")
            val day = arguments?.getString("workoutDay")
            if (plan != null && day != null) {
                model.setCurrentPlanFromJson(plan)
                model.setCurrentWorkoutFromJson(day)
            } else {
                // Without both JSON arguments, the view model is asked to fill the workout itself.
                // The code below reads the result straight away.
                model.fetchData()
            }
        }

        val workout = model.currentWorkout.value
        // A null workout or a toEdit that is not true means a new log, so editMode is false.
        editMode = workout?.toEdit == true
        // An edited log shows its own date. The time is the five characters after the first space,
        // so a created_date whose time part is "07:45:00" gives "07:45". With no space,
        // substringAfter returns the whole string and its first five characters are used.
        workout?.created_date?.takeIf { editMode && it.isNotEmpty() }?.let { date ->
            model.selectedDate = date
            model.selectedTime = date.substringAfter(' ').take(5)
        }

        presenter?.setWorkoutData(workout)
        presenter?.headerWorkoutTitle?.text = workout?.name ?: model.currentPlan.value?.title ?: ""
        presenter?.setSelectedDate(model.selectedDate)
        presenter?.setSelectedTime(model.selectedTime)
        presenter?.headerViewAsClientButton?.visibility = View.GONE
        // The reminder is only scheduled on a fresh start of a new log, not when the view is
        // recreated or an earlier log is edited.
        if (starting && !editMode) LocalNotificationsHelper.shared.scheduleOpenWorkoutReminder(context)
    }

    private fun initTargets() {
        val p = presenter ?: return
        p.headerBackButton?.setOnClickListener { activity?.onBackPressed() }

        p.headerMenuButton?.setOnClickListener { anchor ->
            val menu = PopupMenu(requireContext(), anchor)
            // Item ids 1 and 2 are the ones matched in the click listener below, so the two must
            // stay in step.
            menu.menu.add(0, 1, 1, "Rest timer")
            menu.menu.add(0, 2, 2, "Reorder exercises")
            menu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    1 -> showRestTimerSettings()
                    2 -> openReorder()
                }
                // Returning true marks the menu click as handled.
                true
            }
            menu.show()
        }

        p.addExerciseButton?.setOnClickListener {
            // Saved first so the workout is stored while the client is on the add-exercise screen.
            viewModel?.saveData()
            activity?.topNavController()?.navigateTo(R.id.addExerciseFragment, Bundle().apply { putInt("destination", 0) })
        }

        p.completeButton?.setOnClickListener { completePressed() }

        // Not focusable, so a tap opens the picker instead of the keyboard.
        p.dateEditText?.isFocusable = false
        p.dateEditText?.setOnClickListener { pickDate() }
        p.timeEditText?.isFocusable = false
        p.timeEditText?.setOnClickListener { pickTime() }

        p.headerPauseButton?.setOnClickListener {
            // The flag and the visible button follow the service state. Pressing pause hides pause
            // and shows play, and play does the reverse.
            timerUtils?.pauseTimerService()
            timerPaused = true
            showTimerButtons()
        }
        p.headerPlayButton?.setOnClickListener {
            timerUtils?.resumeTimerService()
            timerPaused = false
            showTimerButtons()
        }

        p.restTimerPauseButton?.setOnClickListener {
            timerUtils?.pauseCountdown()
            countdownPaused = true
            showCountdownButtons()
        }
        p.restTimerPlayButton?.setOnClickListener {
            timerUtils?.resumeCountdown()
            countdownPaused = false
            showCountdownButtons()
        }
        p.restTimerCloseButton?.setOnClickListener {
            timerUtils?.stopCountdown()
            showRestTimer(false)
        }

        // Each completed set can start the rest countdown through startRest.
        p.adapter.setCompletedCallback = { exercise -> startRest(exercise) }
        // The position is a pair of the top-level index and the sub index, as read by
        // deleteExercise. Nothing is removed until the alert is confirmed.
        p.adapter.deleteExercise = { position ->
            activity?.showAlert("", "Delete exercise?", "Delete", { dialog, _ ->
                deleteExercise(position)
                dialog.dismiss()
            }, "Cancel", { dialog, _ -> dialog.dismiss() })
        }
    }

    /** Results of the add-exercise and reorder screens. */
    private fun initHandlers() {
        // Results from the other screens come back through this back stack entry's saved state.
        // Without an entry, no result is handled.
        val entry = findNavController().currentBackStackEntry ?: return
        val handle = entry.savedStateHandle

        handle.getLiveData<String>("RESULT_FROM_ADD_EXERCISE").observe(viewLifecycleOwner, Observer { result ->
            handle.remove<String>("RESULT_FROM_ADD_EXERCISE")
            // Malformed JSON, a null result or a result without an exercise is ignored.
            val response = try {
                Gson().fromJson(result, ExerciseChangeResult::class.java)
            } catch (e: Exception) {
                null
            } ?: return@Observer
            val exercise = response.exercise ?: return@Observer
            val workout = viewModel?.currentWorkout?.value ?: return@Observer
            if (workout.exercises_list == null) workout.exercises_list = arrayListOf()
            val list = workout.exercises_list!!
            val top = response.topPosition
            // A valid topPosition adds the exercise to that exercise's sub-exercises; anything
            // else appends it. With three exercises, topPosition 1 adds to the second and
            // topPosition 5 appends a fourth.
            if (top != null && top in list.indices) list[top].addSubExercise(exercise) else list.add(exercise)
            workout.setDefaultSets()
            presenter?.setWorkoutData(workout)
            viewModel?.saveData()
        })

        handle.getLiveData<Pair<ArrayList<KIOExercise>?, Int?>>("RESULT_FROM_REORDER_EXERCISES").observe(viewLifecycleOwner, Observer { result ->
            handle.remove<Pair<ArrayList<KIOExercise>?, Int?>>("RESULT_FROM_REORDER_EXERCISES")
            val workout = viewModel?.currentWorkout?.value ?: return@Observer
            // A null list keeps the current order, but the workout is still redrawn and saved.
            result?.first?.let { workout.exercises_list = it }
            presenter?.setWorkoutData(workout)
            viewModel?.saveData()
        })
    }

    private fun initTimer() {
        // An earlier log being edited keeps its own time, so the stopwatch is not used.
        if (editMode) {
            presenter?.headerViewTimerBlock?.visibility = View.GONE
        } else {
            presenter?.headerViewTimerBlock?.visibility = View.VISIBLE
            // The stopwatch resumes from the saved value, and a missing or non-numeric value
            // starts at 0.
            elapsedMillis = DataManager.shared.getLogWorkOutOnSaveTimerValue()?.toLongOrNull() ?: 0L
            // The service's resetTimers flag overrides the saved value and starts from zero.
            if (StopwatchService.resetTimers) elapsedMillis = 0L
            presenter?.headerTimerTextView?.text = StopwatchService.formatMillis(elapsedMillis)
            // Once started, the service sends the tick broadcasts handled by timerReceiver.
            timerUtils?.startTimerService()
            timerPaused = false
            showTimerButtons()
        }
        // The rest panel starts hidden and only appears from startRest.
        showRestTimer(false)
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter().apply {
            addAction(Constants.timerServiceBroadcastAction)
            addAction(Constants.timerServiceCountdownBroadcastAction)
            addAction(Constants.timerServiceCountdownCompletedBroadcastAction)
        }
        // From API 33 the receiver is registered as not exported, so only broadcasts from within
        // the app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(timerReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            requireContext().registerReceiver(timerReceiver, filter)
        }
    }

    override fun onStop() {
        // Paired with onStart, so ticks are not handled while the screen is stopped. The next tick
        // after onStart updates the text again.
        requireContext().unregisterReceiver(timerReceiver)
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        // Saving on every pause keeps the workout for later whenever the screen goes away.
        viewModel?.saveData()
    }

    private fun showTimerButtons() {
        presenter?.headerPauseButton?.visibility = if (timerPaused) View.GONE else View.VISIBLE
        presenter?.headerPlayButton?.visibility = if (timerPaused) View.VISIBLE else View.GONE
    }

    private fun showCountdownButtons() {
        presenter?.restTimerPauseButton?.visibility = if (countdownPaused) View.GONE else View.VISIBLE
        presenter?.restTimerPlayButton?.visibility = if (countdownPaused) View.VISIBLE else View.GONE
    }

    private fun showRestTimer(show: Boolean) {
        presenter?.restTimerView?.root?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * After a set is done the rest timer runs (when switched on) for the exercise's rest set by
     * the coach, or the client's own rest when there is none or the client overrides it.
     */
    private fun startRest(exercise: KIOExercise) {
        // With the rest timer switched off, finishing a set starts nothing.
        if (!DataManager.shared.getRestTimerSwitchStatus()) return
        val coachRest = if (DataManager.shared.getOverrideRestTimerSwitchStatus()) null else restSeconds(exercise.rest_period)
        // The order of choice is the coach's rest, then the client's saved value, then 120. For
        // example, a coach rest of "1:30" gives 90, while no coach rest and an unreadable saved
        // value give 120.
        val seconds = coachRest ?: RestTimerDialog.parse(DataManager.shared.getRestTimerValue()) ?: 120
        // A rest of zero or less, such as a coach rest of "0", starts no countdown.
        if (seconds <= 0) return
        timerUtils?.startCountdown(seconds)
        countdownPaused = false
        showCountdownButtons()
        // The full rest time is shown straight away, before the first countdown tick arrives.
        presenter?.restTimerTextView?.text = RestTimerDialog.format(seconds)
        showRestTimer(true)
    }

    /** The coach's rest as seconds: "90", "90 sec" or "1:30"; null when it can't be read. */
    private fun restSeconds(rest: String?): Int? {
        val text = rest?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        // When RestTimerDialog.parse gives null, the first run of digits is used, so "rest 45s"
        // gives 45. A digit run too long for an Int gives null.
        return RestTimerDialog.parse(text) ?: Regex("\\d+").find(text)?.value?.toIntOrNull()
    }

    private fun showRestTimerSettings() {
        // A new dialog is made on each open and kept on the presenter.
        presenter?.restTimerDialog = RestTimerDialog(requireContext())
        presenter?.restTimerDialog?.show()
    }

    private fun openReorder() {
        val workout = viewModel?.currentWorkout?.value ?: return
        viewModel?.saveData()
        val bundle = Bundle()
        // The reorder screen gets the workout as JSON, after it has been saved just above.
        bundle.putString("workout", Gson().toJson(workout))
        bundle.putInt("destination", 0)
        activity?.topNavController()?.navigateTo(R.id.reorderExercisesFragment, bundle)
    }

    /**
     * The second value 0 means the top-level exercise itself, and n above 0 means its sub-exercise
     * n-1. For example, (2, 1) removes the first sub-exercise of the third exercise.
     */
    private fun deleteExercise(position: Pair<Int, Int>) {
        val workout = viewModel?.currentWorkout?.value ?: return
        val list = workout.exercises_list ?: return
        val top = list.getOrNull(position.first) ?: return
        if (position.second > 0) {
            // An out-of-range sub index removes nothing, but the workout is still redrawn and
            // saved.
            top.sub_exercise?.let { subs -> if (position.second - 1 in subs.indices) subs.removeAt(position.second - 1) }
        } else {
            // Removing the first exercise of a superset moves the next one up in its place.
            val subs = top.sub_exercise
            if (!subs.isNullOrEmpty()) {
                // A top exercise A with subs [B, C] becomes B with subs [C], reusing A's sub list.
                val next = subs.removeAt(0)
                next.sub_exercise = subs
                list[position.first] = next
            } else {
                // An exercise without subs is removed outright, and the exercises after it move up
                // one place.
                list.removeAt(position.first)
            }
        }
        presenter?.setWorkoutData(workout)
        viewModel?.saveData()
    }

    private fun pickDate() {
        val model = viewModel ?: return
        val calendar = Calendar.getInstance()
        // The picker opens on the selected date, or on today when that string cannot be parsed.
        parseSelected(model.selectedDate)?.let { calendar.time = it }
        DatePickerDialog(requireContext(), { _, year, month, day ->
            calendar.set(year, month, day)
            model.selectedDate = format(calendar)
            presenter?.setSelectedDate(model.selectedDate)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).apply {
            // Dates in the future cannot be picked.
            datePicker.maxDate = System.currentTimeMillis()
        }.show()
    }

    private fun pickTime() {
        val model = viewModel ?: return
        val calendar = Calendar.getInstance()
        parseSelected(model.selectedDate)?.let { calendar.time = it }
        TimePickerDialog(requireContext(), { _, hour, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            // Seconds are zeroed. selectedDate is rewritten too, so the date string and
            // selectedTime stay in step; a pick of 7 and 5 gives "07:05".
            calendar.set(Calendar.SECOND, 0)
            model.selectedDate = format(calendar)
            model.selectedTime = String.format(Locale.US, "%02d:%02d", hour, minute)
            presenter?.setSelectedTime(model.selectedTime)
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show()
    }

    private fun parseSelected(date: String) = try {
        // The same pattern as format. Any parse failure gives null, which the callers treat as
        // "use now".
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date)
    } catch (e: Exception) {
        null
    }

    /**
     * Locale.US keeps the digits and separators fixed whatever the device locale is.
     */
    private fun format(calendar: Calendar) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(calendar.time)

    private fun completePressed() {
        val model = viewModel ?: return
        val workout = model.currentWorkout.value
        // A workout whose logDict is null, or a missing workout, cannot be completed. The client
        // is told to add an exercise instead.
        if (workout?.logDict == null) {
            activity?.let { Extensions.showFailureMessage(it, "Add at least one exercise to log this workout") }
            return
        }
        model.saveData()
        val bundle = Bundle()
        bundle.putString("fullplan", Gson().toJson(model.currentPlan.value))
        bundle.putString("currentworkout", Gson().toJson(workout))
        // The last stopwatch reading goes to the completion screen together with the plan, the
        // workout and the selected date.
        bundle.putLong("timemillis", elapsedMillis)
        bundle.putString("date", model.selectedDate)
        activity?.topNavController()?.navigateTo(R.id.completeWorkoutFragment, bundle)
    }
}
