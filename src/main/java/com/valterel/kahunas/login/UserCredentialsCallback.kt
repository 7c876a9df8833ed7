/*
 * Handles the fingerprint check for one username. On success it logs in through the provider with
 * the password DataManager holds for that username; on error it shows the error message.
 */
package com.valterel.kahunas.login

import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.ra.fingerprint_auth.FingerprintManager

/**
 * After a fingerprint check, logs in with the password stored for that username at its last login.
 */
class UserCredentialsCallback(
    private val username: String,
    private val provider: LoginProvider
) : FingerprintManager.AuthenticationCallback {

    override fun onAuthenticationSuccess() {
        val password = DataManager.shared.getCurrentUserCredentials(username)
        // A null and an empty stored password both mean there is none to log in with.
        if (password.isNullOrEmpty()) {
            Extensions.showFailureMessage(provider.controller, "Log in with your password once to use your fingerprint")
        } else {
            provider.login(username, password)
        }
    }

    override fun onAuthenticationError(errorCode: Int, errorMessage: CharSequence?) {
        Extensions.showFailureMessage(provider.controller, errorMessage?.toString())
    }
}
