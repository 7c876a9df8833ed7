/*
 * Shows one logged workout. The fragment parses a user and a logged workout from JSON strings in
 * its arguments into a ViewModel, renders them, then requests the log's details from the API and
 * renders again with the reply. A header popup menu offers two actions. Edit converts the log into
 * a KIOWorkout with its sets and passes it to LogWorkoutViewModel.startWorkout. Delete asks for
 * confirmation, then posts the log id to the delete endpoint. The ViewModel's currentWorkout is
 * the shared state that rendering, editing and deleting read and that the detail request
 * overwrites.
 */
package com.valterel.kahunas.workout.logbook.workouts.viewWorkout

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.LoggedWorkoutFragmentBinding
import com.valterel.kahunas.logWorkout.LogWorkoutViewModel
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.floatOrNull
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOExercise
import com.valterel.kahunas.supportingFiles.model.KIOExerciseSet
import com.valterel.kahunas.supportingFiles.model.KIOLoggedWorkout
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.model.KIOWorkout
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson
import okhttp3.RequestBody

class LoggedWorkoutFragment : BaseFragment<LoggedWorkoutFragmentBinding>(LoggedWorkoutFragmentBinding::inflate) {

    // Values
    private var viewModel : LoggedWorkoutViewModel? = null
    /**
     * Created once with the fragment; setWorkout replaces its items on each render.
     */
    val adapter = LoggedExercisesAdapter()

    // LifeCycle
    companion object {
        fun newInstance(): LoggedWorkoutFragment {
            return LoggedWorkoutFragment()
        }
    }


    // UI LifeCycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setTheme()
        // The ViewModel is scoped to this fragment. A recreated view therefore finds
        // currentWorkout already set and skips re-parsing the arguments, keeping fields filled by
        // an earlier detail request.
        this.viewModel = ViewModelProvider(this)[LoggedWorkoutViewModel::class.java]
        this.viewModel?.let {
            // Re-parsed on every onViewCreated. A missing "user" argument makes Gson return null,
            // and loadData then falls back to DataManager's user.
            it.currentUser = Gson().fromJson(this.arguments?.getString("user"), KIOUser::class.java)
        }
        this.viewModel?.currentWorkout ?: run {
            this.arguments?.let {
                it.getString("workout")?.let { w ->
                    this.viewModel?.currentWorkout = Gson().fromJson(w, KIOLoggedWorkout::class.java)
                }
            }
        }

        // Load data
        this.loadData()

        // The dot menu is hidden by default in the shared header and is shown only on this screen.
        this.binding.headerView.dotMenu?.visibility = View.VISIBLE
        this.binding.headerView.dotMenu?.setOnClickListener {
            // Showing edit and delete options menu
            val popupMenu = PopupMenu(this.requireContext(), this.binding.headerView.dotMenu)
            // Adding menu items
            popupMenu.menu.add(0, 1, 1, "Edit")
            // Item ids 1 and 2 are what the when below dispatches on; the order values fix their
            // position in the menu.
            popupMenu.menu.add(0, 2, 2, "Delete")

            popupMenu.setOnMenuItemClickListener sub@{ mItem ->
                when(mItem.itemId) {
                    1 -> {
                        this.startLogWorkoutInEditMode()
                    }
                    2 -> {
                        // Deletion starts only from the confirm button. The dialog closes as soon
                        // as the request is sent, without waiting for the response.
                        Extensions.showAlert(this.requireActivity(), "", "Delete workout log?", "Delete", DialogInterface.OnClickListener { dialog, _ ->
                            this.deleteLogWorkout()
                            dialog.dismiss()
                        }, "Cancel", DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                        })
                    }
                }
                // Returning true marks every item click as handled.
                return@sub true
            }
            popupMenu.show()
        }

        // Back button action
        this.binding.headerView.backButton.setOnClickListener {
            this.activity?.onBackPressed()
        }

        // The adapter is attached before the first setWorkout. loadData's callback renders again
        // later through the same adapter.
        this.binding.recyclerView.adapter = this.adapter

        // Setting initial data
        this.setWorkout()
    }

    /**
     * Reads currentWorkout on each call, so it can run both from onViewCreated and again after the
     * detail response without extra state.
     */
    private fun setWorkout() {
        // To control UI
        val workout = this.viewModel?.currentWorkout

        // Setting workout title
        this.binding.headerView.titleTextView?.text = workout?.day_title ?: workout?.workout_title ?: ""

        // Setting exercises
        this.adapter.updateItems(workout?.exercises_list)

        // Setting Total Volume
        this.binding.totalVolumeText?.text = "Total Volume: ${this.viewModel?.currentWorkout?.totalWeight ?: "-"}"

        // Setting Total Time
        this.binding.totalTimeText?.visibility = View.GONE
        this.viewModel?.currentWorkout?.total_time?.let {
            // total_time is a string. For example, "90" shows the text, while "0", "abc" or a
            // value too large for Int keeps it hidden.
            if ((it.toIntOrNull() ?: 0) > 0) {
                this.binding.totalTimeText?.visibility = View.VISIBLE

                this.binding.totalTimeText?.let { tT ->
                    val timeDetails = Extensions.getHoursAndMins(it.toLong(), it.toLong())
                    // The same value is passed as both arguments, and only element 2 of the result
                    // is shown.
                    tT.text = "Total Time: ${timeDetails?.get(2)}"
                }
            }
        }

        // Setting difficulty level index
        this.binding.difficultyLevelContainer?.visibility = View.GONE
        this.viewModel?.currentWorkout?.difficulty_level?.let { level ->
            this.binding.difficultyLevelContainer?.visibility = View.VISIBLE

            // Levels 0 to 4 map to the five emoji images. Any other number leaves the container
            // visible with the layout's image unchanged.
            when (level.toInt()) {
                0 -> this.binding.difficultyLevelImage?.setImageResource(R.drawable.emoji_1)
                1 -> this.binding.difficultyLevelImage?.setImageResource(R.drawable.emoji_2)
                2 -> this.binding.difficultyLevelImage?.setImageResource(R.drawable.emoji_3)
                3 -> this.binding.difficultyLevelImage?.setImageResource(R.drawable.emoji_4)
                4 -> this.binding.difficultyLevelImage?.setImageResource(R.drawable.emoji_5)
            }
        }
    }

    fun loadData() {
        // Prefers the argument user over DataManager's, and the log's id over its uuid. If either
        // id is missing, no request is made and only the argument data is shown.
        val userId = this.viewModel?.currentUser?.uuid ?: DataManager.shared.currentUser?.uuid
        val workoutId = this.viewModel?.currentWorkout?.id ?: this.viewModel?.currentWorkout?.uuid

        if (userId != null && workoutId != null) {
            ApiClient.viewWorkoutLogDetails(userId, workoutId, object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    try {
                        // Only the first element of the returned array is used. A non-array
                        // payload throws and is caught. An empty array sets the fields below to
                        // null, clearing exercises, time and difficulty.
                        val workouts = Gson().fromJson(response?.data?.asJsonArray, Array<KIOLoggedWorkout>::class.java).asList()
                        this@LoggedWorkoutFragment.viewModel?.currentWorkout?.exercises_list = workouts.toMutableList().firstOrNull()?.exercises_list
                        this@LoggedWorkoutFragment.viewModel?.currentWorkout?.total_time = workouts.toMutableList().firstOrNull()?.total_time
                        this@LoggedWorkoutFragment.viewModel?.currentWorkout?.difficulty_level = workouts.toMutableList().firstOrNull()?.difficulty_level
                        this@LoggedWorkoutFragment.viewModel?.currentWorkout?.day_title = workouts.toMutableList().firstOrNull()?.day_title
                        this@LoggedWorkoutFragment.viewModel?.currentWorkout?.workout_form_uuid = workouts.toMutableList().firstOrNull()?.workout_form_uuid
                        this@LoggedWorkoutFragment.viewModel?.currentWorkout?.workout_title = workouts.toMutableList().firstOrNull()?.workout_title
                        // An existing created_on is kept; only when it is null does it fall back
                        // to the first exercise's created_on.
                        this@LoggedWorkoutFragment.viewModel?.currentWorkout?.created_on = this@LoggedWorkoutFragment.viewModel?.currentWorkout?.created_on ?: workouts.toMutableList().firstOrNull()?.exercises_list?.firstOrNull()?.created_on
                    } catch (ex : Exception) {
                        ex.printStackTrace()
                    }
                    // Runs even when parsing failed, re-rendering whatever the ViewModel holds.
                    this@LoggedWorkoutFragment.setWorkout()
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    // The failure message appears only while the fragment is attached to an
                    // activity.
                    this@LoggedWorkoutFragment.activity?.let { it1 ->
                        Extensions.showFailureMessage(
                            it1, message
                        )
                    }
                }
            })
        }
    }

    fun setTheme() {
        // If no accent color is available, the header icons keep their default tint.
        val accentColor = KIOThemeManager.shared.accentColor()?.toInt()
        if (accentColor != null ) {
            this.binding.headerView.backButton.imageTintList = ColorStateList.valueOf(accentColor)
            this.binding.headerView.dotMenu?.imageTintList = ColorStateList.valueOf(accentColor)
        }
    }

    // Private methods
    private fun startLogWorkoutInEditMode() {
        val workout = KIOWorkout()
        val workoutPlan = KIOWorkoutPlan()
        // The toEdit flag marks the workout for editing rather than as a new log.
        workout.toEdit = true

        val exercises = arrayListOf<KIOExercise>()
        // The log's date is passed on as a formatted "yyyy-MM-dd HH:mm:ss" string.
        workout.created_date = this.viewModel?.currentWorkout?.date?.toString("yyyy-MM-dd HH:mm:ss")
        workout.total_time = this.viewModel?.currentWorkout?.total_time
        workout.difficulty_level = this.viewModel?.currentWorkout?.difficulty_level

        this.viewModel?.currentWorkout?.exercises_list?.forEach {
            val exercise = it.exercise
           exercise.userNotes = it.notes
            // When workout_data is null, count() is null and sets becomes the string "null".
            exercise.sets = it.workout_data?.count().toString()

            it.workout_data?.let {d ->
                d.forEach { s ->
                    val set = KIOExerciseSet(null, s.reps?.floatOrNull(), s.weight?.floatOrNull(), s.weight_unit, s.bodyweight, false)
                    // Each set overwrites the flag, so the last set decides. For example,
                    // bodyweight values "0" then "5" give true, and "5" then "0" give false. A
                    // null or non-numeric value also gives true.
                    exercise.bodyweight = s.bodyweight?.toIntOrNull() != 0
                    // If logged_sets is null, the set is not stored.
                    exercise.logged_sets?.add(set)
                }
            }
            exercises.add(exercise)
        }

        // Assigning workout plan
        workoutPlan.uuid = this.viewModel?.currentWorkout?.workout_form_uuid ?: this.viewModel?.currentUser?.workout_plan_id
        workoutPlan.title = this.viewModel?.currentWorkout?.workout_title ?: this.viewModel?.currentUser?.workoutplanName
        // Uses the same id-then-uuid order as loadData, ending with an empty string.
        workout.uuid = this.viewModel?.currentWorkout?.id ?: this.viewModel?.currentWorkout?.uuid ?: ""
        workout.exercises_list = exercises
        workout.name = this.viewModel?.currentWorkout?.day_title ?: this.viewModel?.currentWorkout?.workout_title ?: ""

        // Hands off to the log-workout flow, which receives the rebuilt exercises and the plan.
        LogWorkoutViewModel.startWorkout(workout, workoutPlan, this.requireContext().getActivity())
    }

    private fun deleteLogWorkout() {
        // Delete logged workout
        val paramsData = hashMapOf<String, RequestBody>()
        // Only id is sent, with no uuid fallback. A missing id sends an empty string.
        paramsData["workout_log_id"] = ApiClient.toRequestBody(this.viewModel?.currentWorkout?.id ?: "")

        ApiClient.deleteWorkoutLog(paramsData, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // If the fragment has no activity, the success alert is skipped.
                Extensions.showAlert(this@LoggedWorkoutFragment.activity ?: return, "", "Logged workout deleted successfully", "Ok", DialogInterface.OnClickListener {dialog, _ ->
                    dialog.dismiss()

                    // The screen is popped only after the user taps Ok.
                    topNavController(this@LoggedWorkoutFragment.context?.getActivity() ?: return@OnClickListener)?.popBackStack()
                })
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                // Shown only while the fragment is still attached.
                Extensions.showFailureMessage(this@LoggedWorkoutFragment.activity ?: return, message)
            }
        })
    }
}
