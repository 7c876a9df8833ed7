/*
 * Drives the client home screen: it wires the header buttons, the section list's edit mode and the
 * check-in buttons, loads the client's data, and routes each home section to its destination.
 * Loading is a chain. The assigned programs arrive first, then the user record is fetched and
 * merged into the stored user, which feeds the goal countdown, the presenter and the initial
 * questionnaire check. Every navigation step resolves context, then activity, then the top
 * navigation controller, and does nothing if any of them is null. The current user held by
 * DataManager is the shared state that almost every method reads, and the fragment calls the
 * receiver and countdown methods from its own lifecycle.
 */
package com.valterel.kahunas.client

import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.chat.newChat.ChatHelper
import com.valterel.kahunas.chat.newChat.activity.MessageListActivity
import com.valterel.kahunas.chat.newChat.listener.ChatInitListener
import com.valterel.kahunas.checkIn.fillCheckIn.FillCheckInViewModel
import com.valterel.kahunas.diet.dietPlan.KIONutritionLogManager
import com.valterel.kahunas.supportingFiles.BunnyLibrary
import com.valterel.kahunas.supportingFiles.BunnyUploadingProgressListener
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOBunnyUploadManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.checkIn.ClientGoalMonitor
import com.valterel.kahunas.supportingFiles.clientFragment.ItemMoveCallback
import com.valterel.kahunas.supportingFiles.clientFragment.ListEditModeListener
import com.valterel.kahunas.supportingFiles.clientFragment.StartDragListener
import com.valterel.kahunas.supportingFiles.clientFragment.UpdateBadgesBroadcastReceiver
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.supportingFiles.model.KIODietPlan
import com.valterel.kahunas.supportingFiles.model.KIOSupplementPlan
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.AssignedProgram
import com.valterel.kahunas.supportingFiles.newModels.KIOAssignedProgram
import com.valterel.kahunas.supportingFiles.timerx.KIOUpdareManager
import com.valterel.kahunas.uiUtils.Section
import com.valterel.kahunas.uiUtils.SectionsAdapter
import com.google.gson.Gson
import io.getstream.chat.android.client.ChatClient
import io.getstream.result.Result
import java.io.File

/**
 * Holds the fragment itself and reaches its views through `controller.binding`. Every view access
 * uses safe calls, so a missing binding skips the step instead of throwing.
 */
class ClientMainProvider(var controller: ClientMainFragment) {
    /**
     * Assigned once in `init` and never cleared. It is nullable only by declaration, so every use
     * goes through `?.`.
     */
    private var presenter: ClientMainPresenter? = null

    /**
     * Created in `initTargets`, so the register and unregister methods always have an instance to
     * work with after construction.
     */
    private var badgesBroadcastReceiver: UpdateBadgesBroadcastReceiver? = null

    init {
        // The presenter must exist before `initTargets`, because that method reads the adapter
        // from the presenter's sections RecyclerView.
        presenter = ClientMainPresenter(controller)
        initTargets()
        // Loading starts in the constructor, so every listener above is in place before the
        // response arrives. The assigned programs come first (the workout section needs them),
        // then the user.
        loadDataTempCall()
    }

    private fun initTargets() {
        badgesBroadcastReceiver = UpdateBadgesBroadcastReceiver()
        // This is a hard cast, not `as?`. If the presenter has not attached a `SectionsAdapter` by
        // construction time, this line throws and the provider cannot be built.
        val adapter = presenter?.sectionsRecyclerView?.adapter as SectionsAdapter
        // One ItemTouchHelper is shared by the enter, cancel and save edit-mode paths. It is
        // attached to the list only while edit mode is on, so dragging works only then.
        val itemTouchHelperCallback = ItemMoveCallback(adapter)
        val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        controller.binding?.headerView?.profileButtonArea?.setOnClickListener {
            openProfile()
        }
        controller.binding?.headerView?.messagesButton?.setOnClickListener {
            // With a live socket the chat opens at once. Otherwise the connection is set up first
            // and messages open from the success callback. A failed setup leaves the tap with no
            // visible effect.
            if (ChatClient.instance().isSocketConnected)
                openMessages()
            else {
                ChatHelper.initConnection(object : ChatInitListener {
                    override fun onChatInitSuccessfully() {
                        openMessages()
                    }

                    override fun onChatInitFailed() {}
                })
            }
        }
        controller.binding?.headerView?.notificationsButton?.setOnClickListener {
            openNotifications()
        }
        controller.binding?.checkInButton?.setOnClickListener {
            checkInPressed()
        }
        // Unlike most section routes, the daily check-in form is opened with no bundle.
        presenter?.dailyCheckInButton?.setOnClickListener {
            controller.context?.let { it1 ->
                Extensions.getActivity(it1)?.let { it2 ->
                    Extensions.topNavController(it2)?.let { it3 ->
                        Extensions.navigateTo(
                            it3,
                            R.id.fillDailyCheckInFragment
                        )
                    }
                }
            }
        }
        presenter?.listEditModeCancelBtn?.setOnClickListener {
            // Passing null detaches the helper, so the rows stop reacting to drag gestures once
            // edit mode ends.
            itemTouchHelper.attachToRecyclerView(null)
            presenter?.listEditModeHeaderView?.root?.visibility = View.GONE
            // Cancel restores the custom list without saving. `reArrangedList` is left as it is.
            adapter.setIsEditMode(false, presenter?.customSectionList)
        }
        presenter?.listEditModeSaveBtn?.setOnClickListener {
            // The order is saved only when a drag actually produced a non-empty list. After that,
            // the same exit steps as Cancel run.
            if (this.reArrangedList != null && !reArrangedList!!.isEmpty()) {
                DataManager.getShared().saveSectionsList(reArrangedList)
            }
            itemTouchHelper.attachToRecyclerView(null)
            presenter?.listEditModeHeaderView?.root?.visibility = View.GONE
            adapter.setIsEditMode(false, presenter?.customSectionList)
        }
        presenter?.goalCountDownView?.root?.setOnClickListener {
            navigateToSection(
                Section.Goal
            )
        }
        // A single listener property on the shared upload manager, so assigning it here replaces
        // any earlier listener. Only progress from the CheckIn library reaches the presenter, and
        // other upload types are ignored.
        KIOBunnyUploadManager.shared.listener = object : BunnyUploadingProgressListener {
            override fun setProgress(progress: Float, type: BunnyLibrary) {
                if (type === BunnyLibrary.CheckIn) presenter?.uploadingProgress = progress
            }
        }
        // Entering edit mode shows the header, attaches the drag helper, and shows
        // `defaultSectionsList` rather than the custom list.
        adapter.editModeListener = object : ListEditModeListener {
            override fun onRequestEnableEditMode() {
                presenter?.listEditModeHeaderView?.root?.visibility = View.VISIBLE
                itemTouchHelper.attachToRecyclerView(presenter?.sectionsRecyclerView)
                adapter.setIsEditMode(true, presenter?.defaultSectionsList)
            }
        }
        adapter.dragListener = object : StartDragListener {
            override fun requestDrag(viewHolder: RecyclerView.ViewHolder) {
                itemTouchHelper.startDrag(viewHolder)
            }

            // The new order is only kept here until the Save button persists it.
            override fun onListReArranged(list: ArrayList<Section?>?) {
                reArrangedList = list
            }
        }
    }

    /**
     * Does nothing when the current user has no uuid. On success, `loadData` runs even if
     * `assigned_program` is missing. On failure, the chain stops, so the user record is not
     * refreshed either.
     */
    fun loadDataTempCall() {
        val userId = DataManager.getShared().currentUser?.uuid
        userId?.let {
            ApiClient.getAssignedProgram(it, object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    val model  = Gson().fromJson(response?.data, KIOAssignedProgram::class.java)
                    model?.assigned_program?.let {
                        // The result goes into a static field on `KIOUser`, not into the current
                        // user instance. The cast requires the parsed list to be an `ArrayList`.
                        KIOUser.workout_plans_New = it as ArrayList<AssignedProgram>?
                    }

                    loadData()

                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {

                }

            })
        }
    }

    fun loadData() {
        KIOThemeManager.getShared().termsLink
        val userId = DataManager.getShared().currentUser?.uuid
        userId?.let {
            ApiClient.client(it, object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    // The stored user is turned into a JSON tree and combined with the server's
                    // data through `concatJSONS`, then parsed back. This way, fields held locally
                    // but absent from the response can still come through the merge.
                    val oldUser = Gson().toJsonTree(DataManager.getShared().currentUser)
                    val mergeJson =
                        ApiHelper().concatJSONS(oldUser?.asJsonObject, response?.data?.asJsonObject)
                    val kioUser = Gson().fromJson(mergeJson, KIOUser::class.java)

                    // The countdown is handled before the user is saved. `checkInitQnA` must come
                    // after `saveCurrentUser`, because it reads the user back from DataManager
                    // rather than using `kioUser`.
                    saveCoachGoalCountdown(kioUser.goal_countdown, kioUser.goal_title)

                    DataManager.getShared().saveCurrentUser(kioUser);
                    presenter?.user = kioUser
                    checkInitQnA()
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {

                }
            })
        }
    }

    /**
     * Sections with no branch fall into `else` and do nothing. Wherever a "user" argument is
     * passed, it is the current user serialized to a JSON string.
     */
    fun navigateToSection(section: Section) {
        when (section) {
            Section.DietPlans -> {
                openDietPlan()
            }

            Section.WorkoutPlans -> {
                openWorkoutPlan()
            }

            Section.SupplementPlans -> {
                openSupplementPlan()
            }

            Section.CheckIns -> {
                controller.context?.let { context ->
                    Extensions.getActivity(context)?.let { act ->
                        Extensions.topNavController(act)?.let { nav ->
                            val bundle = Bundle()
                            // This branch uses `putString` and the daily branch uses `bundleOf`.
                            // Both store a String under "user".
                            bundle.putString(
                                "user",
                                Gson().toJson(DataManager.getShared().currentUser)
                            )

                            Extensions.navigateTo(
                                nav,
                                R.id.clientCheckInsFragment,
                                bundle
                            )
                        }
                    }
                }
            }

            Section.Vault -> {
                controller.context?.let { context ->
                    Extensions.getActivity(context)?.let { act ->
                        Extensions.topNavController(act)?.let { nav ->
                            Extensions.navigateTo(
                                nav,
                                R.id.vaultViewFragment
                            )
                        }
                    }
                }
            }

            Section.DailyCheckIns -> {
                controller.context?.let { context ->
                    Extensions.getActivity(context)?.let { act ->
                        Extensions.topNavController(act)?.let { nav ->
                            val bundle = bundleOf(
                                "user" to Gson().toJson(
                                    DataManager.getShared().currentUser
                                )
                            )


                            Extensions.navigateTo(
                                nav,
                                R.id.viewDailyCheckInsFragment,
                                bundle
                            )
                        }
                    }
                }
            }

            Section.Goal -> {
                controller.context?.let { context ->
                    Extensions.getActivity(context)?.let { act ->
                        Extensions.topNavController(act)?.let { nav ->
                            val bundle = bundleOf(
                                "user" to Gson().toJson(
                                    DataManager.getShared().currentUser
                                )
                            )


                            Extensions.navigateTo(
                                nav,
                                R.id.goalViewFragment,
                                bundle
                            )
                        }
                    }
                }
            }

            Section.VideoLib -> {
                // The old API opens the video library screen with no arguments. The new one opens
                // the exercise screen with the three flags set to true under these exact keys.
                if(DataManager.useOldApi) {
                    controller.context?.let { context ->
                        Extensions.getActivity(context)?.let { act ->
                            Extensions.topNavController(act)?.let { nav ->
                                Extensions.navigateTo(
                                    nav,
                                    R.id.videoLibFragment
                                )
                            }
                        }
                    }
                }else{
                    // Built before the context chain is resolved, so it is unused when no
                    // navigation controller is found.
                    var bundle = Bundle()
                    bundle.putBoolean("showheader",true)
                    bundle.putBoolean("disabelitemclick",true)
                    bundle.putBoolean("showdropdown",true)
                    controller.context?.let { context ->
                        Extensions.getActivity(context)?.let { act ->
                            Extensions.topNavController(act)?.let { nav ->
                                Extensions.navigateTo(
                                    nav,
                                    R.id.exercisefragment,
                                    bundle
                                )
                            }
                        }
                    }
                }

            }

            Section.WelcomePack -> {
                // Opens a document directly through the activity rather than through the
                // navigation controller. Nothing happens without a user or a `welcome_pack` value.
                DataManager.getShared().currentUser?.let { user ->
                    user.welcome_pack?.let { welcomePack ->
                        controller.context?.let { context ->
                            Extensions.getActivity(context)?.let { activity ->
                                Extensions.openDoc(
                                    activity,
                                    welcomePack,
                                    Section.WelcomePack.title
                                )
                            }
                        }
                    }
                }
            }

            // Notes and Cardio share the text screen. Cardio also passes its own Section value
            // under "type", which the text screen can check.
            Section.Notes -> {
                controller.context?.let { context ->
                    Extensions.getActivity(context)?.let { act ->
                        Extensions.topNavController(act)?.let { nav ->
                            Extensions.navigateTo(
                                nav,
                                R.id.textViewFragment,
                                bundleOf(
                                    "text" to DataManager.getShared().currentUser?.coach_notes,
                                    "title" to Section.Notes.title
                                )
                            )
                        }
                    }
                }
            }

            Section.Cardio -> {
                controller.context?.let { context ->
                    Extensions.getActivity(context)?.let { act ->
                        Extensions.topNavController(act)?.let { nav ->
                            Extensions.navigateTo(
                                nav,
                                R.id.textViewFragment,
                                bundleOf(
                                    "text" to DataManager.getShared().currentUser?.cardio_notes,
                                    "title" to Section.Cardio.title,
                                    "type" to Section.Cardio
                                )
                            )
                        }
                    }
                }
            }

            Section.Calendar -> {
                controller.context?.let { context ->
                    Extensions.getActivity(context)?.let { act ->
                        Extensions.topNavController(act)?.let { nav ->
                            Extensions.navigateTo(
                                nav,
                                R.id.calendarMainFragment
                            )
                        }
                    }
                }
            }

            else -> {}
        }
    }

    private fun openDietPlan() {
        val nutritionLogger = DataManager.getShared().currentUser?.nutrition_logger
        // `== true` treats a null flag as false, so users without the field take the plan-viewer
        // path.
        val isNutritionLogger = (nutritionLogger == true)
        if (isNutritionLogger) {
            // On the logger path the manager is initialized even when `diet_plan_id` is null, and
            // no "No Plan" alert is shown.
            KIONutritionLogManager.shared.initialize(
                KIODietPlan(
                    null,
                    DataManager.getShared().currentUser?.diet_plan_id,
                    null,
                    DataManager.getShared().currentUser?.dietplanName
                )
            )
            controller.context?.let { context ->
                Extensions.getActivity(context)?.let { activity ->
                    Extensions.topNavController(activity)?.let { nav ->
                        Extensions.navigateTo(
                            nav,
                            R.id.DietPlanFragment
                        )
                    }
                }
            }
        } else {
            DataManager.getShared().currentUser?.diet_plan_id?.let {
                val dietPlan = KIODietPlan(
                    null,
                    it,
                    null,
                    DataManager.getShared().currentUser?.dietplanName
                )
                // Because `let` is inline, this `return` leaves `openDietPlan`, so the alert below
                // runs only when `diet_plan_id` is null.
                openPlan(Gson().toJson(dietPlan), Section.DietPlans)
                return
            }

            showNoPlanMessage()
        }
    }

    private fun openWorkoutPlan() {
        // The old API needs a `currentWorkoutPlan` object and alerts when it is missing. The new
        // API always navigates.
        if(DataManager.useOldApi) {
            val currentWorkoutPlan = DataManager.getShared().currentUser?.currentWorkoutPlan
            if (currentWorkoutPlan != null) {
                val workoutPlan = Gson().toJson(currentWorkoutPlan)
                openPlan(workoutPlan, Section.WorkoutPlans)
                return
            }

            showNoPlanMessage()
        }else{
            openWorkoutPlanNew()
        }
    }

    private fun openWorkoutPlanNew() {
        val assignedProgramUUID = DataManager.getShared().currentUser?.currentWorkoutPlanNew?.uuid
        // A missing program uuid becomes an empty string, so the workout screen opens with
        // `planuuid` set to "" instead of the user seeing an alert.
        openPlanNew(assignedProgramUUID ?: "")
    }

    private fun openSupplementPlan() {
        // Follows the same pattern as the diet path: navigate and return when a plan id exists,
        // otherwise fall through to the alert.
        DataManager.getShared().currentUser?.supplement_plan_id?.let {
            val plan = KIOSupplementPlan(
                null,
                it,
                null,
                DataManager.getShared().currentUser?.supplementplanName,
            )

            openPlan(Gson().toJson(plan), Section.SupplementPlans)
            return
        }

        showNoPlanMessage()
    }

    private fun showNoPlanMessage() {
        controller.activity?.let {
            // Shows the alert with no title and a button that does nothing beyond closing it. It
            // is skipped when the fragment has no activity.
            Extensions.showAlert(
                it,
                null,
                "No Plan added",
                "Ok",
                { _, _ -> }
            )
        }
    }

    /**
     * The `plan` argument is already a JSON string. The section tells the container which kind of
     * plan it holds.
     */
    private fun openPlan(plan: String?, type: Section) {
        val bundle = Bundle()
        bundle.putSerializable("plansSection", type)
        bundle.putString("plan", plan)
        // A JSON String is stored through `putSerializable` here, while other routes use
        // `putString` for the same key.
        bundle.putSerializable("user", Gson().toJson(DataManager.getShared().currentUser))
        controller.context?.let { context ->
            Extensions.getActivity(context)?.let { activity ->
                Extensions.topNavController(activity)?.let { nav ->
                    Extensions.navigateTo(
                        nav,
                        R.id.viewPlanContainerFragment,
                        bundle
                    )
                }
            }
        }
    }

    private fun openPlanNew(plan: String?) {
        val bundle = Bundle()
        bundle.putString("planuuid", plan)
        // Only the program uuid and the user JSON are passed. The workout screen gets no section
        // value.
        bundle.putSerializable("user", Gson().toJson(DataManager.getShared().currentUser))
        controller.context?.let { context ->
            Extensions.getActivity(context)?.let { activity ->
                Extensions.topNavController(activity)?.let { nav ->
                    Extensions.navigateTo(
                        nav,
                        R.id.viewWorkoutPlanFragment,
                        bundle
                    )
                }
            }
        }
    }

    private fun openProfile() {
        controller.context?.let { context ->
            Extensions.getActivity(context)?.let {
                Extensions.topNavController(it)
                    ?.let { nav -> Extensions.navigateTo(nav, R.id.profileFragment) }
            }
        }
    }

    /**
     * Has two flows. The new chat creates a channel with a list of the two user ids, and the older
     * flow navigates to an in-app chat screen.
     */
    internal fun openMessages() {
        if (DataManager.useNewChat) {
            val currentUser = DataManager.getShared().currentUser
            currentUser?.let { user ->
                if (user.uuid != null && user.uuid?.isNotEmpty() == true) {
                    val impersonationId = DataManager.getShared().viewAsClientUUID
                    // While `viewAsClientUUID` holds a non-empty value, messages are blocked with
                    // an alert instead of opening.
                    if (impersonationId != null && impersonationId.isNotEmpty()) {
                        val activity = controller.activity
                        if (activity != null) {
                            Extensions.showAlert(
                                activity, "Access Denied!",
                                "Please switch back to your coach account to access messages",
                                "Ok",
                                { dia, _ ->
                                    dia.dismiss()
                                })
                        }
                    } else {
                        // Falls back from `assign_to` to `coach_uuid`. If both are null, nothing
                        // happens and no message is shown.
                        var assignTo = user.assign_to
                        if (assignTo == null) {
                            assignTo = user.coach_uuid
                        }

                        if (assignTo != null) {
                            val client: ChatClient = ChatClient.instance()
                            val uuidSet = listOf(user.uuid!!, assignTo)
                            val extraData = mapOf<String?, Any?>()
                            // The channel is created with type "messaging", an empty id, no extra
                            // data, and the two ids as members. The result arrives through
                            // `enqueue`'s callback.
                            client.channel("messaging", "").create(uuidSet, extraData)
                                .enqueue { result ->
                                    if (result is Result.Success) {
                                        // `getOrThrow` only runs inside the Success branch.
                                        val channel = result.getOrThrow()
                                        // Nothing opens if the fragment is detached by the time
                                        // the callback runs.
                                        val activity = controller.activity ?: return@enqueue
                                        activity.startActivity(
                                            MessageListActivity.createIntent(
                                                activity,
                                                channel.cid, user.uuid ?: ""
                                            )
                                        )
                                    } else {
                                        // A failed creation is only logged, and the user sees
                                        // nothing.
                                        Log.e("error", "Something wen wrong when creating the channel")
                                    }
                                }
                        }
                    }
                } else {
                    Toast.makeText(controller.context, "UUID missing!", Toast.LENGTH_LONG).show()
                }
            }
        } else {
            // The older flow has a third fallback, the theme manager's `coachId`, so `assignTo`
            // may still be null after all three steps.
            var assignTo = DataManager.getShared().currentUser?.assign_to
            if (assignTo == null) {
                assignTo = DataManager.getShared().currentUser?.coach_uuid
                if (assignTo == null) {
                    assignTo = KIOThemeManager.getShared().coachId
                }
            }

            // The resolved id goes into the third positional argument of `KIOUser`. The chat
            // screen receives this user object as JSON, not the current user.
            val user = KIOUser(null, null, assignTo, null, null, null, null, "")
            controller.context?.let { context ->
                Extensions.getActivity(context)?.let { activity ->
                    Extensions.topNavController(activity)?.let { nav ->
                        Extensions.navigateTo(
                            nav,
                            R.id.chatFragment,
                            bundleOf("user" to Gson().toJson(user))
                        )
                    }
                }
            }
        }
    }

    private fun openNotifications() {
        controller.context?.let { context ->
            Extensions.getActivity(context)?.let { activity ->
                Extensions.topNavController(activity)
                    ?.let { nav -> Extensions.navigateTo(nav, R.id.notificationsFragment) }
            }
        }
    }

    fun checkInPressed() {
        // Reads the saved draft of the check-in form as raw JSON.
        val current = DataManager.getShared()
            .getSavedString("FillCheckIn.currentCheckIn")
        val oldCheckIn =
            if (current == null) null else try {
                Gson().fromJson<KIOCheckInForm>(
                    current,
                    KIOCheckInForm::class.java
                )
            } catch (e: Exception) {
                null
            }
        // A draft counts only when its uuid matches the user's current form id. For example, a
        // draft for form "A" with `check_in_form_id` "B" clears the cache and opens the form
        // directly. If both ids are null they compare equal, so the resume prompt is shown.
        if (oldCheckIn == null || oldCheckIn.uuid != DataManager.getShared().currentUser?.check_in_form_id) {

            FillCheckInViewModel.clearScreenCache()
            moveToCheckIn()
        } else {
            val oldDate = DataManager.getShared()
                .getSavedString(SAVED_DATE_KEY)

            // With a saved date the prompt reads "...already (date).". Without one, nothing is
            // added before the period.
            val header = if (oldDate == null) "" else " ($oldDate)"
            val message1 = "Looks like you have answered some of the questions already$header.\nDo you want to continue with this data or clear form and start again?"

            controller.activity?.let {
                Extensions.showAlert(
                    it,
                    null,
                    message1,
                    "Continue",
                    { dia, _ ->
                        moveToCheckIn()
                        dia.dismiss()
                    },
                    "Cancel",
                    { dia, _ -> dia.dismiss() },
                    "Start new form",
                    { dia, _ ->
                        FillCheckInViewModel.clearScreenCache()
                        moveToCheckIn()
                        dia.dismiss()
                    }
                )
            }
        }
    }

    /**
     * Sends a form stub holding only the uuid and name, leaving other fields at their defaults.
     * The draft is not touched here: callers clear it when needed.
     */
    fun moveToCheckIn() {
        val medium = Bundle()
        val chForm = KIOCheckInForm()
        chForm.uuid = DataManager.getShared().currentUser?.check_in_form_id
        chForm.name = DataManager.getShared().currentUser?.checkinName
        medium.putString("checkInForm", Gson().toJson(chForm))
        controller.context?.let { context ->
            Extensions.getActivity(context)?.let { activity ->
                Extensions.topNavController(activity)?.let { nav ->
                    Extensions.navigateTo(
                        nav,
                        R.id.fillCheckInFragment,
                        medium
                    )
                }
            }
        }

    }

    private fun checkInitQnA() {
        val currentUser = DataManager.getShared().currentUser
        // Runs only for the user's own client session, not while viewing as a client, and only
        // when a current user is loaded.
        if (DataManager.getShared().viewAsClientUUID == null && currentUser != null && currentUser.isClient) {
            // Show the questionnaire when it was never filled in or has been reset
            val initialqa_fill = currentUser.initialqa_fill
            // It falls through to `moveToInitQnA` when `initialqa_fill` is exactly 0, or when
            // `qa_isReset` is exactly 1. For example, fill=1 with reset=1 opens the questionnaire,
            // while fill=null with reset=null returns.
            if (initialqa_fill == null || initialqa_fill != 0) {
                val qA_isReset = currentUser.qa_isReset
                if (qA_isReset == null || qA_isReset != 1) {
                    return
                }
            }

            moveToInitQnA()
        }
    }

    private fun moveToInitQnA() {
        val currentUser = DataManager.getShared().currentUser
        // Without a questionnaire form id, nothing opens even when the check above passed.
        if (currentUser != null && currentUser.questionnaire_form_id != null) {
            val medium = Bundle()
            val chForm = KIOCheckInForm()
            chForm.uuid = currentUser.questionnaire_form_id
            chForm.name = currentUser.questionnairesname
            medium.putString("checkInForm", Gson().toJson(chForm))
            // The questionnaire reuses the check-in screen. This flag is how that screen tells the
            // two apart.
            medium.putBoolean("isQnA", true)
            controller.context?.let { context ->
                Extensions.getActivity(context)?.let { activity ->
                    Extensions.topNavController(activity)?.let { nav ->
                        Extensions.navigateTo(
                            nav,
                            R.id.fillCheckInFragment,
                            medium
                        )
                    }
                }
            }
        }
    }

    //Coach goal countdown
    private var goalMonitor: ClientGoalMonitor? = null

    /**
     * The presenter flag is true only for a non-empty string. An empty but non-null string is
     * still saved to DataManager.
     */
    private fun saveCoachGoalCountdown(countdownTime: String?, countdownTitle: String?) {
        presenter?.isClientHasGoalCountDown = countdownTime != null && countdownTime.length > 0
        countdownTime?.let { DataManager.getShared().saveClientGoalCountdown(it) }
        // A new monitor is built on each call, including each user reload. It stays null when the
        // binding or countdown view is missing.
        goalMonitor = controller.binding?.clientGoalCountdownView?.let {
            ClientGoalMonitor(
                it, countdownTitle
            )
        }
        checkClientGoalStatus()
    }

    fun checkClientGoalStatus() {
        // Runs one second later on the main thread. It reads the flag and `goalMonitor` at that
        // moment, so it uses whichever monitor is current by then. The post is not cancelled
        // anywhere.
        Handler(Looper.getMainLooper()).postDelayed({
            if (presenter?.isClientHasGoalCountDown == true) {
                val t = goalMonitor
                t?.updateGoalStatus()
            }
        }, 1000)
    }

    /**
     * Stops only the current monitor's timer. Whether it restarts depends on
     * `checkClientGoalStatus` being called again.
     */
    fun stopClientGoalStatus() {
        goalMonitor?.stopGoalCountdownTimer()
    }

    fun updateHeader() {

        // Once the user reloads, the header, push token and sections are refreshed in that order.
        // A status of -4 also forces the app update flow.
        KIOUser.reloadUser { status ->
            presenter?.setHeader()
            var context = controller.context
            // The push token is updated only while the fragment still has a context.
            context?.let { KIOUser.updatePushToken(it) }
            presenter?.checkSections()
            if (status != null && status == -4) {
                KIOUpdareManager.shared.forceToUpdate(controller.activity)
            }
        }
    }

    fun updateBadgesFromBroadcast() {
        // Both badges are shown no matter what the broadcast carried. This method never hides
        // them.
        controller.binding?.headerView?.messagesBadge?.visibility = View.VISIBLE
        controller.binding?.headerView?.notificationsBadge?.visibility = View.VISIBLE
    }

    fun registerBadgesBroadcastReceiver() {
        // Listens only for local broadcasts with the action "update_badges".
        val filter = IntentFilter("update_badges")
        badgesBroadcastReceiver?.let {
            // `requireContext` throws if the fragment is not attached, so registering must happen
            // while it is attached. The same holds for unregistering below.
            LocalBroadcastManager.getInstance(controller.requireContext())
                .registerReceiver(it, filter)
        }
    }

    fun unRegisterBadgesBroadcastReceiver() {
        badgesBroadcastReceiver?.let {
            // Should be paired with the register call, using the same receiver instance created in
            // `initTargets`.
            LocalBroadcastManager.getInstance(controller.requireContext())
                .unregisterReceiver(it)
        }
    }

    fun clearVideoCompressorCache() {
        // Deletes each listed file that still exists and ignores the result of `delete`. The list
        // of paths in DataManager is not cleared here.
        DataManager.getShared().compressedFilesData?.forEach { path ->
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }
        }
    }

    /**
     * Written by the drag listener and read by the Save button. Neither Save nor Cancel resets it,
     * so it keeps the last arranged order.
     */
    var reArrangedList: ArrayList<Section?>? = null

    companion object {
        /**
         * Key for the date shown in the resume prompt. The draft itself is stored under the
         * literal key "FillCheckIn.currentCheckIn".
         */
        private const val SAVED_DATE_KEY = "FillCheckIn.dateCheckIn"
    }
}
