/*
 * Drives the workout plan screen: it binds the views of the fragment's binding, shows one of three
 * layouts chosen by the plan's type id (simple, detailed or PDF), and for detailed plans builds a
 * tab strip with a ViewPager2 page per workout day. Construction runs the init block, which binds
 * views, applies the accent colour, restores the saved day and wires the list adapters. After
 * that, setPlan is called for each plan; setWorkoutPlan hides every layout group and then enables
 * the one matching the type. State is shared with ViewWorkoutPlanFragment through its binding,
 * context, viewModel, childFragManager and isFirstStart flag, and with DataManager for the current
 * user and the saved day.
 */
package com.valterel.kahunas.workout.newFrags.viewWorkoutPlan

import android.content.res.ColorStateList
import android.os.Handler
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.Spinner
import android.widget.TextView

import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.FragmentViewWorkoutPlanBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.GridSpacingItemDecoration
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.ViewPager2ViewHeightAnimator
import com.valterel.kahunas.supportingFiles.newModels.KIOPlanType
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutPlanNew
import com.valterel.kahunas.supportingFiles.newModels.Media
import com.valterel.kahunas.supportingFiles.newModels.PreparedNextWorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.valterel.kahunas.workout.newFrags.adapter.DocumentsAttachmentAdapterNew
import com.valterel.kahunas.workout.newFrags.adapter.TagsAdapter
import com.valterel.kahunas.workout.newFrags.viewWorkoutDay.ViewWorkoutDayFragmentNew
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy

import java.util.ArrayList

import net.nightwhistler.htmlspanner.HtmlSpanner

/**
 * Every view field is nullable and stays null until initUI runs in the init block, so all view
 * access goes through safe calls.
 */
class ViewWorkoutPlanPresenter(private val controller: ViewWorkoutPlanFragment) {

    /**
     * Both adapters are created once and reused for every plan; the enable methods only replace
     * their items through updateItems.
     */
    private val documentsAttachmentsAdapter = DocumentsAttachmentAdapterNew()
    private val tagsAdapter = TagsAdapter()
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager2? = null
    var workoutContentDescription: TextView? = null
    var workoutSummaryDescription: TextView? = null
    var headerTitle: TextView? = null
    var headerBackBtn: ImageButton? = null
    var headerLogBookBtn: ImageButton? = null
    var headerAltPlans: ImageButton? = null
    var editButton: ImageView? = null
    var arrow: ImageView? = null
    var listImg: ImageView? = null
    var listLayout: LinearLayout? = null
    var addButton: ImageView? = null
    var spinner: Spinner? = null
    var attachmentsRecyclerView: RecyclerView? = null
    var tagsRecyclerView: RecyclerView? = null
    var programOverviewContainer: LinearLayout? = null
    var workoutSummaryContainer: LinearLayout? = null
    var workoutContentContainer: LinearLayout? = null
    var logWorkoutBtn: Button? = null
    var botomBorder: View? = null
    var workoutSummaryContentContainer: LinearLayout? = null
    /**
     * Only assigned when a saved string exists for the current plan UUID, so a previously decoded
     * day is kept if nothing is saved for the new plan.
     */
    var preparedNextWorkoutDay: PreparedNextWorkoutDay? = null
    var simpleArrayAdapter: ArrayAdapter<String>? = null
    /**
     * Only set for detailed plans with a non-empty short_desc and not reset otherwise; in that
     * case the container that opens the overview is hidden instead.
     */
    var programOverviewText: String = ""
    var viewPager2ViewHeightAnimator: ViewPager2ViewHeightAnimator? = null


    /**
     * setWorkoutPlan still sees the old isFirstStart value, which controls the delayed reveal of
     * the tabs. The flag is cleared only after that call.
     */
    fun setPlan(plan: KIOWorkoutPlanNew?) {
        // Clients get the calendar and logbook buttons. Other users get the edit button only when
        // the view model has no currentUser, which is the same condition setWorkoutPlan already
        // checked. That call only sets visibility, so repeating it changes nothing.
        setWorkoutPlan(plan)
        controller.isFirstStart = false
        val user = DataManager.shared.currentUser
        if (user?.isClient == true) {
            viewCalendarButton()
        } else {
            if (controller.viewModel?.currentUser == null) {
                viewEditPlanButton(plan)
            }
        }
    }

    /**
     * Rebuilt for each detailed plan by enablePlanTypeDetailed and handed to a new PagerAdapter in
     * initViewPager.
     */
    var fragments: ArrayList<ViewWorkoutDayFragmentNew> = ArrayList()
    /**
     * Index into workout_days, written by the tab listener and by preparedNextDay.
     */
    var selectedPositionTab = 0

    /**
     * Has to run before any method that touches a view field, which is why the init block calls it
     * first. The binding is cast on every access, so controller.binding must already be a
     * FragmentViewWorkoutPlanBinding when the presenter is constructed.
     */
    private fun initUI() {
        headerTitle =
            (controller.binding as FragmentViewWorkoutPlanBinding).headerView.headerMainTitle
        headerBackBtn =
            (controller.binding as FragmentViewWorkoutPlanBinding).headerView.backBtn
        headerLogBookBtn =
            (controller.binding as FragmentViewWorkoutPlanBinding).headerView.workoutLogbookBtn
        headerAltPlans =
            (controller.binding as FragmentViewWorkoutPlanBinding).headerView.changeWorkoutPlanBtn
        editButton =
            (controller.binding as FragmentViewWorkoutPlanBinding).headerView.editButton
        addButton =
            (controller.binding as FragmentViewWorkoutPlanBinding).headerView.addPlanButton
        listImg =
            (controller.binding as FragmentViewWorkoutPlanBinding).listImg
        arrow =
            (controller.binding as FragmentViewWorkoutPlanBinding).arrow
        listLayout =
            (controller.binding as FragmentViewWorkoutPlanBinding).listLayout
        spinner =
            (controller.binding as FragmentViewWorkoutPlanBinding).headerView.spinner
        tabLayout =
            (controller.binding as FragmentViewWorkoutPlanBinding).tabLayout
        viewPager =
            (controller.binding as FragmentViewWorkoutPlanBinding).viewPager
        attachmentsRecyclerView =
            (controller.binding as FragmentViewWorkoutPlanBinding).attachmentsRecyclerView
        tagsRecyclerView =
            (controller.binding as FragmentViewWorkoutPlanBinding).tagsRecyclerView
        programOverviewContainer =
            (controller.binding as FragmentViewWorkoutPlanBinding).programOverviewContainer
        workoutSummaryContainer =
            (controller.binding as FragmentViewWorkoutPlanBinding).workoutSummaryContainer
        workoutContentContainer =
            (controller.binding as FragmentViewWorkoutPlanBinding).workoutContentContainer
        workoutSummaryDescription =
            (controller.binding as FragmentViewWorkoutPlanBinding).workoutSummaryDescription
        workoutContentDescription =
            (controller.binding as FragmentViewWorkoutPlanBinding).workoutContentDescription
        logWorkoutBtn =
            (controller.binding as FragmentViewWorkoutPlanBinding).logWorkoutBtn
        botomBorder =
            (controller.binding as FragmentViewWorkoutPlanBinding).botomBorder
        workoutSummaryContentContainer =
            (controller.binding as FragmentViewWorkoutPlanBinding).workoutSummaryContentContainer
        viewPager2ViewHeightAnimator = ViewPager2ViewHeightAnimator()
    }

    /**
     * Only ever sets VISIBLE, so once shown for a coach the button stays shown for later plans.
     */
    fun viewAddPLanButton() {
        val user = DataManager.shared.currentUser
        if (user?.isCoach == true) {
            addButton?.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the button only when the DataManager user is a coach; like the add button, it is never
     * hidden here.
     */
    fun viewEditPlanButton(plan: KIOWorkoutPlanNew?) {
        val user = DataManager.shared.currentUser
        if (user?.isCoach == true) {
            editButton?.visibility = View.VISIBLE
        }
    }

    /**
     * The init block starts with the title shown; setupInputDropdown switches to the spinner once
     * a list of plans is available.
     */
    fun setTitleInsteadSpinner(isShow: Boolean) {
        when {
            isShow -> {
                headerTitle?.visibility = View.VISIBLE
                spinner?.visibility = View.GONE
            }
            !isShow -> {
                headerTitle?.visibility = View.GONE
                spinner?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The menu is anchored to editButton and passes the item id to completion, 1 for Edit and 2
     * for Delete. Every click returns true, so the menu consumes it even for an unknown id.
     */
    fun showAttachmentsMenu(
        plan: KIOWorkoutPlanNew?, completion: (Int) -> Unit
    ) {
        val popupMenu = PopupMenu(controller.context, editButton)
        popupMenu.menu.add(Menu.NONE, 1, 1, "Edit")
        popupMenu.menu.add(Menu.NONE, 2, 2, "Delete")

        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                1 -> {
                    completion(1)
                    true
                }
                2 -> {
                    completion(2)
                    true
                }
                else -> true
            }
        }
        popupMenu.show()
    }

    /**
     * Switches the header to the spinner and reveals the calendar, logbook and add buttons. If the
     * context is null, the spinner's adapter becomes null. Spinner reports the selection to its
     * listener after layout, so selectedPlan may be called with positionSavedPlan without any user
     * action.
     */
    fun setupInputDropdown(
        fieldItem: ArrayList<String>,
        positionSavedPlan: Int,
        selectedPlan: (Int) -> Unit
    ) {
        println("WORKOUTS_PLAN_NAMES $fieldItem")
        setTitleInsteadSpinner(false)
        viewCalendarButton()
        viewAddPLanButton()
        spinner?.adapter =
            controller.context?.let { ArrayAdapter(it, R.layout.item_spinner_new, fieldItem) }
        spinner?.setSelection(positionSavedPlan)
        spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // getOrNull keeps the log line from throwing if the position is outside fieldItem.
                println("selected: ${fieldItem.getOrNull(position)}")
                selectedPlan(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Both overloads erase to the same JVM signature (ArrayList, int, Function1), so this one
     * needs its own JVM name. Null titles become empty strings, so ["Day A", null] is passed on as
     * ["Day A", ""].
     */
    @JvmName("setupInputDropdownTitles")
    fun setupInputDropdown(titles: ArrayList<String?>, pos: Int, selectedPlan: (Int) -> Unit) =
        setupInputDropdown(ArrayList<String>(titles.map { it ?: "" }), pos, selectedPlan)

    /**
     * Backs simpleArrayAdapter, which keeps this list instance. It is declared above the init
     * block, so it is already initialized when initArrayAdapter runs.
     */
    val titlesArrayList: ArrayList<String> = ArrayList()

    /**
     * Hiding all three groups first means switching from a detailed plan to a simple one leaves no
     * tabs or pager showing. If the type is null or matches none of the three ids, everything
     * stays hidden. None of the hide methods touch logWorkoutBtn or botomBorder.
     */
    private fun setWorkoutPlan(plan: KIOWorkoutPlanNew?) {
        println("GET_TYPE_OF_PLAN ${plan?.workout_plan?.type?.name}")
        println("GETED_PLAN ${plan?.workout_plan}")
        headerTitle?.text = plan?.workout_plan?.title
        val user = controller.viewModel?.currentUser
        if (user == null) {
            viewEditPlanButton(plan)
        }

        hideDetailed()
        hideSimple()
        hidePDF()

        if (plan?.workout_plan?.type?.id == KIOPlanType.Simple.value) {
            enablePlanTypeSimple(plan)
        } else if (plan?.workout_plan?.type?.id == KIOPlanType.Detailed.value) {

            enablePlanTypeDetailed(plan)
        } else if (plan?.workout_plan?.type?.id == KIOPlanType.PDF.value) {
            enablePlanTypePDF(plan)
        }
    }

    /**
     * The parameter holds the whole plan. Both description blocks share
     * workoutSummaryContentContainer, so it is shown when either short_desc or long_desc is
     * non-empty.
     */
    private fun enablePlanTypeSimple(uuid: KIOWorkoutPlanNew?) {
        if (uuid?.workout_plan?.short_desc?.isNotEmpty() == true) {
            workoutSummaryContentContainer?.visibility = View.VISIBLE
            workoutSummaryContainer?.visibility = View.VISIBLE
            workoutSummaryDescription?.text = uuid.workout_plan?.short_desc
        }

        if (uuid?.workout_plan?.long_desc?.isNotEmpty() == true) {
            workoutSummaryContentContainer?.visibility = View.VISIBLE
            workoutContentContainer?.visibility = View.VISIBLE
            // The elvis fallback only matters if long_desc changed to null after the check above;
            // otherwise the non-empty HTML is rendered.
            settingHtmlDescription(uuid.workout_plan?.long_desc ?: "")
        }

        // Any non-null tag list, including an empty one, shows the tags list, but only to coaches.
        if (uuid?.workout_plan?.tags != null) {
            val user = DataManager.shared.currentUser
            if (user?.isCoach == true) {
                println("WORKOUT_TAGS ${uuid.workout_plan?.tags}")
                tagsRecyclerView?.visibility = View.VISIBLE
                tagsAdapter.updateItems(uuid.workout_plan?.tags as ArrayList<String>)
            }
        }

        if (uuid?.workout_plan?.media != null) {
            attachmentsRecyclerView?.visibility = View.VISIBLE
            documentsAttachmentsAdapter.updateItems(uuid.workout_plan?.media as ArrayList<Media>)
        }

        // The log button is shown to clients for simple plans with no per-day rest check, unlike
        // detailed plans.
        if (DataManager.shared.currentUser?.isClient == true) {
            logWorkoutBtn?.visibility = View.VISIBLE
            botomBorder?.visibility = View.VISIBLE
        }
    }

    private fun hideSimple() {
        workoutSummaryContentContainer?.visibility = View.GONE
        workoutSummaryContainer?.visibility = View.GONE
        workoutContentContainer?.visibility = View.GONE
        tagsRecyclerView?.visibility = View.GONE
    }

    /**
     * with(Extensions) brings showAlert into scope as an extension on the activity. Nothing is
     * shown while the fragment has no activity.
     */
    fun showProgramOverview() {
        controller.activity?.let { activity ->
            with(Extensions) {
                activity.showAlert(message = programOverviewText)
            }
        }
    }

    /**
     * Unlike the simple layout, the short description is not shown inline; it only enables the
     * overview container, whose text is later shown by showProgramOverview.
     */
    private fun enablePlanTypeDetailed(uuid: KIOWorkoutPlanNew?) {
        println("INFO_IN_DESCRIPTION ${uuid?.workout_plan?.short_desc}")

        if (uuid?.workout_plan?.short_desc?.isNotEmpty() == true) {
            programOverviewContainer?.visibility = View.VISIBLE
            programOverviewText = uuid.workout_plan?.short_desc ?: ""
        } else {
            programOverviewContainer?.visibility = View.GONE
        }

        if (uuid?.workout_plan?.tags != null) {
            val user = DataManager.shared.currentUser
            if (user?.isCoach == true) {
                tagsRecyclerView?.visibility = View.VISIBLE
                tagsAdapter.updateItems(uuid.workout_plan?.tags as ArrayList<String>)
            }
        }
        if (uuid?.workout_plan?.workout_days != null) {
            // A fresh list keeps days from the previous plan out of the new pager.
            fragments = arrayListOf()

            if (!controller.isFirstStart) {
                tabLayout?.visibility = View.VISIBLE
                viewPager?.visibility = View.VISIBLE
            } else {

                // INVISIBLE keeps the space the views take in the layout, unlike GONE, so the
                // reveal 800 ms later does not shift the screen.
                tabLayout?.visibility = View.INVISIBLE
                viewPager?.visibility = View.INVISIBLE

                // The flag is cleared here, so the later isFirstStart check sees false on both
                // paths.
                controller.isFirstStart = false

                // The no-argument Handler posts to the calling thread's looper. The runnable sets
                // both views visible after 800 ms whatever has happened to the plan in between.
                Handler().postDelayed({
                    tabLayout?.visibility = View.VISIBLE
                    viewPager?.visibility = View.VISIBLE
                }, 800)
            }

            // Each day becomes one page that gets the plan, the day, its index and the total day
            // count. For example, three days give pages 0, 1 and 2, each told the total is 3. Null
            // days or a null workout_plan fail at the !! operators.
            uuid.workout_plan?.workout_days?.forEachIndexed { index, workoutDay ->
                fragments.add(
                    ViewWorkoutDayFragmentNew(
                        uuid?.workout_plan!!,
                        workoutDay!!,
                        index,
                        uuid.workout_plan?.workout_days!!.size
                    )
                )
            }

            if (!controller.isFirstStart) {
                if (DataManager.shared.currentUser?.isClient == true) {
                    logWorkoutBtn?.visibility = View.VISIBLE
                    botomBorder?.visibility = View.VISIBLE
                }
            }

            // The pager and tabs must exist before preparedNextDay selects the saved tab, so the
            // order of these two calls matters.
            initViewPager()
            preparedNextDay()
        }
    }

    private fun hideDetailed() {
        programOverviewContainer?.visibility = View.GONE
        tagsRecyclerView?.visibility = View.GONE
        tabLayout?.visibility = View.GONE
        viewPager?.visibility = View.GONE
    }

    /**
     * Uses the same tag, media and log-button rules as the simple layout, without any text
     * sections.
     */
    private fun enablePlanTypePDF(uuid: KIOWorkoutPlanNew?) {
        if (uuid?.workout_plan?.tags != null) {
            val user = DataManager.shared.currentUser
            if (user?.isCoach == true) {
                tagsRecyclerView?.visibility = View.VISIBLE
                tagsAdapter.updateItems(uuid.workout_plan?.tags as ArrayList<String>)
            }
        }

        if (uuid?.workout_plan?.media != null) {
            attachmentsRecyclerView?.visibility = View.VISIBLE
            documentsAttachmentsAdapter.updateItems(uuid.workout_plan?.media as ArrayList<Media>)
        }

        if (DataManager.shared.currentUser?.isClient == true) {
            logWorkoutBtn?.visibility = View.VISIBLE
            botomBorder?.visibility = View.VISIBLE
        }
    }

    private fun hidePDF() {
        attachmentsRecyclerView?.visibility = View.GONE
        tagsRecyclerView?.visibility = View.GONE
    }

    /**
     * Does nothing while the fragment has no child fragment manager. The mediator is attached
     * before the fragments are added; addFragment's notifyDataSetChanged makes the mediator
     * rebuild the tabs. Tab titles come from the view model's current plan at that moment, not
     * from the plan passed to setWorkoutPlan.
     */
    private fun initViewPager() {
        controller.childFragManager?.let { fm ->
            viewPager2ViewHeightAnimator?.setViewPager2(viewPager)
            val adapter = PagerAdapter(fm, controller.lifecycle)
            viewPager?.adapter = adapter

            tabLayout?.let {
                viewPager?.let { it1 ->
                    TabLayoutMediator(it, it1) { tab, position ->
                        tab.text = getCurrentPlan()?.workout_plan?.getWorkoutDayTitle(position)
                        viewPager?.setCurrentItem(tab.position, true)
                    }.attach()
                }
            }

            adapter.addFragment(fragments)
            // Keeps up to four pages on each side of the current one alive. With no fragments, the
            // limit drops to 1.
            viewPager?.offscreenPageLimit = 4

            if (fragments.size == 0) {
                viewPager?.offscreenPageLimit = 1
            }

            // Stores the tab index, then for Detailed plans shows the log button only to clients
            // on a day whose is_restday is 0. For example, a tab whose day has is_restday 1 hides
            // the button and botomBorder. For other plan types, visibility is left unchanged. The
            // type is read from workoutType, not from the type property setWorkoutPlan uses.
            val tabListener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    selectedPositionTab = tab.position
                    val currentWorkoutDay: WorkoutDay? =
                        getCurrentPlan()?.workout_plan?.workout_days?.get(selectedPositionTab)
                    val currentPlanType: Int =
                        getCurrentPlan()?.workout_plan?.workoutType?.id ?: 0
                    if (currentPlanType == KIOPlanType.Detailed.value
                    ) {
                        if (DataManager.shared.currentUser?.isClient == true &&
                            currentWorkoutDay?.is_restday == 0
                        ) {
                            logWorkoutBtn?.visibility = View.VISIBLE
                            botomBorder?.visibility = View.VISIBLE
                        } else {
                            logWorkoutBtn?.visibility = View.GONE
                            botomBorder?.visibility = View.GONE
                        }
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}

                override fun onTabUnselected(tab: TabLayout.Tab) {}
            }

            // Adds a listener on every initViewPager call to the same tabLayout.
            tabLayout?.addOnTabSelectedListener(tabListener)
        }
    }

    /**
     * Reads the JSON stored under "preparedDay" plus the current plan UUID; a null UUID
     * interpolates as "null". If no day has been decoded, position 0 is used. When called from
     * init, no plan is loaded yet, so getTabAt finds no tab.
     */
    private fun preparedNextDay() {
        println("CURRENT_WORKOUT_UUID ${controller.viewModel?.currentPlanUUID}")

        // With LONG_OR_DOUBLE, numbers in untyped fields decode as Long when integral and Double
        // otherwise, instead of always Double.
        val gson = GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .create()

        val savedDay = DataManager.shared.getSavedString(
            "preparedDay${controller.viewModel?.currentPlanUUID}"
        )

        savedDay?.let {
            preparedNextWorkoutDay =
                gson.fromJson(
                    it,
                    PreparedNextWorkoutDay::class.java
                )
        }

        selectedPositionTab = preparedNextWorkoutDay?.day_position ?: 0
        println("PREPARED_DAY_TO_TAB_LAYOUT $preparedNextWorkoutDay")
        // Selecting the tab, moving the indicator and jumping the pager without animation keep all
        // three in step. For example, a saved day_position of 2 opens the third day directly.
        tabLayout?.getTabAt(preparedNextWorkoutDay?.day_position ?: 0)?.select()
        tabLayout?.setScrollPosition(preparedNextWorkoutDay?.day_position ?: 0, 0f, true)
        viewPager?.setCurrentItem(preparedNextWorkoutDay?.day_position ?: 0, false)
        println("UPDATE_UDAPTER_POSITION ${preparedNextWorkoutDay?.day_position ?: 0}")
    }

    private fun initAdapters() {
        initArrayAdapter()
        initDocumentsAttachmentAdapter()
        initTagsAdapter()
    }

    /**
     * If the context is null, simpleArrayAdapter stays null.
     */
    private fun initArrayAdapter() {
        controller.context?.let {
            simpleArrayAdapter = ArrayAdapter(
                it,
                android.R.layout.simple_list_item_1,
                titlesArrayList
            )
        }
    }

    /**
     * Three columns with 24 of spacing between items and none at the outer edges. The decoration
     * is added only here, and this only runs from init, so it is not stacked.
     */
    private fun initDocumentsAttachmentAdapter() {
        val recyclerView = attachmentsRecyclerView
        recyclerView?.let {
            it.layoutManager = GridLayoutManager(
                it.context,
                3
            )
            it.adapter = documentsAttachmentsAdapter
            it.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    24,
                    includeEdge = false
                )
            )
        }
    }

    /**
     * Row direction with wrapping lets tags flow onto new lines when a row fills up.
     */
    private fun initTagsAdapter() {
        val recyclerView = tagsRecyclerView
        recyclerView?.let {
            it.layoutManager = FlexboxLayoutManager(it.context, FlexDirection.ROW, FlexWrap.WRAP)
            it.adapter = tagsAdapter
        }
    }

    /**
     * Runs after the property initializers above it, so the adapters, fragments and
     * titlesArrayList already exist. initUI comes first because every later step reads the view
     * fields it fills.
     */
    init {
        initUI()
        setTheme()
        preparedNextDay()
        initAdapters()
        setTitleInsteadSpinner(true)
    }

    /**
     * The alternate plans button is only for clients, while the logbook button is shown to
     * everyone. Neither is hidden here.
     */
    fun viewCalendarButton() {

        val user = DataManager.shared.currentUser
        if (user?.isClient == true) {
            headerAltPlans?.visibility = View.VISIBLE
        }
        headerLogBookBtn?.visibility = View.VISIBLE
    }

    /**
     * Does nothing when the theme has no accent colour. The tab background uses the accent with
     * alpha 20 of 255, about 8 percent; for example, 0xFF2196F3 becomes 0x142196F3. Selected tab
     * text uses the accent, and unselected tabs use greyTitleColor.
     */
    private fun setTheme() {
        val color = KIOThemeManager.shared.accentColor()
        color?.let {
            val bg_color_icon_selected = ColorUtils.setAlphaComponent(it, 20)
            logWorkoutBtn?.setBackgroundColor(it)
            controller.context?.resources?.let { resources ->
                val greyTitleColor =
                    resources.getColor(R.color.greyTitleColor, controller.context?.theme)
                tabLayout?.setTabTextColors(
                    greyTitleColor,
                    it
                )
            }
            tabLayout?.setBackgroundColor(bg_color_icon_selected)
            tabLayout?.setSelectedTabIndicatorColor(it)
            listImg?.imageTintList = ColorStateList.valueOf(it)
            arrow?.imageTintList = ColorStateList.valueOf(it)
            listLayout?.backgroundTintList = ColorStateList.valueOf(it)
            editButton?.imageTintList = ColorStateList.valueOf(it)
            addButton?.imageTintList = ColorStateList.valueOf(it)
        }
    }

    /**
     * The JVM name keeps this getter from clashing with getCurrentPlan below, since both would
     * otherwise compile to getCurrentPlan().
     */
    val currentPlan: KIOWorkoutPlanNew?
        @JvmName("currentPlanValue") get() = getCurrentPlan()

    /**
     * Reads the view model's current plan value at call time, so tab titles and the tab listener
     * follow the view model rather than the last plan passed to setPlan.
     */
    fun getCurrentPlan(): KIOWorkoutPlanNew? {
        return controller.viewModel?.currentPlan?.value as KIOWorkoutPlanNew?
    }

    /**
     * Literal newlines are turned into <br> because HTML collapses them; for example, "Warm
     * up\nRun" shows on two lines. LinkMovementMethod makes links in the rendered text respond to
     * taps.
     */
    private fun settingHtmlDescription(html_description: String) {
        workoutContentDescription?.apply {
            val fixedHTML = if (html_description.contains("\n"))
                html_description.replace("\n", "<br>") else html_description
            val spanner = HtmlSpanner()
            text = spanner.fromHtml(fixedHTML)
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Serves pre-built day fragments from newList by position instead of creating new ones in
     * createFragment.
     */
    class PagerAdapter(manage: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(manage, lifecycle) {

        var newList: ArrayList<Fragment> = ArrayList()

        override fun getItemCount() = newList.size

        override fun createFragment(position: Int): Fragment = newList[position]

        /**
         * Clears the list without notifying the pager, so a caller must notify it afterwards.
         */
        fun removeFragments() {
            newList.clear()
        }

        /**
         * Appends to the existing list and refreshes the whole data set, which also triggers the
         * TabLayoutMediator to rebuild its tabs.
         */
        fun addFragment(fragments: ArrayList<ViewWorkoutDayFragmentNew>) {
            newList.addAll(fragments)
            notifyDataSetChanged()
        }

    }

}
