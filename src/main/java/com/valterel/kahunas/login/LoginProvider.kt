/*
 * Runs the login screen: it wires the presenter's buttons, collects a username and password (or,
 * in dev mode, a UUID with a fixed account), and sends them through ApiClient.login. In dev mode a
 * successful response is accepted directly. Otherwise it goes to checkAppAccess, which matches the
 * user's UUID fields against the theme's owner and coach ids before finishSignIn stores the user.
 * The presenter is created once in init and handles input, loading state and navigation.
 * selectedUserType and ApiClient.BASE_URL are shared state that the dev-mode radio groups change
 * and that is saved after a dev-mode login.
 */
package com.valterel.kahunas.login

import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiClient.BaseUrl
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.ra.fingerprint_auth.FingerprintManager

/**
 * Constructing the provider activates the screen, because init builds the presenter and attaches
 * every listener.
 */
class LoginProvider(val controller: LoginActivity) {
    private var presenter: LoginPresenter? = null
    /**
     * Defaults to "user" and is only persisted after a successful dev-mode login; the login
     * request itself never sends it.
     */
    private var selectedUserType = "user"

    init {
        // The presenter must exist before initTargets runs, since every listener goes through it.
        presenter = LoginPresenter(controller)
        initTargets()
    }

    private fun initTargets() {
        presenter?.apply {
            resetPasswordButton?.setOnClickListener {
                presenter?.openForgotPassword()
            }

            fingerprintButton?.setOnClickListener {
                fingerprintAuth()
            }

            termsButton?.setOnClickListener {
                presenter?.openTerms()
            }

            loginButton?.setOnClickListener {
                loginPressed()
            }
        }

        // Restores the previous dev-mode selection. A saved type of "child-coach", or a server
        // name matching no BaseUrl case, pre-checks nothing and leaves selectedUserType at "user".
        if (DataManager.isDevMode()) {
            when (DataManager.shared.devModeUserType) {
                "user" -> {
                    selectedUserType = "user"
                    controller.devModeBinding?.loginUserTypeClient?.isChecked = true
                }

                "coach" -> {
                    selectedUserType = "coach"
                    controller.devModeBinding?.loginUserTypeCoach?.isChecked = true
                }
            }

            when (DataManager.shared.devModeServer) {
                BaseUrl.PreProduction.name -> {
                    controller.devModeBinding?.loginUserServerPreProd?.isChecked = true
                }

                BaseUrl.Release.name -> {
                    controller.devModeBinding?.loginUserServerProd?.isChecked = true
                }

                BaseUrl.Staging.name -> {
                    controller.devModeBinding?.loginUserServerStaging?.isChecked = true
                }
            }

            // Attached after the pre-checks above, so restoring the saved selection does not fire
            // this listener.
            controller.devModeBinding?.loginUserTypeGroup?.setOnCheckedChangeListener { _, i ->
                when (i) {
                    R.id.login_user_type_client -> {
                        selectedUserType = "user"
                    }

                    R.id.login_user_type_coach -> {
                        selectedUserType = "coach"
                    }

                    R.id.login_user_type_childcoach -> {
                        selectedUserType = "child-coach"
                    }
                }
            }

            // Assigns the global ApiClient.BASE_URL at once, so every later request uses the
            // chosen server; the pre-check above never sets it.
            controller.devModeBinding?.loginUserServerGroup?.setOnCheckedChangeListener { _, i ->
                when (i) {
                    R.id.login_user_server_pre_prod -> {
                        ApiClient.BASE_URL = BaseUrl.PreProduction
                    }

                    R.id.login_user_server_prod -> {
                        ApiClient.BASE_URL = BaseUrl.Release
                    }

                    R.id.login_user_server_staging -> {
                        ApiClient.BASE_URL = BaseUrl.Staging
                    }
                }
            }
        }
    }

    private fun fingerprintAuth() {
        // A typed email takes priority. If the field is empty, the last saved username is used,
        // and if that is empty too, nothing happens.
        if (presenter?.emailEditText?.text?.isNotEmpty() != true) {
            if (DataManager.shared.lastUsername?.isNotEmpty() == true) {
                getUserCredentials(DataManager.shared.lastUsername ?: "")
            }
        } else {
            getUserCredentials(presenter?.emailEditText?.text.toString())
        }
    }

    private fun getUserCredentials(username: String) {
        // The username and this provider are both handed to UserCredentialsCallback, which
        // receives the fingerprint result.
        FingerprintManager.FingerprintBuilder(controller)
            .setTitle_2("Logging in with fingerprint")
            .setNegativeButtonText_2("Cancel")
            .build()
            .authenticate(UserCredentialsCallback(username, this))
    }

    private fun loginPressed() {
        // Dev mode ignores typed credentials: the presenter supplies only a UUID, and loginDevMode
        // signs in with a fixed account.
        if (DataManager.isDevMode()) {
            presenter?.getInputDevMode { uuid ->
                loginDevMode(uuid)
            }
        } else {
            presenter?.getInput { username, password ->
                login(username, password)
            }
        }
    }

    /**
     * devModeUUID is read only in dev mode, where onResponse unwraps it with !!, so dev-mode
     * callers must pass it.
     */
    fun login(username: String, password: String, devModeUUID: String? = null) {
        // Saved before the request, so the username is remembered even when login fails, and
        // fingerprintAuth can fall back to it.
        DataManager.shared.saveLastUsername(username)

        presenter?.showLoading()
        ApiClient.login(username, password, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                presenter?.hideLoading()

                // A null response or null data is treated like any other failure and shows the
                // generic message.
                if (response?.data != null) {
                    if (DataManager.isDevMode()) {
                        // Dev-mode logins skip checkAppAccess. The UUID, type and current server
                        // are saved so initTargets can restore them next time.
                        DataManager.shared.saveDevModeUserUUID(devModeUUID!!)
                        DataManager.shared.saveDevModeUserType(selectedUserType)
                        DataManager.shared.saveDevModeUserServer(ApiClient.BASE_URL.name)

                        finishSignIn(username, password, response.data)
                    } else {
                        try {
                            // The cast requires data to be a JSON object; an array or primitive
                            // throws and lands in the catch, which refuses the sign-in.
                            checkAppAccess(username, password, response.data as JsonObject)
                        } catch (ex: Exception) {
                            // Refuse the sign in when the access check cannot be made
                            Extensions.showFailureMessage(
                                controller,
                                "Unable to login. Please contact support for help"
                            )
                        }
                    }
                } else {
                    Extensions.showFailureMessage(
                        controller,
                        "Unable to login. Please contact support for help"
                    )
                }
            }

            // The server's message is shown as is, even when it is null.
            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                presenter?.hideLoading()
                Extensions.showFailureMessage(
                    controller,
                    message
                )
            }
        })
    }

    private fun loginDevMode(uuid: String) {
        login("dev.user@staff.example", "<dev-mode-password>", uuid)
    }

    fun checkAppAccess(
        username: String,
        password: String,
        userData: JsonObject
    ) {
        presenter?.hideLoading()

        var access = false
        // The username is lowercased first, so these checks ignore case. A debuggable build also
        // bypasses the id match for everyone.
        if (username.lowercase() == "demo.user@sample.example" || username.lowercase().contains("staff.example") || DataManager.isDebuggable()) {
            access = true
        } else {
            val coachId = KIOThemeManager.shared.coachId ?: ""
            val ownerId = KIOThemeManager.shared.ownersId ?: ""

            // Example: ownerId "12" and coachId "34" give "12,34". A uuid of "34" then matches,
            // because contains tests for a substring of the joined string.
            val appAccess = "$ownerId,$coachId"
            var coachUUID = ""
            // An empty coach id, or "0", means no coach restriction, so every user passes.
            if (coachId.isEmpty() || coachId == "0") {
                access = true
            } else {
                // Three fields are tried in order: uuid, parent_coach_uuid, then coach_uuid. Each
                // is checked only if the earlier ones failed to match and the field is present and
                // not JSON null.
                if (userData.has("uuid") && userData["uuid"].isJsonNull == false) {
                    coachUUID = userData["uuid"].asString
                    if (appAccess.contains(coachUUID)) {
                        access = true
                    }
                }

                if (!access) {
                    if (userData.has("parent_coach_uuid") && userData["parent_coach_uuid"].isJsonNull == false) {
                        coachUUID = userData["parent_coach_uuid"].asString
                        if (appAccess.contains(coachUUID)) {
                            access = true
                        }
                    }
                }

                if (!access) {
                    if (userData.has("coach_uuid") && userData["coach_uuid"].isJsonNull == false) {
                        coachUUID = userData["coach_uuid"].asString
                        if (appAccess.contains(coachUUID)) {
                            access = true
                        }
                    }
                }
            }

        }

        // A failed check shows the bad-credentials message, even though the server accepted the
        // password.
        if (access) {
            finishSignIn(username, password, userData)
        } else {
            Extensions.showFailureMessage(
                controller,
                "Invalid email or password"
            )
        }
    }

    private fun finishSignIn(username: String, password: String, userData: JsonElement) {
        // Gson maps the response fields onto KIOUser; the user and the plain credentials are then
        // stored together.
        val user = Gson().fromJson(userData, KIOUser::class.java)
        DataManager.shared.saveCurrentUser(user)
        DataManager.shared.saveCurrentUserCredentials(username, password)

        val emailsOfAppUsers = DataManager.shared.emailsOfAppUsers
        // An email not yet in the app-user list is added, and the user is routed to the first-time
        // client screen; known emails go through endLogin.
        if (emailsOfAppUsers?.contains(username) == true) {
            presenter?.endLogin()
        } else {
            DataManager.shared.addLoggedUserEmailToAppUsers(username)
            presenter?.endLoginAndOpenClientActivityFirstTime()
        }
    }

    /**
     * Requests a token for the given UUID; the result is handled by GetTokenOnResponse, not by the
     * presenter.
     */
    fun getToken(uuid: String) {
        ApiClient.getToken(uuid, GetTokenOnResponse())
    }
}
