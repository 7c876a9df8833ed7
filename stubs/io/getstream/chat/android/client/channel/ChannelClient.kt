// Stand-in for Stream Chat UI v6 (not served): the handle on one channel of the chat client.
package io.getstream.chat.android.client.channel

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.User
import io.getstream.result.Result
import io.getstream.result.call.Call
import io.getstream.result.call.InMemoryCall

class ChannelClient internal constructor(
    private val channelType: String,
    private val channelId: String,
    private val client: ChatClient,
) {
    /**
     * Creates the channel, or answers the existing one with any new members added. An empty channel
     * id is derived from the sorted member ids, so the same members always reach the same channel.
     * A "name" in [extraData] becomes the channel's name.
     */
    fun create(memberIds: List<String>, extraData: Map<String?, Any?>): Call<Channel> = InMemoryCall {
        val ids = memberIds.distinct()
        // Channels live only in the client's local map here; in Stream Chat, create sends a
        // request to the server.
        val id = channelId.ifEmpty { "!members-" + ids.sorted().joinToString("-") }
        val extra = extraData.entries.mapNotNull { (k, v) -> if (k != null && v != null) k to v else null }.toMap()
        val existing = client.channels.value["$channelType:$id"]
        val known = existing?.members.orEmpty().map { it.user.id }.toSet()
        val newMembers = ids.filter { it !in known }.map { Member(userFor(it)) }
        val channel = existing?.copy(members = existing.members + newMembers, extraData = existing.extraData + extra)
            ?: Channel(
                id = id,
                type = channelType,
                name = extra["name"] as? String ?: "",
                members = newMembers,
                extraData = extra,
            )
        client.putChannel(channel)
        Result.Success(channel)
    }

    private fun userFor(id: String): User = client.user(id)
}
