/*
 * Binds the alternate workout plans screen's header and list views from the controller's binding,
 * sets the title, shows the add button to coaches and tints it with the theme accent colour. The
 * constructor does the view lookup before the theming.
 */
package com.valterel.kahunas.workout.newFrags.alternatePlans

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.FragmentAlternateWorkoutPlansNewBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager

class AlternateWorkoutPlansPresenterNew(var controller: AlternateWorkoutPlansFragmentNew) {

    var recyclerView: RecyclerView? = null
    var backButton: ImageButton? = null
    var addButton: ImageView? = null
    var titleTextView: TextView? = null

    /**
     * The order matters because setTheme tints addButton, which initUI assigns; if the calls were
     * reversed, the tint would be skipped while addButton is still null.
     */
    init {
        initUI()
        setTheme()
    }

    /**
     * The cast throws if controller.binding is any other binding type.
     */
    private fun initUI() {
        (controller.binding as FragmentAlternateWorkoutPlansNewBinding).let { binding ->
            recyclerView = binding.alternateWorkoutPlansRecyclerview
            titleTextView = binding.headerView.headerMainTitle
            backButton = binding.headerView.backBtn
            addButton = binding.headerView.addPlanButton
            titleTextView?.text = controller.context?.resources?.getString(R.string.workout_plans)

            // Only coaches may add plans
            val user = DataManager.shared.getCurrentUser()
            // With no current user or a non-coach, the visibility is left as it was.
            if (user != null && user.isCoach()) {
                addButton?.visibility = View.VISIBLE
            }
        }
    }

    private fun setTheme() {
        val accentColor = KIOThemeManager.shared.accentColor()
        // Without an accent colour, the button keeps its existing tint.
        if (accentColor != null) {
            addButton?.imageTintList = ColorStateList.valueOf(accentColor)
        }
    }

}
