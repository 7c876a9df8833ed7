package com.valterel.kahunas

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunasDraft.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import standin.api.StandInServer
import java.io.File

/**
 * What the app's tests share: the API stand-in with the project's seed, a clean device, and waits
 * that let the main looper run while the stand-in answers.
 */
object AppTestSupport {
    /** Starts the stand-in on a free port of this machine and points the app at it. */
    fun startServer(): StandInServer {
        val server = StandInServer.start(File("stubs/standin/seed.json").readText())
        controllers.clear()
        ApiClient.BaseUrl.values().forEach { it.url = server.url }
        ApiClient.BASE_URL = ApiClient.BaseUrl.Release
        DataManager.applicationContext = RuntimeEnvironment.getApplication()
        DataManager.shared.initialize(DataManager.applicationContext)
        return server
    }

    /** Runs the main looper until the condition holds (the stand-in answers on other threads). */
    fun waitFor(seconds: Long = 10, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** The controllers of the test's activities, to make them again. */
    private val controllers = HashMap<Activity, ActivityController<out Activity>>()

    private fun launch(type: Class<out Activity>, intent: Intent?): Activity =
        Robolectric.buildActivity(type, intent).setup().let { controllers[it.get()] = it; it.get() }

    /** Makes the activity again, as the system does when the phone is turned; returns the new one. */
    fun recreate(activity: Activity): Activity =
        controllers.remove(activity)!!.recreate().let { controllers[it.get()] = it; waitFor(1) { false }; it.get() }

    /** Launches MainActivity and follows the activities it starts, as the device would; returns the last. */
    fun start(): Activity = follow(launch(MainActivity::class.java, null))

    /**
     * Waits for the activity to start another of the app's activities and launches it, then does the
     * same from there (system screens such as the permission prompt are passed by).
     */
    fun follow(from: Activity, seconds: Long = 3): Activity {
        var current = from
        while (true) {
            var next: Intent? = null
            waitFor(seconds) {
                while (next == null) next = (shadowOf(current).nextStartedActivity ?: break).takeIf { it.component != null }
                next != null
            }
            next ?: return current
            current = launch(Class.forName(next!!.component!!.className) as Class<out Activity>, next)
            waitFor(1) { false }
        }
    }

    /** Starts the app and logs in through the login screen; returns the screen reached. */
    fun logIn(email: String, password: String): Activity {
        val login = start()
        seen(login.findViewById<EditText>(R.id.email_text_field)).setText(email)
        seen(login.findViewById<EditText>(R.id.password_edit_text)).setText(password)
        seen(login.findViewById<CheckBox>(R.id.terms_checkbox)).isChecked = true
        tap(login.findViewById<Button>(R.id.login_button))
        return follow(login)
    }

    /** Whether a user sees the view: shown, on the screen and more than 0 px high. */
    fun onScreen(view: View): Boolean = view.isShown && view.height > 0 && view.getGlobalVisibleRect(Rect())

    /** The view on the screen whose text is exactly this (buttons, rows…), or null. */
    fun viewWithText(activity: Activity, text: String): View? = viewWithText(activity.window.decorView, text)

    /** The view on the screen under root (a dialog's or a row's) whose text is exactly this, or null. */
    fun viewWithText(root: View, text: String): View? {
        fun find(view: View): View? {
            if (!view.isShown) return null
            if (view is TextView && view.text.toString() == text && onScreen(view)) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        return find(root)
    }

    /** The texts on the screen of the activity's window, top to bottom. */
    fun visibleTexts(activity: Activity): List<String> = visibleTexts(activity.window.decorView)

    /** The texts on the screen under root, top to bottom. */
    fun visibleTexts(root: View): List<String> {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank() && onScreen(view)) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return texts
    }

    /** The view, which a user must see to read, fill in or tap it: fails when it is not on the screen. */
    fun <T : View> seen(view: T): T = view.also {
        check(onScreen(it)) { "not on the screen: ${it.javaClass.simpleName} ${if (it.id > 0) it.resources.getResourceEntryName(it.id) else ""}" }
    }

    /** Taps the view (or the part of it that takes taps) as a user would: it must be on the screen. */
    fun tap(view: View) {
        var v: View? = seen(view)
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        (v ?: view).performClick()
    }

    /** Taps the view with this id in the activity; it must be on the screen. */
    fun tap(activity: Activity, id: Int) = tap(activity.findViewById<View>(id))

    /**
     * Scrolls the window's scroll views and lists, as a user's swipes would, until a view with this
     * text is on the screen; returns it, or null when no scrolling brings it.
     */
    fun scrollToText(root: View, text: String): View? {
        fun all(view: View, found: MutableList<View>): MutableList<View> {
            if (view.isShown) {
                found.add(view)
                if (view is ViewGroup) for (i in 0 until view.childCount) all(view.getChildAt(i), found)
            }
            return found
        }
        repeat(100) {
            viewWithText(root, text)?.let { return it }
            val views = all(root, ArrayList())
            val hidden = views.firstOrNull { it is TextView && it.text.toString() == text && it.height > 0 }
            if (hidden != null) hidden.requestRectangleOnScreen(Rect(0, 0, hidden.width, hidden.height), true)
            else views.filter { (it is RecyclerView || it is NestedScrollView || it is ScrollView) && it.canScrollVertically(1) }
                .ifEmpty { return null }.forEach { it.scrollBy(0, it.height / 2) }
            shadowOf(Looper.getMainLooper()).idle()
        }
        return viewWithText(root, text)
    }

    /** Waits until scrolling brings the text onto the screen, as a user looks for it, and taps it. */
    fun tapText(root: View, text: String) {
        var found: View? = null
        check(waitFor { scrollToText(root, text)?.also { found = it } != null }) { "no \"$text\" in ${visibleTexts(root)}" }
        tap(found!!)
    }

    /** Scrolls until the view is on the screen, as a user would, and returns it. */
    fun <T : View> scrollTo(view: T): T {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    /** The fragments shown in the activity, nested hosts included (e.g. a navigation host's page). */
    fun visibleFragments(activity: Activity): List<Fragment> {
        val found = ArrayList<Fragment>()
        fun walk(fragments: List<Fragment>): Unit = fragments.forEach {
            if (it.isVisible) {
                found.add(it)
                walk(it.childFragmentManager.fragments)
            }
        }
        (activity as? AppCompatActivity)?.let { walk(it.supportFragmentManager.fragments) }
        return found
    }
}
