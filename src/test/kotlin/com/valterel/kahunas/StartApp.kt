package com.valterel.kahunas

import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app (README: the start command): the API stand-in with stubs/standin/seed.json, then
 * MainActivity under Robolectric, and prints what the screen reached shows. With
 * -Dlogin=email:password it logs in through the login screen first. Not a test (surefire's default
 * includes skip it).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val server = AppTestSupport.startServer()
        var activity = AppTestSupport.start()
        System.getProperty("login")?.takeIf { it.contains(':') }?.let { login ->
            activity.findViewById<EditText>(R.id.email_text_field)?.setText(login.substringBefore(':'))
            activity.findViewById<EditText>(R.id.password_edit_text)?.setText(login.substringAfter(':'))
            activity.findViewById<CheckBox>(R.id.terms_checkbox)?.isChecked = true
            activity.findViewById<Button>(R.id.login_button)?.performClick()
            activity = AppTestSupport.follow(activity)
        }
        AppTestSupport.waitFor(3) { false }
        println("API stand-in: ${server.url}")
        println("Activity: ${activity.javaClass.name}")
        println("Fragments: " + AppTestSupport.visibleFragments(activity).joinToString { it.javaClass.simpleName })
        println("Texts:")
        AppTestSupport.visibleTexts(activity).forEach { println("  $it") }
        server.stop()
    }
}
