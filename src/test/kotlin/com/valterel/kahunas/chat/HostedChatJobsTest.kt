/*
 * Runs the hosted-chat flow through the Stream ChatClient as the coach. setUp turns on the
 * enable_getstream_chat flag in the server's stored feature flags, disconnects any ChatClient user
 * and seeds "client-1" as a chat user. The single test goes from the client's row to a
 * MessageListActivity, sends a text and a picked file, searches, then reopens the thread through
 * the channel list. AppTestSupport.follow moves to the activity the last tap started. Views
 * without ids are found by hint or content description through find, which walks the window's view
 * tree.
 */
package com.valterel.kahunas.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.User
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonPrimitive
import com.valterel.kahunas.AppTestSupport
import com.valterel.kahunas.AppTestSupport.tap
import com.valterel.kahunas.AppTestSupport.viewWithText
import com.valterel.kahunas.AppTestSupport.waitFor
import com.valterel.kahunas.R
import com.valterel.kahunas.chat.newChat.activity.MessageListActivity
import com.valterel.kahunas.chat.newChat.activity.MessageListSearchActivity
import com.valterel.kahunas.chat.newChat.fragment.CustomChannelListActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.api.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HostedChatJobsTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppTestSupport.startServer()
        // the coach's account has the hosted chat turned on
        server.store.featureFlags.getAsJsonObject("feature_flags").getAsJsonObject("enable_getstream_chat").add("enabled", JsonPrimitive(true))
        // The disconnect is queued with an empty callback, and its result is not waited for.
        ChatClient.instance().disconnect(true).enqueue { } // a fresh app process: the chat service has no user connected
        ChatClient.instance().seedUsers(User("client-1", "Alice Archer")) // Alice is a user of the hosted chat
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun hostedChatChannelMessagesAttachmentSearchAndList() {
        val coach = AppTestSupport.logIn("coach@example.test", "coach-pass")
        assertTrue(waitFor { viewWithText(coach, "Alice Archer") != null })
        var row: View = viewWithText(coach, "Alice Archer")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        // The row's chat_button, not the row itself, is what starts the thread activity.
        tap(row.findViewById<View>(R.id.chat_button))
        val thread = AppTestSupport.follow(coach)
        assertTrue(thread is MessageListActivity)

        // a text, then a file picked through the composer
        val input = find<EditText>(thread) { it.hint == "Send a message" }!!
        // The matched field is reached through !!, so a missing composer fails the test here.
        input.setText("Squats on Monday")
        tap(find<View>(thread) { it.contentDescription == "Send" }!!)
        assertTrue(waitFor { viewWithText(thread, "Squats on Monday") != null })
        tap(find<View>(thread) { it.contentDescription == "Attachments" }!!)
        val plan = File(thread.cacheDir, "week-plan.pdf").apply { writeText("plan") }
        // The attachments tap started an activity for a result; answering it with the file's Uri
        // hands the file to the composer.
        shadowOf(thread).receiveResult(shadowOf(thread).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(plan)))
        tap(find<View>(thread) { it.contentDescription == "Send" }!!)
        assertTrue(waitFor { AppTestSupport.visibleTexts(thread).any { it.contains("week-plan.pdf") } })

        // search finds the text in this channel
        tap(find<View>(thread) { it.contentDescription == "Search button" }!!)
        val search = AppTestSupport.follow(thread)
        assertTrue(search is MessageListSearchActivity)
        find<EditText>(search) { it.hint == "Search" }!!.setText("squats")
        assertTrue(waitFor { viewWithText(search, "Squats on Monday") != null })

        // the coach's messages button lists the channel by Alice's name (its last message the file); it opens the thread
        tap(coach, R.id.messages_button)
        val list = AppTestSupport.follow(coach)
        assertTrue(list is CustomChannelListActivity)
        // The visible texts are passed as the assertion message, so a failure prints what the list
        // did show.
        assertTrue(AppTestSupport.visibleTexts(list).toString(), waitFor { AppTestSupport.visibleTexts(list).containsAll(listOf("Alice Archer", "Attachment")) })
        // The parent of the name's view is tapped, because the row container rather than the
        // name's view opens the channel.
        tap(viewWithText(list, "Alice Archer")!!.parent as View)
        val reopened = AppTestSupport.follow(list)
        assertTrue(reopened is MessageListActivity && waitFor { viewWithText(reopened, "Squats on Monday") != null })
    }

    /** The view of this type on the screen that matches (a field or button found by its hint or description). */
    private inline fun <reified T : View> find(a: Activity, crossinline match: (T) -> Boolean): T? {
        // Matches need the right type, the caller's predicate and a view that is on screen, so
        // hidden matches are skipped.
        val test = { v: View -> v is T && match(v) && AppTestSupport.onScreen(v) }
        // The result of waitFor is ignored; if nothing matches in time, find returns null and the
        // caller's !! fails.
        waitFor { walk(a.window.decorView, test) != null }
        return walk(a.window.decorView, test) as T?
    }

    /**
     * Searches depth first: the view itself first, then each child in index order, returning the
     * first view that passes or null.
     */
    private fun walk(v: View, test: (View) -> Boolean): View? = v.takeIf(test)
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it), test) } }
}
