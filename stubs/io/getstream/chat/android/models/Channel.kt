// Stand-in for Stream Chat UI v6 (not served): a channel with its members and messages.
package io.getstream.chat.android.models

data class Channel(
    val id: String = "",
    val type: String = "",
    val name: String = "",
    val members: List<Member> = emptyList(),
    val messages: List<Message> = emptyList(),
    val extraData: Map<String, Any> = emptyMap(),
) {
    /**
     * Derived here, whereas Stream's own Channel stores cid as a field.
     */
    val cid: String get() = "$type:$id"
}

/** The channel's name, else the names (or ids) of its members other than [currentUserId]. */
internal fun Channel.displayName(currentUserId: String?): String =
    name.ifEmpty {
        members.filter { it.user.id != currentUserId }
            .joinToString(", ") { it.user.name.ifEmpty { it.user.id } }
            .ifEmpty { id }
    }
