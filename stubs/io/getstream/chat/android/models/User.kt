// Stand-in for Stream Chat UI v6 (not served): a chat user.
package io.getstream.chat.android.models

data class User(
    val id: String = "",
    val name: String = "",
    val image: String = "",
)
