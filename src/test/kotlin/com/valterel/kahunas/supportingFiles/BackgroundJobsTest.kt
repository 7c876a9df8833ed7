/*
 * Checks work the app does away from the visible screen: an alarm-driven check-in reminder and its
 * notification, a push message handled by MyFirebaseMessagingService, and a check-in video copied,
 * uploaded and tracked in a progress dialog. Each test logs in against a fresh server and drives
 * the screen through AppTestSupport. It then inspects Robolectric's shadows of AlarmManager,
 * NotificationManager, dialogs and started activities, as well as the files the server stored.
 */
package com.valterel.kahunas.supportingFiles

import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.valterel.kahunas.AppTestSupport
import com.valterel.kahunas.AppTestSupport.viewWithText
import com.valterel.kahunas.AppTestSupport.waitFor
import com.valterel.kahunas.R
import com.valterel.kahunas.checkIn.dailyCheckIn.FillDailyCheckInFragment
import com.valterel.kahunas.checkIn.fillCheckIn.FillCheckInFragment
import com.valterel.kahunas.checkIn.fillCheckIn.FormInputViewHolder
import com.valterel.kahunas.client.ClientActivity
import com.valterel.kahunas.client.ClientMainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.api.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() { server = AppTestSupport.startServer() }

    @After
    fun tearDown() = server.stop()

    @Test
    fun reminderFiresAndItsNotificationOpensTheDashboard() {
        val alice = AppTestSupport.logIn("alice@example.test", "alice-pass")
        assertTrue(waitFor { AppTestSupport.scrollToText(alice.window.decorView, "Daily Check-in") != null })
        tap(alice, "Daily Check-in")
        assertTrue(waitFor { AppTestSupport.visibleFragments(alice).any { it is FillDailyCheckInFragment } && alice.findViewById<View>(R.id.later_button)?.let { AppTestSupport.onScreen(it) } == true })
        // Read just before the tap, so the alarm time can be checked against it within a minute.
        val pressed = System.currentTimeMillis()
        AppTestSupport.tap(alice, R.id.later_button)
        assertTrue(waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text.toString() == "Ok, we will remind you in 2 hours" })
        AppTestSupport.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))

        // the alarm is set two hours ahead; when it goes off, the reminder is shown
        val alarms = shadowOf(alice.getSystemService(AlarmManager::class.java))
        // single() requires exactly one scheduled alarm.
        val alarm = alarms.scheduledAlarms.single()
        // Two hours is 2 × 3 600 000 ms = 7 200 000 ms after the press. Comparing as doubles lets
        // assertEquals accept a delta of 60 000 ms.
        assertEquals(pressed + 2 * 3600_000.0, alarm.triggerAtMs.toDouble(), 60_000.0)
        alarms.fireAlarm(alarm)
        lateinit var shown: Notification
        // The notification is captured inside the wait through also. singleOrNull keeps the wait
        // failing while none, or more than one, has been posted.
        assertTrue(waitFor { shadowOf(alice.getSystemService(NotificationManager::class.java)).allNotifications.singleOrNull()?.also { shown = it } != null })
        assertEquals("Time for your daily checkin", shown.extras.getString(Notification.EXTRA_TITLE))

        // tapping it opens the client's dashboard
        val tapped = shadowOf(shown.contentIntent).savedIntent
        assertEquals(ClientActivity::class.java.name, tapped.component!!.className)
        // setup() takes the activity through create, start and resume with the tapped intent, and
        // the result is handed to AppTestSupport.follow.
        val opened = AppTestSupport.follow(Robolectric.buildActivity(ClientActivity::class.java, tapped).setup().get())
        assertTrue(waitFor { AppTestSupport.visibleFragments(opened).any { it is ClientMainFragment } && viewWithText(opened, "Daily Check-in") != null })
    }

    @Test
    fun aPushUpdatesTheCoachsBadges() {
        val coach = AppTestSupport.logIn("coach@example.test", "coach-pass")
        // A lambda, so every check looks the badge up afresh.
        val badge = { coach.findViewById<View>(R.id.messages_badge) }
        // The badge must first be attached and GONE, so the later on-screen check proves the push
        // changed it.
        assertTrue(waitFor { badge()?.isAttachedToWindow == true && badge().visibility == View.GONE })
        // The service is created and the message is delivered by a direct call, with only a title
        // and a body as data.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage.Builder("kahunas@fcm")
            .addData("title", "Alice Archer").addData("body", "Sent you a message").build())
        assertTrue(waitFor { AppTestSupport.onScreen(badge()) })
    }

    @Test
    fun aCheckInVideoIsCompressedThenUploadedWithProgress() {
        val alice = AppTestSupport.logIn("alice@example.test", "alice-pass")
        assertTrue(waitFor { viewWithText(alice, "Check-in: Monday") != null })
        tap(alice, "Check-in: Monday")
        lateinit var rv: RecyclerView
        // Waits for the last FillCheckInFragment's list to hold all 8 fields and captures its
        // RecyclerView.
        assertTrue(waitFor { AppTestSupport.visibleFragments(alice).filterIsInstance<FillCheckInFragment>().lastOrNull()?.binding?.recyclerView?.also { rv = it }?.adapter?.itemCount == 8 })
        // Scrolls the list to position i so a view holder is bound there, waits for it, then
        // scrolls the screen to that row.
        fun field(i: Int): FormInputViewHolder { rv.scrollToPosition(i); waitFor { rv.findViewHolderForAdapterPosition(i) != null }; return (rv.findViewHolderForAdapterPosition(i) as FormInputViewHolder).also { AppTestSupport.scrollTo(it.itemView) } }
        AppTestSupport.seen(field(0).inputText).apply { requestFocus(); setText("70.2") }
        AppTestSupport.seen(field(2).inputText).apply { requestFocus(); setText("Filmed my squat") }

        // the picked video is compressed into a file of its own, which the field keeps
        val video = File(alice.cacheDir, "squat.mp4").apply { writeBytes(ByteArray(200_000) { it.toByte() }) }
        AppTestSupport.tap(field(7).plusButton)
        // Answers the pick started by the plus button with RESULT_OK and the video file's URI.
        shadowOf(alice).receiveResult(shadowOf(alice).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        assertTrue(waitFor { field(7).attachmentRecyclerview.adapter?.itemCount == 1 })
        val compressed = File(DataManager.shared.compressedFilesData!!.single())
        // The kept file has the same bytes as the picked one but lives in the app's files
        // directory.
        assertTrue(compressed.readBytes().contentEquals(video.readBytes()) && compressed.parentFile == alice.filesDir)

        // sending uploads the compressed file, its progress shown up to 100%
        AppTestSupport.tap(AppTestSupport.visibleFragments(alice).filterIsInstance<FillCheckInFragment>().last().binding.submitButton)
        assertTrue(waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text.toString() == "Sent successfully" })
        // Locked on the store, because it is read here while the server may still be writing to
        // it. The upload is matched by its checkins/ prefix and the copied file's name.
        val kept = synchronized(server.store) { server.store.files.entries.single { it.key.startsWith("checkins/") && it.key.endsWith(compressed.name) }.value }
        assertEquals(200_000, kept.bytes.size)
        // The tracker is found among all shown dialogs by its title. It is a platform
        // android.app.AlertDialog, not the AppCompat one.
        val tracker = ShadowDialog.getShownDialogs().filterIsInstance<android.app.AlertDialog>().single { shadowOf(it).title.toString() == "Uploading files" }
        assertTrue(texts(tracker.window!!.decorView).contains("Uploading 100%"))
    }

    private fun tap(a: Activity, text: String) = AppTestSupport.tapText(a.window.decorView, text)

    /** The texts the upload dialog held when it closed (it closes once the upload is done). */
    private fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString()) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()
}
