/*
 * Exercises the first chat screens as the coach, against a server and a Socket.IO relay that are
 * both started per test. setUp points ChatProvider.socketUrl at the relay before any screen opens,
 * so sockets the app creates later use the relay's address. Each test moves through the UI with
 * taps and polls with waitFor, then checks both what is on screen and what server.store holds.
 * Reads of server.store are made inside synchronized on the store. The tests cover sending,
 * receiving and deleting text, image and voice messages, filtering conversations, and push
 * notifications that open the sender's thread.
 */
package com.valterel.kahunas.chat

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.github.nkzawa.socketio.client.IO
import com.github.nkzawa.socketio.client.Socket
import com.stfalcon.chatkit.messages.MessageInput
import com.valterel.kahunas.AppTestSupport
import com.valterel.kahunas.AppTestSupport.onScreen
import com.valterel.kahunas.AppTestSupport.seen
import com.valterel.kahunas.AppTestSupport.tap
import com.valterel.kahunas.AppTestSupport.viewWithText
import com.valterel.kahunas.AppTestSupport.waitFor
import com.valterel.kahunas.R
import com.valterel.kahunas.chat.old.chat.ChatProvider
import com.valterel.kahunas.chat.old.messages.MessagesFragment
import org.json.JSONObject
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import com.valterel.kahunas.chat.old.chat.ChatFragment
import com.valterel.kahunas.chat.old.chat.holders.KIOOutcomeImageMessageViewHolder
import com.valterel.kahunas.chat.old.chat.holders.KIOOutcomeVoiceMessageViewHolder
import org.robolectric.shadows.ShadowPopupMenu
import standin.api.strings
import java.io.File
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.valterel.kahunas.coach.CoachActivity
import com.valterel.kahunas.supportingFiles.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.api.ChatSocketRelay
import standin.api.StandInServer
import standin.api.s

@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    private lateinit var server: StandInServer
    private lateinit var relay: ChatSocketRelay

    @Before
    fun setUp() {
        server = AppTestSupport.startServer()
        relay = ChatSocketRelay.start()
        // This is set before any login, so every chat screen opened later in a test connects to
        // this relay.
        ChatProvider.socketUrl = relay.url
    }

    @After
    fun tearDown() {
        // Shutdown runs in the reverse order of setUp: the relay first, then the server.
        relay.stop()
        server.stop()
    }

    /** Taps the list row (the RecyclerView's child) that shows this text on the screen. */
    private fun tapRow(activity: Activity, text: String) {
        // The !! fails the test at once if no view on screen shows the text.
        var view: View = viewWithText(activity, text)!!
        // Climbs from the matched text view to the direct child of the RecyclerView, so the tap
        // lands on the whole row rather than on an inner TextView.
        while (view.parent !is RecyclerView) view = view.parent as View
        tap(view)
    }

    /** The coach opens the conversations (messages button) and Alice's thread. */
    private fun openAlicesThread(): Activity {
        val coach = AppTestSupport.logIn("coach@example.test", "coach-pass")
        tap(coach, R.id.messages_button)
        // Both the fragment and the named row are awaited, because the conversation list can fill
        // in after the fragment is already visible.
        assertTrue(waitFor { AppTestSupport.visibleFragments(coach).any { it is MessagesFragment } && viewWithText(coach, "Alice Archer") != null })
        tapRow(coach, "Alice Archer")
        assertTrue(waitFor { viewWithText(coach, "Welcome aboard, Alice! Your first week is in the app.") != null })
        return coach
    }

    /**
     * Returns the first row of the store's "messages" table whose "message" field equals the text,
     * or null when there is none; the lock on the store is held for the whole lookup.
     */
    private fun stored(text: String) = synchronized(server.store) { server.store.table("messages").firstOrNull { it.s("message") == text } }

    @Test
    fun firstChatThreadSendLiveAndDelete() {
        val coach = openAlicesThread()

        // Alice is online on her own socket: the coach's text reaches the stand-in, the thread and her
        val alice = IO.socket(relay.url, IO.Options().apply { forceNew = true; path = "/chatsocket/chatsocket/socket.io"; transports = arrayOf("websocket") })
        // Socket callbacks run off the test thread, so this list is only touched inside
        // synchronized(received).
        val received = ArrayList<JSONObject>()
        alice.on("get-message") { synchronized(received) { received.add(it[0] as JSONObject) } }
        // Once connected, the socket announces itself as user "client-1", so the relay can route
        // to it the messages the coach sends to that user.
        alice.on(Socket.EVENT_CONNECT) { alice.emit("user-connection", JSONObject().put("userId", "client-1")) }
        alice.connect()
        assertTrue(waitFor { alice.connected() })
        // The short pause gives the user-connection event time to reach the relay before the coach
        // sends.
        Thread.sleep(300)
        val input = coach.findViewById<MessageInput>(R.id.message_input)
        seen(input.inputEditText).setText("Monday is leg day")
        tap(input.button)
        // Passing needs both the row saved on the server and the bubble in the coach's thread.
        assertTrue(waitFor { stored("Monday is leg day") != null && viewWithText(coach, "Monday is leg day") != null })
        // Delivery is checked on the payload of the second socket's "get-message" event, at
        // message.message.
        assertTrue(waitFor { synchronized(received) { received.any { it.getJSONObject("message").getString("message") == "Monday is leg day" } } })

        // Alice answers live: the thread shows it as she wrote it, without a reload
        val answer = JSONObject().put("id", "9001").put("username", "Alice Archer").put("time", "just now")
            .put("sender_id", "client-1").put("reciver_id", "coach-1").put("message", "Don't wait for me: 5 < 6 & \"ok\"")
        // The answer contains <, & and quotes, so the assertion that follows also checks that the
        // thread shows these characters unchanged.
        alice.emit("message-room", JSONObject().put("message", answer))
        assertTrue(waitFor { viewWithText(coach, "Don't wait for me: 5 < 6 & \"ok\"") != null })
        alice.disconnect()

        // the coach deletes the message (long press, Delete): gone from the stand-in and the thread
        var view: View = viewWithText(coach, "Monday is leg day")!!
        // This is the same climb as in tapRow, so the long press goes to the row that owns the
        // context action.
        while (view.parent !is RecyclerView) view = view.parent as View
        seen(view).performLongClick()
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        // The cast assumes the latest dialog is an androidx AlertDialog; its positive button
        // confirms the delete.
        tap((ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        // The delete counts only when the message is gone from both the server's table and the
        // visible thread.
        assertTrue(waitFor { stored("Monday is leg day") == null && viewWithText(coach, "Monday is leg day") == null })
    }

    @Test
    fun firstChatImageVoiceAndMediaDelete() {
        val coach = openAlicesThread()
        val input = coach.findViewById<MessageInput>(R.id.message_input)
        val chat = AppTestSupport.visibleFragments(coach).filterIsInstance<ChatFragment>().single()
        // For each attachment path of the message, looks up "chats/" plus the path's last segment
        // in server.store.files and gives that file's byte count, or null where no file exists;
        // the whole result is null when the message is absent. For example, one attachment ending
        // in "/squat.jpg" with 2000 stored bytes gives [2000].
        fun kept(text: String) = synchronized(server.store) { stored(text)?.strings("attachment")?.map { server.store.files["chats/" + it.substringAfterLast("/")]?.bytes?.size } }
        // Lists the view holders of the currently laid-out children only, not every item in the
        // adapter.
        fun rows() = chat.binding.messagesList.let { rv -> (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) } }

        // a photo picked through the attach menu: uploaded with the message, shown in the thread
        val photo = File(coach.cacheDir, "squat.jpg").apply { writeBytes(ByteArray(2000) { it.toByte() }) }
        tap(input.findViewById<View>(R.id.attachmentButton))
        // Picks the popup item whose id is 1; the activity it starts for a result is answered on
        // the next line.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(1, 0)
        // Returns RESULT_OK with the photo's file Uri to the pending request, as a picker app
        // would.
        shadowOf(coach).receiveResult(shadowOf(coach).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The send button is tapped only after it is shown on screen.
        assertTrue(waitFor { onScreen(input.button) })
        tap(input.button)
        // The 2000 bytes written above must arrive as exactly one stored file of that size, and an
        // image row must appear.
        assertTrue(waitFor { kept("1 file uploaded") == listOf(2000) && rows().any { it is KIOOutcomeImageMessageViewHolder } })

        // a voice note: held record button (the test writes what the microphone would), released to send
        shadowOf(coach.application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val record = seen(chat.binding.recorderView.audio)
        // The press starts the recording. The recording path is read only after this, so the file
        // is written on the next line.
        record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // The 3000 bytes give the upload some content. The !! chain requires the provider, the
        // helper and the path to exist once the press has happened.
        File(chat.provider!!.audioReplyHelper!!.recordingPath!!).writeBytes(ByteArray(3000))
        // Two seconds of main-looper time pass between the press and the release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0))
        // The voice note must be stored as one 3000-byte file and shown as a voice row.
        assertTrue(waitFor { kept("1 Voice note uploaded") == listOf(3000) && rows().any { it is KIOOutcomeVoiceMessageViewHolder } })

        // the photo's message deleted (long press, Delete): its file gone from the stand-in and the thread
        seen(rows().first { it is KIOOutcomeImageMessageViewHolder }.itemView).performLongClick()
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        tap((ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        // The file check matches store keys by their "squat.jpg" suffix, so any stored copy of the
        // photo keeps the wait going.
        assertTrue(waitFor { stored("1 file uploaded") == null && server.store.files.keys.none { it.endsWith("squat.jpg") } && rows().none { it is KIOOutcomeImageMessageViewHolder } })
    }

    @Test
    fun firstChatConversationsSearch() {
        val coach = AppTestSupport.logIn("coach@example.test", "coach-pass")
        tap(coach, R.id.messages_button)
        // All three names must be listed before the search starts, so the later absences come from
        // the filter and not from a slow load.
        val everyone = listOf("Alice Archer", "Ben Baker", "Chloe Clark")
        assertTrue(waitFor { AppTestSupport.visibleFragments(coach).any { it is MessagesFragment } && everyone.all { viewWithText(coach, it) != null } })
        val search = seen(coach.findViewById<EditText>(R.id.search_edit_text))
        search.setText("Ben")
        // Typing "Ben" must keep that conversation and drop at least one other.
        assertTrue(waitFor { viewWithText(coach, "Ben Baker") != null && viewWithText(coach, "Alice Archer") == null })
        // a name no conversation has: none of them is listed
        search.setText("zzz")
        // Every name is absent here, so the list holds no conversation at all.
        assertTrue(waitFor { everyone.none { viewWithText(coach, it) != null } })
        // the text deleted by hand (the clear button hides): every conversation again
        search.setText("")
        // Clearing the text must bring back all three, not just the last match.
        assertTrue(waitFor { everyone.all { viewWithText(coach, it) != null } })
    }

    @Test
    fun pushTokenReachesTheApiAndAMessageOpensItsThread() {
        val coach = AppTestSupport.logIn("coach@example.test", "coach-pass")
        // setupService creates the messaging service directly, so the test calls onNewToken and
        // onMessageReceived itself in place of the platform.
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onNewToken("fcm-token-1")
        // The token must end up on the stored user "coach-1" under "push_token".
        assertTrue(waitFor { synchronized(server.store) { server.store.user("coach-1")!!.s("push_token") } == "fcm-token-1" })

        // Ben's message, then Chloe's: each notification opens its own sender's thread
        val pushes = listOf(Triple("Ben Baker", "client-2", "Can we move Friday?"), Triple("Chloe Clark", "client-3", "Knee is sore today"))
        // Each push carries a land_at JSON with category "chat" and the sender's userid; the tap
        // later must open that sender's thread.
        pushes.forEach { (name, sender, text) -> service.onMessageReceived(RemoteMessage.Builder("kahunas@fcm").addData("title", name)
            .addData("body", text).addData("land_at", "{\"category\":\"chat\",\"userid\":\"$sender\"}").build()) }
        val shown = shadowOf(coach.getSystemService(NotificationManager::class.java)).allNotifications
        // Compared as sets, so the order of allNotifications does not matter, but each body must
        // appear.
        assertEquals(pushes.map { it.third }.toSet(), shown.map { it.extras.getString(Notification.EXTRA_TEXT) }.toSet())
        // The notification permission is granted before any notification is tapped.
        shadowOf(coach.application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS) // the user allowed notifications
        for (notification in shown) {
            // The notification's content intent, read through savedIntent, launches a fresh
            // CoachActivity; follow gives the activity the app ends up on.
            val tapped = AppTestSupport.follow(Robolectric.buildActivity(CoachActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get())
            // Runs two seconds of main-looper time so that the routing to the thread can run
            // before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // The opened thread must show the text of the notification that was tapped, which ties
            // each notification to its own sender.
            assertTrue(waitFor { viewWithText(tapped, notification.extras.getString(Notification.EXTRA_TEXT)!!) != null })
        }
    }
}
