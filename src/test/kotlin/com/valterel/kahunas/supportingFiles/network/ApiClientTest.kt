/*
 * Runs ApiClient against a local StandInServer seeded from a JSON file, so each request makes a
 * real HTTP round trip. Tests go through call, which fires a request and idles the main looper
 * until a callback reports, and logIn, which stores the answered user so DataManager.authKey
 * carries its token into later requests. setUp points the Release base URL at the server; tearDown
 * logs out so no token reaches the next test.
 */
package com.valterel.kahunas.supportingFiles.network

import android.os.Looper
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.model.KIOGoal
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.api.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private lateinit var server: StandInServer

    /** What a call reported: its response, and for a failure the code and message. */
    private class Outcome(val response: ApiResponse?, val failed: Boolean, val code: Int?, val message: String?)

    @Before
    fun setUp() {
        DataManager.applicationContext = RuntimeEnvironment.getApplication()
        DataManager.shared.initialize(DataManager.applicationContext)
        // two clients a page, so the coach's three clients take two pages
        val seed = File("stubs/standin/seed.json").readText().replace("\"page_size\": 10", "\"page_size\": 2")
        server = StandInServer.start(seed)
        /**
         * The URL goes into the Release entry first, then that entry becomes BASE_URL, so requests
         * reach the local server.
         */
        ApiClient.BaseUrl.Release.url = server.url
        ApiClient.BASE_URL = ApiClient.BaseUrl.Release
    }

    @After
    fun tearDown() {
        // Logging out drops the stored user and its token, so each test starts without the
        // previous test's authKey.
        DataManager.shared.logoutUser()
        server.stop()
    }

    /** Runs a request and lets the main looper run until its callback fired. */
    private fun call(request: (ApiHelper.ApiRequestCallback) -> Unit): Outcome {
        var outcome: Outcome? = null
        request(object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                outcome = Outcome(response, false, null, null)
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                outcome = Outcome(response, true, code, message)
            }
        })
        // Callbacks are posted to the main looper, so the loop idles it every 10 ms until a
        // callback has set outcome or 10 s have passed.
        val deadline = System.currentTimeMillis() + 10_000
        while (outcome == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // No callback by the deadline fails the test instead of returning a null outcome.
        return outcome ?: throw AssertionError("no callback within 10 s")
    }

    /** Logs in as LoginProvider does: the answered user (with its token) becomes the stored user. */
    private fun logIn(email: String, password: String): KIOUser {
        val outcome = call { ApiClient.login(email, password, it) }
        // The failure message becomes the assertion message, so a refused login shows why.
        assertTrue(outcome.message, !outcome.failed)
        val user = Gson().fromJson(outcome.response!!.data, KIOUser::class.java)
        // As DataManagerTest shows, saveCurrentUser also sets DataManager.authKey from user_token,
        // which the later calls rely on.
        DataManager.shared.saveCurrentUser(user)
        return user
    }

    @Test
    fun logInChecksThePasswordAndStoresTheUserWithItsToken() {
        val wrong = call { ApiClient.login("alice@example.test", "not-her-password", it) }
        assertTrue(wrong.failed)
        assertEquals(401, wrong.code)
        assertEquals("Invalid email or password", wrong.message)

        val alice = logIn("alice@example.test", "alice-pass")
        assertEquals("client-1", DataManager.shared.currentUser?.uuid)
        assertTrue(DataManager.shared.currentUser!!.isClient)
        assertNotNull(alice.user_token)
        assertEquals(alice.user_token, DataManager.authKey)

        // the stored token authorises the next calls; without it the server refuses
        val me = call { ApiClient.client("client-1", it) }
        assertEquals("Alice", me.response?.data?.asJsonObject?.get("first_name")?.asString)
        DataManager.shared.logoutUser()
        // With the stored token cleared by logout, the same read is refused with 401.
        val anonymous = call { ApiClient.client("client-1", it) }
        assertEquals(401, anonymous.code)
    }

    @Test
    fun aPagedListEndsWhenTheServerHasNoMore() {
        logIn("coach@example.test", "coach-pass")

        val names = ArrayList<String>()
        var page = 1
        while (true) {
            // Pages are requested from 1 upward until the server answers with a failure.
            val outcome = call { ApiClient.clients(page, "", it) }
            if (outcome.failed) {
                // HomeProvider stops paging on this message
                assertTrue(outcome.message, outcome.message!!.contains("found", true))
                break
            }
            val users = Gson().fromJson(outcome.response!!.data!!.asJsonArray, Array<KIOUser>::class.java)
            names.addAll(users.map { it.fullName })
            assertEquals(page, outcome.response.pagination?.page)
            page++
        }
        assertEquals(listOf("Alice Archer", "Ben Baker", "Chloe Clark"), names)
        // Pages 1 and 2 succeed and page 3 fails, so the loop breaks with page still 3.
        assertEquals(3, page)

        // a search filters before paging
        val search = call { ApiClient.clients(1, "chlo", it) }
        assertEquals(1, search.response!!.data!!.asJsonArray.size())
        // A nextpage of 0 marks the single filtered page as the last one.
        assertEquals(0, search.response.pagination?.nextpage)
    }

    @Test
    fun anEditShowsOnTheNextRead() {
        logIn("coach@example.test", "coach-pass")

        assertTrue(!call { ApiClient.saveNotes("client-1", "Deload next week.", it) }.failed)
        val client = call { ApiClient.client("client-1", it) }
        assertEquals("Deload next week.", Gson().fromJson(client.response!!.data, KIOUser::class.java).coach_notes)

        // a multipart edit, as GoalEditFragment sends it
        val params = hashMapOf(
            "goal_id" to ApiClient.toRequestBody("goal-1"),
            "client_id" to ApiClient.toRequestBody("client-1"),
            "name" to ApiClient.toRequestBody("Half marathon"),
            "date_utc" to ApiClient.toRequestBody("1780000000"),
            "notes" to ApiClient.toRequestBody("Spring race")
        )
        // addGoal takes the fields as RequestBody parts built by toRequestBody; the date goes as
        // text and is read back as the same string.
        assertTrue(!call { ApiClient.addGoal(true, params, it) }.failed)
        val goal = Gson().fromJson(call { ApiClient.viewGoal("client-1", it) }.response!!.data, KIOGoal::class.java)
        assertEquals("Half marathon", goal.name)
        assertEquals("1780000000", goal.date_utc)

        assertTrue(!call { ApiClient.deleteGoal("goal-1", it) }.failed)
        val gone = call { ApiClient.viewGoal("client-1", it) }
        assertTrue(gone.failed)
        // After deleteGoal the read fails with this message instead of returning data.
        assertEquals("Goal not found", gone.message)
    }
}
