/*
 * Checks DataManager.shared under Robolectric's application: how a stored user, its auth key and
 * view-as-client mode follow one another, and how account emails, credentials, flag defaults,
 * section visibility and exercise-timer entries read back. Both tests share the one store, which
 * setUp points at the application context and initializes each time.
 */
package com.valterel.kahunas.supportingFiles

import org.robolectric.RuntimeEnvironment
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.uiUtils.Section
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataManagerTest {
    /**
     * A getter, so every use reads DataManager.shared afresh rather than keeping a reference from
     * when the test class was built.
     */
    private val data get() = DataManager.shared
    /**
     * Each user has its own token, so DataManager.authKey shows which record the store is using.
     */
    private val coach = KIOUser(uuid = "coach-1", first_name = "Cora", company = "coach", user_token = "coach-token")
    private val client = KIOUser(uuid = "client-1", first_name = "Carl", company = "user", user_token = "client-token")

    @Before
    fun setUp() {
        // The context is set before initialize, which is then given that same context.
        DataManager.applicationContext = RuntimeEnvironment.getApplication()
        data.initialize(DataManager.applicationContext)
    }

    @Test
    fun storedUserFollowsTheRoleAndViewAsClientRules() {
        data.saveCurrentUser(coach)
        assertEquals("coach-1", data.currentUser?.uuid)
        assertEquals("coach-token", DataManager.authKey)

        // a client never replaces a stored coach outside view-as-client
        data.saveCurrentUser(client)
        assertEquals("coach-1", DataManager.getShared().getCurrentUser()?.uuid)

        // viewing as a client keeps the coach's record apart
        data.moveToViewAsClient(client, "view-token")
        assertEquals("client-1", data.viewAsClientUUID)
        assertTrue(data.currentUser!!.isClient)
        // While viewing as a client, the key is the token passed in, not either user's own.
        assertEquals("view-token", DataManager.authKey)
        data.stopViewAsClient()
        assertTrue(data.currentUser!!.isCoach())

        // Logout clears the current user and the view-as-client id together, and resets authKey.
        data.logoutUser()
        assertNull(data.currentUser)
        assertNull(data.viewAsClientUUID)
        assertEquals("", DataManager.authKey)
    }

    @Test
    fun accountsAndPreferenceDefaults() {
        data.addLoggedUserEmailToAppUsers("a@example.com")
        data.addLoggedUserEmailToAppUsers("b@example.com")
        // The repeated email still leaves two entries, so the emails behave as a set.
        data.addLoggedUserEmailToAppUsers("a@example.com")
        assertEquals(setOf("a@example.com", "b@example.com"), data.emailsOfAppUsers)

        data.saveCurrentUserCredentials("a@example.com", "secret")
        assertEquals("a@example.com", data.lastUsername)
        assertEquals("secret", data.getCurrentUserCredentials("a@example.com"))

        // a missing flag reads true through getBoolean and false through getBooleanNullable
        assertTrue(data.getBoolean("never-saved"))
        assertEquals(false, data.getBooleanNullable("never-saved"))

        val sections = arrayListOf(Section.DietPlans, Section.Goal)
        sections[1].isVisible = false
        data.saveSectionsList(sections)
        // Flipped back after saving, yet the assertion reads false: the saved list keeps the
        // visibility it had when saved, not the live Section value.
        sections[1].isVisible = true
        assertEquals(listOf(true, false), data.getSectionsList().map { it.isVisible })
        // Section values are shared objects, so Goal is made visible again for later tests.
        Section.Goal.isVisible = true

        data.saveExerciseTimerStatus("ex", true, true)
        data.saveExerciseTimerTimeStamp("ex", "10:00")
        // One clear removes both the status and the timestamp saved under the same key.
        data.clearExerciseTimerCache("ex")
        assertFalse(data.getExerciseTimerStatus("ex"))
        assertNull(data.getExerciseTimerTimeStamp("ex"))
    }
}
