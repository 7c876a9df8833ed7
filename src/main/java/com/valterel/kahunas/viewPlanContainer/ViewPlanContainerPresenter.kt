/*
 * Binds one plan object to the plan container screen. The constructor copies view references from
 * the controller's binding and tints them with the theme accent colour. setPlan then picks a
 * layout by section: a list of document attachments, day tabs in a ViewPager2, or HTML content
 * text. The plan-specific setters fill the shared fragments list. setPlan calls them before
 * initViewPager, so the adapter built there serves those pages. Tab changes after the first
 * selection event are written to the controller's view model currentTab and saved.
 */
package com.valterel.kahunas.viewPlanContainer

import android.content.res.ColorStateList
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.valterel.kahunas.R
import com.valterel.kahunas.diet.ViewDietPlanDayFragment
import com.valterel.kahunas.logWorkout.LogWorkoutViewModel
import com.valterel.kahunas.supplement.ViewSupplementPlanFragment
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.GlideImageGetter
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIODietPlan
import com.valterel.kahunas.supportingFiles.model.KIODietPlanType
import com.valterel.kahunas.supportingFiles.model.KIOPlan
import com.valterel.kahunas.supportingFiles.model.KIOSupplementPlan
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlanType
import com.valterel.kahunas.uiUtils.Section
import com.valterel.kahunas.workout.ViewWorkoutDayFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ViewPlanContainerPresenter (var controller: ViewPlanContainerFragment) {
    // UI
    var menuButton: ImageButton? = null
    var docButton: LinearLayout? = null
    var videoButton: LinearLayout? = null
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager2? = null
    var contentText: TextView? = null
    var docsRecycler: RecyclerView? = null
    var logbookButton: ImageButton? = null
    var shoppingListButton: ImageButton? = null
    var logWorkoutButton: Button? = null
    var contentTextContainer: ScrollView? = null

    // Tab
    var fragments: ArrayList<Fragment> = arrayListOf()
    /**
     * False until the first onTabSelected callback after the listener is added. That first event
     * is not persisted; only later selections overwrite the saved tab.
     */
    var tabsInit = false

    /**
     * initUI must fill the view fields before setTheme tints them; reversing the calls would tint
     * nothing but the binding views referenced directly.
     */
    init {
        initUI()
        setTheme()
    }

    fun setPlan(plan: Any?, type: Section) {
        // Menu
        if (plan != null && DataManager.shared.currentUser?.isClient == false) {
            menuButton?.visibility = View.VISIBLE
        }

        // Logbook
        logbookButton?.visibility = View.GONE

        // Plan data
        val planData = plan as? KIOPlan
        // A plan that is not a KIOPlan, or one with a null title, leaves the header text
        // unchanged.
        if (planData?.title != null) {
            controller.binding.headerView.titleTextView.text = planData.title
        }

        // Plan type setup
        when (type) {
            // Each branch casts safely; a plan of the wrong class skips its setter but still
            // reaches initViewPager. Any other section returns early, so no adapter or tab
            // listener is set up.
            Section.DietPlans -> {
                val dietPlan = plan as? KIODietPlan
                if (dietPlan != null) {
                    setDietPlan(dietPlan)
                }
            }
            Section.WorkoutPlans -> {
                val workoutPlan = plan as? KIOWorkoutPlan
                if (workoutPlan != null) {
                    setWorkoutPlan(workoutPlan)
                }
            }
            Section.SupplementPlans -> {
                val supplementPlan = plan as? KIOSupplementPlan
                if (supplementPlan != null) {
                    setSupplementPlan(supplementPlan)
                }
            }
            else -> return
        }

        initViewPager()

        // Set current tab if it won't crash
        if ((tabLayout?.tabCount ?: 0) >= controller.viewModel.currentTab) {
            viewPager?.setCurrentItem(controller.viewModel.currentTab, false)

            tabLayout?.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tabsInit) {
                        // A null tab is stored as position 0.
                        controller.viewModel.currentTab = tab?.position ?: 0
                        controller.viewModel.saveData()
                    }

                    tabsInit = true
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) { }
                override fun onTabReselected(tab: TabLayout.Tab?) { }
            })
        }
    }

    private fun setDietPlan(plan: KIODietPlan) {
        // Doc button
        if (!plan.docAttached.isNullOrEmpty()) {
            docButton?.visibility = View.VISIBLE
        }
        else {
            docButton?.visibility = View.GONE
        }

        // Shopping list button
        if (plan.type == KIODietPlanType.Full.value) {
            shoppingListButton?.visibility = View.VISIBLE
        }
        else {
            shoppingListButton?.visibility = View.GONE
        }

        // Document
        if (plan.type == KIODietPlanType.Documents.value || plan.attachments.isNullOrEmpty() == false) {
            plan.attachments?.let {
                setDocumentAttachments(it, Section.DietPlans)
            }

            return
        }

        // Tabs
        plan.diet_days?.forEach {
            // A day with no type of its own inherits the plan's type.
            it.type = it.type ?: plan.type
            // Display settings from the view model win over the plan's own settings when they are
            // non-null.
            fragments.add(ViewDietPlanDayFragment(it, controller.viewModel.dietShowSettings ?: plan.settings))
        }
    }

    private fun setWorkoutPlan(plan: KIOWorkoutPlan) {
        // Logbook
        if (controller.viewModel.currentUser != null || DataManager.shared.currentUser?.isClient == true) {
            logbookButton?.visibility = View.VISIBLE
        }

        // Doc button
        if (!plan.docAttached.isNullOrEmpty()) {
            docButton?.visibility = View.VISIBLE
        }
        else {
            docButton?.visibility = View.GONE
        }

        // Video button
        if (!plan.introduction_video.isNullOrEmpty()) {
            videoButton?.visibility = View.VISIBLE
        }
        else {
            videoButton?.visibility = View.GONE
        }

        // Content
        if (!plan.workout_plans_simple.isNullOrEmpty()) {
            contentTextContainer?.visibility = View.VISIBLE
            setContentText(plan.workout_plans_simple ?: "")
        }
        else if (!plan.introduction_text.isNullOrEmpty()) {
            contentTextContainer?.visibility = View.VISIBLE
            setContentText(plan.introduction_text ?: "")
        }
        else {
            contentTextContainer?.visibility = View.GONE
        }

        // Document
        if (plan.type == KIOWorkoutPlanType.Documents.value || plan.attachments.isNullOrEmpty() == false) {
            plan.attachments?.let {
                setDocumentAttachments(it, Section.WorkoutPlans)
            }
        }
        else {
            // Tabs
            fragments = arrayListOf()
            plan.workout_plans?.forEach {
                fragments.add(ViewWorkoutDayFragment(it, plan))
            }
        }

        // Resize content text
        val params = contentTextContainer?.layoutParams

        // When tabs exist, the text shrinks to two lines above them. The touch listener returns
        // false, so the container keeps its normal touch handling. Without tabs, the text fills
        // the screen.
        if (fragments.isNotEmpty()) {
            contentText?.maxLines = 2

            params?.height = LinearLayout.LayoutParams.WRAP_CONTENT
            contentTextContainer?.setOnTouchListener { _, _ ->
                return@setOnTouchListener false
            }
        }
        else {
            params?.height = LinearLayout.LayoutParams.MATCH_PARENT
        }

        // The params object is assigned back so the new height takes effect.
        contentTextContainer?.layoutParams = params

        // Log workout button
        if (DataManager.shared.currentUser?.isClient == true && plan.type != KIOWorkoutPlanType.Detailed.value && plan.id != null) {
            logWorkoutButton?.visibility = View.VISIBLE
            KIOThemeManager.shared.accentColor()?.let {
                logWorkoutButton?.setBackgroundColor(it)
            }

            logWorkoutButton?.setOnClickListener {
                LogWorkoutViewModel.startWorkout(null, plan, controller.context?.getActivity())
            }
        }
        else {
            logWorkoutButton?.visibility = View.GONE
        }
    }

    /**
     * Newlines become <br> because HTML parsing treats a raw newline as plain whitespace.
     * GlideImageGetter loads <img> sources into contentText. Each URLSpan is handed to
     * makeLinkClickable, and LinkMovementMethod lets the links respond to taps.
     */
    private fun setContentText(text: String) {
        val imageGetter = contentText?.let { GlideImageGetter(it, true) }
        val spanned = Html.fromHtml(text.replace("\n", "<br>"), imageGetter, null)
        val textWithSpans = SpannableStringBuilder(spanned)
        val spans = textWithSpans.getSpans(0, spanned.length, URLSpan::class.java)

        for (span in spans) {
            DataManager.shared.makeLinkClickable(textWithSpans, span, controller.context)
        }

        contentText?.text = textWithSpans
        contentText?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Replaces the tab and pager area with the recycler. A new adapter tagged with the section is
     * created on every call and then given the attachment paths.
     */
    private fun setDocumentAttachments(items: ArrayList<String>, type: Section) {
        tabLayout?.visibility = View.GONE
        viewPager?.visibility = View.GONE

        docsRecycler?.visibility = View.VISIBLE
        docsRecycler?.adapter = DocumentAttachmentsAdapter(type)
        (docsRecycler?.adapter as? DocumentAttachmentsAdapter)?.updateItems(items)
    }

    /**
     * Supplement plans never show the tab strip. A plan of type "3" shows its attachments and
     * returns only when attachments is non-null. Otherwise, a plan with details becomes a single
     * pager page.
     */
    private fun setSupplementPlan(plan: KIOSupplementPlan) {
        tabLayout?.visibility = View.GONE

        if (plan.type == "3") {
            plan.attachments?.let {
                setDocumentAttachments(it, Section.SupplementPlans)
                return
            }
        }
        else if (!plan.supplement_details.isNullOrEmpty()) {
            fragments = arrayListOf(ViewSupplementPlanFragment(plan))
        }
    }

    /**
     * The menu starts hidden; setPlan reveals it for non-client users.
     */
    private fun initUI() {
        menuButton = controller.binding.menuButton
        menuButton?.visibility = View.GONE
        docButton = controller.binding.docAttachedView
        videoButton = controller.binding.videoAttachedView
        tabLayout = controller.binding.tabLayout
        viewPager = controller.binding.viewPager
        contentText = controller.binding.contentTextView
        docsRecycler = controller.binding.docsRecyclerView
        logbookButton = controller.binding.workoutLogbookBtn
        shoppingListButton = controller.binding.shoppingListButton
        logWorkoutButton = controller.binding.logWorkoutButton
        contentTextContainer = controller.binding.contentTextViewContainer
    }

    /**
     * The adapter reads the fragments property on each call, so it reflects the list as it stands
     * when the pager asks. Tab titles come from the view model's current plan rather than the plan
     * passed to setPlan; a null plan or title leaves the tab text null.
     */
    fun initViewPager() {
        // Set viewpage
        viewPager?.adapter = object: FragmentStateAdapter(controller.childFragmentManager, controller.lifecycle) {
            override fun getItemCount() = fragments.size
            override fun createFragment(position: Int) = fragments[position]
        }

        tabLayout?.let { tabLayout ->
            viewPager?.let { viewPager ->
                // Set tabs
                TabLayoutMediator(tabLayout, viewPager) { tab, i ->
                    tab.text = currentPlan()?.getDayTitle(i)
                    this.viewPager?.setCurrentItem(tab.position, true)
                }.attach()
            }
        }
    }

    /**
     * If no accent colour is available, nothing is tinted and the layout keeps its default
     * colours.
     */
    fun setTheme() {
        KIOThemeManager.shared.accentColor()?.let {
            controller.binding.headerView.backButton.imageTintList = ColorStateList.valueOf(it)
            menuButton?.imageTintList = ColorStateList.valueOf(it)
            controller.binding.docIcon.imageTintList = ColorStateList.valueOf(it)
            logbookButton?.imageTintList = ColorStateList.valueOf(it)
            shoppingListButton?.imageTintList = ColorStateList.valueOf(it)
            controller.binding.headerView.otherPlansButton.imageTintList = ColorStateList.valueOf(it)
            controller.binding.videoIcon.imageTintList = ColorStateList.valueOf(it)
            controller.binding.docTitle.setTextColor(it)
            controller.binding.videoTitle.setTextColor(it)
            tabLayout?.setTabTextColors(R.color.SecondaryTextColor, it)
            // This call resolves the colour resource through the context's theme and replaces the
            // tab text colours set on the line before. It runs only while the fragment has a
            // context.
            controller.context?.resources?.let { resources ->
                tabLayout?.setTabTextColors(resources.getColor(R.color.SecondaryTextColor, controller.context?.theme), it)
            }
            tabLayout?.setSelectedTabIndicatorColor(it)
        }
    }

    /**
     * Returns null when the view model holds no plan or holds a value that is not a KIOPlan.
     */
    private fun currentPlan(): KIOPlan? {
        return controller.viewModel.currentPlan.value as? KIOPlan
    }
}
