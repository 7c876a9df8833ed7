/*
 * Connects the plan-viewing screen's buttons and menu to their actions and keeps the shown plan in
 * step with the view model. On construction it first attaches listeners and a LiveData observer,
 * then loads the plan. The observer passes each new currentPlan value to the presenter, so the
 * loading path only has to assign viewModel.currentPlan.value. Diet plans may come from the
 * nutrition log manager's cached plan; otherwise ApiClient.viewPlan is called and its response is
 * parsed into diet days or handed to the view model. Editing, deleting, logbook, shopping list and
 * alternative-plan actions navigate with the plan or user serialised to JSON by Gson inside a
 * Bundle.
 */
package com.valterel.kahunas.viewPlanContainer

import android.os.Bundle
import android.widget.PopupMenu
import androidx.core.os.bundleOf
import com.valterel.kahunas.R
import com.valterel.kahunas.diet.dietPlan.KIONutritionLogManager
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIODietDay
import com.valterel.kahunas.supportingFiles.model.KIODietPlan
import com.valterel.kahunas.supportingFiles.model.KIODietPlanType
import com.valterel.kahunas.supportingFiles.model.KIOPlan
import com.valterel.kahunas.supportingFiles.model.KIOSupplementPlan
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlanType
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson

class ViewPlanContainerProvider(
	var controller: ViewPlanContainerFragment,
	var viewModel: ViewPlanContainerViewModel
) {

	/**
	 * Property initialisers and init blocks run in textual order, so the presenter exists before
	 * initTargets reads its buttons.
	 */
	private var presenter = ViewPlanContainerPresenter(controller)

	init {
		// Listeners and the observer are set up before loadData, which may assign currentPlan
		// synchronously from the cache.
		initTargets()
		loadData()
	}

	private fun initTargets() {
		controller.binding?.headerView?.backButton?.setOnClickListener { controller.context?.let { context -> Extensions.getActivity(context)?.let { Extensions.topNavController(it)?.popBackStack() } } }

		presenter.menuButton?.setOnClickListener {
			val menu = PopupMenu(controller.context, it)
			// "Change Workout Program" appears only for workout plans viewed for a client, that
			// is, when currentUser is set.
			if (viewModel.type == Section.WorkoutPlans
				&& viewModel.currentUser != null
			) {
				menu.menu.add(0, 3, 3, "Change Workout Program")
			}
			menu.menu.add(0, 1, 1, "Edit Plan")
			val currentUser = DataManager.shared.currentUser
			// Delete is hidden for child coaches and when no signed-in user is known.
			if (currentUser != null && !currentUser.isChildCoach) {
				menu.menu.add(0, 2, 2, "Delete Plan")
			}
			// Item ids 1, 2 and 3 also serve as sort order, so the menu reads Edit, Delete, Change
			// whatever the insertion order.
			menu.setOnMenuItemClickListener { item ->
				when (item.itemId) {
					1 -> editPlan()
					2 -> deletePlanPressed()
					3 -> openOtherPlans()
				}
				true
			}
			menu.show()
		}

		try {
			// viewLifecycleOwner throws when the fragment has no view. The catch lets construction
			// continue, but the presenter then gets no plan updates.
			viewModel.currentPlan.observe(controller.viewLifecycleOwner) {
				// Plan values that arrive while type is still null are not shown.
				viewModel.type?.let { type ->
					presenter.setPlan(it, type)
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}

		presenter.docButton?.setOnClickListener {
			(viewModel.currentPlan.value as? KIOPlan)?.docAttached?.let {
				controller.context?.let { context ->
					Extensions.getActivity(context)?.let { activity ->
						val title = (viewModel.currentPlan.value as? KIOPlan)?.title ?: ""
						Extensions.openDoc(activity, it, title)
					}
				}
			}
		}

		presenter.videoButton?.setOnClickListener {
			(viewModel.currentPlan.value as? KIOWorkoutPlan)?.introduction_video?.let { video ->
				controller.context?.let { AttachmentsHelper.playVideo(video, it) }
			}
		}

		// The logbook opens for the viewed client or, when there is none, for the signed-in user.
		presenter.logbookButton?.setOnClickListener {
			controller.context?.let { context ->
				Extensions.getActivity(context)?.let { activity ->
					Extensions.topNavController(activity)?.let { it1 ->
						Extensions.navigateTo(
							it1,
							R.id.workoutLogbookFragment,
							bundleOf("user" to Gson().toJson(viewModel.currentUser ?: DataManager.shared.currentUser)),
							false
						)
					}
				}
			}
		}

		// Simple plans show nothing. Otherwise workout_plans_simple takes priority over
		// introduction_text, and newlines become <br> tags in the message.
		presenter.contentText?.setOnClickListener {
			(viewModel.currentPlan.value as? KIOWorkoutPlan)?.let { plan ->
				if (plan.type == KIOWorkoutPlanType.Simple.value) {
					// Simple plans show no info message
				} else if (!plan.workout_plans_simple.isNullOrEmpty()) {
					controller.activity?.let {
						Extensions.showInfoMessage(
							it, plan.title,
							(plan.workout_plans_simple ?: "")
								.replace("\n", "<br>")
						)
					}
				} else if (!plan.introduction_text.isNullOrEmpty()) {
					controller.activity?.let {
						Extensions.showInfoMessage(
							it, plan.title,
							(plan.introduction_text ?: "")
								.replace("\n", "<br>")
						)
					}
				}
			}
		}

		presenter.shoppingListButton?.setOnClickListener { shoppingListPressed() }

		controller.binding?.headerView?.otherPlansButton?.setOnClickListener { openOtherPlans() }
	}

	fun openOtherPlans() {
		val args = Bundle()
		// With no client, Gson writes the string "null" under "user".
		args.putSerializable("user", Gson().toJson(viewModel.currentUser))
		controller.context?.let { context ->
			Extensions.getActivity(context)?.let { activity ->
				Extensions.topNavController(activity)?.let {
					Extensions.navigateTo(it, R.id.alternateWorkoutPlansFragment, args, false)
				}
			}
		}
	}

	fun loadData() {
		// The cache is used only for diet plans whose planId matches the cached plan and whose
		// cached diet_days is non-empty. The cached object then replaces the current value and no
		// request is made.
		if (viewModel.type == Section.DietPlans &&
			KIONutritionLogManager.shared.currentDietPlan?.planId == (viewModel.currentPlan.value as? KIOPlan)?.planId &&
			!KIONutritionLogManager.shared.currentDietPlan?.diet_days.isNullOrEmpty()
		) {
			viewModel.currentPlan.value = KIONutritionLogManager.shared.currentDietPlan
			return
		}

		val callback = object : ApiHelper.ApiRequestCallback {
			override fun onResponse(response: ApiResponse?) {
				try {
					// Settings are stored for every response type and become null when the
					// response is null.
					viewModel.dietShowSettings = response?.settings
					if (viewModel.type == Section.DietPlans && response != null && response.data != null && response.data!!.isJsonArray) {
						// The days are written into the existing plan object in place, or into a
						// new KIODietPlan if the current value has another type.
						val plan = viewModel.currentPlan.value as? KIODietPlan ?: KIODietPlan()
						val days = Gson().fromJson(response.data!!.asJsonArray, Array<KIODietDay>::class.java)
						plan.diet_days = ArrayList(days.asList())
						plan.document_attached = response.document_attached
						// A type that is already set is kept. Otherwise the first day's type is
						// used, and an empty day array leaves it null.
						plan.type = plan.type ?: plan.diet_days?.firstOrNull()?.type
						// Reassigning the same object still notifies the observer, so the
						// presenter redraws with the new days.
						viewModel.currentPlan.value = plan
					} else {
						// A null response passes the string "null" to the view model.
						viewModel.setCurrentPlanFromJson(response?.data.toString())
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}

			override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
				controller.activity?.let { Extensions.showFailureMessage(it, message) }
			}

		}

		(viewModel.currentPlan.value as? KIOPlan)?.planId?.let { id ->
			viewModel.type?.let {
				// The id is remembered so that deletePlan can fall back to it.
				viewModel.currentPlanUUID = id
				ApiClient.viewPlan(id, it, callback, null)
			}
		}
	}

	private fun editPlan() {
		val plan = viewModel.currentPlan.value

		when (viewModel.type) {

			Section.DietPlans -> {
				(plan as? KIODietPlan)?.let { dietPlan ->
					dietPlan.type = dietPlan.diet_days?.firstOrNull()?.type ?: KIODietPlanType.Documents.value
					// Any other type value opens no editor.
					when (dietPlan.type) {
						KIODietPlanType.Full.value,
						KIODietPlanType.TotalForDay.value,
						KIODietPlanType.MacrosOnly.value -> {
							navigateToEditPlan(
								plan,
								Section.DietPlans,
								R.id.action_viewPlanContainerFragment_to_editDietPlanFragment
							)
						}

						KIODietPlanType.Documents.value -> {
							navigateToEditPlan(
								plan,
								Section.DietPlans,
								R.id.action_viewPlanContainerFragment_to_editDocumentPlanFragment
							)
						}
					}
				}
			}

			Section.WorkoutPlans -> {
				(plan as? KIOWorkoutPlan)?.let { workoutPlan ->
					if (workoutPlan.type == KIOWorkoutPlanType.Detailed.value) {
						navigateToEditPlan(
							plan,
							Section.WorkoutPlans,
							R.id.editWorkoutFragment
						)
					} else if (workoutPlan.type == KIOWorkoutPlanType.Simple.value) {
						navigateToEditPlan(
							plan,
							Section.WorkoutPlans,
							R.id.editSimplePlanFragment
						)
					} else if (workoutPlan.type == KIOWorkoutPlanType.Documents.value) {
						navigateToEditPlan(
							plan,
							Section.WorkoutPlans,
							R.id.editDocumentPlanFragment
						)
					}
				}
			}

			Section.SupplementPlans -> {
				(plan as? KIOSupplementPlan)?.let { supplementPlan ->
					if (supplementPlan.type == KIOWorkoutPlanType.Detailed.value) {
						navigateToEditPlan(
							plan,
							Section.SupplementPlans,
							R.id.editSupplementPlanFragment
						)
					} else if (supplementPlan.type == KIOWorkoutPlanType.Documents.value) {
						navigateToEditPlan(
							plan,
							Section.SupplementPlans,
							R.id.editDocumentPlanFragment
						)
					}
				}
			}

			else -> {
				// Do nothing
			}
		}
	}

	private fun navigateToEditPlan(
		plan: Any?,
		type: Section,
		fragmentId: Int
	) {
		val bundle = Bundle()
		bundle.putSerializable("type", type)
		bundle.putString("plan", Gson().toJson(plan))
		// forClient is true whenever a client is being viewed.
		bundle.putBoolean("forClient", viewModel.currentUser != null)
		controller.context?.let { context ->
			Extensions.getActivity(context)?.let { activity ->
				Extensions.topNavController(activity)?.let {
					Extensions.navigateTo(it, fragmentId, bundle, false)
				}
			}
		}
	}

	fun deletePlanPressed() {
		controller.activity?.let {
			val title = (viewModel.currentPlan.value as? KIOPlan)?.title ?: ""
			// Only the Delete button calls deletePlan. An empty title produces "Delete  plan?".
			Extensions.showAlert(
				it, "Delete plan", "Delete $title plan?", "Delete",
				{ _, _ -> deletePlan() },
				null,
				null, "Cancel", { d, _ -> d.dismiss() }
			)
		}
	}

	fun deletePlan() {
		val callback = object : ApiHelper.ApiRequestCallback {
			override fun onResponse(response: ApiResponse?) {
				// On success the screen is left through a back press.
				controller.activity?.onBackPressed()
			}

			override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
				controller.activity?.let { Extensions.showFailureMessage(it, message) }
			}
		}

		(viewModel.currentPlan.value as? KIOPlan)?.let { plan ->
			viewModel.type?.let {
				ApiClient.deletePlan(
					plan.uuid ?: plan.planId ?: viewModel.currentPlanUUID ?: "",
					plan.title ?: "",
					it,
					callback
				)
			}
		}
	}

	private fun shoppingListPressed() {
		// The current plan is serialised under "dietplan" without checking that it is a diet plan.
		val planJson = Gson().toJson(viewModel.currentPlan.value)
		val args = Bundle()
		args.putString("dietplan", planJson)
		controller?.context?.let { context ->
			Extensions.getActivity(context)?.let { activity ->
				Extensions.topNavController(activity)?.let {
					Extensions.navigateTo(
						it,
						R.id.action_viewPlanContainerFragment_to_shoppingListFragment,
						args,
						false
					)
				}
			}
		}
	}

}
