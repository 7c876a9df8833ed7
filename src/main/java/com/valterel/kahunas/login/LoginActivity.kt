/*
 * Inflates the login layout, keeps its bindings in public fields, and then hands the activity to
 * LoginProvider, which runs the screen.
 */
package com.valterel.kahunas.login

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.valterel.kahunas.databinding.ActivityLoginBinding
import com.valterel.kahunas.databinding.LoginDevModeBinding
import com.valterel.kahunas.supportingFiles.DataManager

/**
 * The login screen; the dev-mode part (user type and server pickers) shows only in dev mode.
 */
class LoginActivity : AppCompatActivity() {
    var loginBinding: ActivityLoginBinding? = null
    var devModeBinding: LoginDevModeBinding? = null
    private var provider: LoginProvider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loginBinding = binding
        // devModeBinding stays null outside dev mode, so code reading it must allow for null.
        if (DataManager.isDevMode) {
            devModeBinding = binding.devModeView
            binding.devModeView.root.visibility = View.VISIBLE
        }
        // The provider is created last, so it finds both bindings already set.
        provider = LoginProvider(this)
    }
}
