package com.valterel.kahunas.coach

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.valterel.kahunas.AppTestSupport
import com.valterel.kahunas.AppTestSupport.visibleFragments
import com.valterel.kahunas.AppTestSupport.visibleTexts
import com.valterel.kahunas.AppTestSupport.waitFor
import com.valterel.kahunas.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import standin.api.StandInServer
import standin.api.jsonOf
import standin.api.s

/** Jobs 8–11: the coach's plan editors and calendar, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class CoachEditorJobsTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() { server = AppTestSupport.startServer() }

    @After
    fun tearDown() = server.stop()

    /** The view on the screen under root whose text is this, or null. */
    private fun find(root: View, text: String): View? = AppTestSupport.viewWithText(root, text)

    /** Taps the row or button showing this text (scrolled to as a user would), on the screen or in the latest dialog. */
    private fun tap(a: Activity, text: String) {
        waitFor { find(a.window.decorView, text) != null || dialogs(a).any { find(it, text) != null } }
        val v = dialogs(a).firstNotNullOfOrNull { find(it, text) } ?: AppTestSupport.scrollToText(a.window.decorView, text)
            ?: error("no \"$text\" in ${visibleTexts(a)}")
        AppTestSupport.tap(v)
        pause()
    }

    /** Lets the app's delayed posts (e.g. the plan screen's 500 ms setup) run. */
    private fun pause() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); waitFor(1) { false } }

    private fun dialogs(a: Activity): List<View> =
        visibleFragments(a).filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }.reversed()

    /** Every view with this id under root (a pager keeps more than one page). */
    private fun allWithId(root: View, id: Int): List<View> {
        val found = ArrayList<View>()
        fun walk(v: View) {
            if (v.id == id) found.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    /** The view with this id on the screen, in the latest dialog or the activity, scrolled to as a user would. */
    private fun <T : View> onScreenById(a: Activity, id: Int): T {
        val candidates = (dialogs(a) + listOf(a.window.decorView)).flatMap { allWithId(it, id) }
        @Suppress("UNCHECKED_CAST")
        return (candidates.firstOrNull { AppTestSupport.onScreen(it) }
            ?: candidates.filter { it.isShown }.firstOrNull { AppTestSupport.onScreen(AppTestSupport.scrollTo(it)) }
            ?: error("no ${a.resources.getResourceEntryName(id)} on the screen in ${visibleTexts(a)}")) as T
    }

    private fun click(a: Activity, id: Int) {
        AppTestSupport.tap(onScreenById<View>(a, id))
        pause()
    }

    private fun typeInto(a: Activity, id: Int, text: String) = onScreenById<EditText>(a, id).setText(text)

    private fun popupItem(title: String) {
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        val item = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.first { it.title == title }
        org.robolectric.Shadows.shadowOf(menu).onMenuItemClickListener.onMenuItemClick(item)
        pause()
    }

    private fun alertButton(text: String) {
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        AppTestSupport.tap(find(dialog.window!!.decorView, text) ?: error("no \"$text\" in the dialog"))
        pause()
    }

    private fun openPlans(section: String): Activity {
        val coach = AppTestSupport.logIn("coach@example.test", "coach-pass")
        AppTestSupport.tap(coach, R.id.navigation_plans)
        pause()
        tap(coach, section)
        return coach
    }

    @Test
    fun addAndEditASupplementPlan() {
        val coach = openPlans("Supplement Plans")
        tap(coach, "Daily Stack")
        click(coach, R.id.menu_button)
        popupItem("Edit Plan")
        tap(coach, "Vitamin D3")                       // edit a supplement
        typeInto(coach, R.id.dosage_input_text, "4000 IU")
        click(coach, R.id.add_button)
        click(coach, R.id.add_item_button)             // add one
        typeInto(coach, R.id.title_input_text, "Zinc")
        typeInto(coach, R.id.dosage_input_text, "15 mg")
        typeInto(coach, R.id.when_to_take_input_text, "Before bed")
        click(coach, R.id.add_button)
        click(coach, R.id.save_button)
        alertButton("Ok")

        val stored = server.store.find("supplement_plans", "uuid", "supp-1")!!.getAsJsonArray("supplement_details").map { it.asJsonObject }
        assertEquals(listOf("Creatine monohydrate", "Vitamin D3", "Omega-3", "Zinc"), stored.map { it.s("name") })
        assertEquals("4000 IU", stored[1].s("dosage"))
        // a new plan from the library's create button
        coach.onBackPressed(); pause()
        click(coach, R.id.create_button)
        typeInto(coach, R.id.title_input_text, "Recovery")
        click(coach, R.id.add_item_button)
        typeInto(coach, R.id.title_input_text, "Magnesium")
        click(coach, R.id.add_button)
        click(coach, R.id.save_button)
        alertButton("Ok")
        val created = server.store.find("supplement_plans", "name", "Recovery") ?: server.store.find("supplement_plans", "title", "Recovery")
        assertEquals("Magnesium", created!!.getAsJsonArray("supplement_details")[0].asJsonObject.s("name"))
        // the library lists the new plan on return
        assertTrue(visibleTexts(coach).toString(), waitFor { AppTestSupport.scrollToText(coach.window.decorView, "Recovery") != null })
        // shown again after a reload of the plan
        tap(coach, "Daily Stack")
        assertTrue(visibleTexts(coach).toString(), waitFor { find(coach.window.decorView, "Zinc") != null })
    }

    @Test
    fun editADietPlan() {
        var coach = openPlans("Nutrition Plans")
        tap(coach, "Lean Cut")
        click(coach, R.id.menu_button)
        popupItem("Edit Plan")
        coach = AppTestSupport.recreate(coach)            // the phone turned: the day's pages are made again
        tap(coach, "Breakfast")                           // a full meal: its food's serving and kcal
        coach = AppTestSupport.recreate(coach)            // and the meal's page
        assertTrue(visibleTexts(coach).toString(), visibleTexts(coach).containsAll(listOf("80g", "311kcal")))
        tap(coach, "Rolled oats")
        typeInto(coach, R.id.amount_input_text, "0.5")    // half a gram counts
        assertTrue(visibleTexts(coach).toString(), visibleTexts(coach).contains("1.9kcal"))
        typeInto(coach, R.id.amount_input_text, "100")
        click(coach, R.id.add_button)
        click(coach, R.id.save_button)                    // the meal
        click(coach, R.id.save_button)                    // the plan
        alertButton("Ok")
        val food = server.store.find("diet_plans", "uuid", "diet-1")!!.getAsJsonArray("diet_days")[0].asJsonObject
            .getAsJsonArray("meals_list")[0].asJsonObject.getAsJsonArray("food")[0].asJsonObject
        assertEquals("Rolled oats", food.s("name"))
        assertEquals(listOf("100", "389"), listOf(food.s("number_of_units"), food.s("calories")))
        // shown again after a reload of the plan
        coach.onBackPressed(); pause()
        tap(coach, "Lean Cut")
        click(coach, R.id.menu_button)
        popupItem("Edit Plan")
        tap(coach, "Breakfast")
        assertTrue(visibleTexts(coach).toString(), visibleTexts(coach).any { it.startsWith("100") })
    }

    @Test
    fun editAMacrosOnlyMeal() {
        val day = server.store.find("diet_plans", "uuid", "diet-1")!!.getAsJsonArray("diet_days")[0].asJsonObject
        day.addProperty("type", "2")                                      // macros only: its meals hold no foods
        day.getAsJsonArray("meals_list")[0].asJsonObject.remove("food")
        val coach = openPlans("Nutrition Plans")
        tap(coach, "Lean Cut")
        click(coach, R.id.menu_button)
        popupItem("Edit Plan")
        tap(coach, "Breakfast")
        typeInto(coach, R.id.calories_input_text, "600")  // typed by hand, then a macro edited: the typed calories stay
        typeInto(coach, R.id.protein_input_text, "40")
        click(coach, R.id.add_button)
        click(coach, R.id.save_button)
        alertButton("Ok")
        val meal = server.store.find("diet_plans", "uuid", "diet-1")!!.getAsJsonArray("diet_days")[0].asJsonObject
            .getAsJsonArray("meals_list")[0].asJsonObject
        assertEquals(listOf("600", "40"), listOf(meal.s("calories"), meal.s("protein")))
    }

    @Test
    fun searchFoodsOfTheFirstNutritionApi() {
        server.store.featureFlags.getAsJsonObject("feature_flags").getAsJsonObject("enable_new_nutrition").addProperty("enabled", false)
        val coach = openPlans("Nutrition Plans")
        tap(coach, "Lean Cut")
        click(coach, R.id.menu_button)
        popupItem("Edit Plan")
        tap(coach, "Breakfast")
        click(coach, R.id.add_food_button)
        typeInto(coach, R.id.search_input_text, "oats"); pause()
        assertTrue(visibleTexts(coach).toString(), waitFor { find(coach.window.decorView, "Rolled oats") != null })
        typeInto(coach, R.id.search_input_text, "oatsx"); pause()     // finds nothing: lists nothing
        assertTrue(visibleTexts(coach).toString(), waitFor { find(coach.window.decorView, "Rolled oats") == null })
    }

    @Test
    fun calendarShowsAcceptsAndDeletes() {
        server.store.find("calendar_events", "uuid", "ev-1")!!.addProperty("start_date_utc", server.store.now()) // in the month shown, whatever today is
        // events saved without a colour show too: on the day, in the list, in their details and among the requests
        listOf("ev-1", "ev-2").forEach { server.store.find("calendar_events", "uuid", it)!!.remove("event_color") }
        val coach = AppTestSupport.logIn("coach@example.test", "coach-pass")
        AppTestSupport.tap(coach, R.id.navigation_calendar)
        pause()
        click(coach, R.id.list_type_button)             // the month's events, by day
        tap(coach, "Monthly review call")                // its details
        assertTrue(dialogs(coach).any { find(it, "Video call to review the block") != null })
        assertTrue(dialogs(coach).none { find(it, "Approve") != null })   // a confirmed event: nothing to answer
        click(coach, R.id.close_button)
        // accept the client's request
        AppTestSupport.scrollTo(coach.findViewById<View>(R.id.requests_button))
        click(coach, R.id.requests_button)
        tap(coach, "Extra session")
        click(coach, R.id.approve_button)
        assertEquals("1", server.store.find("calendar_events", "uuid", "ev-2")!!.s("confirm"))
        // delete an event from its details
        tap(coach, "Monthly review call")
        click(coach, R.id.option_button)
        popupItem("Delete")
        alertButton("Delete")
        assertNull(server.store.find("calendar_events", "uuid", "ev-1"))
        assertTrue(waitFor { find(coach.window.decorView, "Monthly review call") == null })
    }

    @Test
    fun editWorkoutPlan() {
        (1..9).forEach { server.store.table("exercises").add(jsonOf("uuid" to "ex-fly-$it", "title" to "Chest Fly $it", "exercise_type" to 1, "tags" to listOf("chest"))) }
        val coach = openPlans("Workout Programs")
        tap(coach, "Strength Block")
        click(coach, R.id.edit_button)
        popupItem("Edit")
        alertButton("Yes")                                // apply to every client who has it
        click(coach, R.id.add_workout_exercise_btn)       // Upper Body, the day in view
        val choice = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        choice.listView.performItemClick(null, 0, 0); pause()  // "Exercise"
        typeInto(coach, R.id.search_edit_text, "Zumba")   // a name matching nothing lists nothing
        click(coach, R.id.serch_button_new)
        assertTrue(visibleTexts(coach).toString(), waitFor { find(coach.window.decorView, "Nothing found") != null && find(coach.window.decorView, "Back Squat") == null })
        onScreenById<Spinner>(coach, R.id.exercise_search_dropdown).setSelection(1); pause()   // by tag: its 11 exercises come in two pages
        onScreenById<EditText>(coach, R.id.tags_auto_complete).apply { setText("chest"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }; pause()
        assertTrue(visibleTexts(coach).toString(), waitFor { AppTestSupport.scrollToText(coach.window.decorView, "Push Up") != null })
        click(coach, R.id.clear_search_button)
        tap(coach, "Back Squat")                          // from the exercise library
        typeInto(coach, R.id.ee_sets_reps_sets_edittext, "5")
        typeInto(coach, R.id.ee_sets_reps_reps_edittext, "3")
        click(coach, R.id.edit_exercise_save_btn)
        click(coach, R.id.save_button)
        alertButton("Ok")
        val added = server.store.find("workout_programs", "uuid", "wp-1")!!.getAsJsonArray("workout_days")[0].asJsonObject
            .getAsJsonObject("exercise_list").getAsJsonArray("workout").last().asJsonObject.getAsJsonArray("list")[0].asJsonObject
        assertEquals(listOf("Back Squat", "5", "3"), listOf(added.s("title"), added.s("sets"), added.s("reps")))
        // shown again on the program reloaded from the stand-in, after the day's other exercises, in reading order
        assertTrue(visibleTexts(coach).toString(), waitFor {
            java.util.Collections.indexOfSubList(visibleTexts(coach), listOf("C", "Back Squat", "Sets", "5", "Reps", "3")) >= 0 })
    }
}
