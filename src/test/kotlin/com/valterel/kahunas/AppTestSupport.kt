package com.valterel.kahunas

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunasDraft.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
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

    /** Launches MainActivity and follows the activities it starts, as the device would; returns the last. */
    fun start(): Activity = follow(Robolectric.buildActivity(MainActivity::class.java).setup().get())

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
            current = Robolectric.buildActivity(Class.forName(next!!.component!!.className) as Class<out Activity>, next).setup().get()
            waitFor(1) { false }
        }
    }

    /** Starts the app and logs in through the login screen; returns the screen reached. */
    fun logIn(email: String, password: String): Activity {
        val login = start()
        login.findViewById<EditText>(R.id.email_text_field).setText(email)
        login.findViewById<EditText>(R.id.password_edit_text).setText(password)
        login.findViewById<CheckBox>(R.id.terms_checkbox).isChecked = true
        login.findViewById<Button>(R.id.login_button).performClick()
        return follow(login)
    }

    /** The shown view whose text is exactly this (buttons, rows…), or null. */
    fun viewWithText(activity: Activity, text: String): View? {
        fun find(view: View): View? {
            if (!view.isShown) return null
            if (view is TextView && view.text.toString() == text) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        return find(activity.window.decorView)
    }

    /** The visible texts of the activity's window, top to bottom. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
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
