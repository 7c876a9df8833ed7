/*
 * Runs the check-in, daily check-in and goal screens as a client against a server started per
 * test, and checks both the screens and server.store. Private helpers act as a user would. shown
 * waits for a fragment and returns the last visible one of its type. field scrolls a form list to
 * an index and returns its FormInputViewHolder. confirm waits for an AlertDialog with an exact
 * message and presses its positive button. This class's own waitFor throws after ten seconds,
 * unlike AppTestSupport's, which returns a Boolean, so every wait here fails the test on a
 * timeout. inNewYork swaps the default Java and Joda zones and the Joda clock for the length of a
 * block.
 */
package com.valterel.kahunas.checkIn

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.valterel.kahunas.AppTestSupport
import com.valterel.kahunas.AppTestSupport.scrollTo
import com.valterel.kahunas.AppTestSupport.seen
import com.valterel.kahunas.AppTestSupport.tap
import com.valterel.kahunas.checkIn.clientCheckIns.ClientCheckInsFragment
import com.valterel.kahunas.checkIn.fillCheckIn.FillCheckInFragment
import com.valterel.kahunas.checkIn.fillCheckIn.FormInputViewHolder
import com.valterel.kahunas.checkIn.viewCheckIn.ViewCheckInContainerFragment
import com.valterel.kahunas.checkIn.viewCheckIn.viewCheckInPage.ViewCheckInFragment
import com.valterel.kahunas.checkIn.dailyCheckIn.FillDailyCheckInFragment
import com.valterel.kahunas.checkIn.viewDailyCheckIns.ViewDailyCheckInsFragment
import com.valterel.kahunas.goal.GoalEditFragment
import com.valterel.kahunas.goal.GoalViewFragment
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import standin.api.StandInServer
import java.io.File
import java.time.Duration
import java.util.TimeZone

/** Jobs 20–22: check-ins, the daily check-in and goals, as the client alice. */
@RunWith(RobolectricTestRunner::class)
class CheckInJobsTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() { server = AppTestSupport.startServer() }

    @After
    fun tearDown() = server.stop()

    @Test
    fun checkIns() {
        val a = AppTestSupport.logIn("alice@example.test", "alice-pass")
        tap(a, "Check-in: Monday")
        val rv = shown<FillCheckInFragment>(a).binding.recyclerView
        // The form must have 8 items; the indices used below (0 to 6) address fields by position.
        waitFor { rv.adapter?.itemCount == 8 }
        seen(field(rv, 0).inputText).apply { requestFocus(); setText("70.9") }
        seen(field(rv, 2).inputText).apply { requestFocus(); setText("Strong week") }
        // On field 3, startButton4 is the choice that is later stored as "4".
        tap(scrollTo(field(rv, 3).startButton4))
        click(field(rv, 4).itemView, "Great")
        click(field(rv, 5).itemView, "Cardio")
        // The plus button starts an activity for a result, answered on the next line with a PNG
        // file.
        tap(field(rv, 6).plusButton)
        val photo = File(a.cacheDir, "front.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Waits for the attachment list of that field to hold the one picked file before
        // submitting.
        waitFor { field(rv, 6).attachmentRecyclerview.adapter?.itemCount == 1 }
        tap(shown<FillCheckInFragment>(a).binding.submitButton)
        confirm("Sent successfully")

        // The new submission is taken to be the last row of "checkins".
        val sent = server.store.table("checkins").last()
        // Each value is turned into JSON text and stripped of outer quotes, so a string such as
        // "\"70.9\"" becomes 70.9, while the array ["Cardio"] keeps its brackets and inner quotes,
        // because its ends are brackets. Index 1 is skipped.
        assertEquals(listOf("70.9", "Strong week", "4", "Great", "[\"Cardio\"]"), listOf(0, 2, 3, 4, 5).map { sent.getAsJsonArray("fields")[it].asJsonObject.get("value").toString().trim('"') })
        // The stored photo's key must begin with "checkins/" and end with the picked file's name.
        assertTrue(server.store.files.keys.any { it.startsWith("checkins/") && it.endsWith("front.png") })

        // the client's check-ins show it; opening it shows its answers
        tap(a, "Check-in Log")
        val list = shown<ClientCheckInsFragment>(a).binding.recyclerView
        // The log must list 3 check-ins; position 0 is opened, and the wait that follows expects
        // the 70.9 answer on its page.
        waitFor { list.adapter?.itemCount == 3 }
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        waitFor { AppTestSupport.visibleTexts(a).any { it.startsWith("70.9") } }
        // pageRows collects every row's texts; taking the first text of each row as its title and
        // comparing the list with its distinct copy fails if any answer row appears twice.
        val titles = pageRows(a).map { it.first() } // each answer once, after the header
        assertEquals(titles.distinct(), titles)

        // swiped to the check-in before it, Edit loads that one; its time answer reads as the picker writes it
        swipeToNext(a)
        menu(a, "Edit Check In")
        val swiped = shown<FillCheckInFragment>(a).binding.recyclerView
        // The swiped-to check-in is recognised by its first answer, 71.2.
        waitFor { seen(field(swiped, 0).inputText).text.toString() == "71.2" }
        // Field 4's time answer must read as zero-padded hours and minutes.
        assertEquals("07:05", seen(field(swiped, 4).inputText).text.toString())
        // After going back, Edit loads the 70.9 check-in again, as the next wait expects.
        tap(shown<FillCheckInFragment>(a).binding.headerView.backButton)

        // edit it, then delete it
        menu(a, "Edit Check In")
        val edit = shown<FillCheckInFragment>(a).binding.recyclerView
        waitFor { seen(field(edit, 0).inputText).text.toString() == "70.9" }
        seen(field(edit, 0).inputText).apply { requestFocus(); setText("70.4") }
        tap(shown<FillCheckInFragment>(a).binding.submitButton)
        confirm("Sent successfully")
        // The edited value is read with asString, since the stored field is a JSON string.
        assertEquals("70.4", server.store.table("checkins").last().getAsJsonArray("fields")[0].asJsonObject.get("value").asString)
        waitFor { AppTestSupport.visibleTexts(a).any { it.startsWith("70.4") } }
        menu(a, "Delete Check In")
        // Waits until no stored check-in has the uuid of the one that was sent, comparing the JSON
        // elements by equals.
        waitFor { server.store.table("checkins").none { it.get("uuid") == sent.get("uuid") } }

        // the forms list (the check-ins' add button) shows the coach's forms; one tapped opens to fill
        tap(shown<ClientCheckInsFragment>(a).binding.headerView.addPlanButton)
        waitFor { AppTestSupport.visibleTexts(a).containsAll(listOf("Weekly check-in", "Monthly review")) }
        // Midnight UTC plus two hours is still the previous day in New York: for example 02:00 UTC
        // is 21:00 (UTC−5) or 22:00 (UTC−4) the day before. The date shown must therefore follow
        // the device's zone.
        val now = DateTime(DateTimeZone.UTC).withTimeAtStartOfDay().plusHours(2) // the evening before in New York
        inNewYork(now) {
            tap(a, "Monthly review")
            // Tapping the form must load the check-in whose uuid is "form-checkin-2".
            assertEquals("form-checkin-2", shown<FillCheckInFragment>(a).viewModel.currentCheckIn.value?.uuid)
            waitFor { shown<FillCheckInFragment>(a).binding.recyclerView.adapter?.itemCount == 2 }
            // The expected text is the fixed clock converted to New York and formatted as "d MMM,
            // yyyy".
            assertEquals(now.withZone(newYork).toString("d MMM, yyyy"), seen(shown<FillCheckInFragment>(a).binding.dateInputText).text.toString())
        }
    }

    @Test
    fun dailyCheckIn() {
        val a = AppTestSupport.logIn("alice@example.test", "alice-pass")
        tap(a, "Daily Check-in")
        val rv = shown<FillDailyCheckInFragment>(a).binding.recyclerView
        // The daily form must have 4 items before fields are addressed by index.
        waitFor { rv.adapter?.itemCount == 4 }
        // Tapping yesView on field 2 is what stores "water" as "yes".
        tap(field(rv, 2).yesView)
        seen(field(rv, 0).inputText).apply { requestFocus(); setText("70.1") }
        tap(shown<FillDailyCheckInFragment>(a).binding.submitButton)
        confirm("Sent successfully")
        val today = server.store.table("daily_checkins").last().getAsJsonObject("values")
        assertEquals("70.1", today.get("weight").asString)
        assertEquals("yes", today.get("water").asString)

        // the daily check-ins show it: habits of the week, the weight graph, the progress photos
        tap(a, "Daily Progress")
        val tabs = shown<ViewDailyCheckInsFragment>(a)
        waitFor { AppTestSupport.visibleTexts(a).contains("Did you drink 3 litres of water?") }
        tapTab(tabs.binding.tabLayout, "Weight")
        // Polls until the first data set of the chart has an entry whose y is exactly 70.1f, the
        // weight just sent.
        waitFor { seen(tabs.weightFragment.binding.lineChart).data?.dataSets?.first()?.let { set -> (0 until set.entryCount).any { set.getEntryForIndex(it).y == 70.1f } } == true }
        tapTab(tabs.binding.tabLayout, "Progress Photos")
        // The progress-photo list must hold exactly one item.
        waitFor { seen(tabs.photosFragment.binding.photosRecyclerView).adapter?.itemCount == 1 }

        // back three weeks, to one without weigh-ins: no figure of another week stays
        tapTab(tabs.binding.tabLayout, "Weight")
        val weight = tabs.weightFragment.binding
        // Waits until this week's average shows before stepping back.
        waitFor { seen(weight.avgWeekText).text.isNotEmpty() }
        // Each step reads the date label, taps previous, and waits for the label to change, so the
        // three taps move back three separate weeks.
        repeat(3) { weight.dateTextView.text.toString().let { week -> tap(weight.prevDateButton); waitFor { weight.dateTextView.text.toString() != week } } }
        // Both the weekly average and the weekly difference must show "-" and not figures left
        // over from a week shown earlier.
        assertEquals(listOf("-", "-"), listOf(weight.avgWeekText, weight.diffWeekText).map { seen(it).text.toString() })
    }

    @Test
    fun goal() {
        val a = AppTestSupport.logIn("alice@example.test", "alice-pass")
        // the countdown to the goal on the dashboard opens it
        waitFor { AppTestSupport.visibleTexts(a).contains("Run a 10k under 55 minutes") }
        // Either of two day counts, 119 or 120, is accepted next to "Days".
        assertTrue(AppTestSupport.visibleTexts(a).containsAll(listOf("119", "Days")) || AppTestSupport.visibleTexts(a).containsAll(listOf("120", "Days")))
        tap(a, "Run a 10k under 55 minutes")
        val view = shown<GoalViewFragment>(a)
        waitFor { seen(view.binding.goalTitleTextView).text.toString() == "Run a 10k under 55 minutes" }
        assertEquals("City 10k on New Year's Day.", seen(view.binding.notesTextView).text.toString())

        // edit it
        tap(view.binding.editButton)
        val edit = shown<GoalEditFragment>(a).binding.formRecyclerView
        seen(field(edit, 0).inputText).apply { requestFocus(); setText("Run a 10k under 50 minutes") }
        tap(shown<GoalEditFragment>(a).binding.submitButton)
        waitFor { seen(shown<GoalViewFragment>(a).binding.goalTitleTextView).text.toString() == "Run a 10k under 50 minutes" }
        // The goals table must hold exactly one row, and its name is the edited title.
        assertEquals("Run a 10k under 50 minutes", server.store.table("goals").single().get("name").asString)

        // delete it, then add one
        tap(shown<GoalViewFragment>(a).binding.deleteButton)
        // confirm matches the dialog's message exactly, so this text has to match the app's string
        // character for character.
        confirm("Once deleted, you will not be able to recover this competition detail!")
        // Passing needs the stored goal gone and the create button shown on the goal screen.
        waitFor { server.store.table("goals").isEmpty() && AppTestSupport.onScreen(shown<GoalViewFragment>(a).binding.createGoalButton) }
        inNewYork { // west of UTC, the day picked is the day shown and edited
            tap(shown<GoalViewFragment>(a).binding.createGoalButton)
            val add = shown<GoalEditFragment>(a).binding.formRecyclerView
            seen(field(add, 0).inputText).apply { requestFocus(); setText("Deadlift 120 kg") }
            // Tapping the date field opens a DatePickerDialog, which is taken below as the latest
            // dialog.
            tap(field(add, 1).inputTextview)
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
                // DatePicker months count from zero, so 5 is June, which gives the "01 Jun, 2030"
                // expected below.
                updateDate(2030, 5, 1)
                shadowOf(Looper.getMainLooper()).idle() // the dialog is laid out on the screen
                AppTestSupport.tap(getButton(DialogInterface.BUTTON_POSITIVE))
            }
            seen(field(add, 2).inputText).apply { requestFocus(); setText("Meet in June") }
            tap(shown<GoalEditFragment>(a).binding.submitButton)
            waitFor { seen(shown<GoalViewFragment>(a).binding.goalTitleTextView).text.toString() == "Deadlift 120 kg" }
            // The day shown must be the day picked, read under the New York default zone.
            assertEquals("01 Jun, 2030", seen(shown<GoalViewFragment>(a).binding.dateTextView).text.toString())
            tap(shown<GoalViewFragment>(a).binding.editButton)
            // Reopening the edit form must show the same date in the date field.
            assertEquals("01 Jun, 2030", seen(field(shown<GoalEditFragment>(a).binding.formRecyclerView, 1).inputTextview).text.toString())
        }
    }

    // ---- the taps a user makes ----

    private val newYork = DateTimeZone.forID("America/New_York")

    /** Runs the steps on a device in New York (west of UTC), its clock at now when given; the zone and clock are restored after. */
    private fun inNewYork(now: DateTime? = null, steps: () -> Unit) {
        // Both default zones are saved first; the finally block restores them and the system clock
        // even when the steps throw.
        val zone = TimeZone.getDefault()
        val jodaZone = DateTimeZone.getDefault()
        TimeZone.setDefault(newYork.toTimeZone())
        DateTimeZone.setDefault(newYork)
        // The Joda clock is fixed only when now is given, but it is always reset to the system
        // clock afterwards.
        now?.let { org.joda.time.DateTimeUtils.setCurrentMillisFixed(it.millis) }
        try { steps() } finally {
            TimeZone.setDefault(zone)
            DateTimeZone.setDefault(jodaZone)
            org.joda.time.DateTimeUtils.setCurrentMillisSystem()
        }
    }

    /**
     * Each round advances the main looper by 20 ms of scheduled time and then checks the
     * condition. An exception counts as false, so views that are not yet bound do not abort the
     * wait, and the ten-second deadline is measured in real time.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (runCatching(condition).getOrDefault(false)) return
            // The real sleep lets work on other threads move on between looper steps.
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    private inline fun <reified T : Fragment> shown(a: Activity): T {
        waitFor { AppTestSupport.visibleFragments(a).any { it is T } }
        // When several fragments of the type are visible, the last in visibleFragments order is
        // returned.
        return AppTestSupport.visibleFragments(a).filterIsInstance<T>().last()
    }

    /** Taps the view on the screen with this text (scrolled to as a user would), or the row holding it. */
    private fun tap(a: Activity, text: String) = AppTestSupport.tapText(a.window.decorView, text)

    /** Taps the tab with this text (a tab takes taps without a click listener, so tap() can't find it). */
    private fun tapTab(tabs: TabLayout, text: String) {
        // The first tab whose text equals the given text is used; first throws if no tab matches.
        val tab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == text }
        seen(scrollTo(tab.view)).performClick()
    }

    /** Taps the option with this text in a field's row, scrolled to as a user would. */
    private fun click(root: View, text: String) = AppTestSupport.tapText(root, text)

    /** The form's field at i, scrolled to (the list, or the screen around it) as a user would. */
    private fun field(rv: RecyclerView, i: Int): FormInputViewHolder {
        // Scrolling makes the row get bound. The view holder stays null until layout, hence the
        // wait, and the cast assumes a FormInputViewHolder.
        rv.scrollToPosition(i)
        waitFor { rv.findViewHolderForAdapterPosition(i) != null }
        return (rv.findViewHolderForAdapterPosition(i) as FormInputViewHolder).also { scrollTo(it.itemView) }
    }

    private fun confirm(message: String) {
        // The message is compared exactly; a dialog with any other text keeps the wait going until
        // it times out.
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text.toString() == message } == true }
        AppTestSupport.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
    }

    /** Swipes the check-ins' pager on to the next check-in, as a finger would. */
    private fun swipeToNext(a: Activity) {
        val pager = seen(shown<ViewCheckInContainerFragment>(a).binding.viewPager)
        // The target index is taken before the drag, so the wait knows which page to expect.
        val next = pager.currentItem + 1
        // A fake drag of 60% of the width to the left (negative) moves the pager to the next page.
        pager.beginFakeDrag(); pager.fakeDragBy(-pager.width * 0.6f); pager.endFakeDrag()
        // The pager must also be idle, so later steps act on the settled page.
        waitFor { pager.currentItem == next && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
    }

    /** The rows of the check-in page on the screen (each row's texts), read top to bottom as a user scrolls. */
    private fun pageRows(a: Activity): List<List<String>> {
        val list = AppTestSupport.visibleFragments(a).filterIsInstance<ViewCheckInFragment>().first { AppTestSupport.onScreen(it.binding.recyclerView) }.binding.recyclerView
        val rows = sortedMapOf<Int, List<String>>()
        while (true) {
            // A row is recorded only when fully visible, that is when its visible rect height
            // equals its own height. Rows are keyed by adapter position in a sorted map, so a row
            // seen again overwrites its entry and the values come out in list order.
            for (row in list.children) if (Rect().let { row.getGlobalVisibleRect(it) && it.height() == row.height }) rows[list.getChildAdapterPosition(row)] = AppTestSupport.visibleTexts(row)
            // Stops once the list can no longer scroll down and returns the rows in adapter order.
            if (!list.canScrollVertically(1)) return rows.values.toList()
            // Scrolling by half the height leaves an overlap between steps, so each row is fully
            // visible in at least one pass.
            list.scrollBy(0, list.height / 2)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun menu(a: Activity, item: String) {
        tap(shown<ViewCheckInContainerFragment>(a).binding.headerView.headerMenuBtn)
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The first item whose title equals the text is taken, and its click goes straight to the
        // popup's listener through the shadow.
        val entry = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title == item }
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(entry)
    }
}
