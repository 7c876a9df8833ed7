/*
 * Shows the summary screen after a workout and sends the result to the server, either as a new log
 * or as an update to an existing one. onViewCreated first reads the JSON-encoded workout day and
 * plan, the duration, the day position and the date from the arguments into fields. It then fills
 * the title, difficulty slider, time, notes, achievements list and save-as-template option from
 * those fields. Finish passes the fields and the user's edits to callApi, which picks the create
 * or update endpoint. On success it clears the stored active-workout state, records the next plan
 * day and pops back to a screen that depends on the mode.
 */
package com.valterel.kahunas.workout.newFrags.completeWorkout

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentCompleteWorkoutBinding
import com.valterel.kahunas.databinding.ItemAchievementBinding
import com.valterel.kahunas.logWorkout.stopwatch.StopwatchServiceUtils
import com.valterel.kahunas.supportingFiles.BitmapUtils
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.DividerItemDecorator
import com.valterel.kahunas.supportingFiles.DurationPickerDialog
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.localNotificaitons.LocalNotificationsHelper
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.KIOAchievementTypes
import com.valterel.kahunas.supportingFiles.newModels.KIOPlanType
import com.valterel.kahunas.supportingFiles.newModels.PreparedNextWorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlanNoDays
import com.valterel.kahunas.workout.newFrags.achievements.AchievementInfo
import com.valterel.kahunas.workout.newFrags.logworkout.LogWorkoutViewModelNew
import com.google.gson.Gson
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

import java.util.concurrent.TimeUnit

import okhttp3.RequestBody

class CompleteWorkoutFragmentNew : BaseFragment<FragmentCompleteWorkoutBinding>(
    FragmentCompleteWorkoutBinding::inflate
) {
    /**
     * Lists the records broken during this workout, one row per AchievementInfo, showing the old
     * value struck through beside the new one.
     */
    class AchievementsAdapter(private var achievementsList: ArrayList<AchievementInfo>?) :
        RecyclerView.Adapter<AchievementsAdapter.AchievementsViewHolder>() {

        class AchievementsViewHolder(private val itemBinding: ItemAchievementBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            /**
             * Max-set-volume records are counts, so both values get a "Reps" suffix. Every other
             * type, and a null item, takes the else branch, which appends the item's weightUnit to
             * the value.
             */
            fun bind(achievementInfo: AchievementInfo?) {
                if (achievementInfo?.achievementType == KIOAchievementTypes.MAX_SET_VOLUME.value) {
                    itemBinding.exerciseTitle?.setText(achievementInfo.title)
                    itemBinding.exerciseOldRecord?.setText(
                        "${achievementInfo.oldData}Reps"
                    )
                    itemBinding.exerciseNewRecord?.setText(
                        "${achievementInfo.newData}Reps"
                    )
                } else {
                    itemBinding.exerciseTitle?.setText(achievementInfo?.title)
                    itemBinding.exerciseOldRecord?.setText("${achievementInfo?.oldData}${achievementInfo?.weightUnit}")
                    itemBinding.exerciseNewRecord?.setText("${achievementInfo?.newData}${achievementInfo?.weightUnit}")
                }
                // The icon is tinted only when the theme manager returns an accent colour;
                // otherwise it keeps the tint from the layout.
                KIOThemeManager.shared.accentColor()?.let { accentColor ->
                    itemBinding.circleIcon?.setImageTintList(ColorStateList.valueOf(accentColor))
                }
                // Striking through the old value marks it as the record that has just been beaten.
                itemBinding.exerciseOldRecord?.let { it1 -> Extensions.showStrikeThrough(it1, true) }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AchievementsViewHolder {
            val binding = ItemAchievementBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return AchievementsViewHolder(binding)
        }

        override fun getItemCount(): Int {
            // A null list counts as empty, so onBindViewHolder is never called and the list's get
            // is never reached.
            return achievementsList?.size ?: 0
        }

        override fun onBindViewHolder(holder: AchievementsViewHolder, position: Int) {
            holder.bind(achievementsList?.get(position))
        }
    }

    /**
     * The parsed day whose exercises, title, notes and ids feed every section of the screen and
     * both API calls.
     */
    var currentWorkoutDay: WorkoutDay? = null
    /**
     * True only when a "loggedWorkout" argument was present; it switches Finish from creating a
     * log to updating one and skips the active-timer cleanup.
     */
    var isLoggedWorkout: Boolean = false
    var currentWorkoutPlan: WorkoutPlanNoDays? = null
    /**
     * Length of the plan's day cycle, which preparedNextDay uses to wrap the next day index back
     * to zero.
     */
    private var totalDaysSize: Int? = null
    /**
     * Index of the day just finished; preparedNextDay advances it by one.
     */
    private var dayPosition: Int? = null
    /**
     * Difficulty sent to the server, 0 to 4, set by the slider from its progress of 1 to 5.
     */
    private var diffLevel = 0
    /**
     * Whether the user asked to save the workout as a template; it decides the save_workout and
     * workout_name values in callApi.
     */
    private var saveTemplateIsChecked = false
    /**
     * Duration sent as total_time. It comes from the arguments, from the logged day's total_time,
     * or from the picker, which writes milliseconds; a value of zero blocks Finish.
     */
    private var timeMillis = 0L
    /**
     * Hours and minutes that prefill the duration picker, split from timeMillis by setTotalTime.
     */
    private var pickerHours = 0
    private var pickerMins = 0
    /**
     * Built once by prepareAchievementsList from every exercise in the day; null or empty hides
     * the achievements section.
     */
    private var achievementsList: ArrayList<AchievementInfo>? = null
    private var bitmapUtils: BitmapUtils? = null
    /**
     * Sent as log_date_utc for new logs, and used for updates when the day has no log_date_utc of
     * its own.
     */
    private var selectedDate = ""
    private var selectedTime = ""

    /**
     * Every field must be filled before the init calls at the end, because each of them reads
     * those fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.completeWorkoutMainHeader?.titleTextView?.setText(getString(R.string.workout_completed));
        binding?.completeWorkoutMainHeader?.secondaryTitleTextView?.setText(getString(R.string.check_your_results_here));
        bitmapUtils = BitmapUtils(requireContext());
        // "loggedWorkout" is read before "currentworkoutday". If both are present, the second
        // replaces the parsed day, but isLoggedWorkout stays true.
        arguments?.getString("loggedWorkout")?.let {
            currentWorkoutDay = Extensions.getGsonWithNumberPolicy().fromJson(it, WorkoutDay::class.java)
            isLoggedWorkout = true
        }
        arguments?.getString("currentworkoutday")?.let {
            currentWorkoutDay = Extensions.getGsonWithNumberPolicy().fromJson(it, WorkoutDay::class.java)
        }
        arguments?.getString("currentworkoutplan")?.let {
            currentWorkoutPlan = Extensions.getGsonWithNumberPolicy().fromJson(it, WorkoutPlanNoDays::class.java)
        }
        if (!isLoggedWorkout) {
            // Bundle.getLong returns 0 for a missing key, so this branch always runs when
            // arguments exist and then rounds 0.
            arguments?.getLong("timemillis")?.let {
                 timeMillis = Extensions.getRoundedMins(it)
            }
        } else {
            // An edited log keeps its stored total_time as the duration, and a missing value
            // becomes 0.
            timeMillis = currentWorkoutDay?.total_time?.toLong() ?: 0
        }
        // getInt also defaults to 0, so totalDaysSize and dayPosition stay null only when there
        // are no arguments at all.
        arguments?.let {
            totalDaysSize = it.getInt("totalDaysSize")
            println("COMPLEATE_TOTSL_DAYS " + totalDaysSize.toString())
        }
        arguments?.let {
            dayPosition = it.getInt("dayPosition")
            println("COMPLEATE_DAY_POSITION " + dayPosition.toString())
        }
        arguments?.getString("selecteddate")?.let {
            selectedDate = it
        }
        arguments?.getString("selectedtime")?.let {
            selectedTime = it
        }
        // A day without a title falls back to the plan's title.
        binding?.workoutTitle?.setText(currentWorkoutDay?.title ?: currentWorkoutPlan?.title)
        setTheme()
        // initSlider runs before setTotalTime, so the change listener is already attached when the
        // stored difficulty is applied to the slider.
        initSlider()
        setTotalTime()
        initTargets()
        initAchievementsRecyclerview()
        initSaveTemplate()
    }

    /**
     * Without an accent colour every view keeps its layout colours. The cancel button uses the
     * accent colour with the theme manager's alpha, so it looks lighter than Finish.
     */
    private fun setTheme() {
        val accentColor = KIOThemeManager.shared.accentColor()
        if (accentColor != null) {
            val colorWithAlpha = ColorUtils.setAlphaComponent(
                accentColor, KIOThemeManager.shared.getAlphaValue()
            )
            binding?.completeWorkoutFinish?.setBackgroundColor(accentColor)
            binding?.completeWorkoutCancel?.backgroundTintList =
                ColorStateList.valueOf(colorWithAlpha)
            binding?.workoutTimeTextview?.setTextColor(accentColor)
            binding?.completeWorkoutMainHeader?.shareBtn?.imageTintList =
                ColorStateList.valueOf(accentColor)
        }
    }

    /**
     * Multiplies the day's total_time by 1000; for example, 90 becomes 90000, and a missing value
     * gives 0.
     */
    private fun getDate(): Long {
        val timeplit = (currentWorkoutDay?.total_time ?: 0) * 1000L
        return timeplit
    }


    /**
     * Maps slider progress 1 to 5 onto diffLevel 0 to 4 and swaps the thumb to the matching emoji.
     * Any other progress, or null parameters, leaves both unchanged.
     */
    private fun initSlider() {
        binding?.workoutDifficultyEmojiSlider?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                when (seekParams?.progress) {
                    1 -> {
                        diffLevel = 0
                        val drawable =
                            AppCompatResources.getDrawable(requireContext(), R.drawable.emoji_1)
                        // The thumb is only replaced when the drawable resolves; diffLevel is
                        // still updated either way.
                        if (drawable != null) {
                            binding?.workoutDifficultyEmojiSlider?.setThumbDrawable(drawable)
                        }
                    }
                    2 -> {
                        diffLevel = 1
                        val drawable =
                            AppCompatResources.getDrawable(requireContext(), R.drawable.emoji_2)
                        if (drawable != null) {
                            binding?.workoutDifficultyEmojiSlider?.setThumbDrawable(drawable)
                        }
                    }
                    3 -> {
                        diffLevel = 2
                        val drawable =
                            AppCompatResources.getDrawable(requireContext(), R.drawable.emoji_3)
                        if (drawable != null) {
                            binding?.workoutDifficultyEmojiSlider?.setThumbDrawable(drawable)
                        }
                    }
                    4 -> {
                        diffLevel = 3
                        val drawable =
                            AppCompatResources.getDrawable(requireContext(), R.drawable.emoji_4)
                        if (drawable != null) {
                            binding?.workoutDifficultyEmojiSlider?.setThumbDrawable(drawable)
                        }
                    }
                    5 -> {
                        diffLevel = 4
                        val drawable =
                            AppCompatResources.getDrawable(requireContext(), R.drawable.emoji_5)
                        if (drawable != null) {
                            binding?.workoutDifficultyEmojiSlider?.setThumbDrawable(drawable)
                        }
                    }
                }
            }

            // Touch start and stop need no handling, because every change is applied while
            // seeking.
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {

            }
        })
    }

    /**
     * Reverses the slider mapping: a stored difficulty_level of 2 gives progress 3.0, and a
     * missing level gives progress 1.
     */
    private fun setTotalTime() {
        binding?.workoutDifficultyEmojiSlider?.setProgress((currentWorkoutDay?.difficulty_level ?: 0)+1.0f);
        println("Timev: passing value to func: " + timeMillis)
        val values = Extensions.getHoursAndMins(timeMillis, timeMillis);
        println("Timev: values from func: " + values)
        // getHoursAndMins is expected to return hours, minutes and display text. With any other
        // size the picker stays at 0:00 and the text keeps its layout value.
        if (values.size==3) {
            pickerHours = values[0].toInt()
            pickerMins = values[1].toInt()
            binding?.workoutTimeTextview?.setText(values[2])

        }
        binding?.coachNotesEdittext?.setText(currentWorkoutDay?.notes ?: "")
    }

    /**
     * Back and Cancel do the same thing, popping the top navigation controller without saving
     * anything.
     */
    private fun initTargets() {
        binding?.completeWorkoutMainHeader?.backButton?.setOnClickListener {
            val activity = context?.let { it1 -> Extensions.getActivity(it1) }
            activity?.let { it1 ->
                Extensions.topNavController(it1)?.popBackStack()
            }
        }
        binding?.completeWorkoutFinish?.setOnClickListener {
           // A zero duration shows the under-one-minute error instead of calling the server.
           if(timeMillis.toInt() == 0){
               showTimeErrorDialog()
           }else{
               callApi()
           }
        }
        binding?.completeWorkoutCancel?.setOnClickListener {
            val activity = context?.let { it1 -> Extensions.getActivity(it1) }
            activity?.let { it1 ->
                Extensions.topNavController(it1)?.popBackStack()
            }
        }

        binding?.workoutTimePickerContainer?.setOnClickListener {
            showTimerPicker()
        }
        // Each tap flips the template state, showing or hiding the name field and restyling the
        // checkmark. The !! operators assume both views exist in the binding.
        binding?.saveTemplateCompleteButton?.setOnClickListener {
            if (saveTemplateIsChecked) {
                binding?.saveTemplateEdittext?.visibility = View.GONE
                saveTemplateIsChecked = false
                updateCheckmarkButton(
                    binding?.saveTemplateBackgroundView!!,
                    binding?.saveTemplateCompleteCheckmark!!,
                    false
                )
            } else {
                binding?.saveTemplateEdittext?.visibility = View.VISIBLE
                saveTemplateIsChecked = true
                updateCheckmarkButton(
                    binding?.saveTemplateBackgroundView!!,
                    binding?.saveTemplateCompleteCheckmark!!,
                    true
                )
            }
        }
        binding?.completeWorkoutMainHeader?.shareBtn?.visibility = View.VISIBLE;
        binding?.completeWorkoutMainHeader?.shareBtn?.setOnClickListener {
            shareWorkout()
        }
    }

    /**
     * The accentColor flag is the checked state. When checked, the circle is filled with the
     * accent colour and the mark is white; when unchecked, the outlined circle returns and the
     * mark takes the icon tint.
     */
    private fun updateCheckmarkButton(
        backgroundView: View,
        checkmark: ImageView,
        accentColor: Boolean
    ) {
        if (accentColor) {
            backgroundView.setBackgroundResource(R.drawable.new_circular_background_no_stroke)
            KIOThemeManager.shared.accentColor()?.let {
                Extensions.changeDrawableBackgroundColor(
                    backgroundView,
                    backgroundView,
                    it
                )
            }

            checkmark.imageTintList = ColorStateList.valueOf(
                requireContext().resources.getColor(
                    R.color.white,
                    requireContext().theme
                )
            )
        } else {
            backgroundView.setBackgroundResource(R.drawable.new_circular_background)
            checkmark.imageTintList = ColorStateList.valueOf(
                requireContext().resources.getColor(
                    R.color.iconTintColor,
                    requireContext().theme
                )
            )
        }
    }

    /**
     * Only Simple and PDF plans offer saving as a template; for any other or missing plan type the
     * container keeps the visibility set in its layout.
     */
    private fun initSaveTemplate() {
        if (currentWorkoutPlan?.type?.id == KIOPlanType.Simple.value || currentWorkoutPlan?.type?.id == KIOPlanType.PDF.value) {
            binding?.saveTemplateContainer?.visibility = View.VISIBLE;
        }
    }

    /**
     * Builds the request as a map of named RequestBody parts. The same exercise JSON is used by
     * both the create and the update call.
     */
    private fun callApi() {
        binding?.completeWorkoutProgressBar?.visibility = View.VISIBLE
        // The application context is taken now, so the stopwatch service can still be stopped when
        // the response arrives after the fragment is detached.
        val appContext = requireActivity().applicationContext
        val map = HashMap<String, RequestBody>()
        val gson = Gson()
        // getLogDict turns the day's exercise list into the structure serialised as exercise_list;
        // a missing list serialises to JSON null.
        val jsonString = gson.toJson(currentWorkoutDay?.exercise_list?.getLogDict())
        // A checked template uses the typed name; otherwise the name falls back from day title to
        // plan title to an empty string.
        if (saveTemplateIsChecked) {
            map["save_workout"] = ApiClient.toRequestBody("1")
            map["workout_name"] =
                ApiClient.toRequestBody(binding?.saveTemplateEdittext?.text.toString())
        } else {
            map["save_workout"] = ApiClient.toRequestBody("0")
            map["workout_name"] =
                ApiClient.toRequestBody(currentWorkoutDay?.title ?: currentWorkoutPlan?.title ?: "")
        }
        // program_type is sent only for the three known plan types; a null or unknown type leaves
        // the key out.
        if (currentWorkoutPlan?.type?.id == KIOPlanType.Simple.value) {
            println("plan type: Simple -> " + currentWorkoutPlan?.type?.id)
            map["program_type"] =
                ApiClient.toRequestBody(KIOPlanType.Simple.value.toString())
        } else if (currentWorkoutPlan?.type?.id == KIOPlanType.PDF.value) {
            println("plan type: PDF -> " + currentWorkoutPlan?.type?.id)
            map["program_type"] =
                ApiClient.toRequestBody(KIOPlanType.PDF.value.toString())
        } else if (currentWorkoutPlan?.type?.id == KIOPlanType.Detailed.value) {
            println("plan type: Detailed -> " + currentWorkoutPlan?.type?.id)
            map["program_type"] =
                ApiClient.toRequestBody(KIOPlanType.Detailed.value.toString())
        }
        map["total_time"] = ApiClient.toRequestBody(timeMillis.toString())
        map["log_date_utc"] = ApiClient.toRequestBody(selectedDate)
        map["workout_uuid"] = ApiClient.toRequestBody(currentWorkoutDay?.uuid)
        map["difficulty_level"] = ApiClient.toRequestBody(diffLevel.toString())
        map["notes"] =
            ApiClient.toRequestBody(binding?.coachNotesEdittext?.text.toString())
        map["plan_uuid"] = ApiClient.toRequestBody(currentWorkoutPlan?.uuid ?: "")
        map["exercise_list"] = ApiClient.toRequestBody(jsonString)
        map["token"] = ApiClient.toRequestBody(DataManager.shared.currentUser?.user_token)
        map["user_device"] = ApiClient.toRequestBody("android")
        // Shared by both the create and update calls, so success and failure look the same to the
        // user in either mode.
        val callback = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                binding?.completeWorkoutProgressBar?.visibility = View.GONE
                // The saved achievement list is cleared after every success, in both modes.
                DataManager.shared.deleteSavedString("achievementlist");
                // For a new log the running stopwatch, its stored value, the screen cache, the
                // scheduled notification and the active-workout keys are all cleared, and the next
                // day is recorded.
                if(!isLoggedWorkout){
                    val timerUtils =
                        StopwatchServiceUtils(appContext)
                    timerUtils.stopTimerService()
                    // The timer value and screen cache are cleared 500 ms after the service is
                    // asked to stop.
                    Handler().postDelayed({
                        DataManager.shared.clearLogWorkoutTimerValue()
                        LogWorkoutViewModelNew.clearScreenCache()
                    }, 500)
                    val notificationhelper = LocalNotificationsHelper();
                    notificationhelper.removeScheduledNotification(context?.let { Extensions.getActivity(it) }, 7879)
                    DataManager.shared.deleteSavedString("active_currentworkoutday")
                    DataManager.shared.deleteSavedString("active_is_simple_plan")
                    DataManager.shared.deleteSavedString("active_currentworkoutplan")
                    preparedNextDay()
                }
                // If the fragment has no context by then, the method returns here; the cleanup
                // above has already happened, but no alert or navigation follows.
                val activity = Extensions.getActivity(context ?: return)
                activity?.let { it1 ->
                    Extensions.showAlert(it1, "", if(!isLoggedWorkout) "Workout saved successfully" else "Workout update successfully", "Ok", { dialog, _ ->
                        dialog.dismiss()
                        // New logs return to the plan screen and edited logs return to the
                        // logged-workout screen when these are on the back stack; otherwise the
                        // stack is popped to the graph's own id.
                        if (Extensions.topNavController(activity)?.let {
                                Extensions.isFragmentInBackStack(
                                    it,
                                    R.id.viewWorkoutPlanFragment
                                )
                            } == true && !isLoggedWorkout) {
                            Extensions.topNavController(it1)?.popBackStack(R.id.viewWorkoutPlanFragment, false)
                        } else if (Extensions.topNavController(activity)?.let {
                                Extensions.isFragmentInBackStack(
                                    it,
                                    R.id.logedWorkoutFragment
                                )
                            } == true && isLoggedWorkout) {
                            Extensions.topNavController(it1)?.popBackStack(R.id.logedWorkoutFragment, false)
                        } else {
                            Extensions.topNavController(it1)?.graph?.id?.let { it2 ->
                                Extensions.topNavController(it1)?.popBackStack(
                                    it2, false)
                            }
                        }
                    })
                }
            }
            // On failure the progress bar is hidden and the server's message is shown; no stored
            // state is touched.
            override fun onFailure(
                code: Int?,
                message: String?,
                response: ApiResponse?
            ) {
                binding?.completeWorkoutProgressBar?.visibility = View.GONE
                context?.let { Extensions.getActivity(it)?.let { it1 ->
                    Extensions.showFailureMessage(
                        it1, message)
                } }
            }
        }
        // New logs send the whole map. Updates send separate values, with the day's own log date
        // preferred over selectedDate and the coach flag as "1" or "0".
        if (!isLoggedWorkout) {
            ApiClient.logWorkout(map, callback)
        } else {
            // Without a logid, no update request is made.
            if (currentWorkoutDay != null && currentWorkoutDay?.logid != null) {
                ApiClient.updateLogWorkout(
                    currentWorkoutDay?.logid!!,
                    currentWorkoutDay?.workout_uuid ?: "",
                    currentWorkoutDay?.log_date_utc?.toString() ?: selectedDate,
                    currentWorkoutDay?.user_uuid ?: "",
                    DataManager.shared.currentUser?.uuid ?: "",
                    if (DataManager.shared.currentUser?.isCoach == true) "1" else "0",
                    diffLevel,
                    timeMillis.toInt(),
                    binding?.coachNotesEdittext?.text.toString(),
                    jsonString,
                    callback
                )
            }
        }
        Extensions.logLargeString(jsonString, jsonString)
    }


    /**
     * save prepared next day once workout done
     * Variables Used
     * @totalDaysSize
     * @dayPosition
     * */
    private fun preparedNextDay() {
        // Advances to the next day in the cycle. For example, with totalDaysSize 5 and dayPosition
        // 4, the position becomes 5, which is not below 5, so it wraps to 0.
        println("PREPARED_NEXT_DAY_IN_COMPLEATE " + totalDaysSize + " || " + dayPosition)
        if (totalDaysSize != null && dayPosition != null) {
            dayPosition = dayPosition!!.plus(1)
            println("DAY_POSITION " + dayPosition)
            if ((dayPosition ?: 0) >= (totalDaysSize ?: 0)) {
                dayPosition = 0
            }
            println("DAY_POSITION_ENDED " + dayPosition)
            // The next day is saved only when the plan's workout_days list has an entry at that
            // index. It is stored as JSON under "preparedDay" plus the plan uuid, so each plan
            // keeps one entry that the next save replaces.
            if ((currentWorkoutPlan?.workout_days?.size ?: 0) > (dayPosition ?: 0)) {
                val preparedNextWorkoutDay = PreparedNextWorkoutDay(
                    currentWorkoutPlan?.uuid,
                    currentWorkoutPlan?.workout_days?.get(dayPosition ?: 0)?.title,
                    dayPosition
                )
                DataManager.shared.saveString(
                    Gson().toJson(preparedNextWorkoutDay),
                    "preparedDay" + currentWorkoutPlan?.uuid
                )
            }
        }

    }

    /**
     * The picker opens at pickerHours and pickerMins, which this callback does not change.
     */
    private fun showTimerPicker() {
        val dialog = requireContext().let {
            DurationPickerDialog(it,pickerHours,pickerMins, object : DurationPickerDialog.DurationPickerCallback {
                override fun onDurationSelected(hours: Int, mins: Int) {
                    // Converts the chosen duration to milliseconds; for example, 1 h 30 min gives
                    // 3,600,000 + 1,800,000 = 5,400,000.
                    timeMillis = TimeUnit.HOURS.toMillis(hours.toLong())
                    timeMillis += TimeUnit.MINUTES.toMillis(mins.toLong())
                    // Only the display text, index 2 of getHoursAndMins, is used here.
                    binding?.workoutTimeTextview?.setText(Extensions.getHoursAndMins(timeMillis, timeMillis)[2])
                }

            })
        }
        dialog.show()
    }


    /**
     * Hides the whole achievements section when no exercise has new records; otherwise sets up a
     * vertical list with dividers.
     */
    private fun initAchievementsRecyclerview() {
        prepareAchievementsList()
        if (achievementsList.isNullOrEmpty()) {
            binding?.achievementsContainer?.visibility = View.GONE
        } else {
            binding?.achievementsRecyclerview?.apply {
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = AchievementsAdapter(achievementsList)
                addItemDecoration(
                    DividerItemDecorator(
                        context,
                        true
                    )
                )
            }

        }

    }

    /**
     * The title and screenshot view are shown only for the capture. The 200 ms delay lets them lay
     * out before screenshotContainer is drawn with a watermark and saved to the gallery, and they
     * are hidden again at 300 ms.
     */
    private fun shareWorkout() {
        binding?.workoutTitle?.visibility = View.VISIBLE;
        binding?.screenshotView?.visibility = View.VISIBLE;
        Handler(Looper.getMainLooper()).postDelayed({
            // The !! operator assumes the screenshot container is still bound when the delayed
            // task runs.
            val bitmap = bitmapUtils?.getBitmapfromViewWithWatermark(
                binding?.screenshotContainer!!
            )

            if (bitmap != null) {
                bitmapUtils?.saveBitmapToGallery(bitmap, true)
            }
        }, 200)
        Handler(Looper.getMainLooper()).postDelayed({
            binding?.workoutTitle?.visibility = View.GONE;
            binding?.screenshotView?.visibility = View.GONE;
        }, 300)
    }

     /**
      * Shown when Finish is pressed with a zero duration; the dialog only dismisses itself.
      */
     private fun showTimeErrorDialog(){
         val activity = context?.let { Extensions.getActivity(it) }
         activity?.let {
             Extensions.showAlert(
                 it,
                 "Error",
                 "Client cannot log a workout in under one minute",
                 "Ok",
                 { dialog, id -> dialog.dismiss() }
             )
         }
     }

    /**
     * Gathers new_achievements_list from every exercise in warmup, workout and cooldown, in that
     * order. It appends to the existing list rather than replacing it, and null groups, exercises
     * or lists are skipped.
     */
    private fun prepareAchievementsList() {
        if (achievementsList == null) {
            achievementsList = ArrayList();
        }
        currentWorkoutDay?.exercise_list?.warmup?.forEach {
            it?.list?.forEach {
                it?.new_achievements_list?.let { achievements ->
                    achievementsList?.addAll(achievements)
                }
            }
        }
        currentWorkoutDay?.exercise_list?.workout?.forEach {
            it?.list?.forEach {
                it?.new_achievements_list?.let { achievements ->
                    achievementsList?.addAll(achievements)
                }
            }
        }
        currentWorkoutDay?.exercise_list?.cooldown?.forEach {
            it?.list?.forEach {
                it?.new_achievements_list?.let { achievements ->
                    achievementsList?.addAll(achievements)
                }
            }
        }
    }

}
