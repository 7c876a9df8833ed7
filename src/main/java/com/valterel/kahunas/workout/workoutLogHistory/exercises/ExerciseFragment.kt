/*
 * Hosts the exercise list screen: on view creation it gets a fragment-scoped ExerciseViewModel and
 * copies the stored user, the argument flags and the constructor swap and tag settings into it.
 * Only after that does it build an ExerciseProvider around the fragment and that view model.
 * setUser has to be called before onViewCreated for the user to reach the view model. The
 * visibility callback is only stored here; nothing in this class calls it.
 */
package com.valterel.kahunas.workout.workoutLogHistory.exercises

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentExercisesBinding
import com.valterel.kahunas.supportingFiles.model.KIOUser

class ExerciseFragment(var searchByTags: Boolean? = null,
                        var swapExercise: Boolean? = null,
                       var swapMainType: Int? = null,
                       var swapMainPosition: Int? = null,
                       var swapInternalPosition: Int? = null,
                       var tagsList: List<String>? = null): BaseFragment<FragmentExercisesBinding>(FragmentExercisesBinding::inflate) {

    /**
     * Held only until onViewCreated copies it into the view model.
     */
    private var user: KIOUser?=null
    /**
     * Public because ExercisePresenter reads enableMultiSelect and requestFromAddExercise from it;
     * it stays null until onViewCreated runs.
     */
    var viewModel: ExerciseViewModel?=null
    private var provider: ExerciseProvider?=null

    var visibilityCallback: FragmentVisibilityCallback? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to this fragment lets the same instance outlive a configuration change, so the
        // values set below persist across recreation.
        viewModel = ViewModelProvider(this).get(ExerciseViewModel::class.java)
        // Set the user before the provider is built; if setUser was not called first, the view
        // model keeps its current user.
        user?.let { viewModel?.setCurrentUser(it) }
        // getBoolean returns false for a missing key, so every flag read this way defaults to
        // false when the caller omits it.
        arguments?.let {
            val addExerciseToList = it.getBoolean("addtolist")
            viewModel?.setAddExerciseToList(addExerciseToList)
        }
        // Unlike the boolean flags, the section is set only when the argument is present;
        // otherwise the view model keeps its previous value.
        arguments?.getString("listsection")?.let {
            viewModel?.setAddExerciseSection(it)
        }
        arguments?.let {
            val showHeader = it.getBoolean("showheader")
            viewModel?.setShowHeader(showHeader)
        }
        arguments?.let {
            val requestFromAddExercise = it.getBoolean("requestfromaddexercise")
            viewModel?.setRequestFromAddExercise(requestFromAddExercise)
        }
        arguments?.let {
            val showDropdown = it.getBoolean("showdropdown")
            viewModel?.setShowDropdown(showDropdown)
        }
        arguments?.let {
            val disableClick = it.getBoolean("disabelitemclick")
            viewModel?.setDisableItemClick(disableClick)
        }
        arguments?.let {
            val enableMultiSelect = it.getBoolean("multiselect")
            viewModel?.setEnableMultiSelect(enableMultiSelect)
        }
        // These come from constructor parameters, not arguments, so after the fragment is
        // recreated by the system they are null and the retained view model values are kept.
        if (savedInstanceState == null) {
            viewModel?.setSearchByTags(this.searchByTags)
            viewModel?.setSwapExercise(this.swapExercise)
            viewModel?.setSwapMainType(this.swapMainType)
            viewModel?.setSwapMainPosition(this.swapMainPosition)
            viewModel?.setSwapInternalPosition(this.swapInternalPosition)
            viewModel?.setTagsList(this.tagsList)
        }
        // Built last so that it receives a view model that already holds every setting above.
        provider = ExerciseProvider(this, viewModel=viewModel)
    }

    /**
     * Calling this after onViewCreated only updates the field; the view model is not told.
     */
    fun setUser(user_: KIOUser) {
        user = user_
    }

    fun setCallback(callback: FragmentVisibilityCallback) {
        visibilityCallback = callback
    }

    interface FragmentVisibilityCallback {
        fun showFragment()
        fun hideFragment()
    }

}
