/*
 * Sets up the alternate workout plans screen's header and list by taking views from the controller
 * fragment's binding as soon as it is constructed. init runs initUI before setTheme because the
 * theme tints the buttons that initUI assigns. The controller's binding must therefore already
 * exist when this presenter is created.
 */
package com.valterel.kahunas.workout.alternatePlans

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager

class AlternateWorkoutPlansPresenter(var controller: AlternateWorkoutPlansFragment) {

    var recyclerView: RecyclerView? = null
    var titleTextView: TextView? = null
    var backButton: ImageButton? = null
    var addButton: ImageView? = null

    init {
        initUI()
        setTheme()
    }

    private fun initUI() {
        recyclerView = controller.binding.alternateWorkoutPlansRecyclerview
        titleTextView = controller.binding.headerView.titleTextView
        backButton = controller.binding.headerView.backButton
        addButton = controller.binding.headerView.addPlanButton

        titleTextView?.text = controller.context?.resources?.getString(R.string.workout_plans)

        DataManager.shared.currentUser?.let {
            // Only coaches get the add button made visible; for anyone else it keeps its layout
            // visibility, since nothing here hides it.
            if(it.isCoach) {
                addButton?.visibility = View.VISIBLE
            }
        }


    }

    private fun setTheme() {
        // Without an accent color both buttons keep their default tint.
        KIOThemeManager.shared.accentColor()?.let { accentColor ->
            backButton?.imageTintList =  ColorStateList.valueOf(accentColor)
            addButton?.imageTintList =  ColorStateList.valueOf(accentColor)
        }
    }
}
