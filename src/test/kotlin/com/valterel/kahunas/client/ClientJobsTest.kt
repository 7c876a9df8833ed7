package com.valterel.kahunas.client

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.AppTestSupport
import com.valterel.kahunas.AppTestSupport.scrollTo
import com.valterel.kahunas.AppTestSupport.scrollToText
import com.valterel.kahunas.AppTestSupport.seen
import com.valterel.kahunas.AppTestSupport.viewWithText
import com.valterel.kahunas.AppTestSupport.visibleTexts
import com.valterel.kahunas.AppTestSupport.waitFor
import com.valterel.kahunas.R
import com.valterel.kahunas.textView.PDFViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import standin.api.StandInServer
import standin.api.StoredFile
import standin.api.jsonOf
import java.io.File
import java.net.URL
import java.time.Duration

/** The client's jobs 12, 13, 18 and 19 (JOBS.md), as alice taps through them against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ClientJobsTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() { server = AppTestSupport.startServer() }

    @After
    fun tearDown() = server.stop()

    /** Scrolls to the view with this text as a user would, taps it (or the part taking taps), then lets time pass. */
    private fun tap(a: Activity, text: String) {
        AppTestSupport.tapText(a.window.decorView, text)
        settle()
    }

    /** Scrolls to the view with this id as a user would, taps it, then lets time pass. */
    private fun tap(a: Activity, id: Int) = tap(a.findViewById<View>(id))

    private fun tap(v: View) {
        AppTestSupport.tap(scrollTo(v))
        settle()
    }

    /** Lets the device's clock run on (screens that wait before loading), then the stand-in answer. */
    private fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor(2) { false }
    }

    /** Each text is on the screen, scrolling down to it as a user would to read on. */
    private fun shows(a: Activity, vararg texts: String) = texts.forEach {
        assertTrue("\"$it\" not in ${visibleTexts(a)}", scrollToText(a.window.decorView, it) != null)
    }

    private fun logEntry() = server.store.table("nutrition_logs").last().toString()

    private fun okDialog() {
        AppTestSupport.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        settle()
    }

    @Test
    fun dashboardShowsTheClientsSectionsOnFirstOpen() {
        val a = AppTestSupport.logIn("alice@example.test", "alice-pass")
        settle()
        assertEquals(R.id.clientMainFragmentFirstOpen, Navigation.findNavController(a, R.id.nav_host_fragment).currentDestination?.id)
        shows(a, "Check-in: Monday", "Daily Check-in", "Daily Progress", "Check-in Log", "Nutrition Plans",
            "Supplement Plans", "Goals / competitions", "Cardio & Steps", "The Vault", "Calendar", "Welcome pack")
        assertFalse("edit mode is off", "Save" in visibleTexts(a))
    }

    @Test
    fun dashboardSectionsReorderedStayInTheirNewOrder() {
        val a = AppTestSupport.logIn("alice@example.test", "alice-pass")
        settle()
        fun titles(activity: Activity) = activity.findViewById<RecyclerView>(R.id.sections_recycler).let { rv ->
            (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.title_text_view) }
                .filter(AppTestSupport::onScreen).map { it.text.toString() } }
        val expected = titles(a).toMutableList().apply { add(2, removeAt(0)) }
        val rv = a.findViewById<RecyclerView>(R.id.sections_recycler)
        seen(rv.getChildAt(0)).performLongClick(); settle() // edit mode
        // drag the first section by its handle down past the next two
        val row = rv.getChildAt(0); val handle = seen(row.findViewById<View>(R.id.drag_handle))
        val x = row.left + handle.left + handle.width / 2f; var y = row.top + handle.top + handle.height / 2f
        fun touch(action: Int) {
            rv.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        touch(MotionEvent.ACTION_DOWN)
        repeat(2 * row.height / 10 + 5) { y += 10; touch(MotionEvent.ACTION_MOVE) }
        touch(MotionEvent.ACTION_UP)
        tap(a, "Save")
        assertEquals(expected, titles(a))
        // the order is stored: the app started again shows it
        val again = AppTestSupport.start(); settle()
        assertEquals(expected, titles(again))
    }

    @Test
    fun assignedPlanTextAndDocument() {
        val a = AppTestSupport.logIn("alice@example.test", "alice-pass")
        tap(a, "Nutrition Plans")
        tap(a, R.id.imgolddietplan) // the plan behind the log
        shows(a, "Lean Cut", "Training day", "Rest day", "Breakfast", "Rolled oats", "Carbs around training.")
        assertFalse("Log workout" in visibleTexts(a))
        a.onBackPressed(); a.onBackPressed(); settle()

        tap(a, "Cardio & Steps")
        shows(a, "Cardio & Steps", "Two 30 minute walks a week.")
        a.onBackPressed(); settle()

        tap(a, "Welcome pack")
        val chooser = shadowOf(a).nextStartedActivity
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertTrue(URL(view.data.toString()).readText().startsWith("%PDF"))

        // a plan's PDF document opens in the app's PDF screen, fetched from the stand-in
        server.store.files["documents/program-notes.docx"] = StoredFile("application/msword", "Deload in week four.".toByteArray())
        server.store.find("workout_programs", "uuid", "wp-1")!!.getAsJsonArray("media").add(jsonOf("uuid" to "media-2",
            "title" to "Program notes", "url" to "${server.url}/storage/documents/program-notes.docx", "type" to "docx"))
        tap(a, "Workout Programs"); settle()
        tap(a, "Program guide")
        val pdf = AppTestSupport.visibleFragments(a).filterIsInstance<PDFViewFragment>().single()
        assertTrue(waitFor { File(a.cacheDir, "strength-block-guide.pdf").let { it.exists() && it.readText().startsWith("%PDF") } })
        assertEquals("Program guide", pdf.binding.headerView.headerMainTitle.text.toString())
        // a Word document is fetched the same way, then handed to an app, which may read it
        a.onBackPressed(); settle()
        tap(a, "Program notes")
        var word: Intent? = null
        // the download ends on another thread; the plan screen, back, sets itself up half a second later
        assertTrue(waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(a).nextStartedActivity?.also { word = it } != null
        })
        assertEquals("content://com.valterel.kahunas.provider/cache/program-notes.docx", word!!.dataString)
        assertTrue(word!!.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertEquals("Deload in week four.", File(a.cacheDir, "program-notes.docx").readText())
    }

    @Test
    fun foodLogAddUpdateRemoveAndOwnFoods() {
        val a = AppTestSupport.logIn("alice@example.test", "alice-pass")
        tap(a, "Nutrition Plans")
        fun addFoodTo(meal: Int) {
            tap(a.findViewById<RecyclerView>(R.id.diet_meals_recycler).getChildAt(meal).findViewById<View>(R.id.add_food_text_view))
        }
        fun search(text: String) {
            val input = seen(a.findViewById<EditText>(R.id.search_input_text))
            input.setText(text); input.onEditorAction(EditorInfo.IME_ACTION_SEARCH); settle()
        }
        // add: search a food, add it to breakfast; the day is stored and shows again after a reload
        addFoodTo(0); search("egg")
        shows(a, "Whole egg", "1 large egg") // the amount and the serving it is of
        tap(a, "Whole egg")
        fun amount(text: String) = seen(scrollTo(a.findViewById<EditText>(R.id.amount_input_text))).setText(text)
        amount("1.5"); shows(a, "108kcal") // the amount as typed: one and a half eggs
        amount("1")
        tap(a, R.id.add_button)
        assertTrue(logEntry().contains("\"name\":\"Whole egg\",\"calories\":\"72\""))
        a.onBackPressed(); settle(); tap(a, "Nutrition Plans")
        shows(a, "Whole egg", "1 egg", "72kcal")

        // update: two eggs
        tap(a, "Whole egg")
        amount("1.5"); shows(a, "108kcal")
        amount("2")
        tap(a, R.id.add_button)
        shows(a, "2 egg", "144kcal")
        assertTrue(logEntry().contains("\"name\":\"Whole egg\",\"calories\":\"144\""))

        // remove (long press, Remove)
        var row: View? = viewWithText(a, "Whole egg"); while (!row!!.isLongClickable) row = row.parent as View
        row.performLongClick(); settle()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(2)); settle()
        assertFalse("Whole egg" in visibleTexts(a))
        assertFalse(logEntry().contains("Whole egg"))

        // create an own food, then find it and delete it
        addFoodTo(1)
        tap(a, R.id.create_food_button)
        mapOf(R.id.title_input_text to "Greek yoghurt", R.id.serving_size_input_text to "150", R.id.calories_input_text to "146",
            R.id.protein_input_text to "15", R.id.carbs_input_text to "6", R.id.fat_input_text to "7", R.id.amount_input_text to "150")
            .forEach { (id, text) -> seen(scrollTo(a.findViewById<EditText>(id))).setText(text) }
        tap(a, R.id.add_button)
        okDialog()
        assertTrue(server.store.table("foods").any { it.get("name").asString == "Greek yoghurt" && it.get("calories").asString == "146" })
        search("yoghurt"); tap(a, "Greek yoghurt")
        tap(a, R.id.add_food_flag)
        okDialog()
        assertFalse(server.store.table("foods").any { it.get("name").asString == "Greek yoghurt" })
    }

    @Test
    fun shoppingListOfTheDietPlan() {
        val a = AppTestSupport.logIn("alice@example.test", "alice-pass")
        tap(a, "Nutrition Plans")
        tap(a, R.id.imgolddietplan)
        tap(a, R.id.shopping_list_button)
        shows(a, "Shopping List", "Training day")
        tap(a, R.id.day_count_picker_btn)
        val picker = ShadowDialog.getLatestDialog().findViewById<com.shawnlin.numberpicker.NumberPicker>(R.id.number_picker)
        picker.scrollBy(0, -picker.height / 5 * 2); settle() // the wheel turned two steps: eaten twice
        ShadowDialog.getLatestDialog().dismiss(); settle()
        tap(a, R.id.header_next_btn)
        // the plan's training day twice: each of its foods summed over both days
        shows(a, "Training day × 2", "Basmati rice, cooked", "400 g", "Chicken breast", "Rolled oats", "160 g")
    }

    @Test
    fun supplementPlan() {
        val a = AppTestSupport.logIn("alice@example.test", "alice-pass")
        tap(a, "Supplement Plans")
        shows(a, "Daily Stack", "Take with meals.", "Creatine monohydrate", "5 g", "Any time, daily",
            "Vitamin D3", "2000 IU", "Omega-3", "With dinner")
    }
}
