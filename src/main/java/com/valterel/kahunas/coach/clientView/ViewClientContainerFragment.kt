/*
 * Shows one client to a coach as two swipeable tabs, a dashboard and a data tab, under a header
 * with a back button and an options menu. onViewCreated parses the "user" JSON argument into the
 * view model and hands the same arguments to both tab fragments before initUI builds the pager,
 * tabs and popup menu. Menu picks either route to plan-selection screens through the activity's
 * top navigation controller or start the view-as-client session. Back presses from the header
 * button or the system go through handleBackPressed. That handler is registered with the platform
 * dispatcher on API 33+ and with the AndroidX dispatcher below, and the platform one is
 * unregistered in onDestroyView.
 */
package com.valterel.kahunas.coach.clientView

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.PopupMenu
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.chat.newChat.activity.MessageListActivity
import com.valterel.kahunas.client.ClientActivity
import com.valterel.kahunas.coach.clientView.dashboard.ViewClientFragment
import com.valterel.kahunas.coach.clientView.data.ClientDataTabFragment
import com.valterel.kahunas.databinding.ViewClientContainerFragmentBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.uiUtils.Section
import com.valterel.kahunas.workout.alternatePlans.AlternateWorkoutPlansViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import java.io.Serializable

class ViewClientContainerFragment :
    BaseFragment<ViewClientContainerFragmentBinding>(ViewClientContainerFragmentBinding::inflate) {

    /**
     * Scoped to this fragment; holds the parsed client that navigateToSelect and switchToClient
     * read.
     */
    private var viewModel: ViewClientContainerViewModel? = null
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager2? = null
    var menuButton: ImageButton? = null
    /**
     * Kept so onDestroyView can unregister the same callback instance; only assigned on API 33 and
     * above.
     */
    private var backInvokedCallback: OnBackInvokedCallback? = null

    /**
     * Both tab fragments are created with the container and returned as is by the pager adapter,
     * so they carry the arguments assigned in onViewCreated.
     */
    var dashboardFragment = ViewClientFragment()
    var dataFragment = ClientDataTabFragment()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(ViewClientContainerViewModel::class.java)
        // Gson returns null for a null string, so with no "user" argument the current user stays
        // null and switchToClient does nothing.
        viewModel?.currentUser?.value =
            Gson().fromJson(arguments?.getString("user"), KIOUser::class.java)
        // Sharing this fragment's arguments lets each tab read the same "user" string itself; this
        // happens before initUI hands the fragments to the pager.
        dashboardFragment.arguments = this.arguments
        dataFragment.arguments = this.arguments

        initUI()
        setTheme()
        registerBackPressed()
    }

    override fun onDestroyView() {
        // Mirrors registerBackPressed: the platform dispatcher belongs to the activity and
        // outlives this view, so the callback is removed here to stop it calling handleBackPressed
        // afterwards.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            backInvokedCallback?.let { activity?.onBackInvokedDispatcher?.unregisterOnBackInvokedCallback(it) }
        }
        backInvokedCallback = null
        super.onDestroyView()
    }

    private fun initUI() {
        binding.headerView.titleTextView.setText(R.string.client)

        menuButton = binding.menuButton
        // The popup is rebuilt on each tap; the item ids 1 to 5 are what the click handler below
        // switches on.
        menuButton?.setOnClickListener { view ->
            val popup = PopupMenu(context, view)
            popup.menu.add(0, 1, 1, "Change Workout Program")
            popup.menu.add(0, 2, 2, "Change Nutrition Plan")
            popup.menu.add(0, 3, 3, "Change Supplement Plan")
            popup.menu.add(0, 4, 4, "Change Check In Form")
            popup.menu.add(0, 5, 5, "Switch to Client")

            if (!DataManager.useOldAPINutrition) {
                popup.menu.getItem(1)?.title = "Change Nutrition Plan"
            }

            // Id 5 starts the view-as-client session, id 1 opens a workout-plan screen, and every
            // other id goes to the generic plans list; returning true marks the click as handled.
            popup.setOnMenuItemClickListener { item ->
                if (item.itemId == 5) {
                    // Switch to Client
                    switchToClient()
                } else if (item.itemId == 1) {
                    // Item 1 sends the client from the dashboard tab's view model, as a JSON
                    // string under "user", to one of two workout-plan screens chosen by
                    // DataManager.useOldApi.
                    val args = Bundle()
                    args.putSerializable(
                        "user",
                        Gson().toJson(dashboardFragment.viewModel.currentUser.value) as Serializable?
                    )
                    if (DataManager.useOldApi) {
                        AlternateWorkoutPlansViewModel.plansList = null
                        val activity = context?.let { it.getActivity() }
                        activity?.let { _activity ->
                            val navController = _activity.topNavController()
                            navController?.let {
                                it.navigateTo(
                                    R.id.alternateWorkoutPlansFragment,
                                    args
                                )
                            }
                        }
                    } else {
                        val activity = context?.let { it.getActivity() }
                        activity?.let { _activity ->
                            val navController = _activity.topNavController()
                            navController?.let {
                                it.navigateTo(
                                    R.id.action_viewClientFragment_to_alternateWorkoutPlansFragmentNew,
                                    args
                                )
                            }
                        }
                    }
                } else {
                    // Maps the remaining ids to sections: for example, item 3 gives
                    // Section.SupplementPlans and item 4 gives Section.CheckIns.
                    val section = when (item.itemId) {
                        1 -> Section.WorkoutPlans
                        2 -> Section.DietPlans
                        3 -> Section.SupplementPlans
                        4 -> Section.CheckIns
                        else -> Section.WorkoutPlans
                    }
                    navigateToSelect(section)
                }
                true
            }

            popup.show()
        }

        tabLayout = binding.tabLayout
        viewPager = binding.viewPagerClient

        viewPager?.let {
            // The adapter returns the two pre-built fragment fields rather than new instances;
            // with getItemCount fixed at 2, only positions 0 and 1 are requested.
            it.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount(): Int = 2

                override fun createFragment(position: Int): Fragment {
                    return when (position) {
                        0 -> dashboardFragment
                        1 -> dataFragment
                        else -> Fragment()
                    }
                }
            }
        }

        // The mediator names tab 0 "Dashboard" and tab 1 "Data" and keeps tabs and pager in step
        // once attach() runs.
        tabLayout?.let { tabLayout ->
            viewPager?.let { viewPager ->
                TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                    tab.text = when (position) {
                        0 -> "Dashboard"
                        1 -> "Data"
                        else -> ""
                    }
                    this.viewPager?.setCurrentItem(tab.position, true)
                }.attach()
            }
        }

        // setTheme also runs from onViewCreated; repeating it is harmless because it only
        // reapplies tints and the back-button listener.
        setTheme()
    }

    fun setTheme() {
        // Tints are applied only when the theme manager yields an accent color; the later
        // setTabTextColors call, using the color resolved from resources, replaces the earlier
        // one.
        KIOThemeManager.shared.accentColor()?.let { color ->
            binding.headerView.backButton.imageTintList = ColorStateList.valueOf(color)
            menuButton?.imageTintList = ColorStateList.valueOf(color)
            tabLayout?.setTabTextColors(R.color.SecondaryTextColor, color)
            context?.resources?.let { resources ->
                val secondaryTextColor =
                    resources.getColor(R.color.SecondaryTextColor, context?.theme)
                tabLayout?.setTabTextColors(secondaryTextColor, color)
            }
            tabLayout?.setSelectedTabIndicatorColor(color)
        }
        // Wired outside the accent-color block so the header back button works even without a
        // theme color.
        binding.headerView.backButton.setOnClickListener {
            handleBackPressed()
        }
    }

    /**
     * Passes the section and the client, as JSON under "assignToUser", to the plans list; Gson
     * writes the text null when no user is set.
     */
    private fun navigateToSelect(section: Section) {
        val args = Bundle()
        args.putSerializable("plansSection", section)
        args.putSerializable("assignToUser", Gson().toJson(viewModel?.currentUser?.value))
        val activity = context?.let { it.getActivity() }
        activity?.let { _activity ->
            val navController = _activity.topNavController()
            navController?.let {
                it.navigateTo(
                    R.id.action_viewClientFragment_to_plansListFragment,
                    args
                )
            }
        }
    }

    private fun switchToClient() {
        // Acts only when a current user exists; a non-null error from the session start is shown,
        // otherwise ClientActivity is opened.
        viewModel?.currentUser?.value?.let { user ->
            DataManager.shared.startViewAsClient(user) { error ->
                if (error != null) {
                    activity?.showFailureMessage(error)
                } else {
                    val intent = Intent(activity, ClientActivity::class.java)
                    activity?.startActivity(intent)
                }
            }
        }
    }

    private fun handleBackPressed() {
        // When new chat is on and "back_only" is not true, back opens the chat channel named by
        // "cid", using "uuid" or an empty string. With no cid, or in every other case, the
        // activity's normal back handling runs.
        if (DataManager.useNewChat && arguments?.getBoolean("back_only") != true) {
            arguments?.getString("cid")?.let { cid ->
                startActivity(
                    MessageListActivity.createIntent(
                        requireActivity(),
                        cid,
                        arguments?.getString("uuid") ?: ""
                    )
                )
            } ?: run {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        } else {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun registerBackPressed() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above the platform dispatcher gets the callback at default priority,
            // and it stays registered until onDestroyView removes it.
            val callback = OnBackInvokedCallback { handleBackPressed() }
            backInvokedCallback = callback
            requireActivity().onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                callback
            )
        } else {
            // Below API 33 the callback is tied to viewLifecycleOwner, so it goes away with the
            // view. It disables itself first, so the dispatcher call inside handleBackPressed
            // reaches the next handler instead of looping back here.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEnabled) {
                        isEnabled = false
                        handleBackPressed()
                    }
                }
            })
        }
    }
}
