package com.valterel.kahunas.workout

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.AppTestSupport
import com.valterel.kahunas.R
import com.valterel.kahunas.logWorkout.stopwatch.StopwatchService
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.localNotificaitons.AlarmReceiver
import com.valterel.kahunas.workout.CalculatorFragment
import com.valterel.kahunas.workout.alternatePlans.AlternateWorkoutPlansFragment
import com.valterel.kahunas.workout.newFrags.alternatePlans.AlternateWorkoutPlansFragmentNew
import com.valterel.kahunas.workout.newFrags.completeWorkout.CompleteWorkoutFragmentNew
import com.valterel.kahunas.workout.newFrags.logworkout.LogWorkoutFragmentNew
import com.valterel.kahunas.workout.newFrags.logworkout.LogWorkoutViewModelNew
import com.valterel.kahunas.workout.newFrags.viewWorkoutPlan.ViewWorkoutPlanFragment
import com.valterel.kahunas.workout.workoutLogHistory.logedWorkout.LogedWorkoutFragment
import com.valterel.kahunas.logWorkout.LogWorkoutFragment
import com.valterel.kahunas.logWorkout.logCardio.LogCardioFragment
import com.valterel.kahunas.logWorkout.logCardio.ViewLoggedCardioFragment
import com.valterel.kahunas.workout.logbook.exercises.exerciseDetails.ExerciseDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import standin.api.StandInServer
import standin.api.jsonOf
import java.time.Duration

/** Jobs 14–17: the client's workout plan, logging a workout, cardio, the workout history. */
@RunWith(RobolectricTestRunner::class)
class WorkoutJobsTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() { server = AppTestSupport.startServer() }

    @After
    fun tearDown() {
        DataManager.useOldApi = false
        server.stop()
    }

    /** Lets the app run for a while, its clock moving as a device's would (delayed posts, timers). */
    private fun settle(seconds: Long = 2) = AppTestSupport.waitFor(seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); false
    }

    private fun texts(a: Activity) = AppTestSupport.visibleTexts(a)

    /** Taps what shows this text, scrolled to as a user would. */
    private fun tap(a: Activity, text: String) {
        AppTestSupport.tapText(a.window.decorView, text)
        settle()
    }

    private fun click(a: Activity, id: Int) { AppTestSupport.tap(a, id); settle() }

    private fun shown(a: Activity) = AppTestSupport.visibleFragments(a).map { it.javaClass.name }

    private fun openPlan(): Activity = AppTestSupport.logIn("alice@example.test", "alice-pass").also { tap(it, "Workout Programs"); settle(3) }

    @Test
    fun workoutPlanShowsItsDaysAndTheAlternatePlans() {
        val a = openPlan()
        assertTrue(texts(a).toString(), texts(a).containsAll(listOf("Strength Block", "Upper Body", "Lower Body", "Rest day", "Bench Press", "Seated Cable Row", "Rest 90 seconds between sets.")))
        click(a, R.id.change_workout_plan_btn)
        assertTrue(shown(a).contains(AlternateWorkoutPlansFragmentNew::class.java.name))
        assertTrue(texts(a).contains("Strength Block"))
    }

    /** Gives alice the simple plan Home Conditioning too. */
    private fun secondPlan() = server.store.find("workout_programs", "uuid", "wp-2")!!.getAsJsonArray("assigned_users").add("client-1")

    /** Moves a finger over the view from (x, y) by (dx, dy) in steps, then lifts it; before lifting, what the screen shows then. */
    private fun drag(v: View, x: Float, y: Float, dx: Float, dy: Float, beforeLift: () -> Unit = {}) {
        fun touch(action: Int, f: Float) {
            v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x + dx * f, y + dy * f, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        touch(MotionEvent.ACTION_DOWN, 0f)
        for (i in 1..20) touch(MotionEvent.ACTION_MOVE, i / 20f)
        beforeLift()
        touch(MotionEvent.ACTION_UP, 1f)
        settle()
    }

    @Test
    fun coachRemovesAnAlternatePlanThenOpensTheOtherOne() {
        secondPlan()
        val coach = AppTestSupport.logIn("coach@example.test", "coach-pass")
        tap(coach, "Alice Archer")
        val a = AppTestSupport.follow(coach)
        tap(a, "Workout Programs"); settle(3)
        click(a, R.id.add_plan_button) // her programs
        assertTrue(texts(a).toString(), texts(a).containsAll(listOf("Strength Block", "Home Conditioning")))
        // Strength Block swiped to the left uncovers its delete button (the rightmost), tapped: Remove
        val list = a.findViewById<RecyclerView>(R.id.alternate_workout_plans_recyclerview)
        val row = list.getChildAt(0)
        drag(list, row.right - 20f, row.top + row.height / 2f, -row.width * 0.8f, 0f) {
            list.draw(Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888))) // the screen drawn mid-swipe
        }
        drag(list, row.right - 10f, row.top + row.height / 2f, 0f, 0f)
        AppTestSupport.tap((ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)); settle()
        assertFalse(server.store.find("workout_programs", "uuid", "wp-1")!!.getAsJsonArray("assigned_users").any { it.asString == "client-1" })
        AppTestSupport.tap((ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)); settle()
        // the plan left, now first in the list, opens itself
        tap(a, "Home Conditioning"); settle(3)
        assertTrue(shown(a).toString(), shown(a).contains(ViewWorkoutPlanFragment::class.java.name))
        assertTrue(texts(a).toString(), texts(a).contains("Home Conditioning"))
    }

    @Test
    fun logASimplePlanOfTheFirstApi() {
        DataManager.useOldApi = true
        server.store.find("users", "uuid", "client-1")!!.add("currentWorkoutPlan",
            jsonOf("id" to "7", "title" to "Home Conditioning", "type" to "2", "workout_plans_simple" to "3 rounds: 10 push ups, 20 squats."))
        val a = openPlan()
        assertTrue(texts(a).toString(), texts(a).contains("3 rounds: 10 push ups, 20 squats."))
        tap(a, "Log workout")
        assertTrue(shown(a).toString(), shown(a).contains(LogWorkoutFragment::class.java.name))
    }

    @Test
    fun coachChangesTheProgramOfTheFirstApi() {
        DataManager.useOldApi = true
        val coach = AppTestSupport.logIn("coach@example.test", "coach-pass")
        tap(coach, "Alice Archer")
        val a = AppTestSupport.follow(coach)
        click(a, R.id.menu_button)
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(1)); settle()   // Change Workout Program
        assertTrue(shown(a).toString(), shown(a).contains(AlternateWorkoutPlansFragment::class.java.name))
        assertTrue(texts(a).toString(), texts(a).contains("Workout Plans"))
    }

    @Test
    fun savedWorkoutsOfASimplePlanShowPageAfterPage() {
        secondPlan()
        // 13 saved workouts of Home Conditioning, newest first; the oldest comes on the second page (12 a page)
        (0..12).forEach { i ->
            server.store.table("workout_logs").add(jsonOf("logid" to "s$i", "user_uuid" to "client-1", "plan_uuid" to "wp-2", "save_workout" to "1",
                "workout_name" to if (i == 12) "Hotel room circuit" else "Circuit ${i + 1}", "log_date_utc" to server.store.now() - 60 * i,
                "exercise_list" to com.google.gson.JsonArray()))
        }
        val a = openPlan()
        click(a, R.id.change_workout_plan_btn)
        tap(a, "Home Conditioning"); settle(3)
        tap(a, "Log workout")
        val dialog = ShadowDialog.getLatestDialog()
        val list = AppTestSupport.seen(dialog.findViewById<ListView>(R.id.listview))
        // the list scrolled to its end loads the next page; scrolled on, the last saved workout opens
        repeat(5) { if (AppTestSupport.viewWithText(dialog.window!!.decorView, "Hotel room circuit") == null) drag(list, list.width / 2f, list.height * 0.9f, 0f, -list.height * 0.8f) }
        val item = AppTestSupport.viewWithText(dialog.window!!.decorView, "Hotel room circuit")!!
        drag(list, item.left + item.width / 2f, item.top + item.height / 2f, 0f, 0f) // tapped
        assertTrue(shown(a).contains(LogWorkoutFragmentNew::class.java.name))
        assertTrue(texts(a).toString(), texts(a).contains("Hotel room circuit"))
    }

    @Test
    fun logAWorkoutWithTheStopwatchAndRestTimer() {
        val a = openPlan()
        val started = System.currentTimeMillis()
        tap(a, "Log workout")
        assertTrue(shown(a).contains(LogWorkoutFragmentNew::class.java.name))
        // the stopwatch service the screen starts runs, ticks on the screen and in its notification
        val start = shadowOf(a.application).nextStartedService
        assertEquals(StopwatchService::class.java.name, start.component?.className)
        Robolectric.buildService(StopwatchService::class.java, start).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65)) // a workout takes over a minute
        assertEquals("01:05", AppTestSupport.seen(a.findViewById<android.widget.TextView>(R.id.log_workout_timer_textview)).text.toString())
        val notifications = shadowOf(a.getSystemService(android.app.NotificationManager::class.java))
        assertTrue(notifications.allNotifications.isNotEmpty())
        // starting the log scheduled one reminder that the workout is still open; it fires on the log-workout channel
        val alarms = shadowOf(a.getSystemService(android.app.AlarmManager::class.java))
        fun reminders() = alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.getIntExtra("notificationId", 0) == 7879 }
        assertEquals(started + 2 * 3600_000.0, reminders().single().triggerAtMs.toDouble(), 60_000.0)
        reminders().single().operation!!.send(); settle()
        assertEquals(AlarmReceiver.CHANNEL_ID_LOG_WORKOUT, notifications.getNotification(7879).channelId)

        // the first set of the bench press, scrolled to: 8 reps of 70 kg, done (the rest timer starts)
        val row = AppTestSupport.scrollTo(a.findViewById<RecyclerView>(R.id.logworkout_workout_recycler_view).getChildAt(0))
        AppTestSupport.seen(row.findViewById<EditText>(R.id.sets_reps_reps_edit_text)).setText("8")
        AppTestSupport.seen(row.findViewById<EditText>(R.id.sets_reps_weight_edit_text)).setText("70")
        AppTestSupport.tap(row.findViewById<View>(R.id.sets_reps_complete_button))
        settle()
        assertEquals(View.VISIBLE, AppTestSupport.seen(a.findViewById<View>(R.id.rest_timer_view)).visibility)

        click(a, R.id.complete_workout_btn)
        // the unfinished workout is kept for later with what was entered
        assertTrue(DataManager.shared.getSavedString(LogWorkoutViewModelNew.currentWorkoutDayKey)!!.contains("70"))
        assertTrue(shown(a).contains(CompleteWorkoutFragmentNew::class.java.name))
        // the workout time picked, 1 h 30, reads so
        AppTestSupport.tap(AppTestSupport.scrollTo(a.findViewById<View>(R.id.workout_time_picker_container))); settle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).apply {
            AppTestSupport.seen(findViewById<TimePicker>(R.id.timepicker)!!).apply { hour = 1; minute = 30 }
            AppTestSupport.tap(getButton(AlertDialog.BUTTON_POSITIVE))
        }
        settle()
        assertEquals("1h 30m", AppTestSupport.seen(a.findViewById<TextView>(R.id.workout_time_textview)).text.toString())
        AppTestSupport.tap(AppTestSupport.scrollTo(a.findViewById<View>(R.id.complete_workout_finish))); settle()
        assertEquals("Workout saved successfully", AppTestSupport.seen(ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message)).text.toString())
        val log = server.store.table("workout_logs").last()
        assertEquals("wd-1", log.get("workout_uuid").asString)
        assertEquals(5_400_000L, log.get("total_time").asLong) // in milliseconds
        assertTrue(log.get("exercise_list").toString().contains("\"70\""))
        // completing the workout took the reminder down
        assertTrue(reminders().isEmpty())
        assertNull(notifications.getNotification(7879))
    }

    @Test
    fun logCardio() {
        val a = AppTestSupport.logIn("alice@example.test", "alice-pass")
        tap(a, "Cardio & Steps")
        tap(a, "Log cardio")
        assertTrue(shown(a).contains(LogCardioFragment::class.java.name))
        type(a, R.id.name_input_text, "Hill run")
        type(a, R.id.liss_minutes_input_text, "25")
        type(a, R.id.liss_heart_rate_input_text, "140")
        tap(a, "Submit")
        val cardio = server.store.table("cardio_logs").first { it.get("cardio_label").asString == "Hill run" }
        assertEquals("25", cardio.get("steady_time_minutes").asString)
        val logged = cardio.get("date_utc").asLong - 120 // as if logged two minutes earlier
        cardio.addProperty("date_utc", logged)
        // the logged cardio is among the month's logs in the history, and opens with its values
        while (AppTestSupport.viewWithText(a, "Workout Programs") == null) { a.onBackPressed(); settle() }
        tap(a, "Workout Programs"); settle(3)
        click(a, R.id.workout_logbook_btn)
        click(a, R.id.list_layout)
        tap(a, "Hill run")
        assertTrue(shown(a).contains(ViewLoggedCardioFragment::class.java.name))
        assertTrue(texts(a).toString(), texts(a).containsAll(listOf("Hill run", "Steady State", "25", "140")))
        // edited (its kcal filled in), it keeps the date it was logged on
        click(a, R.id.dot_menu)
        ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(1)) }
        settle()
        type(a, R.id.calories_input_text, "310")
        tap(a, "Submit")
        assertEquals("310", cardio.get("steady_kcal_burn").asString)
        assertEquals(logged, cardio.get("date_utc").asLong)
    }

    @Test
    fun exerciseHistoryOpensTheExerciseWithItsGraph() {
        val a = openPlan()
        click(a, R.id.workout_logbook_btn)
        AppTestSupport.seen(a.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)).getTabAt(1)!!.select(); settle(3)
        tap(a, "Bench Press")
        assertTrue(shown(a).contains(ExerciseDetailsFragment::class.java.name))
        assertTrue(texts(a).toString(), texts(a).contains("Bench Press")) // its name heads the screen
        // the two seeded logs of the bench press this month: the heaviest sets 62.5 and 65 kg
        val chart = AppTestSupport.seen(a.findViewById<com.github.mikephil.charting.charts.LineChart>(R.id.line_chart))
        assertEquals(listOf(62.5f, 65f), (0 until chart.data.entryCount).map { chart.data.dataSets[0].getEntryForIndex(it).y })
    }

    @Test
    fun workoutHistoryShowsEditsAndDeletesALog() {
        // the seeded log is moved to today, so the month the logbook opens on holds it
        server.store.table("workout_logs").first { it.get("logid").asString == "702" }.addProperty("log_date_utc", server.store.now())
        val a = openPlan()
        click(a, R.id.workout_logbook_btn)
        click(a, R.id.list_layout)
        tap(a, "Upper Body - heavy")
        assertTrue(shown(a).contains(LogedWorkoutFragment::class.java.name))
        assertTrue(texts(a).toString(), texts(a).containsAll(listOf("Bench Press", "Seated Cable Row")))
        assertTrue(texts(a).contains("Total Volume: 1280 kg")) // 2 × 6 × 65 + 10 × 50
        // edit: the first bench press set becomes 70 kg, saved over the log and shown again
        click(a, R.id.edit_button)
        ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(1)) }
        settle()
        assertTrue(shown(a).contains(LogWorkoutFragmentNew::class.java.name))
        AppTestSupport.seen(a.findViewById<RecyclerView>(R.id.logworkout_workout_recycler_view).getChildAt(0).findViewById<EditText>(R.id.sets_reps_weight_edit_text)).setText("70")
        click(a, R.id.complete_workout_btn)
        click(a, R.id.complete_workout_finish)
        AppTestSupport.tap((ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        settle(3)
        assertTrue(server.store.table("workout_logs").first { it.get("logid").asString == "702" }.get("exercise_list").toString().contains("\"70\""))
        assertTrue(texts(a).toString(), texts(a).contains("Total Volume: 1310 kg"))
        click(a, R.id.edit_button)
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(2))
        settle()
        AppTestSupport.tap((ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        settle()
        assertTrue(server.store.table("workout_logs").none { it.get("logid").asString == "702" })
    }

    /** Types into the field with this id, scrolled to as a user would: it must be on the screen. */
    private fun type(a: Activity, id: Int, text: String) {
        AppTestSupport.seen(AppTestSupport.scrollTo(a.findViewById<EditText>(id))).setText(text)
    }

    /** The bench press row's menu (the first of the workout), this item tapped. */
    private fun benchPressMenu(a: Activity, title: String) {
        val row = a.findViewById<RecyclerView>(R.id.logworkout_workout_recycler_view).getChildAt(0)
        AppTestSupport.tap(row.findViewById(R.id.new_menu_btn)); settle()
        ShadowPopupMenu.getLatestPopupMenu().let { menu ->
            val item = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.single { it.title == title }
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(item)
        }
        settle()
    }

    @Test
    fun swapExerciseRecommendsExercisesSharingATag() {
        val a = openPlan()
        tap(a, "Log workout")
        benchPressMenu(a, "Swap exercise")
        // the bench press works the chest: Recommended lists the push up, tagged chest too, and not the squat
        assertTrue(texts(a).toString(), texts(a).containsAll(listOf("Recommended", "All", "Bench Press", "Push Up")))
        assertFalse(texts(a).contains("Back Squat"))
    }

    @Test
    fun calculatorFromAnExerciseRow() {
        val a = openPlan()
        tap(a, "Log workout")
        benchPressMenu(a, "Calculator")
        val sheet = AppTestSupport.visibleFragments(a).filterIsInstance<CalculatorFragment>().single().dialog!!.window!!.decorView
        fun pick(field: Int, steps: Int) {
            AppTestSupport.tap(sheet.findViewById<View>(field)); settle()
            val picker = AppTestSupport.seen(sheet.findViewById<com.shawnlin.numberpicker.NumberPicker>(R.id.number_picker))
            picker.scrollBy(0, -picker.height / picker.wheelItemCount * steps); settle() // the wheel turned steps places
        }
        pick(R.id.reps_edit_text, 2)     // 3 reps done
        pick(R.id.rep_goal_edit_text, 1) // for a goal of 2
        AppTestSupport.tap(sheet.findViewById<View>(R.id.done_btn))
        AppTestSupport.seen(sheet.findViewById<EditText>(R.id.weight_edit_text)).setText("100"); settle()
        // one-rep max 100 × (1 + 3/30) = 110; for 2 reps 110 / (1 + 2/30) = 103.12 (in floats)
        assertTrue(AppTestSupport.visibleTexts(sheet).toString(), AppTestSupport.visibleTexts(sheet).containsAll(listOf("110", "103.12")))
    }
}
