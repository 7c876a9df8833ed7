package com.valterel.kahunas.coach

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valterel.kahunas.AppTestSupport
import com.valterel.kahunas.AppTestSupport.follow
import com.valterel.kahunas.AppTestSupport.scrollTo
import com.valterel.kahunas.AppTestSupport.scrollToText
import com.valterel.kahunas.AppTestSupport.seen
import com.valterel.kahunas.AppTestSupport.visibleFragments
import com.valterel.kahunas.AppTestSupport.visibleTexts
import com.valterel.kahunas.AppTestSupport.viewWithText
import com.valterel.kahunas.AppTestSupport.waitFor
import com.valterel.kahunas.R
import com.valterel.kahunas.coach.clientView.ClientViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import standin.api.jsonOf
import standin.api.s
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate

/** Jobs 4–7: the coach's clients list, a new client, a client's view and its areas, the plans library. */
@RunWith(RobolectricTestRunner::class)
class CoachJobsTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppTestSupport.startServer()
    }

    @After
    fun tearDown() = server.stop()

    private fun addClient(first: String, last: String) =
        server.store.table("users").add(jsonOf("uuid" to "c-$first$last", "first_name" to first, "last_name" to last,
            "email" to "$first$last@example.test", "company" to "user", "status" to "active", "coach_uuid" to "coach-1"))

    /** Waits until every text is shown; fails with what is shown. */
    private fun shows(activity: Activity, vararg texts: String) =
        assertTrue(visibleTexts(activity).toString(), waitFor { texts.all { viewWithText(activity, it) != null } })

    /** The row (an item of a list) holding this text. */
    private fun row(activity: Activity, title: String): View =
        generateSequence(viewWithText(activity, title)) { it.parent as? View }
            .first { it.parent is RecyclerView }

    /** The text view in this view's tree whose text is this. */
    private fun textIn(view: View, text: String): View? =
        if (view is TextView && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { textIn(g.getChildAt(it), text) } }

    /** Lets the screen settle: the stand-in answers and the app's delayed posts run. */
    private fun settle() = repeat(4) {
        // The condition never holds, so this always runs out its wait of 1, giving server replies
        // time to arrive.
        waitFor(1) { false }
        // Moves the main looper's clock 600 ms ahead and runs the posts due by then. Four rounds
        // cover 2.4 s, including posts queued by earlier posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /** Waits until the text is on the screen, scrolling down to it as a user would; fails with what is shown. */
    private fun scrollsTo(activity: Activity, text: String) =
        assertTrue(visibleTexts(activity).toString(), waitFor { scrollToText(activity.window.decorView, text) != null })

    /** Taps the text on the screen (scrolled to as a user would) where a user would: its nearest clickable view. */
    private fun tap(activity: Activity, text: String) {
        scrollsTo(activity, text)
        // Climbs from the text to its first clickable ancestor. The text view itself is rarely the
        // one with the listener.
        generateSequence(viewWithText(activity, text)) { it.parent as? View }.first { it.isClickable }.performClick()
        settle()
    }

    /** Picks an item of the popup menu last shown. */
    private fun pick(title: String) {
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Matches the title exactly. A missing item throws NoSuchElementException, not a failed
        // assertion.
        val item = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title == title }
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
        settle()
    }

    /** Taps a button (by default the positive one) of the alert shown. */
    private fun confirm(button: Int = DialogInterface.BUTTON_POSITIVE) {
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        AppTestSupport.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(button))
        settle()
    }

    @Test
    fun clientsList() {
        // 11 clients: a first page of 10 (the stand-in's page size), the 11th comes on scrolling down
        (1..8).forEach { addClient("Xena", "X$it") }
        // The seed's three clients plus these eight make eleven, so exactly one falls past the
        // first page of ten.
        val coach = AppTestSupport.logIn("coach@example.test", "coach-pass")
        shows(coach, "A", "Alice Archer", "B", "Ben Baker", "C", "Chloe Clark")
        assertNull(textIn(coach.findViewById(R.id.clients_recycler_view), "Xena X8"))   // not on the first page
        // Lets the first page finish binding before scrolling, so the scroll measures the full
        // list.
        settle()
        scrollsTo(coach, "Xena X7")                       // the first page's last, further down
        val scroll = coach.findViewById<NestedScrollView>(R.id.scroll_view)
        // The furthest offset the scroll view allows: child height minus viewport height, e.g.
        // 3000 − 800 = 2200. The second page only appears once the bottom is reached.
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
        scrollsTo(coach, "Xena X8")

        // search narrows the list
        seen(coach.findViewById<EditText>(R.id.search_edit_text)).setText("Ben")
        assertTrue(waitFor { viewWithText(coach, "Ben Baker") != null && viewWithText(coach, "Alice Archer") == null })
        AppTestSupport.tap(coach, R.id.clear_search_button)

        // a pull to refresh reads the list again
        addClient("Dora", "Diaz")
        // The nearest SwipeRefreshLayout above the scroll view. Its private listener is read by
        // reflection so a refresh runs without simulating a drag; if the library renames that
        // field, this throws NoSuchFieldException.
        val swipe = generateSequence(scroll.parent) { it.parent }.filterIsInstance<SwipeRefreshLayout>().first()
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Both names must show, so the refresh reads the whole list again rather than only adding
        // the new client.
        assertTrue(waitFor { viewWithText(coach, "Dora Diaz") != null && viewWithText(coach, "Alice Archer") != null })

        // a tap on a row opens that client
        row(coach, "Alice Archer").performClick()
        // The activity started by the row's tap.
        val client = follow(coach)
        assertTrue(client is ClientViewActivity)
        shows(client, "Alice Archer", "Premium coaching")
    }

    @Test
    fun createClient() {
        val coach = AppTestSupport.logIn("coach@example.test", "coach-pass")
        shows(coach, "Alice Archer")
        AppTestSupport.tap(coach, R.id.create_user_button)
        shows(coach, "First Name")
        scrollsTo(coach, "Check in day(s)")
        // a required field left empty is named
        AppTestSupport.tap(coach, R.id.submit_button)
        // First Name is the form's first required field, so an empty form names it.
        assertTrue(waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)
            ?.findViewById<TextView>(android.R.id.message)?.text == "\"First Name\" is required" })
        ShadowDialog.getLatestDialog().dismiss()

        // each field is scrolled to as a user would, from the top of the form down
        coach.findViewById<NestedScrollView>(R.id.scroll_view).scrollTo(0, 0)
        // Scrolls the title into view before looking up its row. A RecyclerView only holds views
        // near the visible area, so a far-off row does not exist yet.
        fun field(title: String): View = row(coach, title.also { assertNotNull(scrollToText(coach.window.decorView, it)) })
        for ((title, value) in listOf("First Name" to "Dora", "Last Name" to "Diaz", "Email" to "dora@example.test")) {
            // Focus comes first, as it would when typing into the field.
            seen(scrollTo(field(title).findViewById<EditText>(R.id.input_text))).apply { requestFocus(); setText(value) }
        }
        // Item 1 is the package stored as "Online coaching", as checked below.
        seen(scrollTo(field("Payment plan/package").findViewById<Spinner>(R.id.spinner))).setSelection(1)
        seen(scrollTo(textIn(field("Does this client need to pay?"), "Yes")!!)).performClick()
        seen(scrollTo(textIn(field("Check in day(s)"), "Monday")!!)).performClick()
        AppTestSupport.tap(coach, R.id.submit_button)
        // Looked up by email because the server assigns the new user's uuid.
        assertTrue(waitFor { server.store.find("users", "email", "dora@example.test") != null })
        val stored = server.store.find("users", "email", "dora@example.test")!!
        assertEquals("Diaz", stored.get("last_name").asString)
        assertEquals("Monday", stored.get("check_in_day").asString)
        assertEquals("Online coaching", stored.get("user_package").asString)

        // "Client created", then back on the list, which shows the new client on a reload
        confirm()
        // A fresh start of the app, so the list is read again from the server.
        val restarted = AppTestSupport.start()
        shows(restarted, "Dora Diaz")
    }

    @Test
    fun viewClient() {
        server.store.find("calendar_events", "uuid", "ev-1")!!.addProperty("start_date_utc", server.store.now()) // in the month shown, whatever today is
        val coach = AppTestSupport.logIn("coach@example.test", "coach-pass")
        shows(coach, "Alice Archer")
        row(coach, "Alice Archer").performClick()
        val client = follow(coach)
        // the dashboard: the client, her package and her plans
        shows(client, "Alice Archer", "Premium coaching", "Lean Cut", "Strength Block")
        scrollsTo(client, "Daily Stack")
        // scrollsTo only scrolls down, so the loop must begin at the top.
        client.findViewById<RecyclerView>(R.id.sections_recycler).scrollToPosition(0)   // back up to the first area
        // each area opens its screen with her data; back returns to the dashboard
        for ((area, data) in listOf("Daily Progress" to "Did you drink 3 litres of water?", "Check-in Log" to "Completed",
                "Questionnaire Form Details" to "Old left knee sprain", "Nutrition Plans" to "Nutrition Log",
                "Workout Programs" to "Upper Body", "Cardio & Steps" to "Two 30 minute walks a week.",
                "Supplement Plans" to "Creatine monohydrate", "Notes" to "Focus on sleep and protein this block.",
                "Goals / competitions" to "Run a 10k under 55 minutes", "The Vault" to "Mobility routine",
                "Calendar" to "Monthly review call", "Exercise Library" to "Back Squat")) {
            scrollsTo(client, area)
            row(client, area).performClick()
            settle()
            scrollsTo(client, data)
            (client as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            settle()
            // The package text shows the dashboard is back after each area.
            shows(client, "Premium coaching")
        }
        // the data tab: her tracked measures, this week's average weight from this week's one reading
        // (the seed's readings count back from today, so how many fall in this week varies)
        val readings = server.store.table("daily_checkins")
        // with(MONDAY) gives this week's Monday: on a Thursday, three days back; on a Monday, that
        // same day. Readings from then on are dropped, so today's single reading is the week's
        // only one, and the average is 70.5.
        readings.removeIf { LocalDate.parse(it.s("date")) >= server.store.today().with(DayOfWeek.MONDAY) }
        readings.add(jsonOf("uuid" to "dc-today", "user_uuid" to "client-1", "habit_form_id" to "form-habit-1",
            "date" to server.store.today().toString(), "values" to jsonOf("weight" to "70.5")))
        (viewWithText(client, "Data")!!.parent as View).performClick()
        settle()
        shows(client, "Hours slept", "Morning weight")
        scrollsTo(client, "70.5kg")
    }

    @Test
    fun plansLibrary() {
        val coach = AppTestSupport.logIn("coach@example.test", "coach-pass")
        tap(coach, "Plans")
        tap(coach, "Workout Programs")
        // the three tabs: programs, saved templates, circuits; a circuit is deleted after a confirmation
        shows(coach, "Home Conditioning", "Strength Block")
        tap(coach, "Saved")
        shows(coach, "Full body express")
        tap(coach, "Circuits")
        AppTestSupport.tap(row(coach, "Core finisher").findViewById(R.id.circuit_action_button))
        pick("Delete")
        confirm()
        // The seed holds only this circuit, so the table is empty after the delete.
        assertTrue(server.store.table("circuits").isEmpty())
        assertTrue(waitFor { viewWithText(coach, "Core finisher") == null })

        // a program duplicated is stored and listed; one deleted is gone
        tap(coach, "Workout")
        // Counts only rows currently on screen, one per copy of the title.
        fun rows(title: String) = visibleTexts(coach).count { it == title }
        val programs = server.store.table("workout_programs")
        AppTestSupport.tap(row(coach, "Home Conditioning").findViewById(R.id.circuit_action_button))
        pick("Duplicate")
        // pick settles first, so the store already holds the copy here.
        assertEquals(2, programs.count { it.get("title").asString == "Home Conditioning" })
        assertTrue(waitFor { rows("Home Conditioning") == 2 })
        // Takes whichever row is found first. Deleting either copy leaves one.
        AppTestSupport.tap(row(coach, "Home Conditioning").findViewById(R.id.circuit_action_button))
        pick("Delete")
        confirm()
        assertEquals(1, programs.count { it.get("title").asString == "Home Conditioning" })
        assertTrue(waitFor { rows("Home Conditioning") == 1 })

        // editing a program given to a client asks first; applying to all opens the program's editor
        tap(coach, "Strength Block")
        shows(coach, "Upper Body")
        // The fragment is matched by class name as a string, so renaming that class breaks this
        // lookup without a compile error.
        AppTestSupport.tap(visibleFragments(coach).first { it.javaClass.simpleName == "ViewWorkoutPlanFragment" }.requireView()
            .findViewById(R.id.edit_button))
        pick("Edit")
        // The question is checked before it is confirmed, so a plain edit without the prompt fails
        // here.
        assertEquals("Do you want to apply these changes to all clients who currently have this program?",
            (ShadowDialog.getLatestDialog() as AlertDialog)
                .findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm()
        assertTrue(visibleFragments(coach).any { it.javaClass.simpleName == "EditDetailedPlanNewFragment" })
        shows(coach, "Strength Block")
    }
}
