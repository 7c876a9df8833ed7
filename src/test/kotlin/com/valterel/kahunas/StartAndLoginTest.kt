/*
 * Drives the app under Robolectric against a server that is started for each test and stopped
 * after it, checking where start-up lands and how the login screen behaves. AppTestSupport.start
 * launches the app and returns the activity it reaches. DataManager.shared holds the stored user
 * that decides that activity, so the first test saves and clears users between starts to steer it.
 * The login test depends on its steps running in order: the refused attempt leaves the email that
 * a later step expects to find filled in again.
 */
package com.valterel.kahunas

import android.widget.EditText
import android.widget.TextView
import com.valterel.kahunas.client.ClientActivity
import com.valterel.kahunas.coach.CoachActivity
import com.valterel.kahunas.login.LoginActivity
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.api.StandInServer

@RunWith(RobolectricTestRunner::class)
class StartAndLoginTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppTestSupport.startServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun startRoutesByTheStoredUser() {
        assertTrue(AppTestSupport.start() is LoginActivity)

        // A stored user with company "coach" must route to CoachActivity, and one with "user" must
        // route to ClientActivity; with no stored user, start reaches LoginActivity.
        DataManager.shared.saveCurrentUser(KIOUser(uuid = "coach-1", company = "coach", user_token = "t"))
        assertTrue(AppTestSupport.start() is CoachActivity)

        // Logging out before saving the client keeps the coach from the previous step out of the
        // next start.
        DataManager.shared.logoutUser()
        DataManager.shared.saveCurrentUser(KIOUser(uuid = "client-1", company = "user", user_token = "t"))
        assertTrue(AppTestSupport.start() is ClientActivity)
    }

    @Test
    fun logInThroughTheLoginScreen() {
        // a wrong password shows the server's message
        val refused = AppTestSupport.logIn("coach@example.test", "wrong")
        assertTrue(refused is LoginActivity)
        // The refusal comes back from the server after the tap, so the test polls until a dialog
        // is showing before it reads the dialog's message view.
        AppTestSupport.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertTrue(message, message.contains("password", ignoreCase = true))

        // an empty field is flagged on the field itself (the last username is filled in again)
        val login = AppTestSupport.start()
        assertEquals("coach@example.test", AppTestSupport.seen(login.findViewById<EditText>(R.id.email_text_field)).text.toString())
        AppTestSupport.seen(login.findViewById<EditText>(R.id.email_text_field)).setText("")
        AppTestSupport.tap(login, R.id.login_button)
        // The check is on the EditText's own error property, compared with the app's
        // field_is_required string rather than with a dialog.
        assertEquals(login.getString(R.string.field_is_required), login.findViewById<EditText>(R.id.email_text_field).error)

        // the right password stores the user and opens that role's home
        assertTrue(AppTestSupport.logIn("coach@example.test", "coach-pass") is CoachActivity)
        // The role is read back from the user that DataManager now holds, so this checks what the
        // login stored, not only which screen opened.
        assertTrue(DataManager.shared.currentUser!!.isCoach)
    }
}
