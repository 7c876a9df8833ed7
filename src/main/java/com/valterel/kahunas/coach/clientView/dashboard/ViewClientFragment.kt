/*
 * Shows a coach one client's dashboard and routes each tapped section to its screen. onViewCreated
 * reads the client from the "user" argument JSON into a fragment-scoped ViewClientViewModel, then
 * passes both the fragment and the view model to a ViewClientProvider. navigateToSection maps each
 * Section either to a navigation action on the top-level nav controller, usually re-serializing
 * the client as JSON under "user", or to a provider call for diet, workout and supplement plans.
 * The lifecycle methods call checkClientGoalStatus on start and stopClientGoalStatus on stop.
 * viewModel is lateinit, so navigateToSection must not run before onViewCreated.
 */
package com.valterel.kahunas.coach.clientView.dashboard

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentViewClientBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.model.KIOCheckIn
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson

/*
Class           :   ViewClientFragment
Description     :   User fragment to view client information
*/

class ViewClientFragment: BaseFragment<FragmentViewClientBinding>(FragmentViewClientBinding::inflate)  {

    /**
     * Stays null until onViewCreated, so every provider?. call made before then does nothing.
     */
    var provider: ViewClientProvider? = null
    /**
     * Reading this before onViewCreated assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ViewClientViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes.
        viewModel = ViewModelProvider(this).get(ViewClientViewModel::class.java)
        // Runs on every view creation and overwrites any earlier value; a missing "user" argument
        // makes Gson return null, leaving the client null.
        viewModel.currentUser.value = Gson().fromJson(arguments?.getString("user"), KIOUser::class.java)
        // Built only after currentUser is set, so the provider is created against a view model
        // that already holds the parsed client.
        provider = ViewClientProvider(this, viewModel)
    }

    /**
     * Sections not handled in a branch below fall through to the empty else and do nothing.
     */
    fun navigateToSection(section: Section) {
        when (section) {
            Section.DailyCheckIns -> {
                // Every navigation branch does nothing if the fragment has no context, no activity
                // resolves from it, or no top nav controller is found.
                context?.let {
                    getActivity(it)?.let { activity->
                        topNavController(activity)?.let { navController ->
                            navController.navigateTo(R.id.action_viewClientFragment_to_viewDailyCheckInsFragment, bundleOf("user" to Gson().toJson(viewModel.currentUser?.value)))
                        }
                    }
                }
            }
            // Check-ins get the same JSON client payload as daily check-ins, under the same "user"
            // key.
            Section.CheckIns -> {
                context?.let {
                    getActivity(it)?.let { activity->
                        topNavController(activity)?.let { navController ->
                            navController.navigateTo(R.id.action_viewClientFragment_to_clientCheckInsFragment, bundleOf("user" to Gson().toJson(viewModel.currentUser?.value)))
                        }
                    }
                }
            }
            // Plan sections are handled by the provider rather than by direct navigation here.
            Section.DietPlans -> {
                provider?.openDietPlan()
            }
            Section.WorkoutPlans -> {
                provider?.openWorkoutPlan()
            }
            // Cardio and coach notes share openNotes, with the Section telling the destination
            // which field it holds.
            Section.Cardio -> {
                openNotes(viewModel.currentUser.value?.cardio_notes, Section.Cardio)
            }
            Section.SupplementPlans -> {
                provider?.openSupplementPlan()
            }
            Section.Goal -> {
                context?.let {
                    getActivity(it)?.let { activity->
                        topNavController(activity)?.let { navController ->
                            navController.navigateTo(R.id.action_viewClientFragment_to_goalViewFragment, bundleOf("user" to Gson().toJson(viewModel.currentUser?.value)))
                        }
                    }
                }
            }
            Section.Notes -> {
                openNotes(viewModel.currentUser.value?.coach_notes, Section.Notes)
            }
            Section.InitQnA -> {
                // Builds an otherwise empty KIOCheckIn that carries only the questionnaire form
                // id, or "" when the client has none, and the client's uuid; it is sent as JSON
                // with "isQnA" set to true.
                val checkIn = KIOCheckIn(null, viewModel.currentUser?.value?.questionnaire_form_id ?: "", null, null, null, null, null, null, null, null, null, viewModel.currentUser.value?.uuid)
                context?.let {
                    getActivity(it)?.let { activity->
                        topNavController(activity)?.let { navController ->
                            navController.navigateTo(R.id.action_viewClientFragment_to_viewCheckInContainerFragment, bundleOf("checkIn" to Gson().toJson(checkIn), "isQnA" to true))
                        }
                    }
                }
            }
            // The vault is opened with no arguments, so no client data is passed to it.
            Section.Vault -> {
                context?.let {
                    getActivity(it)?.let { activity->
                        topNavController(activity)?.let { navController ->
                            navController.navigateTo(R.id.action_viewClientFragment_to_vaultViewFragment)
                        }
                    }
                }
            }
            Section.VideoLib -> {
                // The old API opens the video library screen; otherwise the exercise screen opens
                // with two boolean flags.
                if (DataManager.useOldApi) {
                    context?.let {
                        getActivity(it)?.let { activity->
                            topNavController(activity)?.let { navController ->
                                navController.navigateTo(R.id.action_viewClientFragment_to_videoLibFragment)
                            }
                        }
                    }
                }else{
                    // These keys are plain Bundle strings, so the receiving screen must read them
                    // spelled exactly as written here.
                    val bundle = Bundle()
                    bundle.putBoolean("showheader",  true)
                    bundle.putBoolean("disabelitemclick", true)
                    context?.let {
                        getActivity(it)?.let { activity->
                            topNavController(activity)?.let { navController ->
                                navController.navigateTo(R.id.action_viewClientFragment_to_exercisefragment, bundle)
                            }
                        }
                    }
                }
            }
            Section.Calendar -> {
                context?.let {
                    getActivity(it)?.let { activity->
                        topNavController(activity)?.let { navController ->
                            navController.navigateTo(
                                R.id.action_viewClientFragment_to_calendarMainFragment,
                                bundleOf(
                                    "user" to Gson().toJson(viewModel.currentUser?.value)
                                ))
                        }
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Non-empty text goes to the textViewFragment destination and null or empty text goes to the
     * editTextFragment destination; both receive the same four extras. For example, cardio_notes
     * "" opens the edit destination with "text" set to "".
     */
    private fun openNotes(text: String?, type: Section) {
        if (!text.isNullOrEmpty()) {
            context?.let {
                getActivity(it)?.let { activity->
                    topNavController(activity)?.let { navController ->
                        navController.navigateTo(
                            R.id.action_viewClientFragment_to_textViewFragment,
                            bundleOf(
                                "text" to text,
                                "title" to type.title,
                                "type" to type,
                                "user" to Gson().toJson(viewModel.currentUser?.value)
                            ))
                    }
                }
            }
        } else {
            // Here text is null or empty but is still put into the bundle, and "type" holds the
            // Section itself, which bundleOf accepts only if Section is Serializable or
            // Parcelable.
            context?.let {
                getActivity(it)?.let { activity->
                    topNavController(activity)?.let { navController ->
                        navController.navigateTo(
                            R.id.action_viewClientFragment_to_editTextFragment,
                            bundleOf(
                                "text" to text,
                                "title" to type.title,
                                "type" to type,
                                "user" to Gson().toJson(viewModel.currentUser?.value)
                            ))
                    }
                }
            }
        }
    }

    /**
     * Runs each time the fragment becomes visible, paired with the stop call in onStop.
     */
    override fun onStart() {
        super.onStart()
        provider?.checkClientGoalStatus()
    }

    override fun onStop() {
        super.onStop()
        provider?.stopClientGoalStatus()
    }
}
