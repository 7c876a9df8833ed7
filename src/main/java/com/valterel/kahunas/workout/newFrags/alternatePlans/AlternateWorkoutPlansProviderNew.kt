/*
 * Builds the screen that lists the plans assigned to a user. It wires the back and add buttons,
 * fills a RecyclerView from an API call and, for coaches, attaches swipe buttons to each row. The
 * constructor creates the presenter first because every later step reaches its views through it,
 * and the adapter exists before loadData asks for the list. viewmodel.plansListNew is the shared
 * list: loadData replaces it, the add button counts it, the edit button indexes it and
 * PlanRemovalCallback removes from it. Editing first sends a reconfirm request whose flags choose
 * between editing in place and replicating the plan. Picking a row hands the plan back to the
 * previous screen.
 */
package com.valterel.kahunas.workout.newFrags.alternatePlans

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.AlternateWorkoutPlansSingleItemNewBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.AssignedProgram
import com.valterel.kahunas.supportingFiles.newModels.KIOAssignedProgram
import com.valterel.kahunas.supportingFiles.newModels.ReconfirmEditProgram
import com.valterel.kahunas.supportingFiles.newModels.ReplicateWorkoutProgram
import com.valterel.kahunas.uiUtils.Section
import com.valterel.kahunas.uiUtils.SwipeHelper
import com.google.gson.Gson

class AlternateWorkoutPlansProviderNew(
    var controller: AlternateWorkoutPlansFragmentNew,
    var viewmodel: AlternateWorkoutPlansViewModelNew?
) {
    /**
     * Internal rather than private so PlanRemovalCallback can reach the presenter's recyclerView
     * and notify the adapter after a removal.
     */
    internal var presenter: AlternateWorkoutPlansPresenterNew? = null

    /**
     * Order matters: initTargets, initRecyclerView and loadData all read presenter views, and
     * loadData's response casts recyclerView.adapter to AlternateWorkoutPlansAdapter, which
     * initRecyclerView installs.
     */
    init {
        presenter = AlternateWorkoutPlansPresenterNew(controller)
        initTargets()
        initRecyclerView()
        loadData()
    }

    private fun initTargets() {
        // Does nothing once the fragment is detached, because controller.context is then null.
        presenter?.backButton?.setOnClickListener {
            controller.context?.let {
                Extensions.getActivity(it)?.onBackPressed()
            }
        }

        presenter?.addButton?.setOnClickListener {
            checkLimitOrNavigate()
        }
    }

    private fun loadData() {
        // Without a current user uuid no request is sent, and the list keeps the empty adapter set
        // in initRecyclerView.
        viewmodel?.currentUser?.uuid?.let { uuid ->
            ApiClient.getAssignedProgram(
                uuid,
                object : ApiHelper.ApiRequestCallback {
                    override fun onResponse(response: ApiResponse?) {
                        var gson = Gson()
                        // Null response data parses to null, which falls through to the run
                        // branch, as does a body with no assigned_program.
                        val plansObj = gson.fromJson(response?.data, KIOAssignedProgram::class.java)
                        plansObj?.assigned_program?.let { plans ->
                            KIOUser.workout_plans_New = plans as ArrayList<AssignedProgram>
                            viewmodel?.plansListNew = plans
                            (presenter?.recyclerView?.adapter as AlternateWorkoutPlansAdapter)
                                .updateList(viewmodel?.plansListNew)
                        } ?: run {
                            // Reached when the response carries no assigned_program list at all;
                            // an empty list takes the branch above instead.
                            showAssignPlanText()
                        }
                    }

                    override fun onFailure(errorCode: Int?, errorMessage: String?, data: ApiResponse?) {
                        // The error is shown only while the fragment is attached to an activity.
                        controller.activity?.let { Extensions.showFailureMessage(it, errorMessage) }
                    }
                })
        }
    }

    private fun checkLimitOrNavigate() {

        // A null list counts as zero, so before loadData answers the add button always navigates.
        val plansCount = viewmodel?.plansListNew?.size ?: 0
        // The cap is five plans: with 4 loaded the user goes to the plans list, with 5 or more the
        // dialog appears instead.
        if (plansCount >= 5) {
            showMaxLimitDialog()
        } else {
            navigateToPlansListFragment(Section.WorkoutPlans)
        }
    }

    private fun showMaxLimitDialog() {
        controller.context?.let {
            Extensions.getActivity(it)?.let { currActivity ->
                currActivity.showAlert(
                    "Reached Maximum Count",
                    "You can assign maximum 5 program",
                    "Ok",
                    { dialog, _ -> dialog.dismiss() }
                )
            }
        }
    }

    private fun navigateToPlansListFragment(section: Section) {
        val bundle = Bundle()
        bundle.putSerializable("plansSection", section)
        // The user is stored as a JSON string, not as an object; a null user becomes the string
        // "null".
        bundle.putSerializable("assignToUser", Gson().toJson(viewmodel?.currentUser))
        controller.context?.let {
            Extensions.getActivity(it)?.let { currActivity ->
                Extensions.topNavController(currActivity)?.let { navController ->
                    navController.navigateTo(R.id.action_alternateWorkoutPlansFragmentNew_to_plansListFragmentNew, bundle)
                }
            }
        }
    }

    private fun initRecyclerView() {
        presenter?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(controller.context, LinearLayoutManager.VERTICAL, false)
            // Starts with a null list, so getItemCount returns 0 until loadData calls updateList.
            adapter = AlternateWorkoutPlansAdapter(null, object : WorkoutPlanCallback {
                override fun onWorkoutPlanSelected(plan: AssignedProgram) {
                    // The selection is saved before openPlan pops this screen off the back stack.
                    DataManager.shared.saveSelectedWorkoutPlan(plan.title, plan.uuid, viewmodel?.currentUser?.uuid)
                    openPlan(plan.uuid, Section.WorkoutPlans)
                }
            })
        }

        val currentUser = DataManager.shared.currentUser
        // The coach check uses DataManager's signed-in user, not viewmodel.currentUser, the user
        // whose plans are listed.
        if (currentUser != null && currentUser.isCoach) {
            controller.context?.let { context ->
                presenter?.recyclerView?.let { recyclerView ->
                    setupSwipeHelper(recyclerView, context)
                }
            }
        }
    }

    private fun setupSwipeHelper(recyclerView: RecyclerView, context: Context) {
        val callback = SwipeItemTouchHelperCallback(
            recyclerView,
            this@AlternateWorkoutPlansProviderNew,
            context
        )
        // Attaching the ItemTouchHelper routes swipe gestures on the list to the callback, which
        // receives this provider and the context.
        ItemTouchHelper(callback).attachToRecyclerView(recyclerView)
    }



    /**
     * Builds an icon-only underlay button with empty text, 14f size and a transparent colour. The
     * click goes to DeleteButtonClickListener with this provider and the row position. The
     * drawable comes from controller.requireContext(), which throws if the fragment is detached.
     */
    internal fun deleteButton(position: Int, context: Context): SwipeHelper.UnderlayButton {
        return SwipeHelper.UnderlayButton(
            context,
            "",
            14.0f,
            R.color.transparent,
            DeleteButtonClickListener(context, this@AlternateWorkoutPlansProviderNew, position),
            AppCompatResources.getDrawable(controller.requireContext(), R.drawable.ic_trash_new_16)
        )
    }

    /**
     * Same icon-only layout as deleteButton, but with the edit icon, an extra true argument and an
     * inline click handler.
     */
    internal fun editButton(position: Int, context: Context): SwipeHelper.UnderlayButton {

        return SwipeHelper.UnderlayButton(
            context,
            "",
            14.0f, R.color.transparent,
            object : SwipeHelper.UnderlayButtonClickListener {
                override fun onClick() {
                    // Uses the position captured when the button was built. A null list or a plan
                    // without a uuid makes the click do nothing.
                    viewmodel?.plansListNew?.get(position)?.uuid?.let { uuid ->
                        reconfirmWorkoutProgram(uuid)
                    }
                }
            },
            AppCompatResources.getDrawable(controller.requireContext(), R.drawable.new_ic_edit),
            true
        )
    }

    /**
     * An empty current-user uuid is sent as null, so the request carries either a real uuid or
     * none.
     */
    private fun reconfirmWorkoutProgram(uuid: String?) {
        ApiClient.reconfirmEditWorkoutProgram(
            uuid, if(viewmodel?.currentUser?.uuid.isNullOrEmpty()) null else viewmodel?.currentUser?.uuid,
            object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    val reconfirmEditProgram = Gson().fromJson(response?.data, ReconfirmEditProgram::class.java)
                    // A null parse result, as from an empty response body, matches neither flag
                    // and does nothing. Any flag value other than 0 or 1 does nothing.
                    if(reconfirmEditProgram?.child_coach_editing_others_plan == 1) {
                        // Flag 1: Yes replicates the plan and then edits the copy, No just closes
                        // the dialog.
                        controller.context?.let { context ->
                            Extensions.getActivity(context)
                                ?.let { currActivity ->

                                    currActivity.showAlert(
                                        "Are you sure?",
                                        "You are about to modify this workout. The updated version will be saved to your profile, allowing you to use it for other clients in the future",
                                        "Yes",
                                        { dialog, _ ->
                                            replicateWorkoutProgram(uuid)
                                        },
                                        null, null, "No", { dialog, _ -> dialog.dismiss() }
                                    )
                                }
                        }
                    } else if(reconfirmEditProgram?.child_coach_editing_others_plan == 0) {
                        // A null assigned_to counts as 0. With assigned_to 3, the dialog's Yes
                        // edits the shared original and No replicates it first. With 0 the plan
                        // opens for editing at once.
                        if ((reconfirmEditProgram.assigned_to ?: 0) > 0) {
                            controller.context?.let { context ->
                                Extensions.getActivity(context)?.let { currActivity ->
                                    currActivity.showAlert(
                                        "Are you sure?",
                                        "Do you want to apply these changes to all clients who currently have this program?",
                                        "Yes",
                                        { dialog, _ -> navigateToEditPlan(
                                            uuid ?: "",
                                            Section.WorkoutPlans,
                                            R.id.action_alternateWorkoutPlansFragmentNew_to_editDetailedPlanNewFragment
                                        ) },
                                        null, null, "No", { dialog, _ -> replicateWorkoutProgram(uuid) }
                                    )
                                }
                            }
                        } else {
                            // A null uuid is passed as an empty string, because navigateToEditPlan
                            // takes a non-null String.
                            navigateToEditPlan(
                                uuid ?: "",
                                Section.WorkoutPlans,
                                R.id.action_alternateWorkoutPlansFragmentNew_to_editDetailedPlanNewFragment
                            )
                        }
                    }
                }

                // The failure message is shown only when an activity can be found from the
                // context.
                override fun onFailure(errorCode: Int?, errorMessage: String?, data: ApiResponse?) {
                    controller.context?.let { context ->
                        Extensions.getActivity(context)?.let { currActivity ->
                            Extensions.showFailureMessage(currActivity, errorMessage)
                        }
                    }
                }
            })
    }

    /**
     * user_id is omitted when the current user uuid is null or empty. For example, "" sends only
     * plan_uuid.
     */
    private fun replicateWorkoutProgram(planUUID: String?) {
        ApiClient.replicateWorkoutProgram(if(viewmodel?.currentUser?.uuid.isNullOrEmpty())
            hashMapOf("plan_uuid" to ApiClient.toRequestBody(planUUID))
            else hashMapOf("plan_uuid" to ApiClient.toRequestBody(planUUID),
                "user_id" to ApiClient.toRequestBody(viewmodel?.currentUser?.uuid)
            ),
            object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    val replicateWorkoutProgram = Gson().fromJson(response?.data, ReplicateWorkoutProgram::class.java)
                    // Opens the edit screen on the copy's plan_uuid from the response, not the
                    // original uuid. A null parse navigates with "".
                    navigateToEditPlan(
                        replicateWorkoutProgram?.plan_uuid ?: "",
                        Section.WorkoutPlans,
                        R.id.action_alternateWorkoutPlansFragmentNew_to_editDetailedPlanNewFragment
                    )
                }

                override fun onFailure(errorCode: Int?, errorMessage: String?, data: ApiResponse?) {
                    controller.context?.let { context ->
                        Extensions.getActivity(context)?.let { currActivity ->
                            Extensions.showFailureMessage(currActivity, errorMessage)
                        }
                    }
                }
            })
    }

    /**
     * forClient false and getPlan true are passed to the edit screen. The user travels as a JSON
     * string under "user".
     */
    private fun navigateToEditPlan(planUUID: String, type: Section, fragmentId: Int) {
        val bundle = Bundle()
        bundle.putSerializable("type", type)
        bundle.putString("planuuid", planUUID)
        bundle.putString("user", Gson().toJson(viewmodel?.currentUser))
        bundle.putBoolean("forClient", false)
        bundle.putBoolean("getPlan", true)
        controller.context?.let {
            Extensions.getActivity(it)?.let { currActivity ->
                Extensions.topNavController(currActivity)?.let { navController ->
                    navController.navigateTo(
                        fragmentId, bundle
                    )
                }
            }
        }
    }

    /**
     * Returns the chosen plan to the previous screen instead of navigating forward. The bundle is
     * written to that screen's savedStateHandle under "backstackbundle", then this screen is
     * popped.
     */
    private fun openPlan(planUUID: String?, type: Section) {
        val bundle = Bundle()
        bundle.putSerializable("plansSection", type)
        bundle.putString("planuuid", planUUID)
        bundle.putSerializable("user", Gson().toJson(viewmodel?.currentUser))

        controller.context?.let {
            Extensions.getActivity(it)?.let { currActivity ->
                Extensions.topNavController(currActivity)?.previousBackStackEntry?.savedStateHandle?.set("backstackbundle", bundle)
            }
        }
        // Must run after the set above: once popped, previousBackStackEntry no longer refers to
        // the screen receiving the bundle.
        controller.context?.let {
            Extensions.getActivity(it)?.let { currActivity ->
                Extensions.topNavController(currActivity)?.popBackStack()
            }
        }
    }

    /**
     * Called by loadData and PlanRemovalCallback when there are no plans to show.
     */
    internal fun showAssignPlanText() {
    }

    /**
     * Shows one row per plan: its title, a progress spinner driven by the plan's showProgress flag
     * and a separator between rows. A title tap goes to the callback.
     */
    class AlternateWorkoutPlansAdapter(
        private var list: ArrayList<AssignedProgram>?,
        private val callback: WorkoutPlanCallback?
    ) : RecyclerView.Adapter<AlternateWorkoutPlansAdapter.AlternateWorkoutPlansViewHolder>() {

        class AlternateWorkoutPlansViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val binding: AlternateWorkoutPlansSingleItemNewBinding = AlternateWorkoutPlansSingleItemNewBinding.bind(itemView)
        }

        /**
         * Swaps in the new list reference and redraws every row, because the old and new contents
         * are not compared.
         */
        fun updateList(newList: ArrayList<AssignedProgram>?) {
            list = newList
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlternateWorkoutPlansViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.alternate_workout_plans_single_item_new, parent, false)
            return AlternateWorkoutPlansViewHolder(view)
        }

        /**
         * A null list shows no rows.
         */
        override fun getItemCount(): Int = list?.size ?: 0

        override fun onBindViewHolder(holder: AlternateWorkoutPlansViewHolder, position: Int) {
            // The spinner tint is applied only when the theme manager returns an accent colour;
            // otherwise the layout's tint stays.
            val accentColor = KIOThemeManager.shared.accentColor()?.toInt()
            accentColor?.let { color ->
                holder.binding.alternateWorkoutPlanProgressBar.indeterminateTintList = ColorStateList.valueOf(color)
            }
            holder.binding.alternateWorkoutPlanSingleTitle.text = list?.get(position)?.title

            // Reads list and the row's position when clicked, not when bound, so a removal above
            // it doesn't shift the plan opened.
            holder.binding.alternateWorkoutPlanSingleTitle.setOnClickListener {
                // Notify activity or fragment via callback when clicked
                list?.getOrNull(holder.bindingAdapterPosition)?.let { plan ->
                    callback?.onWorkoutPlanSelected(plan)
                }
            }

            // INVISIBLE rather than GONE keeps the spinner's space, so the title does not shift
            // when progress toggles.
            if(list?.get(position)?.showProgress == true) {
                holder.binding.alternateWorkoutPlanProgressBar.visibility = View.VISIBLE
            } else {
                holder.binding.alternateWorkoutPlanProgressBar.visibility = View.INVISIBLE
            }

            // Only the last row hides its separator. With 3 plans, position 2 hides it and
            // positions 0 and 1 show it.
            if (position == itemCount - 1) holder.binding.bottomSeparator.visibility = View.INVISIBLE
            else holder.binding.bottomSeparator.visibility = View.VISIBLE
        }

    }

    // Callback interface to notify when a plan is clicked
    interface WorkoutPlanCallback {
        /**
         * Receives the plan read at click time, which the provider saves before returning to the
         * previous screen.
         */
        fun onWorkoutPlanSelected(plan: AssignedProgram)
    }
}
