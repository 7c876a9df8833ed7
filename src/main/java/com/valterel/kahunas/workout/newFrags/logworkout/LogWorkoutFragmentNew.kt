/*
 * Logs one workout day held in LogWorkoutViewModelNew, drawing it through three LogAdapter lists,
 * one per section. Each row binds a WorkoutExercise and edits its logged_data in place through
 * text watchers. Structural changes (add, swap, remove) all go through rebuildLists, which
 * regenerates the logged lists from the sections, saves and redraws; value edits only refresh the
 * summary. The stopwatch and rest countdown run in a service driven through StopwatchServiceUtils,
 * whose broadcasts reach timerReceiver while the screen is started. Results from the library and
 * swap screens come back through this back stack entry's saved state. In onViewCreated the model
 * is loaded before anything is drawn from it.
 */
package com.valterel.kahunas.workout.newFrags.logworkout

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentLogWorkoutNewBinding
import com.valterel.kahunas.databinding.NewItemExerciseLoggableRedesignedBinding
import com.valterel.kahunas.databinding.NewItemLogSetsRepsSingleSetBinding
import com.valterel.kahunas.logWorkout.restTimer.RestTimerDialog
import com.valterel.kahunas.logWorkout.stopwatch.StopwatchService
import com.valterel.kahunas.logWorkout.stopwatch.StopwatchServiceUtils
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.localNotificaitons.LocalNotificationsHelper
import com.valterel.kahunas.supportingFiles.logWorkout.Constants
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.valterel.kahunas.supportingFiles.newModels.KIOExerciseType
import com.valterel.kahunas.supportingFiles.newModels.KIOSingleExerciseType
import com.valterel.kahunas.supportingFiles.newModels.LoggedData
import com.valterel.kahunas.supportingFiles.newModels.Workout
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlanNoDays
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils.getUnixTimestampUtc
import com.valterel.kahunas.workout.CalculatorFragment
import com.google.gson.reflect.TypeToken
import java.util.IdentityHashMap
import java.util.Locale

/**
 * Logging a day of a workout program: for each exercise of the warm-up, workout and cool-down the
 * rows that fit its type (sets of reps and weight, reps, time, distance or kcal), the date and
 * time, the stopwatch (StopwatchService) and the rest timer. The plan and day arrive as JSON under
 * "currentWorkoutPlan" and "currentWorkoutDay" (null to resume the workout saved for later),
 * with "totalDaysSize" and "dayPosition" when known, "logsimplepplan" for a simple or PDF plan and
 * "resumingFromNotification" from the stopwatch notification; "isLoggedWorkout" edits an earlier
 * log. Exercises can be added and swapped. The workout is saved for later whenever the screen goes
 * away, and Complete opens the completion screen.
 */
class LogWorkoutFragmentNew : BaseFragment<FragmentLogWorkoutNewBinding>(FragmentLogWorkoutNewBinding::inflate) {

    /**
     * Set in onViewCreated; the view model outlives the view, which is how a recreated view finds
     * the day already loaded.
     */
    var viewModel: LogWorkoutViewModelNew? = null
    private var timerUtils: StopwatchServiceUtils? = null
    /**
     * Last stopwatch time received from the service or restored in initTimer; passed on as
     * timemillis on completion.
     */
    private var elapsedMillis = 0L
    private var timerPaused = false
    private var countdownPaused = false
    /**
     * Read from the arguments in loadWorkout and used only there.
     */
    private var isSimplePlan = false

    /** Rows marked done on this screen (a done row starts the rest timer). */
    private val doneRows: MutableSet<LoggedData> = java.util.Collections.newSetFromMap(IdentityHashMap())

    /**
     * One adapter per section; the type passed in decides the row tags and which section swap and
     * remove act on.
     */
    private val warmupAdapter = LogAdapter(KIOExerciseType.WARMUP.value)
    private val workoutAdapter = LogAdapter(KIOExerciseType.WORKOUT.value)
    private val cooldownAdapter = LogAdapter(KIOExerciseType.COOLDOWN.value)

    companion object {
        /** True while an earlier log is edited rather than a new workout logged. */
        var isLoggedWorkout = false

        // Codes stored in LoggedData.weight_unit and in the plan's default_weight_unit.
        private const val KG = 1
        private const val LBS = 2
    }

    /**
     * Registered only between onStart and onStop, so the views it updates exist while it runs.
     */
    private val timerReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                Constants.timerServiceBroadcastAction -> {
                    // A broadcast without the millis extra keeps the current value instead of
                    // resetting it to 0.
                    elapsedMillis = intent.getLongExtra(Constants.timerServiceBroadcastExtraMillisKey, elapsedMillis)
                    binding.headerView.logWorkoutTimerTextview.text = StopwatchService.formatMillis(elapsedMillis)
                }
                Constants.timerServiceCountdownBroadcastAction -> binding.restTimerValue.text =
                    RestTimerDialog.format(intent.getIntExtra(Constants.timerServiceCountdownBroadcastExtraKey, 0))
                // The rest banner hides itself when the service reports the countdown finished.
                Constants.timerServiceCountdownCompletedBroadcastAction -> binding.restTimerView.visibility = View.GONE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[LogWorkoutViewModelNew::class.java]
        timerUtils = StopwatchServiceUtils(requireContext().applicationContext)
        // Arguments are read only while the model has no day; after a configuration change the
        // model keeps its day and the arguments are not parsed again.
        if (viewModel?.currentWorkoutDay == null) loadWorkout()

        // The calls below read what loadWorkout set: the header and data read the day, initTimer
        // reads isLoggedWorkout.
        initRecyclers()
        initHeader()
        initTargets()
        initHandlers()
        initTimer()
        setTheme()
        showData()
    }

    private fun loadWorkout() {
        val model = viewModel ?: return
        val args = arguments
        // isLoggedWorkout lives in the companion object, so this value stays for later instances
        // until the next load overwrites it.
        isLoggedWorkout = args?.getBoolean("isLoggedWorkout") == true
        isSimplePlan = args?.getBoolean("logsimplepplan") == true
        model.resumingFromNotification = args?.getBoolean("resumingFromNotification") == true
        if (args?.containsKey("totalDaysSize") == true) model.totalDaysSize = args.getInt("totalDaysSize")
        if (args?.containsKey("dayPosition") == true) model.dayPosition = args.getInt("dayPosition")

        val gson = Extensions.gsonWithNumberPolicy
        // Plan and day arrive as JSON strings stored as Serializable; a missing or non-string
        // value gives null.
        val planJson = args?.getSerializable("currentWorkoutPlan") as? String
        val dayJson = args?.getSerializable("currentWorkoutDay") as? String
        val plan: WorkoutPlanNoDays? = planJson?.let { gson.fromJson(it, object : TypeToken<WorkoutPlanNoDays>() {}.type) }
        val day: WorkoutDay? = dayJson?.let { gson.fromJson(it, object : TypeToken<WorkoutDay>() {}.type) }
        val saved = DataManager.shared.getSavedString(LogWorkoutViewModelNew.currentWorkoutDayKey)

        // Without a day (Continue) or back from the notification, the workout saved for later goes on.
        if (!isLoggedWorkout && !saved.isNullOrEmpty() && (day == null || model.resumingFromNotification)) {
            // fetchData restores the saved day; the plan from the arguments is used only if the
            // saved state brought none.
            model.fetchData()
            model.havePreviousLoggedData = true
            if (model.currentWorkoutPlan == null) model.currentWorkoutPlan = plan
        } else {
            model.currentWorkoutPlan = plan
            // Starting fresh: with no day passed an empty WorkoutDay is logged, and a simple plan
            // without an exercise list is marked as an empty simple plan.
            model.currentWorkoutDay = day ?: WorkoutDay()
            model.loggingEmptySimplePlan = isSimplePlan && day?.exercise_list == null
            model.convertDataInModel()
        }
        // Runs in both branches, for a resumed and for a fresh workout.
        model.setDataEndTime()

        // Editing an earlier log stores no active workout and schedules no reminder.
        if (!isLoggedWorkout) {
            // What the stopwatch notification needs to come back to this workout.
            DataManager.shared.saveString(isSimplePlan.toString(), "active_is_simple_plan")
            DataManager.shared.saveString(gson.toJson(model.currentWorkoutDay), "active_currentworkoutday")
            DataManager.shared.saveString(gson.toJson(model.currentWorkoutPlan), "active_currentworkoutplan")
            model.totalDaysSize?.let { DataManager.shared.saveString(it.toString(), "active_totalDaysSize") }
            model.dayPosition?.let { DataManager.shared.saveString(it.toString(), "active_dayPosition") }
            LocalNotificationsHelper.shared.scheduleOpenWorkoutReminder(context)
        }
    }

    private fun initRecyclers() {
        listOf(
            binding.logworkoutWarmupRecyclerView to warmupAdapter,
            binding.logworkoutWorkoutRecyclerView to workoutAdapter,
            binding.logworkoutCooldownRecyclerView to cooldownAdapter
        ).forEach { (recycler, adapter) ->
            recycler.layoutManager = LinearLayoutManager(context)
            // The lists sit inside the screen's own scroll, so their nested scrolling is turned
            // off.
            recycler.isNestedScrollingEnabled = false
            recycler.adapter = adapter
        }
    }

    private fun initHeader() {
        val header = binding.headerView
        // Title: the day's title if not blank, else the plan's title, else "Log workout".
        header.headerMainTitle.text = viewModel?.currentWorkoutDay?.title?.takeIf { it.isNotBlank() }
            ?: viewModel?.currentWorkoutPlan?.title ?: "Log workout"
        header.backBtn.visibility = View.VISIBLE
        header.backBtn.setOnClickListener { activity?.onBackPressed() }
        header.headerRestTimerBtn.visibility = View.VISIBLE
        header.headerRestTimerBtn.setOnClickListener { RestTimerDialog(requireContext()).show() }
        header.headerMenuBtn.visibility = View.VISIBLE
        header.headerMenuBtn.setOnClickListener { anchor ->
            val menu = PopupMenu(requireContext(), anchor)
            // Item ids 1 and 2 are the ones matched in the click listener below.
            menu.menu.add(0, 1, 1, "Add exercise")
            menu.menu.add(0, 2, 2, "Change weight unit")
            menu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    1 -> openAddExercise()
                    2 -> toggleWeightUnit()
                }
                true
            }
            menu.show()
        }
        // Header views this screen does not use are hidden.
        listOf(header.addPlanButton, header.changeWorkoutPlanBtn, header.circuitEditButton, header.downloadButton,
            header.editButton, header.headerDownloadListBtn, header.headerProgressBar, header.workoutLogbookBtn,
            header.spinner, header.headerCancelBtn, header.headerNextBtn).forEach { it.visibility = View.GONE }
    }

    private fun initTargets() {
        binding.addExercsieButton.setOnClickListener { openAddExercise() }
        binding.completeWorkoutBtn.setOnClickListener { completePressed() }
        binding.changeWeightUnitButton.setOnClickListener { toggleWeightUnit() }
        // Date and time fields cannot take focus, so a tap opens the picker rather than the
        // keyboard.
        binding.dateInputText.isFocusable = false
        binding.dateInputText.setOnClickListener { pickDate() }
        binding.timeInputText.isFocusable = false
        binding.timeInputText.setOnClickListener { pickTime() }

        // Pause and play swap places; timerPaused records which one shows.
        binding.headerView.logWorkoutPauseBtn.setOnClickListener {
            timerUtils?.pauseTimerService()
            timerPaused = true
            showTimerButtons()
        }
        binding.headerView.logWorkoutPlayBtn.setOnClickListener {
            timerUtils?.resumeTimerService()
            timerPaused = false
            showTimerButtons()
        }
        binding.restTimerPauseIcon.setOnClickListener {
            timerUtils?.pauseCountdown()
            countdownPaused = true
            showCountdownButtons()
        }
        binding.restTimerPlayIcon.setOnClickListener {
            timerUtils?.resumeCountdown()
            countdownPaused = false
            showCountdownButtons()
        }
        // Closing stops the countdown in the service, not just the banner.
        binding.restTimerCloseBtn.setOnClickListener {
            timerUtils?.stopCountdown()
            binding.restTimerView.visibility = View.GONE
        }
    }

    /** Results of the exercise library (add) and of the swap screen. */
    private fun initHandlers() {
        // Results are read from this screen's own back stack entry, where the library and swap
        // screens leave them before navigating back.
        val handle = findNavController().currentBackStackEntry?.savedStateHandle ?: return
        handle.getLiveData<String>("RESULT_FROM_ADD_EXERCISE").observe(viewLifecycleOwner) { result ->
            handle.remove<String>("RESULT_FROM_ADD_EXERCISE")
            val multiple = handle.get<Boolean>("addMultipleExercises") == true
            handle.remove<Boolean>("addMultipleExercises")
            handle.remove<String>("addExerciseSection")
            val gson = Extensions.gsonWithNumberPolicy
            // With addMultipleExercises the result is a JSON list, otherwise one exercise;
            // unreadable JSON gives an empty list, which addExercises ignores.
            val exercises: List<KIOExercise> = try {
                if (multiple) gson.fromJson<List<KIOExercise>>(result, object : TypeToken<List<KIOExercise>>() {}.type)
                else listOfNotNull(gson.fromJson(result, KIOExercise::class.java))
            } catch (e: Exception) {
                listOf()
            }
            addExercises(exercises)
        }
        handle.getLiveData<Bundle>("swapbundle").observe(viewLifecycleOwner) { bundle ->
            handle.remove<Bundle>("swapbundle")
            val exercise = try {
                // The bundle carries the picked exercise as JSON and the place it goes; a missing
                // position arrives as -1, which swapExercise rejects.
                Extensions.gsonWithNumberPolicy.fromJson(bundle?.getString("RESULT_FROM_SWAP_EXERCISE"), KIOExercise::class.java)
            } catch (e: Exception) {
                null
            } ?: return@observe
            swapExercise(exercise, bundle.getInt("maintype", -1), bundle.getInt("mainposition", -1), bundle.getInt("internalposition", -1))
        }
    }

    private fun initTimer() {
        // An earlier log being edited keeps the time it was logged with.
        if (isLoggedWorkout) {
            binding.headerView.stopWatchTimerView.visibility = View.GONE
        } else {
            binding.headerView.stopWatchTimerView.visibility = View.VISIBLE
            // The stopwatch goes on from the saved time unless the service asks for reset timers;
            // an unreadable saved value starts it at 0.
            elapsedMillis = if (StopwatchService.resetTimers) 0L
            else DataManager.shared.getLogWorkOutOnSaveTimerValue()?.toLongOrNull() ?: 0L
            binding.headerView.logWorkoutTimerTextview.text = StopwatchService.formatMillis(elapsedMillis)
            // The service is started on every view creation, and pause shows because timerPaused
            // is reset.
            timerUtils?.startTimerService()
            timerPaused = false
            showTimerButtons()
        }
        // The rest banner stays hidden until startRest shows it.
        binding.restTimerView.visibility = View.GONE
    }

    private fun setTheme() {
        // Without an accent color the layout's own colors stay.
        KIOThemeManager.shared.accentColor()?.let { accent ->
            val tint = ColorStateList.valueOf(accent)
            binding.completeWorkoutBtn.setBackgroundColor(accent)
            binding.addExercsieButton.setTextColor(accent)
            binding.changeWeightUnitButton.backgroundTintList = tint
            binding.headerView.backBtn.imageTintList = tint
            binding.headerView.headerRestTimerBtn.imageTintList = tint
            binding.headerView.headerMenuBtn.imageTintList = tint
            binding.headerView.logWorkoutPlayBtn.imageTintList = tint
            binding.headerView.logWorkoutPauseBtn.imageTintList = tint
            binding.headerView.logWorkoutTimerTextview.setTextColor(accent)
            binding.restTimerView.backgroundTintList = tint
            binding.calendarLogo.imageTintList = tint
            binding.timeLogo.imageTintList = tint
        }
    }

    /** Fills the screen from the day: date and time, instructions, summary and the three sections. */
    private fun showData() {
        val model = viewModel ?: return
        val day = model.currentWorkoutDay
        binding.dateTitleText.text = "Date"
        binding.timeTitleText.text = "Time"
        // pickDate and pickTime write both model values, so date and time shown here stay on the
        // same day and time.
        binding.dateInputText.setText(DateTimeUtils.formatDateTime(model.selectedDate, "d MMM, yyyy"))
        binding.timeInputText.setText(DateTimeUtils.formatDateTime(model.selectedTime, "HH:mm"))

        if (day?.additional_note.isNullOrBlank()) {
            binding.logworkoutInstructionsContainer.visibility = View.GONE
        } else {
            binding.logworkoutInstructionsContainer.visibility = View.VISIBLE
            binding.logworkoutInstructionsTitle.text = "Instructions"
            binding.logworkoutInstructionsDescription.text = day?.additional_note
        }
        // Attachments and plan content are not shown on this screen.
        binding.attachmentsContainer.visibility = View.GONE
        binding.attachmentsSeparator.visibility = View.GONE
        binding.workoutContentContainer.visibility = View.GONE
        binding.changeWeightUnitButton.text = if (weightUnit() == LBS) "lbs" else "kg"

        val list = day?.exercise_list
        // Warm-up and cool-down rows take their list index as mainPos. Workout rows flatten the
        // groups: groups [[X], [Y, Z]] give (X, 0, 0), (Y, 1, 0), (Z, 1, 1), tagged A, B1 and B2.
        warmupAdapter.update(list?.loggedWarmupList.orEmpty().map { Row(it, null, 0) }.mapIndexed { i, row -> row.copy(mainPos = i) })
        workoutAdapter.update(list?.loggedWorkoutList.orEmpty().flatMapIndexed { group, workout ->
            workout.list.orEmpty().mapIndexed { index, exercise -> Row(exercise, group, index) }
        })
        cooldownAdapter.update(list?.loggedCooldownList.orEmpty().map { Row(it, null, 0) }.mapIndexed { i, row -> row.copy(mainPos = i) })

        // A section with no rows hides both its title and its list.
        binding.logworkoutWarmupTitle.visibility = if (warmupAdapter.itemCount > 0) View.VISIBLE else View.GONE
        binding.logworkoutWarmupRecyclerView.visibility = binding.logworkoutWarmupTitle.visibility
        binding.logworkoutWorkoutTitle.visibility = if (workoutAdapter.itemCount > 0) View.VISIBLE else View.GONE
        binding.logworkoutWorkoutRecyclerView.visibility = binding.logworkoutWorkoutTitle.visibility
        binding.logworkoutCooldownTitle.visibility = if (cooldownAdapter.itemCount > 0) View.VISIBLE else View.GONE
        binding.logworkoutCooldownRecyclerView.visibility = binding.logworkoutCooldownTitle.visibility
        showSummary()
    }

    private fun showSummary() {
        val exercises = allExercises()
        // With no exercises the summary asks for some instead of showing totals.
        if (exercises.isEmpty()) {
            binding.workoutSummaryContainer.visibility = View.VISIBLE
            binding.workoutSummaryTitle.text = "No exercises yet"
            binding.workoutSummaryDescription.text = "Add the exercises you did to log this workout."
            return
        }
        // Every logged row counts as a set, whatever the exercise type.
        val rows = exercises.sumOf { it.logged_data?.size ?: 0 }
        val volume = totalVolume()
        binding.workoutSummaryContainer.visibility = View.VISIBLE
        binding.workoutSummaryTitle.text = "${exercises.size} exercises · $rows sets"
        // Volume with one decimal in US format, dropping a trailing ".0": 1000.0 shows as 1000,
        // 1250.5 stays; a volume of zero leaves the line empty.
        binding.workoutSummaryDescription.text = if (volume > 0f)
            "Volume: ${String.format(Locale.US, "%.1f", volume).removeSuffix(".0")} ${if (weightUnit() == LBS) "lbs" else "kg"}"
        else ""
    }

    private fun allExercises(): List<WorkoutExercise> {
        val list = viewModel?.currentWorkoutDay?.exercise_list ?: return listOf()
        // Reads the sections themselves, skipping null groups, not the logged lists the adapters
        // show.
        return listOf(list.warmup, list.workout, list.cooldown).flatMap { section ->
            section.orEmpty().flatMap { it?.list.orEmpty() }
        }
    }

    /** Reps × weight over every row that has both. */
    private fun totalVolume(): Float = allExercises().flatMap { it.logged_data.orEmpty() }.sumOf { row ->
        val reps = row.reps?.trim()?.toFloatOrNull() ?: 0f
        // A row missing reps or weight adds 0; 8 reps at 60 adds 480.
        val weight = row.weight?.trim()?.toFloatOrNull() ?: 0f
        (reps * weight).toDouble()
    }.toFloat()

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter().apply {
            addAction(Constants.timerServiceBroadcastAction)
            addAction(Constants.timerServiceCountdownBroadcastAction)
            addAction(Constants.timerServiceCountdownCompletedBroadcastAction)
        }
        // From Android 13 the receiver is registered as not exported, so broadcasts from other
        // apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(timerReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            requireContext().registerReceiver(timerReceiver, filter)
        }
    }

    override fun onStop() {
        // Pairs with the registration in onStart.
        requireContext().unregisterReceiver(timerReceiver)
        super.onStop()
    }

    /**
     * Runs each time the screen pauses, including when it is left for the library, swap or
     * completion screen.
     */
    override fun onPause() {
        super.onPause()
        // An earlier log being edited is not a workout in progress.
        if (!isLoggedWorkout) viewModel?.saveData()
    }

    /**
     * Exactly one of pause and play shows at a time.
     */
    private fun showTimerButtons() {
        binding.headerView.logWorkoutPauseBtn.visibility = if (timerPaused) View.GONE else View.VISIBLE
        binding.headerView.logWorkoutPlayBtn.visibility = if (timerPaused) View.VISIBLE else View.GONE
    }

    private fun showCountdownButtons() {
        binding.restTimerPauseIcon.visibility = if (countdownPaused) View.GONE else View.VISIBLE
        binding.restTimerPlayIcon.visibility = if (countdownPaused) View.VISIBLE else View.GONE
    }

    /**
     * After a row is done the rest timer runs (when switched on) for the exercise's rest set by the
     * coach, or the client's own rest when there is none or the client overrides it.
     */
    private fun startRest(exercise: WorkoutExercise) {
        // Switched off, a done row starts no countdown.
        if (!DataManager.shared.getRestTimerSwitchStatus()) return
        val coachRest = if (DataManager.shared.getOverrideRestTimerSwitchStatus()) null
        else exercise.rest_time?.trim()?.toIntOrNull()?.takeIf { it > 0 }
        // A coach rest of "90" runs 90 s; a blank, zero or unreadable rest, or the override
        // switch, uses the client's own value, and 120 s if that cannot be read either.
        val seconds = coachRest ?: RestTimerDialog.parse(DataManager.shared.getRestTimerValue()) ?: 120
        // Later ticks arrive through timerReceiver; the banner shows the full time now.
        timerUtils?.startCountdown(seconds)
        countdownPaused = false
        showCountdownButtons()
        binding.restTimerRestTitle.text = "Rest"
        binding.restTimerValue.text = RestTimerDialog.format(seconds)
        binding.restTimerView.visibility = View.VISIBLE
    }

    /** The unit weights are logged in: the plan's, else the client's setting. */
    private fun weightUnit(): Int =
        viewModel?.getDefaultWeightUnitForClient() ?: if (DataManager.shared.getWeightUnit() == "lbs") LBS else KG

    private fun toggleWeightUnit() {
        // Flips between kg and lbs.
        val unit = if (weightUnit() == LBS) KG else LBS
        // The plan's default and the client's setting both take the new unit; every row already
        // logged is relabelled, but the weights entered keep their numbers.
        viewModel?.currentWorkoutPlan?.default_weight_unit = unit
        DataManager.shared.setWeightUnit(if (unit == LBS) "lbs" else "kg")
        allExercises().flatMap { it.logged_data.orEmpty() }.forEach { it.weight_unit = unit }
        showData()
    }

    private fun openAddExercise() {
        // Saved first, as this screen is left; the picks come back under RESULT_FROM_ADD_EXERCISE
        // in initHandlers.
        viewModel?.saveData()
        val bundle = Bundle().apply {
            putBoolean("addtolist", true)
            putString("listsection", "workout")
            putBoolean("showheader", true)
            putBoolean("multiselect", true)
        }
        activity?.topNavController()?.navigateTo(R.id.exercisefragment, bundle)
    }

    /** Library exercises join the workout section, each as its own group with its rows. */
    private fun addExercises(exercises: List<KIOExercise>) {
        val model = viewModel ?: return
        if (exercises.isEmpty()) return
        // The day, its exercise list and its workout section are created if missing.
        val day = model.currentWorkoutDay ?: WorkoutDay().also { model.currentWorkoutDay = it }
        val list = day.exercise_list ?: com.valterel.kahunas.supportingFiles.newModels.ExerciseList().also { day.exercise_list = it }
        if (list.workout == null) list.workout = arrayListOf()
        exercises.forEach { exercise ->
            val workoutExercise = exercise.exerciseToWorkoutExercise()
            workoutExercise.convertFromEditToLogWorkout()
            workoutExercise.logged_data?.forEach { it.weight_unit = weightUnit() }
            // Each exercise gets a group of its own, so it gets a letter of its own.
            list.workout?.add(Workout(list = arrayListOf(workoutExercise)))
            // Called after the group is added to the section.
            model.addDefaultSetForNewExercise(workoutExercise)
        }
        rebuildLists()
    }

    private fun swapExercise(exercise: KIOExercise, mainType: Int, mainPos: Int, internalPos: Int) {
        val list = viewModel?.currentWorkoutDay?.exercise_list ?: return
        val section = when (mainType) {
            KIOExerciseType.WARMUP.value -> list.warmup
            KIOExerciseType.COOLDOWN.value -> list.cooldown
            else -> list.workout
        } ?: return
        val group = section.getOrNull(mainPos)?.list ?: return
        // A position outside the section or group, such as -1, leaves the day unchanged.
        if (internalPos !in group.indices) return
        val old = group[internalPos]
        val replacement = exercise.exerciseToWorkoutExercise()
        // The swapped exercise keeps the place and prescription of the one it replaces.
        replacement.uuid = old.uuid
        // The picked exercise's own sets, reps and rest win; the old ones fill only what it lacks.
        replacement.sets = replacement.sets ?: old.sets
        replacement.reps = replacement.reps ?: old.reps
        replacement.rest_time = replacement.rest_time ?: old.rest_time
        replacement.convertFromEditToLogWorkout()
        replacement.logged_data?.forEach { it.weight_unit = weightUnit() }
        group[internalPos] = replacement
        rebuildLists()
    }

    private fun removeExercise(row: Row, type: Int) {
        val list = viewModel?.currentWorkoutDay?.exercise_list ?: return
        val section = when (type) {
            KIOExerciseType.WARMUP.value -> list.warmup
            KIOExerciseType.COOLDOWN.value -> list.cooldown
            else -> list.workout
        } ?: return
        // Found by identity (===), not equality, so another exercise with equal fields is left
        // alone.
        val groupIndex = section.indexOfFirst { group -> group?.list?.any { it === row.exercise } == true }
        if (groupIndex < 0) return
        val group = section[groupIndex]?.list ?: return
        group.removeAll { it === row.exercise }
        // An emptied group is removed, which moves the letters of the groups after it up by one.
        if (group.isEmpty()) section.removeAt(groupIndex)
        rebuildLists()
    }

    private fun rebuildLists() {
        val list = viewModel?.currentWorkoutDay?.exercise_list ?: return
        // The logged lists the adapters show are cleared and rebuilt from the sections, then the
        // day is saved (unless an earlier log is edited) and redrawn.
        list.clearAllLoggedLists()
        list.prepareLoggedExerciseListSimple(true)
        list.prepareLoggedExerciseList(true)
        if (!isLoggedWorkout) viewModel?.saveData()
        showData()
    }

    private fun openSwap(row: Row, type: Int) {
        // Saved before leaving; the result returns as swapbundle in initHandlers with these
        // positions.
        viewModel?.saveData()
        val bundle = Bundle().apply {
            putBoolean("swapexercise", true)
            putInt("maintype", type)
            // The group index is looked up again in the day rather than taken from row.mainPos.
            putInt("mainposition", sectionPosition(row, type))
            putInt("internalposition", row.internalPos)
            // The exercise's body part names go along as tags.
            putStringArrayList("tagslist", ArrayList(row.exercise.bodypart.orEmpty().mapNotNull { it?.body_part_name }))
        }
        activity?.topNavController()?.navigateTo(R.id.swapExerciseContainerFragment, bundle)
    }

    /** The group index of the row in its section of the day. */
    private fun sectionPosition(row: Row, type: Int): Int {
        val list = viewModel?.currentWorkoutDay?.exercise_list ?: return -1
        val section = when (type) {
            KIOExerciseType.WARMUP.value -> list.warmup
            KIOExerciseType.COOLDOWN.value -> list.cooldown
            else -> list.workout
        }
        // -1 when the exercise is in no group of that section.
        return section?.indexOfFirst { group -> group?.list?.any { it === row.exercise } == true } ?: -1
    }

    private fun pickDate() {
        val model = viewModel ?: return
        val date = model.selectedDate
        // DatePicker months run 0 to 11 and the model's 1 to 12: picking March gives 2, stored as
        // 3. Both model values get the date so they stay on the same day.
        DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
            model.selectedDate = model.selectedDate.withDate(year, month + 1, dayOfMonth)
            model.selectedTime = model.selectedTime.withDate(year, month + 1, dayOfMonth)
            updateLogDate()
        }, date.year, date.monthOfYear - 1, date.dayOfMonth).apply {
            // No future date can be picked.
            datePicker.maxDate = System.currentTimeMillis()
        }.show()
    }

    private fun pickTime() {
        val model = viewModel ?: return
        val time = model.selectedTime
        // 24-hour picker; seconds and milliseconds are zeroed and both model values get the new
        // time.
        TimePickerDialog(requireContext(), { _, hour, minute ->
            model.selectedTime = model.selectedTime.withTime(hour, minute, 0, 0)
            model.selectedDate = model.selectedDate.withTime(hour, minute, 0, 0)
            updateLogDate()
        }, time.hourOfDay, time.minuteOfHour, true).show()
    }

    private fun updateLogDate() {
        val model = viewModel ?: return
        // The day's log date is the selected date as a UTC Unix timestamp, null if that cannot be
        // read as a number.
        model.currentWorkoutDay?.log_date_utc = model.selectedDate.getUnixTimestampUtc().toLongOrNull()
        binding.dateInputText.setText(DateTimeUtils.formatDateTime(model.selectedDate, "d MMM, yyyy"))
        binding.timeInputText.setText(DateTimeUtils.formatDateTime(model.selectedTime, "HH:mm"))
    }

    private fun completePressed() {
        val model = viewModel ?: return
        val day = model.currentWorkoutDay
        // Completion needs at least one entry in the day's getLogDict.
        if (day?.exercise_list?.getLogDict().isNullOrEmpty()) {
            activity?.let { Extensions.showFailureMessage(it, "Log at least one exercise to complete this workout") }
            return
        }
        // Saved for later before completing, unless an earlier log is edited.
        if (!isLoggedWorkout) model.saveData()
        val gson = Extensions.gsonWithNumberPolicy
        val dayJson = gson.toJson(day)
        val bundle = Bundle().apply {
            putString("currentworkoutday", dayJson)
            putString("currentworkoutplan", gson.toJson(model.currentWorkoutPlan))
            putLong("timemillis", elapsedMillis)
            model.totalDaysSize?.let { putInt("totalDaysSize", it) }
            model.dayPosition?.let { putInt("dayPosition", it) }
            // Falls back to the selected date when the day has no log date yet.
            putString("selecteddate", (day?.log_date_utc ?: model.selectedDate.getUnixTimestampUtc().toLongOrNull())?.toString())
            putString("selectedtime", DateTimeUtils.formatDateTime(model.selectedTime, "HH:mm"))
            // When an earlier log is edited the completion screen also gets the day under
            // loggedWorkout.
            if (isLoggedWorkout) putString("loggedWorkout", dayJson)
        }
        activity?.topNavController()?.navigateTo(R.id.completeWorkoutFragmentNew, bundle)
    }

    /** One exercise shown on the screen; mainPos is its group in the section, internalPos its place there. */
    private data class Row(val exercise: WorkoutExercise, val mainPos: Int?, val internalPos: Int)

    /**
     * Shows one section's rows; type is that section's KIOExerciseType value.
     */
    private inner class LogAdapter(private val type: Int) : RecyclerView.Adapter<LogAdapter.ViewHolder>() {
        private var rows: List<Row> = listOf()

        fun update(newRows: List<Row>) {
            rows = newRows
            // Every update redraws the whole list.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(NewItemExerciseLoggableRedesignedBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(rows[position], position)
        }

        private fun tag(row: Row, position: Int): String {
            // Warm-up and cool-down rows are numbered from 1; workout rows take a letter per
            // group.
            if (type != KIOExerciseType.WORKOUT.value) return (position + 1).toString()
            // Group 0 is A, group 1 is B; letters wrap after 26, so group 26 is A again.
            val letter = ('A' + ((row.mainPos ?: 0) % 26)).toString()
            val groupSize = rows.count { it.mainPos == row.mainPos }
            // A group of several rows adds the 1-based place, as B1 and B2; a lone exercise gets
            // only its letter.
            return if (groupSize > 1) "$letter${row.internalPos + 1}" else letter
        }

        inner class ViewHolder(val binding: NewItemExerciseLoggableRedesignedBinding) : RecyclerView.ViewHolder(binding.root) {
            private val setsAdapter = SetsAdapter()
            /**
             * The watcher each field has now, so a rebind can remove it before setting new text.
             */
            private val watchers = HashMap<EditText, TextWatcher>()

            init {
                binding.includedTypeSetsReps.setsRepsRecyclerview.layoutManager = LinearLayoutManager(binding.root.context)
                binding.includedTypeSetsReps.setsRepsRecyclerview.isNestedScrollingEnabled = false
                binding.includedTypeSetsReps.setsRepsRecyclerview.adapter = setsAdapter
                // The done buttons of the single-row types get a round background.
                listOf(binding.includedTypeReps.repsCompleteButton, binding.includedTypeTime.timeCompleteButton,
                    binding.includedTypeDistance.distanceCompleteButton, binding.includedTypeKcal.kcalCompleteButton)
                    .forEach { it.setBackgroundResource(R.drawable.new_circular_background_no_stroke) }
            }

            fun bind(row: Row, position: Int) {
                val exercise = row.exercise
                binding.exerciseNameTextView.text = exercise.title ?: ""
                binding.exerciseAlphaTag.text = tag(row, position)
                KIOThemeManager.shared.accentColor()?.let { binding.exerciseAlphaTag.setTextColor(it) }
                // Details such as "3 sets · 10 reps" plus the rest; a rest that is not a whole
                // number of seconds is left out.
                binding.exerciseNameDetailsTextView.text = listOfNotNull(
                    exercise.sets?.takeIf { it.isNotBlank() }?.let { "$it sets" },
                    exercise.reps?.takeIf { it.isNotBlank() }?.let { "$it reps" },
                    exercise.rest_time?.trim()?.toIntOrNull()?.let { "rest ${RestTimerDialog.format(it)}" }
                ).joinToString(" · ")

                if (exercise.notes.isNullOrBlank()) {
                    binding.notesView.visibility = View.GONE
                    binding.notesBtn.visibility = View.GONE
                } else {
                    binding.notesView.visibility = View.VISIBLE
                    binding.notesBtn.visibility = View.VISIBLE
                    binding.notesTextView.text = exercise.notes
                    binding.notesBtn.setOnClickListener { binding.notesTextView.toggle() }
                }
                // Views of the item layout this screen does not use are hidden on every bind.
                listOf(binding.myNotesContainer, binding.newVideoButtonContainer, binding.dragHandle, binding.bodyweightCheckbox,
                    binding.exerciseTimerContainer, binding.itemTimerView, binding.stopWatchBtn, binding.warmupCooldownCompleteButton,
                    binding.exercisePropertiesContainer, binding.menuBtn).forEach { it.visibility = View.GONE }

                binding.newMenuBtn.visibility = View.VISIBLE
                binding.newMenuBtn.setOnClickListener { anchor -> showMenu(anchor, row) }

                // An exercise without rows gets one, seeded with its prescribed reps and time, so
                // every exercise can be logged.
                if (exercise.logged_data.isNullOrEmpty()) exercise.logged_data = arrayListOf(LoggedData(reps = exercise.reps, time = exercise.time))
                // Rows without a unit take the current one.
                exercise.logged_data?.forEach { if (it.weight_unit == null) it.weight_unit = weightUnit() }
                showType(exercise)
            }

            private fun showMenu(anchor: View, row: Row) {
                val menu = PopupMenu(anchor.context, anchor)
                menu.menu.add(0, 1, 1, "Add set")
                menu.menu.add(0, 2, 2, "Remove last set")
                menu.menu.add(0, 3, 3, "Swap exercise")
                menu.menu.add(0, 4, 4, "Remove exercise")
                menu.menu.add(0, 5, 5, "Calculator")
                menu.setOnMenuItemClickListener { item ->
                    val data = row.exercise.logged_data
                    when (item.itemId) {
                        1 -> addSet(row.exercise)
                        // The last row goes only while more than one remains, and it leaves
                        // doneRows too.
                        2 -> if (data != null && data.size > 1) {
                            doneRows.remove(data.removeAt(data.size - 1))
                            // The whole item is rebound, which redraws its sets list.
                            bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { notifyItemChanged(it) }
                            showSummary()
                        }
                        3 -> openSwap(row, type)
                        4 -> removeExercise(row, type)
                        5 -> CalculatorFragment().show(childFragmentManager, "calculator")
                    }
                    true
                }
                menu.show()
            }

            private fun addSet(exercise: WorkoutExercise) {
                val last = exercise.logged_data?.lastOrNull()
                // The new row copies the last row's values (reps falls back to the prescribed
                // reps) in the current unit.
                exercise.logged_data?.add(LoggedData(last?.reps ?: exercise.reps, last?.weight, weightUnit(), last?.time, last?.distance, last?.kcal))
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { notifyItemChanged(it) }
                showSummary()
            }

            /** Shows the rows of the exercise in the form of its type. */
            private fun showType(exercise: WorkoutExercise) {
                // An exercise without a type counts as sets and reps.
                val type = exercise.exercise_type ?: KIOSingleExerciseType.SetsReps.value
                binding.includedTypeSetsReps.root.visibility = if (type == KIOSingleExerciseType.SetsReps.value) View.VISIBLE else View.GONE
                binding.includedTypeReps.root.visibility = if (type == KIOSingleExerciseType.Reps.value) View.VISIBLE else View.GONE
                binding.includedTypeTime.root.visibility = if (type == KIOSingleExerciseType.Time.value) View.VISIBLE else View.GONE
                binding.includedTypeDistance.root.visibility = if (type == KIOSingleExerciseType.Distance.value) View.VISIBLE else View.GONE
                binding.includedTypeKcal.root.visibility = if (type == KIOSingleExerciseType.Kcal.value) View.VISIBLE else View.GONE
                // Reps, time, distance and kcal log only the first row; without a row nothing is
                // filled.
                val first = exercise.logged_data?.firstOrNull() ?: return
                when (type) {
                    KIOSingleExerciseType.Reps.value -> with(binding.includedTypeReps) {
                        repsWeightUnit.text = unitName(first.weight_unit)
                        repsBodyweightCheckbox.visibility = View.GONE
                        repsTimeView.visibility = View.GONE
                        watch(repsRepsEditText, first.reps, true) { first.reps = it }
                        watch(repsWeightEditText, first.weight, true) { first.weight = it }
                        showDone(repsCompleteButton, repsCompleteCheckmark, exercise, first)
                    }
                    KIOSingleExerciseType.Time.value -> with(binding.includedTypeTime) {
                        timeHeartrateView.visibility = View.GONE
                        timeRpeView.visibility = View.GONE
                        watch(timeTimeEditText, first.time, false) { first.time = it }
                        watch(timeRepsEditText, first.reps, true) { first.reps = it }
                        showDone(timeCompleteButton, timeCompleteCheckmark, exercise, first)
                    }
                    KIOSingleExerciseType.Distance.value -> with(binding.includedTypeDistance) {
                        // The unit shown is the prescribed one, or km when there is none.
                        distanceDistanceUnitTextview.text = exercise.distance_unit ?: "km"
                        watch(distanceDistanceEditText, first.distance, true) { first.distance = it }
                        watch(distanceTimeEditText, first.time, false) { first.time = it }
                        showDone(distanceCompleteButton, distanceCompleteCheckmark, exercise, first)
                    }
                    KIOSingleExerciseType.Kcal.value -> with(binding.includedTypeKcal) {
                        watch(kcalKcalEditText, first.kcal, true) { first.kcal = it }
                        watch(kcalTimeEditText, first.time, false) { first.time = it }
                        showDone(kcalCompleteButton, kcalCompleteCheckmark, exercise, first)
                    }
                    else -> with(binding.includedTypeSetsReps) {
                        setsRepsWeightUnit.text = unitName(first.weight_unit)
                        setsRepsRirTitle.visibility = View.GONE
                        setsRepsRpeTitle.visibility = View.GONE
                        setsRepsBodyweightCheckbox.visibility = View.GONE
                        // The sets list shows every row of this exercise.
                        setsAdapter.update(exercise)
                        setsRepsAddSetBtn.setOnClickListener { addSet(exercise) }
                        KIOThemeManager.shared.accentColor()?.let { setsRepsAddSetBtn.setTextColor(it) }
                    }
                }
            }

            /** Shows value in the field and writes each change back (time in seconds). */
            private fun watch(field: EditText, value: String?, decimal: Boolean, onChange: (String?) -> Unit) {
                // The old watcher is removed before setText, or the new text would be written into
                // the row this view showed before.
                watchers.remove(field)?.let { field.removeTextChangedListener(it) }
                // Time fields take whole numbers only; the others allow decimals.
                field.inputType = if (decimal) InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                else InputType.TYPE_CLASS_NUMBER
                field.setText(value ?: "")
                val watcher = afterChange { text ->
                    onChange(text.trim().takeIf { it.isNotEmpty() })
                    showSummary()
                }
                field.addTextChangedListener(watcher)
                watchers[field] = watcher
            }
        }

        private inner class SetsAdapter : RecyclerView.Adapter<SetViewHolder>() {
            private var exercise: WorkoutExercise? = null

            fun update(newExercise: WorkoutExercise) {
                exercise = newExercise
                notifyDataSetChanged()
            }

            /**
             * No rows until update is called.
             */
            override fun getItemCount(): Int = exercise?.logged_data?.size ?: 0

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SetViewHolder =
                SetViewHolder(NewItemLogSetsRepsSingleSetBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            override fun onBindViewHolder(holder: SetViewHolder, position: Int) {
                val current = exercise ?: return
                // A position past the end binds nothing.
                current.logged_data?.getOrNull(position)?.let { holder.bind(current, it, position) }
            }
        }

        private inner class SetViewHolder(val binding: NewItemLogSetsRepsSingleSetBinding) : RecyclerView.ViewHolder(binding.root) {
            private var repsWatcher: TextWatcher? = null
            private var weightWatcher: TextWatcher? = null

            init {
                binding.setsRepsCompleteBackgroundView.setBackgroundResource(R.drawable.new_circular_background_no_stroke)
            }

            fun bind(exercise: WorkoutExercise, data: LoggedData, position: Int) {
                binding.setsRepsSetsValue.text = (position + 1).toString()
                binding.setsRepsRirView.visibility = View.GONE
                binding.setsRepsRpeView.visibility = View.GONE
                binding.setsRepsWeightUnitTextview.text = unitName(data.weight_unit)

                // The same swap as in watch(): the old watcher goes before setText, so the row
                // this view showed before is not overwritten.
                repsWatcher?.let { binding.setsRepsRepsEditText.removeTextChangedListener(it) }
                binding.setsRepsRepsEditText.setText(data.reps ?: "")
                repsWatcher = afterChange { data.reps = it.trim().takeIf { t -> t.isNotEmpty() }; showSummary() }
                binding.setsRepsRepsEditText.addTextChangedListener(repsWatcher)

                weightWatcher?.let { binding.setsRepsWeightEditText.removeTextChangedListener(it) }
                binding.setsRepsWeightEditText.setText(data.weight ?: "")
                weightWatcher = afterChange { data.weight = it.trim().takeIf { t -> t.isNotEmpty() }; showSummary() }
                binding.setsRepsWeightEditText.addTextChangedListener(weightWatcher)

                // Done state is kept only in doneRows of this fragment, not in the row itself.
                showDoneState(binding.setsRepsCompleteBackgroundView, binding.setsRepsCompleteCheckmark, doneRows.contains(data))
                binding.setsRepsCompleteButton.setOnClickListener {
                    val done = !doneRows.contains(data)
                    if (done) doneRows.add(data) else doneRows.remove(data)
                    showDoneState(binding.setsRepsCompleteBackgroundView, binding.setsRepsCompleteCheckmark, done)
                    // Only marking a row done starts the rest timer; unmarking does not stop it.
                    if (done) startRest(exercise)
                }
            }
        }

        /**
         * The done toggle for the single-row types, working as the sets rows do.
         */
        private fun showDone(button: View, checkmark: ImageView, exercise: WorkoutExercise, data: LoggedData) {
            showDoneState(button, checkmark, doneRows.contains(data))
            button.setOnClickListener {
                val done = !doneRows.contains(data)
                if (done) doneRows.add(data) else doneRows.remove(data)
                showDoneState(button, checkmark, done)
                if (done) startRest(exercise)
            }
        }

        private fun showDoneState(background: View, checkmark: ImageView, done: Boolean) {
            val context = background.context
            val accent = KIOThemeManager.shared.accentColor()
            // Done rows take the accent color, others the secondary background; without an accent
            // every row looks not done.
            background.backgroundTintList = ColorStateList.valueOf(
                if (done && accent != null) accent else ContextCompat.getColor(context, R.color.BackgroundSecondaryColor)
            )
            checkmark.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, if (done) R.color.white else R.color.iconTintColor)
            )
        }
    }

    /**
     * A row without a unit shows the current one.
     */
    private fun unitName(unit: Int?): String = if ((unit ?: weightUnit()) == LBS) "lbs" else "kg"

    /**
     * Only afterTextChanged is used; a null Editable counts as empty text.
     */
    private fun afterChange(onChange: (String) -> Unit): TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            onChange(s?.toString() ?: "")
        }
    }
}
