/*
 * Drives the profile, account switching, notifications, vault and video library screens under
 * Robolectric, against a server started fresh for each test and stopped after it. Each test logs
 * in through AppTestSupport, moves on by taps found by text or view id, and checks both what the
 * screen shows and what the server's store then holds. The helpers share one pattern: wait until a
 * view or dialog is on screen, act on it, then wait out a short limit with a condition that never
 * holds so the app's posted work can run before the next step. tearDown also resets a DataManager
 * flag that one test sets.
 */
package com.valterel.kahunas.profile

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.valterel.kahunas.chat.newChat.activity.MessageListActivity
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIONotification
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import com.valterel.kahunas.AppTestSupport
import com.valterel.kahunas.AppTestSupport.onScreen
import com.valterel.kahunas.AppTestSupport.scrollToText
import com.valterel.kahunas.AppTestSupport.seen
import com.valterel.kahunas.AppTestSupport.tap
import com.valterel.kahunas.AppTestSupport.visibleFragments
import com.valterel.kahunas.AppTestSupport.visibleTexts
import com.valterel.kahunas.AppTestSupport.waitFor
import com.valterel.kahunas.R
import com.valterel.kahunas.client.ClientActivity
import com.valterel.kahunas.coach.CoachActivity
import com.valterel.kahunas.login.LoginActivity
import com.valterel.kahunas.notifications.NotificationsFragment
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.vault.VaultViewFragment
import com.valterel.kahunas.videoLib.VideoLibFragment
import io.gleap.Gleap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import standin.api.StandInServer
import standin.api.s

@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppTestSupport.startServer()
    }

    @After
    fun tearDown() {
        // Reset because videoLibraryListsTheExerciseVideos sets this flag to true. Doing it in an
        // @After method, which JUnit runs even when the test fails, keeps that value from reaching
        // whichever test runs next.
        DataManager.useOldApi = false
        server.stop()
    }

    /**
     * Taps the row, tab or button whose text is this (its clickable parent, as a finger would),
     * scrolling the screen to it first as a user would.
     */
    private fun tap(activity: Activity, text: String) {
        // scrollToText is retried inside waitFor, so a text that arrives late from the server is
        // still found. On failure the message lists the visible texts.
        assertTrue("\"$text\" not among ${visibleTexts(activity)}", waitFor { scrollToText(activity.window.decorView, text) != null })
        var view: View = AppTestSupport.viewWithText(activity, text)!!
        // Climbs from the text view through its parents to the first clickable one, the row or
        // button a finger on the text would hit. If none is clickable, the loop stops at the
        // topmost View, whose parent is not a View, and clicks that.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        // The condition never holds, so this only waits out waitFor's limit of 1 and lets the
        // click's posted work run.
        waitFor(1) { false }
    }

    /**
     * Reified so the is-check can test the fragment class at run time. It returns waitFor's
     * Boolean instead of asserting, so callers wrap it in assertTrue.
     */
    private inline fun <reified T> shown(activity: Activity) = waitFor { visibleFragments(activity).any { it is T } }

    /**
     * Passes only when every given text is visible at the same moment. containsAll compares whole
     * texts, so a text inside a longer string does not count.
     */
    private fun shows(activity: Activity, vararg texts: String) =
        assertTrue(visibleTexts(activity).toString(), waitFor { visibleTexts(activity).containsAll(texts.toList()) })

    /**
     * Waits for a dialog to be showing before reading it, then clicks the button that which names,
     * such as AlertDialog.BUTTON_POSITIVE. The latest dialog must be an AppCompat AlertDialog, or
     * the cast fails.
     */
    private fun dialogButton(which: Int) {
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(which))
        waitFor(1) { false }
    }

    /**
     * Waits until the profile button is really on screen before tapping it, then requires
     * ProfileFragment among the visible fragments. It returns the same activity, so a call can
     * wrap logIn directly.
     */
    private fun openProfile(home: Activity): Activity {
        assertTrue(waitFor { home.findViewById<View>(R.id.profile_button_area)?.let { onScreen(it) } == true })
        tap(home, R.id.profile_button_area)
        assertTrue(shown<ProfileFragment>(home))
        return home
    }

    @Test
    fun profileShowsTheUserAndSavesDetailsAndSettings() {
        val home = openProfile(AppTestSupport.logIn("alice@example.test", "alice-pass"))
        assertTrue(waitFor { home.findViewById<EditText>(R.id.first_name_edit_text)?.let { onScreen(it) && it.text.toString() == "Alice" } == true })
        assertEquals("alice@example.test", seen(home.findViewById<EditText>(R.id.email_edit_text)).text.toString())

        seen(home.findViewById<EditText>(R.id.phone_edit_text)).setText("+44 7000 123456")
        tap(home, R.id.save_button)
        // Saving is checked on the server side: the store's client-1 row must gain the new phone.
        assertTrue(waitFor { server.store.user("client-1")!!.s("phone") == "+44 7000 123456" })

        tap(home, "Settings")
        // With the default report setting Gleap holds one activation method. Picking spinner item
        // 1 must leave it with none, and after the reload the spinner must show "Triple Tap"
        // selected.
        assertEquals(1, Gleap.getInstance().activationMethods.size)
        assertTrue(waitFor { home.findViewById<Spinner>(R.id.report_issue_spiner)?.let { onScreen(it) } == true })
        seen(home.findViewById<Spinner>(R.id.report_issue_spiner)).setSelection(1)
        waitFor(1) { false }
        assertEquals(0, Gleap.getInstance().activationMethods.size)
        tap(home, R.id.support_button)

        // a reload of the screen shows both again
        home.onBackPressed()
        // The phone and spinner values are checked again after going back and reopening the
        // profile, so they must outlast leaving the screen.
        openProfile(home)
        assertTrue(waitFor { home.findViewById<EditText>(R.id.phone_edit_text)?.let { onScreen(it) && it.text.toString() == "+44 7000 123456" } == true })
        tap(home, "Settings")
        assertTrue(waitFor { home.findViewById<Spinner>(R.id.report_issue_spiner)?.let { onScreen(it) } == true })
        assertEquals("Triple Tap", seen(home.findViewById<Spinner>(R.id.report_issue_spiner)).selectedItem)
    }

    @Test
    fun logOutThenLogInToAnotherStoredAccount() {
        val coach = openProfile(AppTestSupport.logIn("coach@example.test", "coach-pass"))
        tap(coach, R.id.logout_button)
        // Logging out needs the confirmation's positive button. Only then does LoginActivity start
        // and the current user become null.
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        assertTrue(AppTestSupport.follow(coach) is LoginActivity)
        assertNull(DataManager.shared.currentUser)

        assertTrue(AppTestSupport.logIn("alice@example.test", "alice-pass") is ClientActivity)
        assertEquals("client-1", DataManager.shared.currentUser!!.uuid)
        // Both emails are listed after the logout and the second login, so an account that logged
        // in before is kept.
        assertEquals(setOf("coach@example.test", "alice@example.test"), DataManager.shared.emailsOfAppUsers)
    }

    @Test
    fun coachViewsAsClientAndBack() {
        val coach = AppTestSupport.logIn("coach@example.test", "coach-pass")
        tap(coach, "Alice Archer")
        val clientView = AppTestSupport.follow(coach)
        // Opens the client view's menu and fires the item with id 5 straight through the popup's
        // listener, as picking it would, then returns the activity that starts. It is a local
        // function because the test enters this view twice.
        fun viewAsClient(): Activity {
            tap(clientView, R.id.menu_button)
            val menu = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(5))
            return AppTestSupport.follow(clientView)
        }
        val asClient = viewAsClient()
        assertTrue(asClient is ClientActivity)
        // While viewing as the client, the current user is client-1. The back button must finish
        // that activity and make coach-1 current again.
        assertEquals("client-1", DataManager.shared.currentUser!!.uuid)

        tap(asClient, R.id.view_as_client_back_button)
        assertTrue(asClient.isFinishing)
        assertEquals("coach-1", DataManager.shared.currentUser!!.uuid)

        // as the client again, a tapped notification asks to switch back: "Switch" returns to the coach
        val again = viewAsClient()
        tap(again, R.id.notifications_button)
        tap(again, "Your workout program Strength Block is ready")
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        // tapText searches the dialog's own window, because a dialog's views are not part of the
        // activity's decor view.
        AppTestSupport.tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Switch")
        assertTrue(waitFor { DataManager.shared.currentUser?.uuid == "coach-1" })
        assertTrue(AppTestSupport.follow(again) is CoachActivity)
    }

    @Test
    fun notificationsListReadOneOpenItsTargetAndReadAll() {
        val home = AppTestSupport.logIn("alice@example.test", "alice-pass")
        // The badge is expected on screen at login, because seeded notifications are unread.
        assertTrue(waitFor { onScreen(home.findViewById<View>(R.id.notifications_badge)) })
        tap(home, R.id.notifications_button)
        assertTrue(shown<NotificationsFragment>(home))
        shows(home, "Your workout program Strength Block is ready", "Your supplement plan Daily Stack is ready")

        tap(home, "Your workout program Strength Block is ready")
        // Reading one notification is checked in the store: notification_id "1" gets status "1",
        // and the top nav controller must be on viewWorkoutPlanFragment.
        assertTrue(waitFor { server.store.find("notifications", "notification_id", "1")!!.s("status") == "1" })
        assertEquals(R.id.viewWorkoutPlanFragment, Extensions.topNavController(home as FragmentActivity)?.currentDestination?.id)

        home.onBackPressed()
        assertTrue(shown<NotificationsFragment>(home))
        tap(home, R.id.read_all_button)
        // Read all must set status "1" on every notification whose receiver is client-1, not only
        // on those shown.
        assertTrue(waitFor { server.store.table("notifications").filter { it.s("receiver_uuid") == "client-1" }.all { it.s("status") == "1" } })
        // the unread count comes back as nothing to read: the badge goes
        home.onBackPressed()
        // The badge view must still exist but be off screen. If the view were gone, let would give
        // null, which is not false, so the wait would fail.
        assertTrue(waitFor { home.findViewById<View>(R.id.notifications_badge)?.let { onScreen(it) } == false })
    }

    /** Each notification type opens its own screen (navigation popped at once, so no screen is built). */
    @Test
    fun eachNotificationTypeOpensItsTarget() {
        val home = AppTestSupport.logIn("alice@example.test", "alice-pass") as FragmentActivity
        val nav = Extensions.topNavController(home)!!
        // Maps each type to the destination its performAction must reach. Types "1" and "3" share
        // a target, as do "4" and "7". Every notification carries redirectid "wp-1".
        val targets = mapOf(
            "1" to R.id.viewCheckInContainerFragment, "3" to R.id.viewCheckInContainerFragment, "2" to R.id.chatFragment,
            "4" to R.id.viewPlanContainerFragment, "7" to R.id.viewPlanContainerFragment, "6" to R.id.viewWorkoutPlanFragment,
            "12" to R.id.viewDailyCheckInsFragment, "13" to R.id.calendarMainFragment, "WorkoutLogNew" to R.id.logWorkoutFragmentNew
        )
        val start = nav.currentDestination!!.id
        for ((type, target) in targets) {
            KIONotification(type = type, sender_uuid = "coach-1", redirectid = "wp-1").performAction(home as AppCompatActivity)
            // The type is the failure message, so a wrong destination names the type that caused
            // it.
            assertEquals(type, target, nav.currentDestination!!.id)
            nav.popBackStack()
            // A single pop must bring back the start destination, so each notification navigates
            // exactly one step.
            assertEquals(start, nav.currentDestination!!.id)
        }
        KIONotification(type = "ChatNew", channelCid = "messaging:c1", userUUID = "coach-1").performAction(home as AppCompatActivity)
        // ChatNew starts MessageListActivity instead of navigating, so it is checked through the
        // next started activity.
        assertEquals(MessageListActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // The earlier as-cast smart-casts home to AppCompatActivity, so no cast is needed here.
        // Type "5" shows its message in a dialog.
        KIONotification(type = "5", message = "Gym closed on Friday").performAction(home)
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text == "Gym closed on Friday" })
    }

    @Test
    fun vaultFoldersAndItems() {
        val home = AppTestSupport.logIn("coach@example.test", "coach-pass")
        tap(home, "Plans")
        tap(home, "The Vault")
        assertTrue(shown<VaultViewFragment>(home))
        shows(home, "Recipes", "Training guide", "Mobility routine")
        // a video plays, a document opens in an app that shows it, a folder opens, a text shows
        tap(home, "Mobility routine")
        // A video item starts an activity whose data is the file's URL on the test server.
        assertEquals("${server.url}/storage/videos/mobility.mp4", shadowOf(home).nextStartedActivity.dataString)
        tap(home, "Training guide")
        // A document's started intent wraps the viewing intent under Intent.EXTRA_INTENT, and that
        // inner intent carries the PDF's URL.
        val document = shadowOf(home).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals("${server.url}/storage/documents/strength-block-guide.pdf", document.dataString)
        tap(home, "Recipes")
        shows(home, "High protein breakfasts")
        tap(home, "High protein breakfasts")
        shows(home, "Greek yoghurt, oats and berries; eggs on toast; protein pancakes.")
    }

    @Test
    fun videoLibraryListsTheExerciseVideos() {
        val coach = AppTestSupport.logIn("coach@example.test", "coach-pass")
        tap(coach, "Alice Archer")
        val clientView = AppTestSupport.follow(coach)
        // Set after the client view is open and just before the tap that opens the library.
        // tearDown resets it.
        DataManager.useOldApi = true
        tap(clientView, "Exercise Library")
        assertTrue(shown<VideoLibFragment>(clientView))
        shows(clientView, "Back Squat", "Bench Press", "Push Up")
    }
}
