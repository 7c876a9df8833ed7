/*
 * Edits one day of a workout plan, shown as the page at pagePosition, with title and notes fields,
 * a list of exercises and buttons to add exercises or delete the day. Each edit changes workoutDay
 * in place and reports it through changeCallback with the page position and a flag. Adding,
 * reordering and editing exercises run on other screens opened through the top nav controller.
 * Their results come back as values in the current back stack entry's savedStateHandle, and each
 * observer acts only when the result's destination equals pagePosition.
 */
package com.valterel.kahunas.coach.editPlan.workout

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentEditWorkoutDayBinding
import com.valterel.kahunas.logWorkout.addExercise.ExerciseChangeResult
import com.valterel.kahunas.supportingFiles.Extensions.closeSoftKeyboard
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.valterel.kahunas.supportingFiles.model.KIOExercise
import com.valterel.kahunas.supportingFiles.model.KIOWorkout
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan
import com.valterel.kahunas.workout.ExercisesAdapter
import com.google.gson.Gson

/**
 * workoutDay is the object edited in place. changeCallback receives the day, or null when the day
 * is deleted, then the page position and a flag that is true only for deletion and for the title
 * losing focus.
 */
class EditWorkoutDayFragment(var workoutDay: KIOWorkout? = null, var workoutPlan: KIOWorkoutPlan? = null, var changeCallback: ((KIOWorkout?, Int, Boolean) -> (Unit))? = null, var pagePosition: Int = 0) : BaseFragment<FragmentEditWorkoutDayBinding>(
    FragmentEditWorkoutDayBinding::inflate
) {

    var viewModel : EditWorkoutDayViewModel? = null
    /**
     * Built when the fragment is constructed, so it carries the pagePosition passed to the
     * constructor.
     */
    val adapter = ExercisesAdapter(false, true, pagePosition)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(EditWorkoutDayViewModel::class.java)
        // The view model is seeded only with non-null arguments, so values it already holds are
        // kept otherwise.
        workoutDay?.let {
            viewModel?.currentWorkoutDay?.value = it
        }
        workoutPlan?.let {
            viewModel?.currentWorkoutPlan?.value = it
        }

        binding.recyclerView.adapter = adapter

        setTheme()
        // setData runs before initTargets. That way setText on the title and notes fields happens
        // before the text watchers exist and does not fire changeCallback.
        setData()
        initTargets()
        initHandlers()
    }

    fun initTargets() {
        binding.addItemButton?.setOnClickListener {
            // The destination lets the add-exercise observer in initHandlers tell which page the
            // returned exercise belongs to.
            context?.getActivity()?.topNavController()?.navigateTo(R.id.addExerciseFragment, bundleOf("destination" to pagePosition))
        }

        binding.deleteDayButton?.setOnClickListener {
            activity?.showAlert("Delete this day", null, "Delete", { dialog, _ ->
                dialog.dismiss()
                // A deleted day is reported as a null day with the flag set to true.
                changeCallback?.invoke(null, pagePosition, true)
            }, "Cancel", { dialog, _ ->
                dialog.dismiss()
            })
        }

        binding.titleInputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable?) {
                // Runs on every keystroke, so the name and the callback (flag false) stay current
                // while typing.
                workoutDay?.name = s.toString()
                changeCallback?.invoke(workoutDay, pagePosition, false)
            }
        })

        binding.titleInputText?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                activity?.closeSoftKeyboard(binding.titleInputText)
                // Losing focus is the only title event reported with the flag set to true.
                changeCallback?.invoke(workoutDay, pagePosition, true)
            }
        }

        binding.notesInputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable?) {
                // Notes are stored as HTML because setData parses them with Html.fromHtml. For
                // example, "a\nb" is stored as "a<br>b" and shown again as two lines.
                workoutDay?.additional_note = s.toString().replace("\n", "<br>")
                changeCallback?.invoke(workoutDay, pagePosition, false)
            }
        })
    }

    fun initHandlers() {
        // Results are read from this entry's savedStateHandle, with the entry as lifecycle owner
        // for the observers.
        val navBackStackEntry = findNavController().currentBackStackEntry
        val savedStateHandle = navBackStackEntry?.savedStateHandle

        // The result is removed at once so the LiveData does not deliver the same value again when
        // the observer resubscribes. Any exception is printed and the result is dropped.
        savedStateHandle?.getLiveData<Pair<ArrayList<KIOExercise>?, Int?>>("RESULT_FROM_REORDER_EXERCISES")?.observe(navBackStackEntry, Observer { result ->
            savedStateHandle.remove<Pair<ArrayList<KIOExercise>, Int>>("RESULT_FROM_REORDER_EXERCISES")

            try {
                // The reordered list replaces the day's exercises only for the matching page.
                if (result.second == pagePosition) {
                    workoutDay?.exercises_list = result.first
                    changeCallback?.invoke(workoutDay, pagePosition, false)
                    adapter.updateItems(workoutDay?.exercises_list)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })

        savedStateHandle?.getLiveData<String>("RESULT_FROM_ADD_EXERCISE")?.observe(navBackStackEntry, Observer { result ->
            savedStateHandle.remove<String>("RESULT_FROM_ADD_EXERCISE")

            try {
                // The add result arrives as JSON and is parsed into ExerciseChangeResult.
                val response = Gson().fromJson(result, ExerciseChangeResult::class.java)

                if (response.destination == pagePosition) {

                    if (workoutDay?.exercises_list == null) {
                        workoutDay?.exercises_list = arrayListOf()
                    }

                    // If topPosition points at an existing exercise, the new exercise becomes one
                    // of its sub exercises; otherwise it is appended. For a list of 3, topPosition
                    // 1 nests it, while null, -1 or 3 appends it. The elvis operator binds tighter
                    // than the comparison here.
                    val pair = if (response.topPosition != null && response.topPosition != -1 && (workoutDay?.exercises_list?.size ?: 0) > response.topPosition ?: 0) {
                        response.exercise?.let {
                            workoutDay?.exercises_list?.get(response.topPosition!!)?.addSubExercise(it)

                            // Sub exercise positions start at 1, so the new last sub exercise has
                            // position equal to the sub list size. After the add makes the size 2,
                            // the result is (topPosition, 2), which points at index 1.
                            val exercisePosition: Pair<Int, Int> = if (workoutDay?.exercises_list?.get(response.topPosition!!)?.sub_exercise != null) {
                                Pair(response.topPosition!!, workoutDay?.exercises_list?.get(response.topPosition!!)?.sub_exercise?.size!!)
                            } else {
                                Pair(response.topPosition!!, 0)
                            }

                            exercisePosition
                        } ?: Pair(0, 0)

                    } else {
                        response.exercise?.let {
                            workoutDay?.exercises_list?.add(it)
                        }

                        // An appended exercise sits at the last index with position 0. For a list
                        // that grows to 4, the result is (3, 0).
                        Pair(((workoutDay?.exercises_list?.size) ?: 1) - 1, 0)
                    }

                    // destination equals pagePosition at this point, so it is non-null and the
                    // callback receives pagePosition.
                    changeCallback?.invoke(workoutDay, response.destination ?: pair.second, false)
                    adapter.updateItems(workoutDay?.exercises_list)

                    response.exercise?.let {
                        // The details screen opens straight away for the exercise just added, at
                        // the coordinates computed above.
                        editExerciseDetails(it, pair.first, pair.second)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })

        savedStateHandle?.getLiveData<String>("RESULT_FROM_EDIT_EXERCISE")?.observe(navBackStackEntry, Observer { result ->
            savedStateHandle.remove<String>("RESULT_FROM_EDIT_EXERCISE")

            try {
                val response = Gson().fromJson(result, EditExerciseResult::class.java)

                if (response.destination == pagePosition) {

                    if (workoutDay?.exercises_list == null) {
                        workoutDay?.exercises_list = arrayListOf()
                    }

                    val pair = Pair(response.topPosition ?: 0, response.position ?: 0)

                    val exercise = response.exercise

                    if(exercise != null) {
                        // The current sub exercises are captured before the top-level entry is
                        // replaced.
                        val subExercise = workoutDay?.exercises_list?.get(response.topPosition!!)?.sub_exercise
                        // Position 0 is the top-level exercise; higher positions index its sub exercises from 1
                        if (response.position != 0) {
                            workoutDay?.exercises_list?.get(response.topPosition!!)?.sub_exercise?.set(((response.position ?: 0)-1), exercise)
                        } else {
                            // A replaced top-level exercise keeps its existing sub exercises by
                            // moving them onto the incoming object.
                            exercise.sub_exercise = subExercise
                            workoutDay?.exercises_list?.set(pair.first, exercise)
                        }
                    }

                    changeCallback?.invoke(workoutDay, response.destination ?: pair.second, false)
                    adapter.updateItems(workoutDay?.exercises_list)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })

        // The adapter passes (top index, sub position), and deletion happens only after
        // confirmation.
        adapter.deleteExercise = { exercisePosition ->
            activity?.showAlert("", "Delete exercise?", "Delete", { dialog, _ ->
                deleteExercise(exercisePosition)
                dialog.dismiss()
            }, "Cancel", { dialog, _ ->
                dialog.dismiss()
            })
        }

        // The whole day is sent as JSON. The reordered list comes back through
        // RESULT_FROM_REORDER_EXERCISES.
        adapter.reorderCallback = {
            val bundle = Bundle()
            bundle.putString("workout", Gson().toJson(workoutDay))
            bundle.putInt("destination", pagePosition)
            context?.getActivity()?.topNavController()?.navigateTo(R.id.reorderExercisesFragment, bundle)
        }

        adapter.clickCallback = { exercise, topPosition, position ->
            editExerciseDetails(exercise, topPosition, position)
        }
    }

    fun setTheme() {
        // Theming is skipped when no accent color is set.
        KIOThemeManager.shared.accentColor()?.let {
            binding.addItemButton?.setBackgroundColor(it)
            binding.titleInputText?.setCursorColor(requireContext(), it)
            binding.notesInputText?.setCursorColor(requireContext(), it)
        }
    }

    private fun setData() {
        adapter.updateItems(workoutDay?.exercises_list)
        binding.titleInputText?.setText(workoutDay?.name ?: "")

        val html = workoutDay?.additional_note ?: ""

        @Suppress("DEPRECATION")
        binding.notesInputText?.setText(Html.fromHtml(html.replace("\n", "<br>")))
    }

    /**
     * A position above 0 removes sub exercise position-1. For position 0, if the exercise has sub
     * exercises, the first one is promoted into its slot and keeps the rest. For example, A with
     * subs [B, C] becomes B with subs [C]. Otherwise the top entry is removed.
     */
    private fun deleteExercise(exercisePosition: Pair<Int, Int>) {
        if (exercisePosition.second > 0) {
            workoutDay?.exercises_list?.get(exercisePosition.first)?.sub_exercise?.removeAt(exercisePosition.second-1)
        } else {
            workoutDay?.exercises_list?.get(exercisePosition.first)?.sub_exercise?.let { subExercise ->
                if (subExercise.isNotEmpty()) {
                    val sub = workoutDay?.exercises_list?.get(exercisePosition.first)?.sub_exercise
                    val removed = sub?.removeFirstOrNull()
                    removed?.apply {
                        // sub is the same list the promoted exercise was just removed from, so it
                        // holds only the remaining sub exercises.
                        this.sub_exercise = sub
                        workoutDay?.exercises_list?.set(exercisePosition.first, this)
                    }
                } else {
                    workoutDay?.exercises_list?.removeAt(exercisePosition.first)
                }
            } ?: run {
                workoutDay?.exercises_list?.removeAt(exercisePosition.first)
            }
        }

        changeCallback?.invoke(workoutDay, pagePosition, false)
        adapter.updateItems(workoutDay?.exercises_list)
    }

    /**
     * The exercise travels as JSON together with its coordinates and page. The
     * RESULT_FROM_EDIT_EXERCISE observer reads the same topPosition, position and destination
     * fields.
     */
    private fun editExerciseDetails(exercise: KIOExercise, topPosition: Int, position: Int) {
        val bundle = Bundle()
        bundle.putString("exercise", Gson().toJson(exercise))
        bundle.putInt("topPosition", topPosition)
        bundle.putInt("position", position)
        bundle.putInt("destination", pagePosition)
        context?.getActivity()?.topNavController()?.navigateTo(R.id.editExerciseDetailsFragment, bundle)
    }
}
