/*
 * Drives the profile screen's behavior: creating it builds the presenter, attaches click handlers
 * for back, logout and support, and reloads the user to fill both pages. Logout goes through a
 * confirmation alert; on confirm it signs out of Google first when a Google account is signed in,
 * then logs out of the app and closes the dialog.
 */
package com.valterel.kahunas.profile

import android.app.Activity
import android.content.DialogInterface
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import io.gleap.Gleap

class ProfileProvider(var controller: ProfileFragment, var viewModel: ProfileViewModel) {

    private val presenter = ProfilePresenter(controller)

    init {
        initTargets()
        loadData()
    }

    private fun initTargets() {
        controller.binding.headerView.backButton.setOnClickListener {
            controller.activity?.onBackPressed()
        }

        controller.binding.logoutButton.setOnClickListener {
            askLogout()
        }

        controller.binding.supportButton.setOnClickListener {
            Gleap.getInstance().open()
        }
    }

    private fun loadData() {
        // Both pages are refreshed from the callback, so they show the reloaded user; they are the
        // presenter's fields, the same instances its pager displays.
        KIOUser.reloadUser {
            presenter.details.setUser()
            presenter.settings.setData()
        }
    }



    private fun askLogout() {

        // Without a context there is no activity to show the alert on, so the tap does nothing.
        val activity = controller.context?.getActivity() ?: return
        val provider = this

        val positiveAction = DialogInterface.OnClickListener { dialog, _ ->
            val activity = controller.activity as? Activity
            // Keeps the app logout from running twice: with a Google account it runs only from the
            // sign-out success listener, so if that sign-out does not succeed, no app logout
            // happens.
            var isGoogleLogout = false
            activity?.let { activity ->
                // A Google session is signed out first; the app logout follows once that succeeds.
                val account = GoogleSignIn.getLastSignedInAccount(activity)
                if (account != null) {
                    isGoogleLogout = true

                    GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut().addOnSuccessListener {
                        provider.logOut(dialog, activity)
                    }

                }
                if (!isGoogleLogout) {
                    provider.logOut(dialog, activity)
                }
            }
        }

        val negativeAction = DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        }

        activity.showAlert(
            title = "Logout",
            message = "Are you sure you want to logout?",
            positiveActionName = "Logout",
            positiveAction = positiveAction,
            negativeAction = negativeAction,
            negativeActionName = "Cancel",
        )
    }

    /**
     * Runs the app-wide logout with this activity, then dismisses the confirmation dialog.
     */
    fun logOut(dialog: DialogInterface, activity: Activity) {
        Extensions.logoutAndMoveToLogin(activity)
        dialog.dismiss()
    }

}
