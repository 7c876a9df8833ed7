/*
 * Drives the workout plan screen: it loads the client's assigned programs, keeps the plan being
 * shown in the view model, and wires the presenter's buttons to navigation and API calls. Loading
 * runs getAssignedProgram, then replaceCurrentPlan, then a title dropdown whose choice calls
 * loadData, which sets currentPlan; an observer on currentPlan then sets planType and hands the
 * plan to the presenter. Editing goes through reconfirmWorkoutProgram, which either edits the plan
 * in place or replicates it and then edits the copy through loadData(true). Logging splits on
 * planType: simple and PDF plans go through saved-workout checks and a paged dialog to
 * logSimpleWorkout, while detailed plans start the selected day tab's log.
 */
package com.valterel.kahunas.workout.newFrags.viewWorkoutPlan

import android.app.AlertDialog
import android.content.Intent
import android.widget.AbsListView
import android.widget.ListView
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.logWorkout.stopwatch.StopwatchService
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.logWorkoutNew.LogDataHelper
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.AssignedProgram
import com.valterel.kahunas.supportingFiles.newModels.KIOAssignedProgram
import com.valterel.kahunas.supportingFiles.newModels.KIOPlanType
import com.valterel.kahunas.supportingFiles.newModels.KIOSavedWorkoutPlans
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutPlanNew
import com.valterel.kahunas.supportingFiles.newModels.ReconfirmEditProgram
import com.valterel.kahunas.supportingFiles.newModels.ReplicateWorkoutProgram
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlan
import com.valterel.kahunas.uiUtils.Section
import com.valterel.kahunas.workout.newFrags.logworkout.LogWorkoutViewModelNew
import com.valterel.kahunas.workout.newFrags.viewWorkoutDay.ViewWorkoutDayFragmentNew
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import java.io.File

class ViewWorkoutPlanProvider {

    // UI
    var controller: ViewWorkoutPlanFragment
    /**
     * Created from the fragment in the constructor; the click targets and the dropdown, menu, list
     * adapter and plan display used below are all reached through it.
     */
    var presenter: ViewWorkoutPlanPresenter?
    var viewModel: ViewWorkoutPlanViewModel?

    // Dialogs
    private var alertDialog: AlertDialog? = null

    constructor(controller: ViewWorkoutPlanFragment, viewModel: ViewWorkoutPlanViewModel?) {
        this.controller = controller
        this.presenter = ViewWorkoutPlanPresenter(controller)
        this.viewModel = viewModel

        // replaceCurrentPlan only records a replacement UUID and sets replaceUUID; a provider
        // built later with the same view model applies it here. This happens before
        // loadWorkoutPlans, which compares assigned programs against currentPlanUUID or loads it
        // directly.
        if (viewModel?.replaceUUID == true) {
            viewModel?.newPlanUUID?.let {
                viewModel?.currentPlanUUID = it
            }
        }
        loadWorkoutPlans()
        initTargets()
        checkingBackstack()
    }

    private fun initTargets() {
        presenter?.headerBackBtn?.setOnClickListener {
            controller.context?.getActivity()?.topNavController()?.popBackStack()
        }

        presenter?.editButton?.setOnClickListener {
            // Option 1 does not open the editor at once: reconfirmWorkoutProgram first asks the
            // server whether the plan may be edited in place or must be copied.
            presenter?.showAttachmentsMenu(viewModel?.currentPlan?.value as? KIOWorkoutPlanNew) { option: Int ->
                // Menu actions: edit or delete the current plan
                when (option) {
                    1 -> reconfirmWorkoutProgram(viewModel?.currentPlanUUID)
                    2 -> deleteWorkoutPlan()
                }
            }
        }

        presenter?.addButton?.setOnClickListener {
            // The user is passed as a JSON string under "user", the same key the log-book and
            // alternate-plans buttons use.
            val bundle = bundleOf("user" to Gson().toJson(viewModel?.currentUser))
            controller.context?.getActivity()?.let {
                val controller = it.topNavController()
                controller?.navigateTo(R.id.action_viewWorkoutPlanFragment_to_alternateWorkoutPlansFragmentNew, bundle)
            }
        }

        presenter?.headerLogBookBtn?.setOnClickListener {
            val bundle = bundleOf("user" to Gson().toJson(viewModel?.currentUser))
            controller.context?.getActivity()?.let {
                val controller = it.topNavController()
                controller?.navigateTo(R.id.action_viewWorkoutPlanFragment_to_workoutCalendarFragment, bundle)
            }
        }

        presenter?.headerAltPlans?.setOnClickListener {
            val bundle = bundleOf("user" to Gson().toJson(viewModel?.currentUser))
            controller.context?.getActivity()?.let {
                val controller = it.topNavController()
                controller?.navigateTo(R.id.action_viewWorkoutPlanFragment_to_alternateWorkoutPlansFragmentNew, bundle)
            }
        }

        presenter?.logWorkoutBtn?.setOnClickListener {
            controller.firstStart = true
            // planType is the type id copied from the last plan seen by the currentPlan observer;
            // a null or unmatched value makes the button do nothing beyond setting firstStart.
            when (viewModel?.planType) {
                KIOPlanType.Simple.value, KIOPlanType.PDF.value -> {
                    checkForSavedPlans()
                }
                KIOPlanType.Detailed.value -> {
                    val selectedTab = presenter?.selectedPositionTab ?: 0
                    val fragments: List<ViewWorkoutDayFragmentNew?> = presenter?.fragments ?: listOf()
                    // Guards the index: with two day fragments and selectedTab 2 nothing is
                    // started. A null entry at the index also starts nothing.
                    if (fragments.size > selectedTab) {
                        presenter?.fragments?.get(selectedTab)?.startDayLog()
                    }
                }
            }
        }

        presenter?.programOverviewContainer?.setOnClickListener {
            presenter?.showProgramOverview()
        }

        // planType is taken from the loaded plan's type id and is used by the log button to choose
        // between the simple/PDF and detailed paths; the loaded plan is then shown.
        viewModel?.currentPlan?.observe(controller.viewLifecycleOwner, Observer { currentPlan ->
            viewModel?.planType = (currentPlan as? KIOWorkoutPlanNew)?.workout_plan?.type?.id
            presenter?.setPlan(currentPlan as? KIOWorkoutPlanNew)
        })
    }

    /**
     * removeWorkoutPlan runs only from the Delete button; the dialog is dismissed right after the
     * request is sent, without waiting for the reply.
     */
    fun deleteWorkoutPlan() {
        controller.activity?.let { it.showAlert("Delete this workout Program?",
                "Once deleted, you will not be able to recover this plan",
                "Delete",
                { dialog, _ -> removeWorkoutPlan(); dialog.dismiss() }, null, null, "Cancel", { dialog, _ -> dialog.dismiss() })
        }
    }

    /**
     * Sends nothing when currentPlanUUID is null. On success the activity goes back, leaving this
     * screen; on failure an error message is shown and the screen stays.
     */
    private fun removeWorkoutPlan() {
        println("PLAN_UUID_CHECK ${viewModel?.currentPlanUUID}")
        val callback = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                println("RESPONS_OF_DELL_WORKOUT_PROGRAM $response")
                controller.activity?.onBackPressed()
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                println("ERROR_OF_DELL_WORKOUT_PROGRAM $message")
                controller.getActivity()?.let { Extensions.showFailureMessage(it, message) }
            }
        }

        viewModel?.currentPlanUUID?.let { ApiClient.deleteWorkoutPlan(planUUID = it, callback = callback) }
    }

    /**
     * With replicatedPlan true the copy in replicatedPlan and replicatedPlanUUID is edited;
     * otherwise currentPlan and currentPlanUUID are used. Type id 1 sends the whole plan wrapper
     * to the detailed editor, 2 and 3 send only the inner workout_plan to the simple or document
     * editor, and any other id or a null plan does nothing.
     */
    fun editWorkoutPlan(replicatedPlan: Boolean?) {
        val plan = if (replicatedPlan == true) viewModel?.replicatedPlan?.value as? KIOWorkoutPlanNew else viewModel?.currentPlan?.value as? KIOWorkoutPlanNew

        when(plan?.workout_plan?.type?.id) {
            1 -> {
                if (replicatedPlan == true) navigateToEditDetailedPlan(plan, viewModel?.replicatedPlanUUID, viewModel?.currentUser) else navigateToEditDetailedPlan(plan, viewModel?.currentPlanUUID, viewModel?.currentUser)
            }
            2 -> {
                plan?.workout_plan?.let { navigateToEditPlan(it, Section.WorkoutPlans, R.id.editSimplePlanNewFragment) }
            }
            3 -> {
                plan?.workout_plan?.let { navigateToEditPlan(it, Section.WorkoutPlans, R.id.editDocumentPlanNewFragment) }
            }
        }
    }

    /**
     * The bundle carries the plan and the user as JSON strings and the UUID as plain text under
     * "planuuid".
     */
    private fun navigateToEditDetailedPlan(plan: Any?, planUUID: String?, currentUser: KIOUser?) {
        val bundle = bundleOf("plan" to Gson().toJson(plan),
                "planuuid" to planUUID,
                "user" to Gson().toJson(currentUser))
        controller.context?.getActivity()?.let {
            val controller = it.topNavController()
            controller?.navigateTo(R.id.editDetailedPlanNewFragment, bundle)
        }
    }

    /**
     * forClient is fixed to false, and the Section value is put into the bundle as it is, next to
     * the plan as JSON.
     */
    private fun navigateToEditPlan(plan: Any, type: Section, fragmentId: Int) {
        val bundle = bundleOf("type" to type,
                "plan" to Gson().toJson(plan),
                "forClient" to false)
        controller.context?.getActivity()?.let {
            val controller = it.topNavController()
            controller?.navigateTo(fragmentId, bundle)
        }
    }

    /**
     * With a current user, the assigned programs are fetched and the shown plan is chosen through
     * the dropdown; without a user, currentPlanUUID is loaded directly. A user whose uuid is null
     * sends no request at all.
     */
    private fun loadWorkoutPlans() {
        val callback = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // A missing program is detected either by a case-insensitive match on the server
                // message or by null data; both paths show the message and make the add and
                // calendar buttons visible.
                if (response?.message.orEmpty().contains("No workout program is assigned to user", ignoreCase = true) || response?.data == null) {
                    showNoAssignedPlanMsg(response?.message.orEmpty())
                    presenter?.viewAddPLanButton()
                    presenter?.viewCalendarButton()
                } else {
                    println("LOADED_WORKOUT_PLANS ${response?.data}")
                    val plans = Gson().fromJson(response?.data, KIOAssignedProgram::class.java)
                    // replaceCurrentPlan runs before the dropdown is built, so any fallback
                    // selection it saves is stored before the saved selection is read back below.
                    plans?.let { replaceCurrentPlan(it) }

                    plans?.assigned_program?.let { assignedPrograms ->
                        val programs = assignedPrograms as ArrayList<AssignedProgram>
                        KIOUser.workout_plans_New = programs
                        viewModel?.plansListNew = programs
                        // The key is the prefix plus the user uuid, for example
                        // "selectedWorkoutPlanu1" for user "u1", or the bare prefix when there is
                        // no uuid.
                        val savedPlan = DataManager.shared.getSavedString("selectedWorkoutPlan${viewModel?.currentUser?.uuid.orEmpty()}")
                        println("SELECTED_PLAN_UUID $savedPlan")
                        val titles = ArrayList<String?>()
                        // Falls back to the first title when the saved UUID is not in the list. If
                        // the list is empty, the log line below prints null for the title.
                        var pos = 0
                        // titles is built in the same order as plansListNew, so a dropdown
                        // position indexes straight back into the plan list. If several plans
                        // share the saved UUID, the last index wins.
                        viewModel?.plansListNew?.forEachIndexed { i, element ->
                            titles.add(element?.title)
                            if (element?.uuid == savedPlan) {
                                pos = i
                            }
                        }
                        println("CATCH_PLAN_IN_PLANS $pos ||| ${titles.getOrNull(pos)}")
                        presenter?.setupInputDropdown(titles = titles, pos = pos) { position: Int ->
                            // Switches to the plan picked in the dropdown
                            val selectedPlan = viewModel?.plansListNew?.getOrNull(position)
                            viewModel?.currentPlanUUID = selectedPlan?.uuid
                            DataManager.shared.saveSelectedWorkoutPlan(selectedPlan?.title, selectedPlan?.uuid, viewModel?.currentUser?.uuid)
                            loadData(false)
                        }
                    }
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                controller.getActivity()?.let { Extensions.showFailureMessage(it, message) }
            }
        }
        println("CURENT_USER ${viewModel?.currentUser?.uuid} ||| ${viewModel?.currentUser}")

        if (viewModel?.currentUser != null) {
            viewModel?.currentUser?.uuid?.let {
                ApiClient.getAssignedProgram(clientuuid = it, callback = callback)
            }
        } else {
            loadData(replicatedPlan = false)
        }
    }

    /**
     * The alert uses the app name as its title and has a single Ok button that only dismisses it.
     */
    private fun showNoAssignedPlanMsg(message: String) {
        controller.getActivity()?.let {
            it.showAlert(controller.context?.resources?.getString(R.string.app_name), message, "Ok", { dialog, _ -> dialog.dismiss() })
        }
    }

    /**
     * Nothing changes when currentPlanUUID matches an assigned program or when the list is null or
     * empty. Otherwise the first program is saved as the selection and its UUID is recorded, but
     * currentPlanUUID itself is only replaced in the constructor.
     */
    private fun replaceCurrentPlan(assignedPlans: KIOAssignedProgram) {
        val plan = assignedPlans.assigned_program?.filter {
            it?.uuid == viewModel?.currentPlanUUID
        }?.firstOrNull()

        if (plan == null) {
            assignedPlans.assigned_program?.firstOrNull()?.let {
                viewModel?.replaceUUID = true
                viewModel?.newPlanUUID = it.uuid
                DataManager.shared.saveSelectedWorkoutPlan(it.title, it.uuid, viewModel?.currentUser?.uuid)
            }
        }
    }

    /**
     * Loads one plan by UUID. With replicatedPlan true it fetches the copy made by
     * replicateWorkoutProgram and opens the editor on it; otherwise it only refreshes currentPlan,
     * which the observer in initTargets turns into planType and shows.
     */
    fun loadData(replicatedPlan: Boolean?) {

        val callback = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // The response data is parsed into a plan wrapper, and the flag passed to loadData
                // decides which LiveData receives it.
                val plan = Gson().fromJson(response?.data, KIOWorkoutPlanNew::class.java)
                if (replicatedPlan == true) {
                    viewModel?.replicatedPlan?.value = plan
                    // The replicated plan is stored before editWorkoutPlan(true) is called,
                    // because that method reads it back from replicatedPlan.
                    editWorkoutPlan(true)
                } else {
                    viewModel?.currentPlan?.value = plan
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                controller.getActivity()?.let { Extensions.showFailureMessage(it, message) }
            }
        }

        // A null flag takes the else branch and loads currentPlanUUID; either branch sends nothing
        // when its UUID is null.
        when(replicatedPlan) {
            true -> {
                viewModel?.replicatedPlanUUID?.let { ApiClient.viewPlan(planUUID = it, type = Section.WorkoutPlans, user = null, callback = callback) }
            }
            else -> {
                viewModel?.currentPlanUUID?.let { ApiClient.viewPlan(planUUID = it, type = Section.WorkoutPlans, user = null, callback = callback) }
            }
        }
    }

    /**
     * Fetches page 1 of the saved workouts for the current plan, using the view model's page size.
     * On success it records the pagination state and opens the dialog; on failure no dialog is
     * shown and a new simple log opens with an empty WorkoutDay.
     */
    private fun loadSavedPlansList() {
        val callback: ApiHelper.ApiRequestCallback = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                val savedWorkoutPlans = Gson().fromJson(response?.data, KIOSavedWorkoutPlans::class.java)
                viewModel?.currentPage = savedWorkoutPlans?.pagination?.current_page
                viewModel?.nextPage = savedWorkoutPlans?.pagination?.next_page
                viewModel?.savedWorkoutPlans = savedWorkoutPlans
                showSavedPlanDialog()
                // The titles list is cleared before refilling so that reopening the dialog does
                // not repeat titles from an earlier fetch.
                presenter?.titlesArrayList?.clear()
                presenter?.titlesArrayList?.addAll(savedWorkoutPlans?.gettingTitlesList()!!)
                presenter?.simpleArrayAdapter?.notifyDataSetChanged()
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                logSimpleWorkout(presenter?.currentPlan?.workout_plan, WorkoutDay())
            }
        }
        viewModel?.currentPlanUUID?.let { ApiClient.getSavedWorkoutList(it, 1, viewModel?.itemsPerPage, callback = callback) }
    }

    private fun loadMorePlans() {
        val callback: ApiHelper.ApiRequestCallback = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                val savedWorkoutPlans = Gson().fromJson(response?.data, KIOSavedWorkoutPlans::class.java)
                viewModel?.currentPage = savedWorkoutPlans?.pagination?.current_page
                viewModel?.nextPage = savedWorkoutPlans?.pagination?.next_page
                // New workouts are appended to the stored list while their titles are appended to
                // the adapter list, so list positions keep matching workout indexes.
                viewModel?.savedWorkoutPlans?.workouts?.addAll(savedWorkoutPlans?.workouts!!)
                presenter?.titlesArrayList?.addAll(savedWorkoutPlans?.gettingTitlesList()!!)
                presenter?.simpleArrayAdapter?.notifyDataSetChanged()
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                controller.getActivity()?.let { Extensions.showFailureMessage(it, message) }
            }
        }

        // Missing page numbers count as 1. With current 1 and next 2, page 2 is fetched; with
        // current 3 and a null next page, the check is 1 > 3 and paging stops.
        if ((viewModel?.nextPage ?: 1) > (viewModel?.currentPage ?: 1)) {
            viewModel?.currentPlanUUID?.let { ApiClient.getSavedWorkoutList(it, viewModel?.nextPage, viewModel?.itemsPerPage, callback = callback) }
        }
    }

    private fun showSavedPlanDialog() {
        // The dialog cannot be cancelled from outside, so it only closes through its buttons or an
        // item tap.
        val builder: AlertDialog.Builder = AlertDialog.Builder(controller.context)

        //setting the title for the Dialog box
        builder.setTitle("Saved Workouts")
        builder.setCancelable(false)
        // Logging a new workout skips the saved list and passes an empty WorkoutDay with the
        // presenter's current plan.
        builder.setPositiveButton("Log a new Workout") { dialog, p1 ->
            dialog?.dismiss()
            logSimpleWorkout(presenter?.currentPlan?.workout_plan, WorkoutDay())
        }
        builder.setNegativeButton("Cancel") { dialog, _ -> dialog?.dismiss() }

        //passing the custom view of the dialog box
        controller.layoutInflater.inflate(R.layout.dialog_saved_workouts, null).let {
            val lv: ListView = it.findViewById(R.id.listview)
            lv.setOnScrollListener(object : AbsListView.OnScrollListener {
                override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                    view?.let {
                        // canScrollList with a positive direction checks downward scrolling, and
                        // state 0 is the idle state, so more plans load only once the user stops
                        // at the bottom. loadMorePlans' page check stops repeated calls after the
                        // last page.
                        if (!it.canScrollList(2) && scrollState == 0) {
                            loadMorePlans()
                        }
                    }
                }

                override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {}
            })
            lv.setOnItemClickListener { _, _, position, _ ->
                alertDialog?.dismiss()
                // The tapped position indexes the stored workouts list, which relies on titles and
                // workouts being kept in the same order.
                loadSingleWorkoutDay(viewModel?.savedWorkoutPlans?.workouts?.get(position)?.uuid)
            }
            lv.adapter = presenter?.simpleArrayAdapter

            builder.setView(it)
            alertDialog = builder.create()
            alertDialog?.show()
        }
    }

    /**
     * Opens the log screen in simple mode: the plan's noDaysPlan and the day are sent as JSON
     * through gsonWithNumberPolicy, together with the logsimplepplan flag.
     */
    private fun logSimpleWorkout(currentplan: WorkoutPlan?, workoutDay: WorkoutDay) {
        val bundle = bundleOf("logsimplepplan" to true,
                "currentWorkoutPlan" to Extensions.gsonWithNumberPolicy.toJson(currentplan?.noDaysPlan),
                "currentWorkoutDay" to Extensions.gsonWithNumberPolicy.toJson(workoutDay))

        controller.context?.getActivity()?.let {
            val controller = it.topNavController()
            controller?.navigateTo(R.id.logWorkoutFragmentNew, bundle)
        }
    }

    private fun loadSingleWorkoutDay(uuid: String?) {
        val callback: ApiHelper.ApiRequestCallback = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // Only the "workout_day" member of the response object is parsed into the day to
                // log.
                val workout_day = Gson().fromJson(response?.data?.asJsonObject?.get("workout_day"), WorkoutDay::class.java)
                logSimpleWorkout(presenter?.currentPlan?.workout_plan, workout_day!!)
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                controller.getActivity()?.let { Extensions.showFailureMessage(it, message) }
            }
        }
        ApiClient.getSingleWorkoutDay(daysUUID = uuid, callback = callback)
    }

    /**
     * An in-progress workout is detected from a non-empty saved string. Continue restores it,
     * Cancel does nothing, and Start new workout clears the timer state before showing the saved
     * list; with nothing saved the list opens directly.
     */
    private fun checkForSavedPlans() {
        val savedPlan = DataManager.shared.getSavedString("LogWorkoutNew.currentWorkout")
        if (!savedPlan.isNullOrEmpty()) {
            var date = ""
            // The date is prefixed with a space when present and left empty otherwise.
            DataManager.shared.getSavedString("LogWorkoutNew.currentWorkout.date")?.let {
                date = " ${it}"
            }

            controller.activity?.let {
                it.showAlert(null,
                        "You have a workout in progress (saved on $date).\n\nDo you want to cancel it and start new one instead?",
                        "Continue",
                        { dialog, _ ->
                            val planType = object : TypeToken<WorkoutPlan>() {}.type
                            val dayType = object : TypeToken<WorkoutDay>() {}.type

                            DataManager.shared.getSavedString("LogWorkoutNew.currentPlan")?.let {
                                val workoutPlan = Extensions.gsonWithNumberPolicy.fromJson<WorkoutPlan>(it, planType)
                                // Setting the value notifies active observers at once, so planType
                                // and the presenter's plan are updated from the restored plan
                                // before the saved day below is logged.
                                viewModel?.currentPlan?.value = KIOWorkoutPlanNew(workoutPlan, workoutPlan?.default_weight_unit)
                            }
                            DataManager.shared.getSavedString("LogWorkoutNew.currentWorkout")?.let {
                                val workoutDay = Extensions.gsonWithNumberPolicy.fromJson<WorkoutDay>(it, dayType)
                                // The restored day's logged data is mapped and its exercise lists
                                // rebuilt before it is passed to the log screen.
                                LogDataHelper.mapWorkoutDayLoggedData(workoutDay)
                                workoutDay?.exercise_list?.clearAllLoggedLists()
                                workoutDay?.exercise_list?.prepareLoggedExerciseListSimple()
                                workoutDay?.exercise_list?.prepareLoggedExerciseList()
                                logSimpleWorkout(presenter?.currentPlan?.workout_plan, workoutDay!!)
                                Extensions.logLargeString(it, it)
                            }
                            dialog.dismiss()
                        },
                        "Cancel",
                        { dialog, _ -> dialog.dismiss() },
                        "Start new workout",
                        { dialog, _ ->
                            StopwatchService.resetTimers = true
                            DataManager.shared.clearLogWorkoutTimerValue()

                            LogWorkoutViewModelNew.clearScreenCache()

                            loadSavedPlansList()

                            dialog.dismiss()
                        }
                )
            }
        } else {
            loadSavedPlansList()
        }
    }

    /**
     * The server's answer chooses the path. When child_coach_editing_others_plan is 1, confirming
     * makes a copy through replicateWorkoutProgram. When it is 0 and assigned_to is above 0 (for
     * example 3), Yes edits in place and No makes a copy; when assigned_to is 0 or null, the plan
     * is edited directly. Any other value does nothing.
     */
    fun reconfirmWorkoutProgram(uuid: String?) {
        val callback: ApiHelper.ApiRequestCallback = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                val reconfirmResponse = Gson().fromJson(response?.data, ReconfirmEditProgram::class.java)

                when (reconfirmResponse.child_coach_editing_others_plan) {
                    1 -> {
                        controller.context?.getActivity()?.let {
                            it.showAlert("Are you sure?",
                                    "You are about to modify this workout. The updated version will be saved to your profile, allowing you to use it for other clients in the future",
                                    "Yes",
                                    { _, _ -> replicateWorkoutProgram(planUUID = uuid) },
                                    null, null,
                                    "No",
                                    { dialog, _ -> dialog.dismiss() })
                        }
                    }
                    0 -> {
                        if ((reconfirmResponse.assigned_to ?: 0) > 0) {
                            controller.context?.getActivity()?.let {
                                it.showAlert("Are you sure?",
                                        "Do you want to apply these changes to all clients who currently have this program?",
                                        "Yes",
                                        { _, _ ->
                                            editWorkoutPlan(false)
                                        },
                                        null, null,
                                        "No",
                                        { _, _ ->
                                            replicateWorkoutProgram(planUUID = uuid)
                                        })
                            }
                        } else {
                            editWorkoutPlan(false)
                        }
                    }
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                controller.context?.getActivity()?.let {
                    Extensions.showFailureMessage(it, message)
                }
            }
        }

        // The user UUID is sent only when it is non-empty; otherwise the request carries a null
        // user.
        viewModel?.currentUser?.uuid?.takeIf { it.isNotEmpty() }?.let {
            ApiClient.reconfirmEditWorkoutProgram(planUUID = uuid, userUUID = viewModel?.currentUser?.uuid, callback = callback)
        } ?: kotlin.run {
            ApiClient.reconfirmEditWorkoutProgram(planUUID = uuid, userUUID = null, callback = callback)
        }
    }

    /**
     * The request carries plan_uuid, plus user_id when the current user has a non-empty UUID. The
     * returned plan_uuid becomes replicatedPlanUUID, and loadData(true) then fetches that copy and
     * opens the editor on it.
     */
    private fun replicateWorkoutProgram(planUUID: String?) {
        val callback: ApiHelper.ApiRequestCallback = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                val replicateResponse = Gson().fromJson(response?.data, ReplicateWorkoutProgram::class.java)
                viewModel?.replicatedPlanUUID = replicateResponse.plan_uuid
                loadData(true)
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                controller.context?.getActivity()?.let {
                    Extensions.showFailureMessage(it, message)
                }
            }
        }

        val params = hashMapOf<String, RequestBody?>()
        params["plan_uuid"] = ApiClient.toRequestBody(planUUID)
        viewModel?.currentUser?.uuid?.takeIf { it.isNotEmpty() }?.let {
            params.put("user_id", ApiClient.toRequestBody(viewModel?.currentUser?.uuid))
        }
        ApiClient.replicateWorkoutProgram(datamap = params, callback = callback)
    }

    private fun checkingBackstack() {
        // The observer is attached only if the result key is already in the saved state when the
        // provider is built; each value it then receives is opened as a file path.
        controller.findNavController().currentBackStackEntry?.savedStateHandle?.let {
            if (it.contains("RESULT_FROM_PDF_FRAGMENT")) {
                it.getLiveData<String>("RESULT_FROM_PDF_FRAGMENT").observe(controller.viewLifecycleOwner, Observer { issue: String? ->
                    openDocFile(issue!!) })
            }
        }
    }

    private fun openDocFile(path: String) {
        val file = File(path)
        // The content URI comes from the FileProvider registered under the package name plus
        // ".provider", with read permission granted to the viewer app.
        val uri = FileProvider.getUriForFile(controller.requireContext(), controller.context?.packageName + ".provider", file)
        var intent = Intent()
        // NEW_TASK is needed because the intent may be started from a plain Context rather than an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Intent.ACTION_VIEW
        intent.setDataAndType(uri, "application/msword")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Failures such as having no app that handles the Word MIME type are caught and shown as
        // an alert instead of being thrown.
        try {
            controller.context?.startActivity(intent)
        } catch(ex: Exception) {
            controller.context?.getActivity()?.let { it.showAlert("Error", "Unable to open the file", "Ok", { dialog, _ -> dialog.dismiss() }) }
        }
    }

    /**
     * observeOnce passes only the first value to the given observer and then detaches.
     * observeForever is not tied to a lifecycle and delivers a value already set at once; if no
     * value ever arrives, the wrapper stays registered.
     */
    object LiveDataUtil {

        fun <T> observeOnce(liveData: LiveData<T>, observer: Observer<T>) {
            liveData.observeForever(object : Observer<T> {
                override fun onChanged(value: T) {
                    observer.onChanged(value)
                    // Removing the wrapper from inside onChanged is what limits delivery to a
                    // single value.
                    liveData.removeObserver(this)
                }
            })
        }
    }
}
