/*
 * Shows one logged cardio session that arrives as a serialized fragment argument, with back, edit
 * and delete actions in the header. onViewCreated tints the header, wires the popup menu and back
 * button, then calls setData when the argument is a KIOLoggedCardio; setData fills either the
 * steady-state or the interval layout. Edit forwards the same argument to the log-cardio screen.
 * Delete asks for confirmation, copies the argument into the loggedCardio field, and then calls
 * deleteLoggedCardio, which clears the workout screen cache and pops back on success.
 */
package com.valterel.kahunas.logWorkout.logCardio

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentViewLoggedCardioBinding
import com.valterel.kahunas.logWorkout.LogWorkoutViewModel
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOLoggedCardio
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import kotlin.math.floor
import kotlin.math.roundToInt

class ViewLoggedCardioFragment : BaseFragment<FragmentViewLoggedCardioBinding>(FragmentViewLoggedCardioBinding::inflate) {
    companion object {
        /**
         * The edit action reuses this key when it forwards the item, so the log-cardio screen
         * reads the cardio under the same name.
         */
        const val ARG_LOGGED_CARDIO = "item_cardio"

        /**
         * putSerializable only accepts Serializable values, so KIOLoggedCardio must be
         * Serializable for this to compile.
         */
        fun newInstance(item: KIOLoggedCardio): ViewLoggedCardioFragment {
            val fragment = ViewLoggedCardioFragment()
            val args = Bundle()
            args.putSerializable(ARG_LOGGED_CARDIO, item)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set only in the delete confirmation callback; deleteLoggedCardio reads this field, not the
     * arguments, and does nothing while it is null.
     */
    private var loggedCardio: KIOLoggedCardio? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        setTheme()

        // Setup dot menu
        binding.headerView.dotMenu?.let { dotmenu ->
            dotmenu.visibility = View.VISIBLE
            dotmenu.setOnClickListener {
                // A new popup is built on every tap; the item ids 1 and 2 must match the branches
                // of the when below.
                val popupMenu = PopupMenu(requireContext(), binding.headerView.dotMenu)
                popupMenu.menu.add(Menu.NONE, 1, 1, "Edit")
                popupMenu.menu.add(Menu.NONE, 2, 2, "Delete")
                popupMenu.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        1 -> {
                            // The argument is forwarded as is, without a type check, so a missing
                            // argument reaches the log-cardio screen as null.
                            val loggedCardio = arguments?.getSerializable(ViewLoggedCardioFragment.ARG_LOGGED_CARDIO)
                            val bundle = Bundle()
                            bundle.putSerializable(ViewLoggedCardioFragment.ARG_LOGGED_CARDIO, loggedCardio)

                            // Returns true even when no activity or nav controller is found, so
                            // the tap counts as handled but nothing happens.
                            val activity = context?.let { Extensions.getActivity(it) } ?: return@setOnMenuItemClickListener true
                            val navController = activity.topNavController() ?: return@setOnMenuItemClickListener true
                            navController.navigateTo(R.id.action_viewLoggedCardioFragment_to_logCardioFragment, bundle, false)
                        }
                        2 -> {
                            requireActivity().showAlert("", "Delete cardio log?",
                                "Delete",
                                { dialog, _ ->
                                    this.loggedCardio = requireArguments().getSerializable(ViewLoggedCardioFragment.ARG_LOGGED_CARDIO) as KIOLoggedCardio
                                    // The field must be assigned before this call, because
                                    // deleteLoggedCardio returns at once while loggedCardio is
                                    // null.
                                    deleteLoggedCardio()
                                    dialog.dismiss()
                                },
                                "Cancel",
                                { dialog, _ ->
                                    dialog.dismiss()
                                })
                        }
                    }
                    // Every menu item click is reported as consumed, including the ids that match
                    // no branch.
                    true
                }
                popupMenu.show()
            }
        }

        // Pops the top-level nav controller rather than this fragment's own; if the context or
        // controller is missing, the tap does nothing.
        binding.headerView.backButton?.setOnClickListener {
            val activity = context?.let { Extensions.getActivity(it) } ?: return@setOnClickListener
            val navController = activity.topNavController() ?: return@setOnClickListener
            navController.popBackStack()
        }

        val loggedCardio = arguments?.getSerializable(ViewLoggedCardioFragment.ARG_LOGGED_CARDIO)
        // When the argument is absent or of another type, setData is skipped and the views keep
        // their layout defaults.
        if (loggedCardio is KIOLoggedCardio) {
            setData(loggedCardio)
        }
    }

    /**
     * When the theme has no accent colour, all three views keep their default tints.
     */
    private fun setTheme () {
        val accentColour = KIOThemeManager.shared.accentColor()
        accentColour?.let { color ->
            binding.headerView.backButton?.imageTintList = ColorStateList.valueOf(color)
            binding.headerView.dotMenu?.imageTintList = ColorStateList.valueOf(color)
            binding.progressBar?.indeterminateTintList = ColorStateList.valueOf(color)
        }
    }

    fun setData(item: KIOLoggedCardio) {
        binding.headerView.titleTextView?.text = item.cardio_label ?: ""
        // A null date leaves the time text empty.
        binding.timeTextView?.text = item.dateUtc?.let {
            DateTimeUtils.formatDateTime(it, "d MMM, yyyy HH:mm")
        }

        if (!item.note.isNullOrEmpty()) {
            binding.notesTextView.text = item.note ?: ""
            binding.notesView.visibility = View.VISIBLE
        } else {
            binding.notesView.visibility = View.GONE
        }

        // Only the string "1" selects steady state; any other value, including null, shows the
        // interval layout.
        if (item.cardio_type == "1") {
            binding.typeTextView?.text = "Steady State"
            binding.lissView.visibility = View.VISIBLE
            binding.hiitView.visibility = View.GONE

            // A stored "0" is treated the same as null or empty, so the heart-rate row is hidden.
            if (!item.steady_heart_rate.isNullOrEmpty() && item.steady_heart_rate != "0") {
                binding.lissHeartRateView.visibility = View.VISIBLE
                binding.lissHeartRateText.text = item.steady_heart_rate ?: ""
            } else {
                binding.lissHeartRateView.visibility = View.GONE
            }

            // Minutes are shown as the raw string, without the zero-hiding that setTime applies to
            // interval times.
            binding.lissTimeText.text = item.steady_time_minutes ?: ""

            if (!item.steady_kcal_burn.isNullOrEmpty() && item.steady_kcal_burn != "0") {
                binding.caloriesView.visibility = View.VISIBLE
                binding.caloriesText.text = item.steady_kcal_burn ?: ""
            } else {
                binding.caloriesView.visibility = View.GONE
            }

        } else {
            binding.typeTextView?.text = "Interval Training"
            binding.lissView.visibility = View.GONE
            binding.hiitView.visibility = View.VISIBLE

            binding.hiitRoundsText.text = item.interval_number_of_rounds ?: ""
            binding.hiitRestHeartRateText.text = item.interval_rest_heart_rate ?: ""
            binding.hiitActiveHeartRateText.text = item.interval_intense_heart_rate ?: ""

            // Null or non-numeric parts become 0; for example, 1 minute and 30 seconds gives a
            // total rest of 90 seconds.
            val restSeconds = item.interval_rest_time_seconds?.toIntOrNull() ?: 0
            val restMinutes = item.interval_rest_time_minutes?.toIntOrNull() ?: 0
            val totalRestTime = restSeconds + (restMinutes * 60)
            setTime(restMinutes, binding.hiitRestTimeMinText, binding.hiitRestTimeMinUnitText)
            setTime(restSeconds, binding.hiitRestTimeSecText, binding.hiitRestTimeSecUnitText)

            val activeSeconds = item.interval_intense_time_seconds?.toIntOrNull() ?: 0
            val activeMinutes = item.interval_intense_time_minutes?.toIntOrNull() ?: 0
            val totalActiveTime = activeSeconds + (activeMinutes * 60)
            setTime(activeMinutes, binding.hiitActiveTimeMinText, binding.hiitActiveTimeMinUnitText)
            setTime(activeSeconds, binding.hiitActiveTimeSecText, binding.hiitActiveTimeSecUnitText)

            val numberOfRounds = item.interval_number_of_rounds?.toIntOrNull() ?: 0
            // Rounds times the seconds per round; for example, 3 rounds of 45 s active and 60 s
            // rest give 315 s, which is 5 min 15 s. With 8 rounds of 20 s and 40 s the total is
            // 480 s, so setTime hides the zero seconds.
            val totalTime = numberOfRounds * (totalActiveTime + totalRestTime)
            val totalMinutes = floor(totalTime.toFloat() / 60).roundToInt()
            val totalSeconds = totalTime % 60
            setTime(totalMinutes, binding.hiitTotalTimeMinText, binding.hiitTotalTimeMinUnitText)
            setTime(totalSeconds, binding.hiitTotalTimeSecText, binding.hiitTotalTimeSecUnitText)

            // caloriesView is shared by both branches, so each branch must set its visibility
            // itself.
            if (!item.interval_kcal_burn.isNullOrEmpty() && item.interval_kcal_burn != "0") {
                binding.caloriesView.visibility = View.VISIBLE
                binding.caloriesText.text = item.interval_kcal_burn ?: ""
            } else {
                binding.caloriesView.visibility = View.GONE
            }
        }
    }

    /**
     * Sends the full record, not just its uuid. The progress bar stays visible until one of the
     * callbacks hides it.
     */
    private fun deleteLoggedCardio() {
        val loggedCardio = this.loggedCardio ?: return
        binding.progressBar?.visibility = View.VISIBLE

        // The calorie field is chosen by type: a null cardio_type fails the comparison with 1, so
        // interval_kcal_burn is sent.
        val kcalBurn = if (loggedCardio.cardio_type?.toInt() == 1) {
            loggedCardio.steady_kcal_burn
        } else {
            loggedCardio.interval_kcal_burn
        }

        // Fields for the other cardio type are sent too. toString on a null value gives "null",
        // which toIntOrNull turns into 0.
        ApiClient.deleteLogCardio(
            loggedCardio.uuid,
            loggedCardio.cardio_type?.toIntOrNull() ?: 0,
            loggedCardio.cardio_label?: "",
            loggedCardio.note ?: "",
            kcalBurn ?: "",

            // Steady state fields (LISS)
            loggedCardio.steady_heart_rate.toString().toIntOrNull() ?: 0,
            loggedCardio.steady_time_minutes.toString().toIntOrNull() ?: 0,

            // Interval training fields (HIIT)
            loggedCardio.interval_number_of_rounds.toString().toIntOrNull() ?: 0,
            loggedCardio.interval_rest_heart_rate.toString().toIntOrNull() ?: 0,
            loggedCardio.interval_rest_time_minutes.toString().toIntOrNull() ?: 0,
            loggedCardio.interval_rest_time_seconds.toString().toIntOrNull() ?: 0,
            loggedCardio.interval_intense_heart_rate.toString().toIntOrNull() ?: 0,
            loggedCardio.interval_intense_time_minutes.toString().toIntOrNull() ?: 0,
            loggedCardio.interval_intense_time_seconds.toString().toIntOrNull() ?: 0,

            object : ApiHelper.ApiRequestCallback {
                // The screen cache is cleared before navigating, so the log-workout screens do not
                // keep showing the deleted entry. If the fragment is detached, the method returns
                // after that without navigating.
                override fun onResponse(response: ApiResponse) {
                    binding.progressBar?.visibility = View.GONE
                    LogWorkoutViewModel.clearScreenCache()
                    val activity = context?.let { Extensions.getActivity(it) } ?: return
                    val navController = activity.topNavController() ?: return
                    navController.popBackStack()
                }

                // On failure the user stays on this screen with the record still loaded, so delete
                // can be tried again.
                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    binding.progressBar?.visibility = View.GONE
                    activity?.let { Extensions.showFailureMessage(it, message) }
                }
            }
        )
    }

    /**
     * Zero or negative values hide both the number and its unit. A hidden label keeps its old
     * text, which is not updated.
     */
    fun setTime(value: Int, valueLabel: TextView, unitLabel: TextView) {
        if (value > 0) {
            valueLabel.text = value.toString()
            valueLabel.visibility = View.VISIBLE
            unitLabel.visibility = View.VISIBLE
        } else {
            valueLabel.visibility = View.GONE
            unitLabel.visibility = View.GONE
        }
    }
}
