// Stand-in for Stream Chat UI v6 (not served): a chat message (every field has a default so Gson can read it back).
package io.getstream.chat.android.models

import java.util.Date

data class Message(
    val id: String = "",
    val cid: String = "",
    val text: String = "",
    val user: User = User(),
    val attachments: List<Attachment> = emptyList(),
    /** Id of the thread's first message when this is a thread reply. */
    val parentId: String? = null,
    /** The message this one quotes. */
    val replyTo: Message? = null,
    val replyCount: Int = 0,
    val createdAt: Date? = null,
    /** Set by a soft delete: the message stays in the list as deleted. */
    val deletedAt: Date? = null,
)
