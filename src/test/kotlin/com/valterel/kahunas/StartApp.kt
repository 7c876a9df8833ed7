package com.valterel.kahunas

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app (README: the start command): the API stand-in with stubs/standin/seed.json, then
 * MainActivity under Robolectric, and prints what the screen reached shows. With
 * -Dlogin=email:password it logs in through the login screen first. Not a test (surefire's default
 * includes skip it).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val server = AppTestSupport.startServer()
        val login = System.getProperty("login")?.takeIf { it.contains(':') }
        // the login screen's fields and button are filled in and tapped only when on the screen
        val activity = if (login == null) AppTestSupport.start()
            else AppTestSupport.logIn(login.substringBefore(':'), login.substringAfter(':'))
        // The condition is never true, so the screen gets three full seconds to settle before
        // printing.
        AppTestSupport.waitFor(3) { false }
        println("API stand-in: ${server.url}")
        println("Activity: ${activity.javaClass.name}")
        println("Fragments: " + AppTestSupport.visibleFragments(activity).joinToString { it.javaClass.simpleName })
        println("Texts:")
        AppTestSupport.visibleTexts(activity).forEach { println("  $it") }
        server.stop()
    }
}
