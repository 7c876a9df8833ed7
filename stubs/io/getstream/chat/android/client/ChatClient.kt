// Stand-in for Stream Chat UI v6 (not served): the chat client, an in-memory service for this process.
package io.getstream.chat.android.client

import io.getstream.chat.android.client.channel.ChannelClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.result.Error
import io.getstream.result.Result
import io.getstream.result.call.Call
import io.getstream.result.call.InMemoryCall
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import java.util.Date

/**
 * Keeps the connected user and the channels (with their messages) in memory; there is no server,
 * so "connected" means a user has been connected in this process.
 */
class ChatClient private constructor() {
    private var currentUser: User? = null
    /** The service's users: each connected user, plus those the backend created ([seedUsers]). */
    private val users = HashMap<String, User>()
    private val _channels = MutableStateFlow<Map<String, Channel>>(emptyMap())
    internal val channels: StateFlow<Map<String, Channel>> = _channels

    val isSocketConnected: Boolean get() = currentUser != null

    fun getCurrentUser(): User? = currentUser

    /** Answers a failure for a blank token, else connects [user] and answers it. */
    fun connectUser(user: User, token: String): Call<User> = InMemoryCall {
        if (token.isBlank()) {
            Result.Failure(Error.GenericError("Token is empty"))
        } else {
            currentUser = user
            seedUsers(user)
            Result.Success(user)
        }
    }

    /** Disconnects the current user; the service keeps its users and channels. */
    fun disconnect(flushPersistence: Boolean): Call<Unit> = InMemoryCall {
        // flushPersistence is ignored here; Stream's client also clears its offline storage when
        // it is true.
        currentUser = null
        Result.Success(Unit)
    }

    /** The user with this id as the service knows them (name, image), else one with only the id. */
    internal fun user(id: String): User = synchronized(users) { users[id] } ?: User(id = id)

    /** Stand-in only: users the backend created on the service; channel members show their names. */
    fun seedUsers(vararg known: User) {
        synchronized(users) { known.forEach { users[it.id] = it } }
        _channels.update { all -> all.mapValues { (_, c) -> c.copy(members = c.members.map { Member(user(it.user.id)) }) } }
    }

    fun channel(channelType: String, channelId: String): ChannelClient = ChannelClient(channelType, channelId, this)

    internal fun channelFlow(cid: String): Flow<Channel?> = _channels.map { it[cid] }.distinctUntilChanged()

    internal fun putChannel(channel: Channel) {
        _channels.update { it + (channel.cid to channel) }
    }

    /** Adds [message] to its channel; a thread reply also raises its parent's reply count. */
    internal fun sendMessage(message: Message): Message {
        updateChannel(message.cid) { channel ->
            val messages = channel.messages.map {
                if (it.id == message.parentId) it.copy(replyCount = it.replyCount + 1) else it
            }
            channel.copy(messages = messages + message)
        }
        return message
    }

    internal fun updateMessage(message: Message) {
        updateChannel(message.cid) { channel ->
            channel.copy(messages = channel.messages.map { if (it.id == message.id) message else it })
        }
    }

    /** A hard delete removes the message (and its thread replies); a soft one marks it deleted. */
    internal fun deleteMessage(message: Message, hard: Boolean) {
        updateChannel(message.cid) { channel ->
            val messages = if (hard) {
                channel.messages.filter { it.id != message.id && it.parentId != message.id }
            } else {
                channel.messages.map {
                    if (it.id == message.id) it.copy(text = "", attachments = emptyList(), deletedAt = Date()) else it
                }
            }
            channel.copy(messages = messages)
        }
    }

    /** Messages whose text contains [query] (ignoring case), in the channel [cid] or in all channels. */
    internal fun searchMessages(query: String, cid: String? = null): Call<List<Message>> = InMemoryCall {
        val found = _channels.value.values
            .filter { cid.isNullOrEmpty() || it.cid == cid }
            .flatMap { it.messages }
            .filter { it.deletedAt == null && query.isNotBlank() && it.text.contains(query, ignoreCase = true) }
        Result.Success(found)
    }

    private fun updateChannel(cid: String, change: (Channel) -> Channel) {
        _channels.update { channels ->
            val channel = channels[cid] ?: Channel(id = cid.substringAfter(':'), type = cid.substringBefore(':'))
            channels + (cid to change(channel))
        }
    }

    companion object {
        /**
         * Built on first use; Stream's instance() throws until a ChatClient.Builder has built a
         * client.
         */
        private val shared by lazy { ChatClient() }

        /** The process-wide client; the stand-in needs no builder, so it always exists. */
        @JvmStatic
        fun instance(): ChatClient = shared
    }
}
