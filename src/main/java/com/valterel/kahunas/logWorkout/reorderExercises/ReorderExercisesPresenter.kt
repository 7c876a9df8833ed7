/*
 * Takes the cancel and save buttons and the recycler view from the fragment's binding, attaches
 * one adapter, then tints both buttons with the accent color. Lookup must run before theming,
 * since theming reads the button fields. If the binding is null here, every field stays null and
 * later calls on them do nothing.
 */
package com.valterel.kahunas.logWorkout.reorderExercises

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.ReorderExercisesFragmentBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager

class ReorderExercisesPresenter(
    var controller: ReorderExercisesFragment
) {
    // UI Elements
    var cancelButton: TextView? = null
    var saveButton: TextView? = null

    //RecyclerView
    var recyclerView: RecyclerView? = null
    var adapter = ReorderExercisesAdapter()

    init {
        // Init UI
        initUI()

        // Theme
        setTheme()
    }

    // Inits

    private fun initUI() {
        cancelButton = controller.binding?.cancelButton
        saveButton = controller.binding?.saveButton

        // RecyclerView Init
        recyclerView = controller.binding?.recyclerView
        recyclerView?.adapter = adapter
    }

    // Theme

    private fun setTheme() {
        // With no accent color, the buttons keep their layout text color.
        val accentColor = KIOThemeManager.shared.accentColor() ?: return

        // Text
        cancelButton?.setTextColor(accentColor)
        saveButton?.setTextColor(accentColor)
    }
}
