/*
 * Displays one workout day read-only: constructor values are copied into a ViewModel, and setData
 * reads them back to fill the screen. Each section (rest-day banner, note, warmup/workout/cooldown
 * lists, plan attachments) is revealed only when its data is present. calculateTotalVolume turns
 * the workout list into per-body-part volume tags that only coaches see. onViewCreated must attach
 * the volume adapter before setData runs, because setData calls calculateTotalVolume, which fills
 * that adapter. startDayLog passes the same ViewModel state on to start logging.
 */
package com.valterel.kahunas.workout.newFrags.viewWorkoutDay

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentViewWorkoutDayNewBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.floatOrNull
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.showRepsDialog
import com.valterel.kahunas.supportingFiles.GridSpacingItemDecoration
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.newModels.KIOExerciseType
import com.valterel.kahunas.supportingFiles.newModels.Media
import com.valterel.kahunas.supportingFiles.newModels.Workout
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlan
import com.valterel.kahunas.workout.newFrags.adapter.DocumentsAttachmentAdapterNew
import com.valterel.kahunas.workout.newFrags.adapter.TagsAdapter
import com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper.ExerciseAdapterNew
import com.valterel.kahunas.workout.newFrags.logworkout.LogWorkoutViewModelNew
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class ViewWorkoutDayFragmentNew(
    var workoutPlan: WorkoutPlan? = null,
    var workoutDay: WorkoutDay? = null,
    var dayPosition: Int? = null,
    var totalDaysSize: Int? = null

) : BaseFragment<FragmentViewWorkoutDayNewBinding>(FragmentViewWorkoutDayNewBinding::inflate) {
    /**
     * Set in onAttach and used later for the exercise layout managers and the reps dialog.
     */
    private var mContext: Context? = null
    private var view: View? = null
    var viewModel: ViewWorkoutDayViewModelNew? = null
    /**
     * Created with the fragment, attached to volumeRecyclerView in initVolumeAdapter and filled in
     * calculateTotalVolume.
     */
    private val volumeAdapter = TagsAdapter(updateItems = true, onClick = true)
    private val documentsAttachmentsAdapter = DocumentsAttachmentAdapterNew()
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to this fragment, so it outlives a configuration change; each
        // value below is copied only when non-null, so a fragment rebuilt with null arguments
        // keeps the values already stored.
        viewModel = ViewModelProvider(this)[ViewWorkoutDayViewModelNew::class.java]
        workoutPlan?.let {
            viewModel?.currentWorkoutPlan = it
        }
        workoutDay?.let {
            viewModel?.currentWorkoutDay = it
        }
        dayPosition?.let {
            viewModel?.dayPosition = it
        }
        totalDaysSize?.let {
            viewModel?.totalDaysSize = it
        }
        // setData depends on the ViewModel being filled above and on volumeAdapter being attached
        // by initVolumeAdapter.
        setTheme()
        initVolumeAdapter()
        setData()
    }

    private fun setTheme() {
        KIOThemeManager.shared.accentColor()?.let { }
    }

    private fun initVolumeAdapter() {
        binding.volumeRecyclerView.run {
            // Row direction with wrapping makes the volume tags flow left to right onto as many
            // lines as needed.
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = volumeAdapter
        }
    }

    private fun setData() {
        // The rest-day banner starts hidden and is shown only when is_restday equals 1; any other
        // value, or a null day, leaves it hidden.
        binding.restDayView.visibility = View.GONE
        viewModel?.let { it ->
            it?.currentWorkoutDay?.let { wd ->
                if (wd?.is_restday == 1) {
                    binding?.restDayView?.visibility = View.VISIBLE
                }
            }

            val warmupList = it?.currentWorkoutDay?.exercise_list?.warmup
            val workoutList = it?.currentWorkoutDay?.exercise_list?.workout
            val cooldownList = it?.currentWorkoutDay?.exercise_list?.cooldown
            val logList = it?.currentWorkoutPlan?.media
            // Only the main workout list feeds the volume totals; warmup and cooldown exercises
            // are not counted.
            calculateTotalVolume(workoutList)
            if (!it?.currentWorkoutDay?.additional_note.isNullOrEmpty()) {
                binding?.workoutInstructionsContainer?.visibility = View.VISIBLE
                binding?.workoutInstructionsDescription?.text =
                    it?.currentWorkoutDay?.additional_note
            }
            if (!warmupList.isNullOrEmpty()) {
                binding.warmupTitle.visibility = View.VISIBLE
                binding.warmupRecyclerView.run {
                    visibility = View.VISIBLE
                    // Warmup groups are flattened into one ArrayList of their exercises, and a
                    // group whose list is null adds nothing. For example, groups of 2 and 3
                    // exercises give 5 rows.
                    val exerciseAdapter = ExerciseAdapterNew(
                        null,
                        null,
                        warmupList.flatMap { it?.list ?: arrayListOf() }
                            .toCollection(arrayListOf()),
                        KIOExerciseType.WARMUP.value
                    )
                    // Every exercise adapter gets the same callback, which opens showRepsDialog
                    // with the title and message the adapter supplies.
                    exerciseAdapter.setRepsLongTextCallback { title, message ->
                        showRepsDialog(mContext, title, message)
                    }
                    layoutManager = LinearLayoutManager(mContext).apply {
                        isItemPrefetchEnabled = true
                    }
                    adapter = exerciseAdapter
                }
            }
            if (!workoutList.isNullOrEmpty()) {
                binding.workoutTitle.visibility = View.VISIBLE
                binding.workoutRecyclerView.run {
                    visibility = View.VISIBLE
                    // Unlike warmup, the workout groups are passed unflattened in the second
                    // argument.
                    val exerciseAdapter = ExerciseAdapterNew(
                        null,
                        workoutList,
                        null,
                        KIOExerciseType.WORKOUT.value
                    )
                    exerciseAdapter.setRepsLongTextCallback { title, message ->
                        showRepsDialog(mContext, title, message)
                    }
                    layoutManager = LinearLayoutManager(mContext).apply {
                        isItemPrefetchEnabled = true
                    }

                    adapter = exerciseAdapter
                }
            }

            if (!cooldownList.isNullOrEmpty()) {
                binding.cooldownTitle.visibility = View.VISIBLE
                binding.cooldownRecyclerView.run {
                    visibility = View.VISIBLE
                    // Cooldown passes both the grouped list and its flattened exercises.
                    val exerciseAdapter = ExerciseAdapterNew(
                        null,
                        cooldownList,
                        cooldownList.flatMap { it?.list ?: arrayListOf() }
                            .toCollection(arrayListOf()),
                        KIOExerciseType.COOLDOWN.value
                    )
                    exerciseAdapter.setRepsLongTextCallback { title, message ->
                        showRepsDialog(mContext, title, message)
                    }

                    layoutManager = LinearLayoutManager(mContext).apply {
                        isItemPrefetchEnabled = true
                    }
                    adapter = exerciseAdapter

                }
            }

            if (!logList.isNullOrEmpty()) {
                binding?.attachmentsRecyclerViewContainer?.visibility = View.VISIBLE
                binding?.attachmentsSeparator?.visibility = View.VISIBLE
                binding?.attachmentsRecyclerView?.run {
                    // Attachments are laid out three per row, and GridSpacingItemDecoration is
                    // given the same column count of 3.
                    layoutManager = GridLayoutManager(context, 3)
                    adapter = documentsAttachmentsAdapter
                    addItemDecoration(GridSpacingItemDecoration(3, 24, false))
                }
                documentsAttachmentsAdapter.updateItems(logList as ArrayList<Media>)
            }
        }
    }

    /**
     * Reads everything from the ViewModel, so before onViewCreated has run the viewModel is null
     * and startWorkout receives nulls for the day, plan, size and position.
     */
    fun startDayLog() {

        LogWorkoutViewModelNew.startWorkout(
            viewModel?.currentWorkoutDay,
            viewModel?.currentWorkoutPlan,
            activity?.let { getActivity(it) },
            viewModel?.totalDaysSize,
            viewModel?.dayPosition
        )
    }

    // Sums each body part's volume, weighted by the exercise's set count
    private fun calculateTotalVolume(exercise: List<Workout?>?) {
        // Worked example: exercise A has sets "3" and chest volume "2", giving 6; exercise B has
        // no sets value (counted as 1) and chest volume "1.5", giving 1.5; the chest total is 7.5.
        // A missing volume counts as 0.
        var bodypartVolume = hashMapOf<String?, Float>()
        exercise?.forEach { workout ->
            workout?.list?.forEach { exercise ->
                val sets = exercise?.sets?.floatOrNull() ?: 1f
                exercise?.bodypart?.forEach { body ->
                    bodypartVolume.set(
                        body?.body_part_name ?: "",
                        (bodypartVolume.get(body?.body_part_name)
                            ?: 0.0f) + ((body?.body_volume?.floatOrNull() ?: 0.0f) * sets)
                    )
                }
            }
        }
        // When no exercise lists any body part, the volume views are left untouched.
        if (bodypartVolume.isNotEmpty()) {
            println("VOLUME_BODYPART $bodypartVolume")
            // The volume views are shown only when the current user is flagged as a coach; other
            // users see nothing even when totals exist.
            if (DataManager.shared.getCurrentUser()?.isCoach == true
            ) {
                binding.volumeTitle.visibility = View.VISIBLE
                binding.volumeRecyclerView.visibility = View.VISIBLE
                val volumes = arrayListOf<String?>()
                bodypartVolume.forEach {
                    // Each tag is the name and the total, such as "Chest 7.5"; whole totals like
                    // 6.0 lose their ".0" and show as "Chest 6". The tag order follows HashMap
                    // iteration, which is not the order the body parts were first seen.
                    volumes.add("${it.key} ${it.value.toString().removeSuffix(".0")}")
                }
                println("OUR_VOLUMSE ${volumes}")
                // This replaces the tag list that volumeAdapter was attached with in
                // initVolumeAdapter.
                volumeAdapter.updateItems(volumes = volumes)
            }
        }
    }
}
