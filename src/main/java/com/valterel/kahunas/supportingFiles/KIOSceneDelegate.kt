package com.valterel.kahunas.supportingFiles

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf

import com.valterel.kahunas.client.ClientActivity
import com.valterel.kahunas.coach.CoachActivity
import com.valterel.kahunas.login.LoginActivity

class KIOSceneDelegate {
    companion object {
        val shared: KIOSceneDelegate by lazy { KIOSceneDelegate() }
    }

    /**
     * Sets the current activity from the provided [currentActivity] based on the stored user role.
     *
     * @param currentActivity The current activity from which the target activity will be launched.
     */
    fun setCurrentActivityFrom(currentActivity: AppCompatActivity) {
        // Coach is checked before client, so a user answering both goes to the coach screen; with
        // no user or no role, login is shown.
        if (DataManager.shared.getCurrentUser()?.isCoach() == true) {
            Extensions.switchToActivity(currentActivity, CoachActivity::class.java)
        } else if (DataManager.shared.getCurrentUser()?.isClient() == true) {
            Extensions.switchToActivity(currentActivity, ClientActivity::class.java)
        } else {
            Extensions.switchToActivity(currentActivity, LoginActivity::class.java)
        }
    }

    /**
     * Tries to open the client activity for the first time from the provided [currentActivity].
     * If the user is a client, it switches to the [ClientActivity] and indicates that it's the first open; otherwise, it switches to the activity specified by [setCurrentActivityFrom].
     *
     * @param currentActivity The current activity from which the target activity will be launched.
     */
    fun tryOpenClientActivityFirstTime(currentActivity: AppCompatActivity) {
        // Only clients receive the first-open flag; everyone else goes through the normal role
        // routing.
        if (DataManager.shared.getCurrentUser()?.isClient() == true) {
            Extensions.switchToActivity(
                currentActivity,
                ClientActivity::class.java,
                bundleOf(("is_first_open_for_current_user" to true)),
                "argument_key"
            )
        } else {
            setCurrentActivityFrom(currentActivity)
        }
    }
}
