/*
 * Shows one workout day's exercises and optional note, plus a start-logging button for clients.
 * onViewCreated syncs the constructor-passed day and plan with a fragment-scoped ViewModel, then
 * setData fills the adapter, note and button. When the fragment is built without a day, the day is
 * read back from the ViewModel instead, since a ViewModel outlives configuration changes while
 * constructor arguments do not.
 */
package com.valterel.kahunas.workout

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentViewWorkoutDayBinding
import com.valterel.kahunas.logWorkout.LogWorkoutViewModel
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOWorkout
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan

class ViewWorkoutDayFragment(var workoutDay: KIOWorkout? = null, var workoutPlan: KIOWorkoutPlan? = null) : BaseFragment<FragmentViewWorkoutDayBinding>(
    FragmentViewWorkoutDayBinding::inflate) {

    private var mContext: Context? = null
    var viewModel: ViewWorkoutDayViewModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }


    val adapter = ExercisesAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so values stored here are still present after the fragment is
        // rebuilt with null constructor arguments.
        viewModel = ViewModelProvider(this)[ViewWorkoutDayViewModel::class.java]
        if(workoutDay != null) {
            viewModel?.currentWorkoutDay?.value = workoutDay!!
        } else {
            // The plan is never read back into the field; only the ViewModel's copy is used, by
            // the log button.
            workoutDay = viewModel?.currentWorkoutDay?.value
        }
        if(workoutPlan != null) {
            viewModel?.currentWorkoutPlan?.value = workoutPlan!!
        }

        binding.recyclerView.adapter = adapter

        setData()

    }

    private fun setData() {

        adapter.updateItems(workoutDay?.exercises_list)

        // A null or empty note hides the whole notes view rather than showing a blank one.
        if(workoutDay?.additional_note.isNullOrEmpty()) {
            binding.notesView.visibility = View.GONE
        } else {
            binding.notesView.visibility = View.VISIBLE
            // Keep line breaks when the note is rendered as HTML
            binding.notesTextView.text = Html.fromHtml((workoutDay?.additional_note?: "").replace("\n", "<br>"))
        }

        // A missing current user counts as not a client, so the button stays hidden.
        if (DataManager.shared.currentUser?.isClient == true) {
            binding.logWorkoutButton.visibility = View.VISIBLE

            // With no accent color the button keeps its layout background.
            KIOThemeManager.shared.accentColor()?.let { accentColor ->
                binding.logWorkoutButton?.setBackgroundColor(accentColor)
            }

            binding.logWorkoutButton.setOnClickListener {
                // Day and plan are read from the ViewModel at click time, not from the fields.
                LogWorkoutViewModel.startWorkout(viewModel?.currentWorkoutDay?.value, viewModel?.currentWorkoutPlan?.value, context?.getActivity())
            }

        } else {
            binding.logWorkoutButton.visibility = View.GONE
        }
    }

}
