/*
 * Shows the user's goal or, when there is none, a create button, and sends both create and edit to
 * the goal edit screen. The user arrives as a JSON string under the "user" argument and is stored
 * in the view model. loadData then fetches the goal by that user's uuid and writes it to
 * currentGoal. Each change to currentGoal, whether from the fetch, a "not found" failure or a
 * successful delete, reaches setData through the observer, which then shows either the goal view
 * or the create button.
 */
package com.valterel.kahunas.goal

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.GoalViewFragmentBinding
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOGoal
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson
import org.joda.time.DateTimeZone

class GoalViewFragment : BaseFragment<GoalViewFragmentBinding>(GoalViewFragmentBinding::inflate) {

    private var viewModel: GoalViewViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment's ViewModelStore; the edit screen receives the user and goal
        // through the bundle built in openEditGoal.
        viewModel = ViewModelProvider(this).get(GoalViewViewModel::class.java)
        setTheme()

        // If the "user" argument is missing, Gson returns null for the null string, currentUser
        // stays empty and loadData makes no request.
        viewModel?.currentUser?.also { user ->
            user.value = Gson().fromJson(arguments?.getString("user"), KIOUser::class.java)
        }

        loadData()

        // The observer is attached after the request starts, but LiveData hands its latest value
        // to a newly active observer, so a result set earlier is not lost.
        viewModel?.currentGoal?.observe(viewLifecycleOwner) { goal ->  setData(goal) }
    }

    fun loadData() {
        // With no uuid, no request is made and the screen keeps its layout defaults.
        viewModel?.currentUser?.value?.uuid?.also { uuid ->

            ApiClient.viewGoal(uuid, object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    try {
                        // asJsonObject or parsing can throw for an unexpected body; that is only
                        // logged and currentGoal keeps its previous value.
                        viewModel?.currentGoal?.value = Gson().fromJson(response?.data?.asJsonObject, KIOGoal::class.java)
                    } catch (e: Exception) {e.printStackTrace()}
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    // Only a message containing "not found" (in any case) counts as having no
                    // goal; setting null makes setData show the create button, while any other
                    // failure shows the message and leaves the screen as is.
                    if (message?.contains("not found", ignoreCase = true) == true) {
                        // no goal means success
                        viewModel?.currentGoal?.value = null
                    } else {
                        activity?.also {act ->
                            Extensions.showFailureMessage(act, message)
                        }
                    }
                }
            })

        }
    }

    /**
     * A null goal switches to the create button. Otherwise the goal view is filled and shown, and
     * the edit and delete listeners are set again on every call, replacing earlier ones.
     */
    fun setData(goal: KIOGoal?) {
        goal?.also { g ->

            binding.goalTitleTextView.text = g.name ?: ""
            // Null or empty notes hide both the text and its separator, so no blank section is
            // left.
            if (g.notes.isNullOrEmpty()) {
                binding.notesSeparatorView.visibility = View.GONE
                binding.notesTextView.visibility = View.GONE
            } else {
                binding.notesTextView.text = g.notes ?: ""
                binding.notesSeparatorView.visibility = View.VISIBLE
                binding.notesTextView.visibility = View.VISIBLE
            }
            try {
                // A missing date, or a conversion that throws and is logged, leaves the date
                // view's existing text unchanged.
                g.date_utc?.also { unixTime ->
                    val dateTime = DateTimeUtils.convertUnixTimestampToLocalDateTime(unixTime.toLong())
                    // Formatted in UTC with the same pattern the view model uses for the edit
                    // form's date field.
                    binding.dateTextView.text = DateTimeUtils.formatDateTimeWithZone(dateTime, "dd MMM, yyyy", DateTimeZone.UTC)
                }
            } catch (e: Exception) {e.printStackTrace()}

            binding.goalView.visibility = View.VISIBLE
            binding.createGoalButton.visibility = View.GONE

            binding.deleteButton.setOnClickListener {
                deleteGoalPressed()
            }
            binding.editButton.setOnClickListener {
                editGoalPressed()
            }

        } ?: run {
            showCreateGoal()
        }
    }

    private fun showCreateGoal() {
        binding.goalView.visibility = View.GONE
        binding.createGoalButton.visibility = View.VISIBLE
        binding.createGoalButton.setOnClickListener {
            createGoalPressed()
        }
    }

    private fun createGoalPressed() {
        openEditGoal(null)
    }

    private fun editGoalPressed() {
        // Passes the goal held at tap time; if it is null, the bundle carries no goal, the same as
        // create.
        openEditGoal(viewModel?.currentGoal?.value)
    }

    private fun openEditGoal(goal: KIOGoal?) {

        // The user is always sent; the "goal" key is added only when a goal exists, so create
        // sends no goal.
        val bundle = bundleOf(
            "user" to Gson().toJson(viewModel?.currentUser?.value)
        )
        goal?.also { g ->
            bundle.putString("goal", Gson().toJson(g))
        }

        // Navigates with the activity's top-level nav controller; if the context, activity or
        // controller is missing, nothing happens.
        context?.also {
            Extensions.getActivity(it)?.also { act ->
                Extensions.topNavController(act)?.also { nav ->
                    nav.navigateTo(R.id.goalEditFragment, bundle)
                }
            }
        }
    }

    private fun deleteGoalPressed() {
        // Deletion runs only after the user confirms in the dialog; Cancel just dismisses it.
        activity?.also { act ->
            act.showAlert(
                title = "Delete Goal?",
                message = "Once deleted, you will not be able to recover this competition detail!",
                positiveButtonTitle = "Delete",
                positiveCompletion = { _, _ ->
                    deleteGoal()
                },
                negativeButtonTitle = "Cancel",
                negativeCompletion = { dialog, _ ->
                    dialog.dismiss()
                })
        }
    }

    private fun deleteGoal() {
        // Needs the held goal's uuid. On success, clearing currentGoal makes the observer call
        // setData(null), which shows the create button.
        viewModel?.currentGoal?.value?.uuid?.also { uuid ->
            ApiClient.deleteGoal(uuid, object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    viewModel?.currentGoal?.value = null
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    activity?.also { act ->
                        Extensions.showFailureMessage(act, message)
                    }
                }
            })
        }
    }

    /**
     * Sets the header title and back action, and tints the icons and the create button with the
     * accent colour; with no accent colour, the layout's own tints stay.
     */
    fun setTheme() {
        binding.headerView.titleTextView.text = Section.Goal.title

        KIOThemeManager.shared.accentColor()?.also { color ->
            binding.headerView.backButton.imageTintList = ColorStateList.valueOf(color)
            binding.editButton.imageTintList = ColorStateList.valueOf(color)
            binding.deleteButton.imageTintList = ColorStateList.valueOf(color)

            binding.createGoalButton.backgroundTintList = ColorStateList.valueOf(color)
        }

        binding.headerView.backButton.setOnClickListener {
            activity?.onBackPressed()
        }
    }

}
