/*
 * Runs the login screen: it takes the views from the activity's binding, fills in a saved
 * username, colours the views with the theme's accent, checks the input before passing it to a
 * callback, and switches a loading state on and off. The constructor reads the bindings first and
 * then applies the theme, so `controller.loginBinding` must already be set when the presenter is
 * created. If the binding is null, every view field stays null and each later call does nothing
 * through its safe calls, with no error. Navigation after login is left to `KIOSceneDelegate`.
 */
package com.valterel.kahunas.login

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.res.ColorStateList
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOSceneDelegate
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.google.android.material.button.MaterialButton

class LoginPresenter(private val controller: LoginActivity) {
    var logoImageView: ImageView? = null
    var emailEditText: EditText? = null
    var passwordEditText: EditText? = null
    var fingerprintButton: ImageButton? = null
    var resetPasswordButton: TextView? = null
    var loginButton: MaterialButton? = null
    private var termsCheckBox: CheckBox? = null
    var termsButton: TextView? = null
    var progressBar: ProgressBar? = null

    init {
        // `setTheme` styles the fields that `initUI` assigns, so `initUI` has to run first or the
        // theming would only see null views.
        initUI()
        setTheme()
    }

    private fun initUI() {
        logoImageView = controller.loginBinding?.logoImageView
        emailEditText = controller.loginBinding?.emailTextField
        passwordEditText = controller.loginBinding?.passwordEditText
        fingerprintButton = controller.loginBinding?.fingerprintButton
        resetPasswordButton = controller.loginBinding?.resetPasswordButton
        loginButton = controller.loginBinding?.loginButton
        termsCheckBox = controller.loginBinding?.termsCheckbox
        termsButton = controller.loginBinding?.termsButton
        progressBar = controller.loginBinding?.progressView

        // A stored username fills the email field and also ticks the terms box. A null username
        // leaves both unchanged.
        val username = DataManager.shared.lastUsername
        username?.let {
            emailEditText?.setText(it)
            termsCheckBox?.isChecked = true
        }

        // Debug builds prefill test credentials; the last pair set wins
        if (DataManager.isDebuggable) {
            emailEditText?.setText("user.one@test.example")
            passwordEditText?.setText("PASSWORD_PLACEHOLDER")

            emailEditText?.setText("equest_user.one@test.example")
            passwordEditText?.setText("PASSWORD_PLACEHOLDER")

            emailEditText?.setText("user.two@mail.example")
            passwordEditText?.setText("PASSWORD_PLACEHOLDER")

            emailEditText?.setText("equest_user.three@mail.example")
            passwordEditText?.setText("PASSWORD_PLACEHOLDER")

            emailEditText?.setText("user.four@mail.example")
            passwordEditText?.setText("PASSWORD_PLACEHOLDER")

            termsCheckBox?.isChecked = true
        }

        // In dev mode a failed package lookup is only logged, and a missing `versionName` shows as
        // "v_".
        if (DataManager.isDevMode) {
            try {
                val pInfo: PackageInfo? = controller.packageManager?.getPackageInfo(controller.packageName.toString(), 0)
                controller.devModeBinding?.versionTextView?.text = "v" + (pInfo?.versionName ?: "_")
                controller.devModeBinding?.versionTextView?.visibility = View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This runs last, so a stored dev-mode UUID replaces any email set above, including
            // the debug prefill.
            val devModeUUID = DataManager.shared.devModeUUID
            devModeUUID?.let { emailEditText?.setText(it) }
        }
    }

    fun setTheme() {
        logoImageView?.setImageBitmap(KIOThemeManager.shared.logoImage())
        // With no accent colour, only the logo is applied and every other view keeps its default
        // styling.
        KIOThemeManager.shared.accentColor()?.let {
            emailEditText?.setCursorColor(controller.applicationContext, it)
            passwordEditText?.setCursorColor(controller.applicationContext, it)

            resetPasswordButton?.setTextColor(it)
            termsButton?.setTextColor(it)

            loginButton?.setBackgroundColor(it)

            termsCheckBox?.let{ e ->
                e.buttonTintList = ColorStateList.valueOf(it)
            }

            // The dev-mode user-type and server controls get the same tint, but only when the
            // dev-mode binding exists.
            if (DataManager.isDevMode) {
                controller.devModeBinding?.loginUserTypeClient?.buttonTintList = ColorStateList.valueOf(it)
                controller.devModeBinding?.loginUserTypeCoach?.buttonTintList = ColorStateList.valueOf(it)
                controller.devModeBinding?.loginUserTypeChildcoach?.buttonTintList = ColorStateList.valueOf(it)

                controller.devModeBinding?.loginUserServerProd?.buttonTintList = ColorStateList.valueOf(it)
                controller.devModeBinding?.loginUserServerPreProd?.buttonTintList = ColorStateList.valueOf(it)
                controller.devModeBinding?.loginUserServerStaging?.buttonTintList = ColorStateList.valueOf(it)
            }
        }
    }

    fun openForgotPassword() {
        val i = Intent(Intent.ACTION_VIEW)
        // The link is always built from the Release base URL with "/forgotpassword" appended.
        i.data = Uri.parse(ApiClient.BaseUrl.Release.url + "/forgotpassword")
        controller.startActivity(i)
    }

    fun openTerms() {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(KIOThemeManager.shared.getAppTerms())
        controller.startActivity(i)
    }

    /**
     * The checks run in order and only the first failure is reported. For example, with both
     * fields empty only the email field shows an error. The callback runs only when every check
     * passes. A null `termsCheckBox` skips the terms check.
     */
    fun getInput(callback: (String, String) -> Unit) {
        if (emailEditText?.text.isNullOrEmpty()) {
            emailEditText?.error = controller.getString(R.string.field_is_required)
        } else if (passwordEditText?.text.isNullOrEmpty()) {
            passwordEditText?.error = controller.getString(R.string.field_is_required)
        } else if (termsCheckBox != null && !termsCheckBox!!.isChecked) {
            Extensions.showFailureMessage(
                controller,
                "Please indicate that you have read and agree to the terms of End-User License Agreement"
            )
        } else {
            callback(emailEditText?.text.toString(), passwordEditText?.text.toString())
        }
    }

    /**
     * Dev-mode login needs only the email field, which may hold the dev-mode UUID. The password
     * and terms are not checked.
     */
    fun getInputDevMode(callback: (String) -> Unit) {
        if (emailEditText?.text.isNullOrEmpty()) {
            emailEditText?.error = controller.getString(R.string.field_is_required)
        } else {
            callback(emailEditText?.text.toString())
        }
    }

    fun showLoading() {
        showLoading(true)
    }

    fun hideLoading() {
        showLoading(false)
    }

    /**
     * Disabling the login button while loading stops repeat submissions, and GONE removes the
     * progress bar from the layout when it is hidden.
     */
    private fun showLoading(show: Boolean) {
        loginButton?.isEnabled = !show
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE

    }

    fun endLogin() {
        // The scene delegate is given the login activity so it can move on from it.
        KIOSceneDelegate.shared.setCurrentActivityFrom(controller)
    }

    fun endLoginAndOpenClientActivityFirstTime() {
        KIOSceneDelegate.shared.tryOpenClientActivityFirstTime(controller)
    }

}
