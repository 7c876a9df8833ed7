/*
 * Drives a coach's screen for one client. On construction it binds the view model's current user
 * to the presenter, requests the client's data through ApiClient, and sets the chat button's
 * visibility. The open methods serialize the current user, and any chosen plan, to JSON strings in
 * a Bundle and navigate to the matching screen through the activity's top nav controller. Goal
 * countdown state is shared with the presenter: saveCoachGoalCountdown sets its flag and builds a
 * monitor, and checkClientGoalStatus reads that flag one second later.
 */
package com.valterel.kahunas.coach.clientView.dashboard

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.checkIn.ClientGoalMonitor
import com.valterel.kahunas.supportingFiles.model.KIODietPlan
import com.valterel.kahunas.supportingFiles.model.KIOSupplementPlan
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ViewClientProvider (var controller: ViewClientFragment, var viewModel: ViewClientViewModel) {

    internal var presenter: ViewClientPresenter? = ViewClientPresenter(controller)
    private var goalMonitor:ClientGoalMonitor? = null

    /**
     * Observing with viewLifecycleOwner requires the fragment's view to exist when this provider
     * is constructed. checkAndHideChatBtn reads the current user only once, here.
     */
    init {
        initTargets()
        loadData()
        checkAndHideChatBtn()
    }

    private fun initTargets() {
        viewModel.currentUser.observe(controller.viewLifecycleOwner) {user ->
            presenter?.setUser(user)
        }
    }

    fun loadData() {
        CoroutineScope(Dispatchers.Main).launch {
            // If the current user or its uuid is null, nothing happens: no loading container is
            // shown and no request is sent.
            viewModel.currentUser.value?.uuid?.let {
                presenter?.showLoadingContainer()
                ApiClient.client(it, LoadDataCallback(this@ViewClientProvider))
            }
        }
    }

    fun openDietPlan() {
        // When nutrition_logger is true, it navigates to the coach diet plan screen even without a
        // diet_plan_id, leaving out the "plan" key. Otherwise it needs a diet_plan_id or shows the
        // no-plan alert.
        if (viewModel.currentUser.value?.nutrition_logger == true) {
            val extraBundle = bundleOf()
            viewModel.currentUser.value?.diet_plan_id?.let {
                extraBundle.putString("plan", Gson().toJson(KIODietPlan(dietplan_id = it, dietplan_name = viewModel.currentUser.value?.dietplanName)))
            }

            extraBundle.putString("user", Gson().toJson(viewModel.currentUser.value))

            controller.context?.let {
                it.getActivity()?.let {
                    it.topNavController()?.navigateTo(R.id.action_viewClientFragment_to_CoachDietPlanFragment, extraBundle)
                }
            }

        }else {
            viewModel.currentUser.value?.diet_plan_id?.let {
                openPlan(Gson().toJson(KIODietPlan(dietplan_id = it, dietplan_name = viewModel.currentUser.value?.dietplanName)), Section.DietPlans)
            } ?: showNoPlanMessage()
        }
    }

    fun openWorkoutPlan() {
        // On the old API, a client with a currentWorkoutPlan opens the plan container. Without
        // one, it opens the workout logbook with only the user.
        if (DataManager.useOldApi) {

            viewModel.currentUser.value?.currentWorkoutPlan?.let {
                openPlan(Gson().toJson(it), Section.WorkoutPlans)
            } ?: run {
                controller.context?.let {
                    it.getActivity()?.let {
                        it.topNavController()?.navigateTo(R.id.action_viewClientFragment_to_workoutLogbookFragment, bundleOf("user" to Gson().toJson(viewModel.currentUser.value)))
                    }
                }
            }
        }else {
            openWorkoutPlanNew()
        }
    }

    fun openSupplementPlan() {
        viewModel.currentUser.value?.supplement_plan_id?.let {
            openPlan(Gson().toJson(KIOSupplementPlan(id = it, supplementplanName = viewModel.currentUser.value?.supplementplanName)), Section.SupplementPlans)
        } ?: showNoPlanMessage()
    }

    private fun showNoPlanMessage() {

        controller.activity?.let { activity ->
            activity.showAlert(null,"No Plan added", "Ok", { _, _ ->
            })
        }
    }

    private fun openPlan(planString: String, type: Section) {

        val extraBundle = Bundle()
        // The receiving screen gets the Section enum as a Serializable under "plansSection" and
        // the plan and user as JSON strings.
        extraBundle.putSerializable("plansSection", type)
        extraBundle.putString("plan", planString)
        extraBundle.putString("user", Gson().toJson(viewModel.currentUser.value))

        controller.context?.let {
            it.getActivity()?.let {
                it.topNavController()?.navigateTo(R.id.action_viewClientFragment_to_viewPlanContainerFragment, extraBundle)
            }
        }
    }

    fun saveCoachGoalCountdown(value: String?, title:String?) {
        // A null value gives false and saves nothing. An empty string also gives false, but it is
        // still saved by the block below.
        presenter?.isClientHasGoalCountDown = value.isNullOrEmpty() == false

        value?.let {
            DataManager.shared.saveClientGoalCountdown(it)
        }
        // Replaces any earlier monitor on each call. It becomes null when the presenter has no
        // goalCountDownView.
        goalMonitor = presenter?.goalCountDownView?.let { ClientGoalMonitor(it, title) }

        checkClientGoalStatus()

    }

    fun checkClientGoalStatus() {

        val handler = Handler(Looper.getMainLooper())
        // The flag is read when the delayed block runs, not when it is posted. A save within that
        // second that clears the flag stops the update.
        handler.postDelayed({
            if (presenter?.isClientHasGoalCountDown == true) {
                goalMonitor?.updateGoalStatus()
            }
        }, 1000)
    }

    fun stopClientGoalStatus() {
        goalMonitor?.stopGoalCountdownTimer()
    }

    fun openWorkoutPlanNew() {

        // If the client has no new workout plan uuid, it passes an empty string as "planuuid".
        openPlanNew(viewModel.currentUser.value?.currentWorkoutPlanNew?.uuid ?: "", Section.WorkoutPlans)
    }

    private fun openPlanNew(planUUID: String, type: Section) {

        val extraBundle = Bundle()
        extraBundle.putString("planuuid", planUUID)
        extraBundle.putSerializable("user", Gson().toJson(viewModel.currentUser.value))

        controller.context?.let {
            it.getActivity()?.let {
                it.topNavController()?.navigateTo(R.id.action_viewClientFragment_to_viewWorkoutPlanFragment, extraBundle)
            }
        }
    }

    // The chat button is shown only when the client is assigned to the current user
    private fun checkAndHideChatBtn() {
        // A null or empty assign_to leaves the button's visibility unchanged.
        viewModel.currentUser.value?.assign_to?.let {
            if (it.isNotEmpty()) {
                if (viewModel.currentUser.value?.assign_to != DataManager.shared.currentUser?.uuid) {

                    presenter?.chatBtn?.visibility = View.GONE
                }else {
                    presenter?.chatBtn?.visibility = View.VISIBLE
                }
            }
        }

    }
}
