/*
 * Drives the client home screen from the views of the controller's binding and the current user in
 * DataManager. Construction reads every view into fields once, builds the section list, then
 * applies theme colours, the header logo and the badges, so controller.binding must already exist
 * when the presenter is created. The section list starts as a copy of defaultSections, is trimmed
 * by the user's flags and plans, and is then handed to the SectionsAdapter, unless a stored custom
 * list replaces it. Assigning user or uploadingProgress runs setUser or setUploadingProgress,
 * which refresh the sections, the profile image, the check-in buttons or the upload bar.
 */
package com.valterel.kahunas.client

import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.GoalTimerViewBinding
import com.valterel.kahunas.databinding.HeaderMainViewBinding
import com.valterel.kahunas.databinding.ListEditModeHeaderViewBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.uiUtils.Section
import com.valterel.kahunas.uiUtils.SectionsAdapter
import com.google.android.material.button.MaterialButton
import kotlin.math.roundToInt

class ClientMainPresenter(var controller: ClientMainFragment) {
    /**
     * Template for the section list; checkSections copies it, so removals never change it.
     */
    val defaultSections: ArrayList<Section> = arrayListOf(Section.DailyCheckIns,
        Section.CheckIns, Section.DietPlans, Section.WorkoutPlans, Section.Cardio,
        Section.SupplementPlans, Section.Goal,
        Section.Vault, Section.Calendar
    )
    var sectionsRecyclerView: RecyclerView? = null
    var dailyCheckInButton: MaterialButton? = null
    var checkInButton: MaterialButton? = null
    var uploadingProgressBar: ProgressBar? = null
    var goalCountDownView: GoalTimerViewBinding? = null
    var defaultHeaderView: HeaderMainViewBinding? =  null 
    var listEditModeHeaderView: ListEditModeHeaderViewBinding? = null 
    var listEditModeCancelBtn: Button? = null 
    var listEditModeSaveBtn: Button? = null 
    var isClientHasGoalCountDown: Boolean = false 
    var sections: ArrayList<Section> = arrayListOf()
    init {
        initUI()
        setHeader()
    }

    private fun initUI(){
        sectionsRecyclerView = controller.binding?.sectionsRecycler
        // The adapter starts empty and is filled by checkSections below; the trailing lambda
        // passes the section it receives to controller.provider's navigateToSection.
        sectionsRecyclerView?.adapter = SectionsAdapter(arrayListOf(), {}) {
            controller.provider?.navigateToSection(it)
        }
        // Runs before the button fields are assigned, but after the adapter exists, because
        // customSectionsList reads the adapter.
        checkSections()

        dailyCheckInButton = controller.binding?.dailyCheckInButton
        checkInButton = controller.binding?.checkInButton
        uploadingProgressBar = controller.binding?.uploadingProgressBar
         
        goalCountDownView = controller.binding?.clientGoalCountdownView
          
        defaultHeaderView = controller.binding?.headerView
        listEditModeHeaderView = controller.binding?.headerView?.listEditModeHeaderViewIncluded
        listEditModeCancelBtn = controller.binding?.headerView?.listEditModeHeaderViewIncluded?.reorderListCancelBtn
        listEditModeSaveBtn = controller.binding?.headerView?.listEditModeHeaderViewIncluded?.reorderListSaveBtn
        // Must follow the assignments above, since setTheme skips any view field that is still
        // null.
        setTheme()
    }

     
    fun checkSections() {
        // Each call rebuilds from a fresh copy, so sections removed earlier come back when the
        // user's data changes.
        val list = ArrayList(defaultSections)
        sections = list
        var user = DataManager.shared.currentUser
        // Goal stays only when allow_competition is exactly "1"; a null user also drops it.
        if (user?.allow_competition != "1")
            sections.remove(Section.Goal)
        // A null user or a null welcome_pack counts as 0, so no WelcomePack is added.
        val hasWelcomePack = user?.welcome_pack?.count()?:0 > 0
        if (hasWelcomePack && !sections.contains(Section.WelcomePack)) {
            sections.add(Section.WelcomePack)
        }
        if (user?.isClient() == true && user?.allow_exercises == "1" && !sections.contains(Section.VideoLib)) {
            sections.add(Section.VideoLib)
        }
         
        // DietPlans is dropped when the id or the name is missing, unless nutrition_logger is
        // true; id "12" with an empty name and nutrition_logger false removes it.
        if(user?.diet_plan_id.isNullOrEmpty() || user?.dietplanName.isNullOrEmpty()){
            if (DataManager.shared.currentUser?.nutrition_logger != true) {
                sections.remove(Section.DietPlans)
            }
        }
        // WorkoutPlans is removed only when both the user's current plan and
        // KIOUser.workout_plans_New are null.
        if(user?.currentWorkoutPlan == null && KIOUser.workout_plans_New == null){
            sections.remove(Section.WorkoutPlans)
        }
        // Taken together, the two branches remove SupplementPlans when either the id or the name
        // is null or empty.
        if(user?.supplement_plan_id.isNullOrEmpty()){
            sections.remove(Section.SupplementPlans)
         } else{
            if(user?.supplementplanName.isNullOrEmpty()){
                sections.remove(Section.SupplementPlans)
            }
         }
        customSectionsList()
    }

     
    private fun customSectionsList() {
        // A stored list takes priority and goes to the adapter through setIsEditMode(false, list);
        // otherwise the adapter gets the filtered sections.
        if (DataManager.shared.hasCustomSectionsList()) {
            val customsSectionsList = DataManager.shared.getSectionsList()
            customsSectionsList?.let {
                val adapter = sectionsRecyclerView?.adapter as? SectionsAdapter
                adapter?.let { adp ->
                    adp.setIsEditMode(false, it)
                }
            }
        } else {
            val adapter = sectionsRecyclerView?.adapter as? SectionsAdapter
            adapter?.let { adp ->
                adp.updateItems(getDefaultSectionsList())
            }
        }
    }

      
    /**
     * A null or empty stored list falls back to the filtered sections.
     */
    val customSectionList: ArrayList<Section> get() {
        DataManager.shared.getSectionsList()?.let {
            if(it.isNotEmpty())
                return it
        }?:return this.sections
        return this.sections
    }

    /**
     * The JVM name keeps this getter from clashing with getDefaultSectionsList().
     */
    @get:JvmName("defaultSectionsListProperty")
    val defaultSectionsList: ArrayList<Section> get() = getDefaultSectionsList()

    fun getDefaultSectionsList(): ArrayList<Section>{
        return sections
    }

    fun setHeader() {
        controller.binding?.headerView?.logoImageView?.setImageBitmap(KIOThemeManager.shared.logoImage())

        updateBadges()

    }

    /**
     * Each badge shows only for a count above 0; a null user counts as 0, so both badges are
     * hidden.
     */
    private fun updateBadges() {
        try {
            val user = DataManager.shared.currentUser
            val missingReviewCount = user?.unread_chat_count ?: 0
            if (missingReviewCount > 0) {
                controller.binding?.headerView?.messagesBadge?.visibility = View.VISIBLE
            } else {
                controller.binding?.headerView?.messagesBadge?.visibility = View.GONE
            }

            val pendingTasksCount = user?.unread_notification_count ?: 0
            if (pendingTasksCount > 0) {
                controller.binding?.headerView?.notificationsBadge?.visibility = View.VISIBLE
            } else {
                controller.binding?.headerView?.notificationsBadge?.visibility = View.GONE
            }


         } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The setter stores the value and then runs setUser; the JVM name avoids a clash with
     * setUser(KIOUser?).
     */
    var user: KIOUser? = null
        @JvmName("setUserProperty") set(value) { field = value; setUser(value) }

    fun setUser(user: KIOUser?){
        checkSections()
        // A failure while loading the profile image is printed and does not stop the button setup
        // below.
        try {
            controller.binding?.headerView?.profileButton?.let {
                Glide.with(controller).load(ApiHelper().getUrlWithHeaders(user?.profile)).into(it)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        if (!user?.check_in_form_id.isNullOrEmpty()) {
            checkInButton?.visibility = View.VISIBLE
            checkInButton?.text = "${controller.context?.resources?.getString(R.string.weekly_check_in_btn_title)}: ${user?.check_in_day}"
        } else {
            checkInButton?.visibility = View.GONE
        }

        if (!user?.habit_form_id.isNullOrEmpty()) {
            if(user?.is_today_habit_saved() == true)
                dailyCheckInButton?.text = controller.context?.getString(R.string.daily_check_in_sent_title)
            else
                dailyCheckInButton?.text = controller.context?.getString(R.string.daily_check_in_btn_title)
            dailyCheckInButton?.visibility = View.VISIBLE
            showTutorial()
        } else {
            dailyCheckInButton?.visibility = View.GONE
        }
        // Both buttons are marked selected whether they are visible or not.
        dailyCheckInButton?.isSelected = true
        checkInButton?.isSelected = true
        // This replaces the text set above: check_in_day "Monday" ends as "Check-in: Monday",
        // while "-" keeps the resource-based text.
        if (!user?.check_in_day.isNullOrEmpty()) {
            if (user?.check_in_day != "-") {
                checkInButton?.text = "Check-in: ${user?.check_in_day ?: ""}"
            }
        }
    }

    fun showTutorial() {
    }

    fun setTheme() {
        // With no accent colour, the buttons and the progress bar keep their default colours.
        val color = KIOThemeManager.shared.accentColor() ?: return
        dailyCheckInButton?.setBackgroundColor(color)
        checkInButton?.setBackgroundColor(color)
        uploadingProgressBar?.progressTintList = ColorStateList.valueOf(color)
    }

    var uploadingProgress: Float = 0f
        /**
         * The setter stores the value and calls setUploadingProgress; the JVM name avoids a
         * signature clash.
         */
        @JvmName("setUploadingProgressProperty") set(value) { field = value; setUploadingProgress(value) }

    fun setUploadingProgress(progress: Float) {
        // The update is posted to the UI thread, so callers may report progress from a background
        // thread; if there is no activity, nothing happens.
        controller.activity?.runOnUiThread {
            // Exactly 0 or 1 hides the bar; 0.456 becomes 45.6 and then 46 percent.
            if (progress == 0f || progress == 1f) {
                uploadingProgressBar?.visibility = View.GONE
            } else {
                val p = (progress * 100)
                uploadingProgressBar?.progress = p.roundToInt()
                uploadingProgressBar?.visibility = View.VISIBLE
            }
        }
    }
}
