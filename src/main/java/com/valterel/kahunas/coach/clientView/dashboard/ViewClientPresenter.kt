/*
 * Drives the client dashboard's views through the fragment's binding. Construction runs initUI,
 * which wires the client header, the section list, the goal countdown and the loading views, and
 * then setTheme, which tints the loading spinner with the accent colour. setUser binds the header,
 * rebuilds the visible section list from the client's flags and fills the info labels. Taps in the
 * section list call back into the fragment's navigateToSection, and row subtitles come from the
 * current client. The fragment's binding and context must already exist when this class is
 * constructed.
 */
package com.valterel.kahunas.coach.clientView.dashboard

import android.content.res.ColorStateList
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.coach.home.ClientViewHolder
import com.valterel.kahunas.databinding.GoalTimerViewBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.uiUtils.Section
import com.valterel.kahunas.uiUtils.SectionsAdapter

/*
Class           :   ViewClientPresenter
Description     :   User interactions class for the fragment to view client information
*/

class ViewClientPresenter(var controller: ViewClientFragment) {

    var sectionsRecyclerView: RecyclerView? = null
    var sectionsAdapter: SectionsAdapter? = null
    var goalCountDownView: GoalTimerViewBinding? = null
    var isClientHasGoalCountDown: Boolean = false
    /**
     * Sets the display order; VideoLib is not included here and is added at the end only when
     * exercises are allowed.
     */
    val defaultSections: ArrayList<Section> = arrayListOf(Section.DailyCheckIns , Section.CheckIns, Section.InitQnA, Section.DietPlans, Section.WorkoutPlans, Section.Cardio, Section.SupplementPlans, Section.Notes, Section.Goal,Section.Vault,Section.Calendar)
    /**
     * Replaced with a fresh list on every checkSections call.
     */
    var sections: ArrayList<Section> = ArrayList()
    var loadingContainer: ConstraintLayout? = null
    var loadingProgressBar: ProgressBar? = null
    var clientView: ClientViewHolder? = null
    var chatBtn: ConstraintLayout? = null


    /**
     * initUI must run first because setTheme tints loadingProgressBar, which initUI assigns.
     */
    init {
        initUI()
        setTheme()
    }


    private fun initUI() {
        // requireContext throws IllegalStateException if the fragment is not attached.
        clientView = ClientViewHolder(controller.binding.clientView, controller.requireContext())
        clientView?.itemBinding?.viewButton?.visibility = View.GONE
        clientView?.itemBinding?.separatorView?.visibility = View.GONE
        clientView?.itemBinding?.checkInDayView?.visibility = View.GONE
        sectionsRecyclerView = controller.binding.sectionsRecycler
        // Starts empty; checkSections fills it through updateItems.
        sectionsAdapter = SectionsAdapter(
            ArrayList(),
            {
                // Reads the fragment's lateinit viewModel, so this callback must not fire before
                // onViewCreated; with no client the subtitle is null.
                controller.viewModel?.currentUser?.value?.subtitleForSection(it)
            },
            {
                controller.navigateToSection(it)
            }
        )
        sectionsRecyclerView?.adapter = sectionsAdapter
        goalCountDownView = controller.binding.viewClientGoalCountdownView
        loadingContainer = controller.binding.loadingContainer
        loadingProgressBar = controller.binding.loadingDialogLayout.loadingDialogProgressBar
        chatBtn = controller.binding.clientView.chatButtonContainer
    }

    private fun setTheme() {
        // No accent colour means the spinner keeps its default tint.
        val accessColor = KIOThemeManager.shared.accentColor()?.toInt()
        accessColor?.let {
            loadingProgressBar?.indeterminateTintList = ColorStateList.valueOf(accessColor)
        }
    }

    fun setUser(user: KIOUser?) {
        user?.let {
            // With a null user the header is not rebound, but sections are still rebuilt: Goal,
            // DietPlans and SupplementPlans are dropped, and WorkoutPlans is dropped too under the
            // old API when KIOUser.workout_plans_New is null.
            clientView?.bind(it)
        }
        checkSections(user)

        // Any exception while setting the labels is printed and ignored; missing values are shown
        // as blank text.
        try {
            controller.binding.checkInDayTextView?.text =  user?.check_in_day ?: ""
            controller.binding.packageTextView?.text =  user?.user_package ?: ""
            controller.binding.totalWeeksTextView?.text =  user?.totalWeeks ?: ""
        }catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    // Drops the sections the client has no data or permission for
    private fun checkSections(user: KIOUser?) {
        // Copies the defaults so the removals below never change defaultSections.
        sections = defaultSections.let { ArrayList(it) }
        // Goal is kept only when allow_competition is exactly "1".
        if (user?.allow_competition != "1") {
            sections.remove(Section.Goal)
        }
        if (user?.allow_exercises == "1" && !sections.contains(Section.VideoLib)) {
            sections.add(Section.VideoLib)
        }

        // For example, diet_plan_id "12" with an empty dietplanName and nutrition_logger false
        // removes DietPlans, while nutrition_logger true keeps it even without a plan.
        if ((user?.diet_plan_id.isNullOrEmpty() || user?.dietplanName.isNullOrEmpty()) && user?.nutrition_logger != true) {
            sections.remove(Section.DietPlans)
        }
        // Only the old API can hide workout plans; KIOUser.workout_plans_New is read from KIOUser
        // itself rather than from this user.
        if (DataManager.useOldApi) {
            if (user?.currentWorkoutPlan == null && KIOUser.workout_plans_New == null) {
                sections.remove(Section.WorkoutPlans)
            }
        }
        // The supplement section needs both a non-empty plan id and a non-empty plan name.
        if (!user?.supplement_plan_id.isNullOrEmpty()) {
            if (user?.supplementplanName.isNullOrEmpty())
                sections.remove(Section.SupplementPlans)
        } else {
            sections.remove(Section.SupplementPlans)
        }
        sectionsAdapter?.updateItems(sections)
    }

    fun showLoadingContainer() {
        loadingContainer?.visibility = View.VISIBLE
    }

    fun hideLoadingContainer() {
        loadingContainer?.visibility = View.GONE
    }
}
