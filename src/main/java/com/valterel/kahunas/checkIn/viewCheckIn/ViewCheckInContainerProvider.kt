/*
 * Drives a screen that pages through a client's check-ins and links to that client's profile and
 * chat. The view model holds the check-in list, the selected check-in and the viewed user. Network
 * callbacks write into those LiveData values, and observers registered in initTargets hand them to
 * the presenter to build pages and the user header. Edit, delete and complete act on a pager
 * index, and completing asks for confirmation first. The chat button is shown or hidden by
 * comparing the viewed user's assignee with the logged-in user.
 */
package com.valterel.kahunas.checkIn.viewCheckIn

import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.valterel.kahunas.R
import com.valterel.kahunas.chat.newChat.activity.MessageListActivity
import com.valterel.kahunas.coach.clientView.ClientViewActivity
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.model.KIOCheckIn
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson
import io.getstream.chat.android.client.ChatClient
import io.getstream.result.Result

/**
 * Every setup step runs in init, so the fragment's binding and view lifecycle owner must already
 * exist when this is constructed.
 */
class ViewCheckInContainerProvider(var controller: ViewCheckInContainerFragment, var viewModel: ViewCheckInContainerViewModel) {

    private var presenter: ViewCheckInContainerPresenter? = null

    init {
        // The presenter is created before initTargets because the user view click handler and the
        // list observer both go through it.
        presenter = ViewCheckInContainerPresenter(controller)
        initTargets()

        // Skips the request when the view model already holds a non-empty list.
        if(viewModel.clientsCheckIns.value.isNullOrEmpty()) { loadData() }
        // Fetches the viewed user only when none is held and the logged-in user is known and not a
        // client; a null logged-in user also skips the fetch.
        if(viewModel.currentUser.value == null && DataManager.shared.getCurrentUser()?.isClient == false) {
            getUser()
        }

        // Sets visibility from whatever user is held now; getUser repeats this once its response
        // arrives.
        checkAndHideChatBtn()
    }

    private fun initTargets() {
        controller.binding.headerView.backBtn.setOnClickListener { controller.activity?.onBackPressed() }

        // Fires on every new list, including the one loadData writes, and rebuilds the pager each
        // time.
        viewModel.clientsCheckIns.observe(controller.viewLifecycleOwner) {
            var index = 0
            it?.let {
                // Reopens the pager on the check-in already selected. If it is absent from the new
                // list, the first page is shown.
                index = it.indexOfFirst { it.uuid == viewModel.currentCheckIn.value?.uuid }.coerceAtLeast(0)
            }
            // An empty list leaves the existing pages in place.
            if (it?.isEmpty() != true) {
                presenter?.setupPages(it, index, viewModel.isQnA)
            }
        }

        // A null user leaves the presenter's header unchanged.
        viewModel.currentUser.observe(controller.viewLifecycleOwner) { user ->
            if(user != null) {
                presenter?.setUser(user)
            }
        }

        presenter?.userView?.apply {
            setOnClickListener {
                val user = viewModel.currentUser.value
                if(user != null) {
                    controller.context?.let { context ->
                        ClientViewActivity.start(context, user)
                    }
                }
            }
        }

        // Two chat paths chosen by DataManager.useNewChat: a chat SDK channel opened in
        // MessageListActivity, or the in-app chat fragment receiving the user as JSON.
        controller.binding.chatButton.setOnClickListener { view ->
            if (DataManager.useNewChat) {
                val channelClient = ChatClient.instance().channel("messaging", "")
                // Pressing the button before the user has loaded, or for a user with no coach,
                // does nothing.
                val userUuid = viewModel.currentUser.value?.uuid ?: return@setOnClickListener
                val coachUuid = viewModel.currentUser.value?.coach_uuid ?: return@setOnClickListener
                // The channel's members are the viewed user and their coach; success opens the
                // message list for the returned channel id.
                channelClient.create(listOf(userUuid, coachUuid), mapOf())
                    .enqueue { result ->
                        if (result is Result.Success) {
                            val channel = result.getOrThrow()
                            controller.requireActivity().let { activity ->
                                activity.startActivity(MessageListActivity.createIntent(activity, channel.cid, viewModel.currentUser.value?.uuid ?: ""))
                            }
                        } else {
                            Log.e("error", "Something wen wrong when creating the channel")
                        }
                    }
            } else {
                view.context?.let { context ->
                    context.getActivity()?.topNavController()?.run {
                        navigateTo(R.id.chatFragment, bundleOf(
                            "user" to Gson().toJson(viewModel.currentUser.value)
                        ))
                    }

                }
            }
        }
    }

    fun loadData() {
        // In Q&A mode only the selected check-in is shown, as a single page, with no network call.
        if(viewModel.isQnA) {
            viewModel.currentCheckIn.value?.let {
                presenter?.setupPages(arrayListOf(it), 0, viewModel.isQnA)
            }
            return
        }

        // The selected check-in's owner wins over the viewed user; with neither set, nothing is
        // loaded.
        val userUUID = viewModel.currentCheckIn.value?.user_uuid
            ?: viewModel.currentUser.value?.uuid

        userUUID?.let {
            // Only page 1 of the client's check-ins is requested.
            ApiClient.clientCheckIns(it, 1, object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    try {
                        val gson = Gson()
                        val checkins = gson.fromJson(response?.data?.asJsonArray, Array<KIOCheckIn>::class.java)
                        // Drafts (is_draft == 1) are dropped. A parse error is printed and leaves
                        // the list as it was.
                        viewModel.clientsCheckIns.value = ArrayList(checkins.filter { it.is_draft != 1 })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    // Failure messages containing "found", in any case, are not shown. For
                    // example, "Not Found" stays silent, while "Timeout" is shown.
                    if(!(message ?: "").contains("found", true)) {
                        controller.activity?.let {
                            Extensions.showFailureMessage(it, message)
                        }
                    }
                }
            })
        }
    }

    fun getUser() {
        // Resolved the same way as loadData: the check-in's owner first, then the held user.
        val userID = viewModel.currentCheckIn.value?.user_uuid
            ?: viewModel.currentUser.value?.uuid

        userID?.let {
            ApiClient.client(it, object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    val gson = Gson()
                    val user = gson.fromJson(
                        response?.data?.asJsonObject,
                        KIOUser::class.java
                    )

                    // Fills a missing uuid from the id the request was made with, so chat and
                    // profile actions have one.
                    user.uuid = user.uuid ?: viewModel.currentCheckIn.value?.user_uuid ?: viewModel.currentUser.value?.uuid

                    viewModel.currentUser.value = user

                    checkAndHideChatBtn()
                }

                // A failure leaves the user null, so the chat and profile actions stay inert.
                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {

                }
            })
        }
    }

    fun editCheckIn() {

        // The check-in on the pager's current page, as Delete and Complete take it.
        val checkIn = viewModel.clientsCheckIns.value?.getOrNull(controller.binding.viewPager.currentItem) ?: viewModel.currentCheckIn.value
        val bundle = Bundle().apply {
            // Without a date, only the uuid is passed.
            putString("edit_checkin_uuid", checkIn?.uuid)
            (checkIn?.date_utc)?.let { putLong("edit_checkin_time", it) }
        }
        controller.context?.let { context ->
            context.getActivity()?.topNavController()?.run {
                navigateTo(R.id.fillCheckInFragment, bundle)
            }
        }
    }

    /**
     * On success the screen is closed via back navigation rather than refreshed.
     */
    fun deleteCheckInAt(index: Int) {
        // Make sure for index to be valid
        if ((viewModel.clientsCheckIns.value?.size ?: 0) > index) {
            val checkIn = viewModel.clientsCheckIns.value?.get(index)
            (checkIn?.id ?: checkIn?.uuid)?.let { id ->
                ApiClient.deleteCheckIn(id, object : ApiHelper.ApiRequestCallback {
                    override fun onResponse(response: ApiResponse?) {
                        controller.activity?.onBackPressed()
                    }

                    override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                        controller.activity?.let {
                            Extensions.showFailureMessage(it, message)
                        }
                    }
                })
            }
        }
    }

    fun completeCheckInPressedAt(index: Int) {
        // Make sure for index to be valid
        if ((viewModel.clientsCheckIns.value?.size ?: 0) > index) {
            val checkIn = viewModel.clientsCheckIns.value?.get(index)
            // No dialog is shown for a check-in without a uuid, since completion needs one.
            if (checkIn?.uuid != null) {
                controller.activity?.let {
                    it.showAlert("", "Complete this Check In?", "Complete",
                        { dialog, which ->
                            completeCheckIndAt(index)
                            dialog.dismiss() }, "Cancel",
                        { dialog, which -> dialog.dismiss() })
                }
            }
        }
    }

    /**
     * Performs the completion with no confirmation; completeCheckInPressedAt is the confirming
     * entry point.
     */
    fun completeCheckIndAt(index: Int) {
        // Make sure for index to be valid
        if ((viewModel.clientsCheckIns.value?.size ?: 0) > index) {
            val checkIn = viewModel.clientsCheckIns.value?.get(index)
            checkIn?.let {
                val uuid = it.uuid
                uuid?.let { uuid ->
                    ApiClient.completeCheckIn(uuid, object : ApiHelper.ApiRequestCallback {
                        // The local list is not updated after success; only a dialog is shown.
                        override fun onResponse(response: ApiResponse?) {
                            controller.activity?.let {
                                it.showAlert("Completed", "Client check in details status change successfully.", "Ok",
                                    { dialog, _ ->
                                        dialog.dismiss() }
                                )
                            }
                        }

                        override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                            controller.activity?.let {
                                Extensions.showFailureMessage(it, message)
                            }
                        }
                    })
                }

            }
        }
    }

    private fun checkAndHideChatBtn() {
        // Hidden only when the viewed user is assigned to someone other than the logged-in user.
        // For example, assign_to "a" with logged-in uuid "b" hides the button, while an empty or
        // null assign_to shows it.
        if (viewModel.currentUser.value?.assign_to.isNullOrEmpty() == false &&
            viewModel.currentUser.value?.assign_to != DataManager.shared.getCurrentUser()?.uuid
        ) {
            controller.binding.chatButton.isVisible = false

        } else {
            controller.binding.chatButton.isVisible = true

        }
    }

}
