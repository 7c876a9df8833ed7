// Stand-in for Stream Chat UI v6 (not served): a channel member.
package io.getstream.chat.android.models

data class Member(
    val user: User = User(),
)
