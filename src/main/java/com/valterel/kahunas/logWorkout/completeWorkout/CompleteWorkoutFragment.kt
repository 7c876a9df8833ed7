/*
 * Shows the results screen after a workout is logged. It lets the user adjust the total time and a
 * difficulty rating, then sends the log to the server as either a new entry or an edit.
 * onViewCreated reads the plan and workout from the fragment arguments as JSON, then themes the
 * views, wires the slider, fills in the time and sets the click handlers. Time and difficulty stay
 * in fields and on the slider until the finish button calls callApi. The LogWorkoutFragment
 * edit-mode flag chooses both how the screen is filled and which endpoint is called.
 */
package com.valterel.kahunas.logWorkout.completeWorkout

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.ColorUtils
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentCompleteWorkoutBinding
import com.valterel.kahunas.logWorkout.LogWorkoutFragment
import com.valterel.kahunas.logWorkout.LogWorkoutViewModel
import com.valterel.kahunas.logWorkout.stopwatch.StopwatchServiceUtils
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.DurationPickerDialog
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.isFragmentInBackStack
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.localNotificaitons.LocalNotificationsHelper
import com.valterel.kahunas.supportingFiles.model.KIOWorkout
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiClient.toRequestBody
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import okhttp3.RequestBody
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Each view is reached through the binding supplied by BaseFragment, so every method here expects
 * the view to exist when it runs.
 */
class CompleteWorkoutFragment : BaseFragment<FragmentCompleteWorkoutBinding>(
    FragmentCompleteWorkoutBinding::inflate
) {
    /**
     * Plan the log belongs to; callApi sends its title and uuid.
     */
    private var fullPlan: KIOWorkoutPlan? = null
    /**
     * Workout being finished or edited; callApi writes the chosen time and difficulty into it
     * before sending its log.
     */
    private var currentWorkout: KIOWorkout? = null
    /**
     * Total workout time in milliseconds, set by setTotalTime and by the duration picker, and sent
     * as a string in total_time.
     */
    private var timeMillis : Long= 0
    /**
     * pickerHours and pickerMins are the starting values for the duration picker; setTotalTime
     * fills them from the first two elements of Extensions.getHoursAndMins.
     */
    private var pickerHours = 0
    private var pickerMins = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.completeWorkoutMainHeader.titleTextView.text = getString(R.string.workout_completed)
        binding.completeWorkoutMainHeader.secondaryTitleTextView.text = getString(R.string.check_your_results_here)

        // Both arguments are required JSON strings; requireArguments throws if the fragment has no
        // arguments.
        fullPlan = Gson().fromJson(requireArguments().getString("fullplan"), KIOWorkoutPlan::class.java)
        currentWorkout = Gson().fromJson(requireArguments().getString("currentworkout"), KIOWorkout::class.java)

        // The order matters: setTotalTime sets the slider progress after initSlider has attached
        // its listener, so the emoji thumb matching the starting value can be applied.
        setTheme()
        initSlider()
        setTotalTime()
        initTargets()
    }

    private fun setTheme() {
        val color = KIOThemeManager.shared.accentColor()
        color?.let {
            binding.completeWorkoutMainHeader.backButton?.imageTintList = ColorStateList.valueOf(it)
            binding.completeWorkoutFinish?.setBackgroundColor(it)
            // The cancel button gets the accent color at 10% alpha: (.1 * 255).toInt() is 25 out
            // of 255.
            binding.completeWorkoutCancel?.backgroundTintList = ColorStateList.valueOf(ColorUtils.setAlphaComponent(it, (.1 * 255).toInt()))
        }
    }

    /**
     * Swaps the slider thumb for one of five emoji drawables as the user drags, so the thumb shows
     * the chosen difficulty.
     */
    private fun initSlider(){
        binding.workoutDifficultyEmojiSlider?.setOnSeekChangeListener(object : OnSeekChangeListener{
            override fun onSeeking(seekParams: SeekParams?) {
                val progress = seekParams?.progress
                // Only progress values 1 to 5 have a drawable. A null or any other value leaves
                // the current thumb in place.
                when (progress) {
                    1 -> {
                        val thumbDrawable = AppCompatResources.getDrawable(requireContext(), R.drawable.emoji_1)
                        thumbDrawable?.let {
                            binding.workoutDifficultyEmojiSlider?.thumbDrawable = thumbDrawable
                        }
                    }
                    2 -> {
                        val thumbDrawable = AppCompatResources.getDrawable(requireContext(), R.drawable.emoji_2)
                        thumbDrawable?.let {
                            binding.workoutDifficultyEmojiSlider?.thumbDrawable = thumbDrawable
                        }
                    }
                    3 -> {
                        val thumbDrawable = AppCompatResources.getDrawable(requireContext(), R.drawable.emoji_3)
                        thumbDrawable?.let {
                            binding.workoutDifficultyEmojiSlider?.thumbDrawable = thumbDrawable
                        }
                    }
                    4 -> {
                        val thumbDrawable = AppCompatResources.getDrawable(requireContext(), R.drawable.emoji_4)
                        thumbDrawable?.let {
                            binding.workoutDifficultyEmojiSlider?.thumbDrawable = thumbDrawable
                        }
                    }
                    5 -> {
                        val thumbDrawable = AppCompatResources.getDrawable(requireContext(), R.drawable.emoji_5)
                        thumbDrawable?.let {
                            binding.workoutDifficultyEmojiSlider?.thumbDrawable = thumbDrawable
                        }
                    }

                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
            }

        })
    }

    /**
     * Fills the time label, picker values and slider, using a fresh session or a saved log
     * depending on edit mode.
     */
    private fun setTotalTime(){
        // New log: the slider starts at 1, and the time comes from the "timemillis" argument, read
        // as 0 if it is missing.
        if (!LogWorkoutFragment.isEditMode()) {
            binding.workoutDifficultyEmojiSlider?.setProgress(1F)
            timeMillis = requireArguments().getLong("timemillis")
            val timeMinHr = Extensions.getHoursAndMins(timeMillis,timeMillis)
            // The label and picker values are only set when getHoursAndMins returns exactly three
            // elements; otherwise they keep their defaults.
            if (timeMinHr.size == 3) {
                pickerHours = (timeMinHr[0] as String).toInt()
                pickerMins = (timeMinHr[1] as String).toInt()
                binding.workoutTimeTextview.text = timeMinHr[2]
            }
        }else {
            // Edit mode: the saved total_time string is converted with toLong, and the saved
            // difficulty is shifted up by one onto the slider.
            currentWorkout?.total_time?.let { totalTime ->
                timeMillis = totalTime.toLong()
                var timeMinHr = Extensions.getHoursAndMins(timeMillis,timeMillis)

                if (timeMinHr.size == 3) {
                    pickerHours = (timeMinHr[0] as String).toInt()
                    pickerMins = (timeMinHr[1] as String).toInt()
                    binding.workoutTimeTextview.text = timeMinHr[2]
                }
            }
            // The stored difficulty is zero-based while the slider is one-based, so "2" is shown
            // as progress 3; callApi subtracts the 1 again when saving.
            currentWorkout?.difficulty_level?.let { diffLvl ->
                binding.workoutDifficultyEmojiSlider?.setProgress(diffLvl.toFloat() + 1)
            }
        }
    }

    /**
     * Back and cancel both just pop the top navigation controller, so nothing is saved when either
     * is used.
     */
    private fun initTargets() {
        binding.completeWorkoutMainHeader.backButton?.setOnClickListener {
            context?.getActivity()?.topNavController()?.popBackStack()
        }

        binding.completeWorkoutFinish?.setOnClickListener {
            callApi()
        }

        binding.completeWorkoutCancel?.setOnClickListener {
            context?.getActivity()?.topNavController()?.popBackStack()
        }

        binding.workoutTimePickerContainer?.setOnClickListener {
            showTimerPicker()
        }
    }

    /**
     * Writes the time and difficulty into currentWorkout, then posts a multipart form. Edit mode
     * calls editWorkoutLog and otherwise submitWorkoutLog, and the progress bar shows until a
     * callback hides it.
     */
    private fun callApi() {
        binding.completeWorkoutProgressBar?.visibility = View.VISIBLE
        currentWorkout?.total_time = "$timeMillis"
        // Slider progress 3 is stored as "2". If the slider view is missing, the fallback of 1
        // stores "0".
        currentWorkout?.difficulty_level = ((binding.workoutDifficultyEmojiSlider?.progress ?:1 )- 1).toString()
        // Nothing is sent when the workout has no logDict; the request only goes out inside this
        // let.
        currentWorkout?.logDict?.let {currentLog->
            val logsArray = arrayOf(currentLog)
            val formData = HashMap<String, RequestBody>()
            val data = Gson().toJson(logsArray).toString()

            // The log is sent as a JSON array holding the single current log, alongside the plan's
            // title and uuid.
            formData["title"] = fullPlan?.title.toRequestBody()
            formData["workout_form_uuid"] = fullPlan?.uuid.toRequestBody()
            formData["workout_data"] = data.toRequestBody()
            if (LogWorkoutFragment.isEditMode()){
                formData["workout_log_id"] = (currentWorkout?.uuid).toRequestBody()
                // The "date" argument is read as local time in "yyyy-MM-dd HH:mm:ss" and written
                // back out as the same instant in UTC.
                var date = requireArguments().getString("date")
                try {
                    val sourceFormat =  SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val parsed = sourceFormat.parse(date)
                    // The time zone is changed only after parsing, so the parse uses the device
                    // default zone and only the output is in UTC.
                    sourceFormat.timeZone = TimeZone.getTimeZone("UTC")
                    date = sourceFormat.format(parsed)
                }catch (e:java.lang.Exception){
                    e.printStackTrace()
                }
                formData["date"] = date.toRequestBody()

                ApiClient.editWorkoutLog(
                    formData,
                    object : ApiHelper.ApiRequestCallback{
                        override fun onResponse(response: ApiResponse?) {
                            binding.completeWorkoutProgressBar?.visibility = View.GONE

                            // After a successful edit, the cached log screen is cleared and edit
                            // mode is turned off before the confirmation alert pops this screen.
                            LogWorkoutViewModel.clearScreenCache()
                            LogWorkoutFragment.setEditMode(false)

                            requireActivity().showAlert("","Workout saved successfully","Ok",{dialog,_->
                                dialog.dismiss()
                                context?.getActivity()?.topNavController()?.popBackStack()
                            })
                        }

                        override fun onFailure(statusCode: Int?, message: String?, response: ApiResponse?) {
                            // Edit mode is reset before the isAdded check, so a failed edit leaves
                            // the flag off even when this screen is already gone.
                            LogWorkoutFragment.setEditMode(false)
                            if (!isAdded || view == null) return
                            binding.completeWorkoutProgressBar?.visibility = View.GONE
                            Extensions.showFailureMessage(requireActivity(), message)
                        }
                    }
                )

            }
            else {
                ApiClient.submitWorkoutLog(
                    formData,
                    object : ApiHelper.ApiRequestCallback {
                        override fun onResponse(response: ApiResponse?) {
                            binding.completeWorkoutProgressBar?.visibility = View.GONE
                            // Clearing the saved timer value and the log screen cache is delayed
                            // by 500 ms on a Handler, so it runs after this callback returns.
                            Handler().postDelayed({
                                DataManager.shared.clearLogWorkoutTimerValue()
                                LogWorkoutViewModel.clearScreenCache()

                            }, 500)

                            // A successful new log stops the stopwatch service and removes the
                            // scheduled local notification with id 7879.
                            StopwatchServiceUtils(requireActivity().applicationContext).stopTimerService()

                            LocalNotificationsHelper().removeScheduledNotification(context?.getActivity(), 7879)

                            requireContext().getActivity()?.let { vc ->
                                vc.showAlert("","Workout saved successfully","Ok",{dialog,_->
                                    dialog.dismiss()
                                    
                                    // When the alert is dismissed, navigation returns to the plan
                                    // container if it is in the back stack; otherwise it pops back
                                    // to the navigation graph's own id.
                                    if (vc.topNavController().isFragmentInBackStack(R.id.viewPlanContainerFragment)) {
                                        vc.topNavController().popBackStack(R.id.viewPlanContainerFragment, false)
                                    } else {
                                        vc.topNavController().popBackStack(vc.topNavController().graph.id, false)
                                    }

                                })
                            }

                        }

                        override fun onFailure(
                            statusCode: Int?,
                            message: String?,
                            response: ApiResponse?
                        ) {
                            // A failed submission only hides the progress bar and shows the
                            // message, so the user can press finish again.
                            binding.completeWorkoutProgressBar?.visibility = View.GONE
                            context?.getActivity()?.let { Extensions.showFailureMessage(it, message) }
                        }

                    })
            }
        }

    }

    /**
     * Opens the duration picker at the hours and minutes derived in setTotalTime, and turns the
     * chosen duration back into timeMillis.
     */
    private fun showTimerPicker() {
        DurationPickerDialog(
            requireContext(),
            pickerHours,
            pickerMins,
            object : DurationPickerDialog.DurationPickerCallback {
                override fun onDurationSelected(hours: Int, mins: Int) {
                    // For example, 1 h 30 min gives 3,600,000 + 1,800,000 = 5,400,000 ms.
                    timeMillis = TimeUnit.HOURS.toMillis(hours.toLong())
                    timeMillis += TimeUnit.MINUTES.toMillis(mins.toLong())
                    val timeMinHr = Extensions.getHoursAndMins(timeMillis,timeMillis)
                    // Only the display text is updated here; pickerHours and pickerMins keep their
                    // earlier values.
                    binding.workoutTimeTextview.text = timeMinHr[2]
                }
            }).show()
    }

}
