package com.valterel.kahunas.coach.clientView.dashboard

import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson

/**
 * Takes the client the API answers for the dashboard: it becomes the view model's user (which
 * redraws the dashboard), and its goal countdown starts.
 */
class LoadDataCallback(private val provider: ViewClientProvider) : ApiHelper.ApiRequestCallback {

    override fun onResponse(response: ApiResponse?) {
        // Hidden first, whether or not the answer can be read.
        provider.presenter?.hideLoadingContainer()
        val user = try {
            Gson().fromJson(response?.data, KIOUser::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return
        provider.viewModel.currentUser.value = user
        provider.saveCoachGoalCountdown(user.goal_countdown, user.goal_title)
    }

    override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
        provider.presenter?.hideLoadingContainer()
        // Nothing is shown once the fragment is no longer in an activity.
        provider.controller.activity?.let { Extensions.showFailureMessage(it, message) }
    }
}
