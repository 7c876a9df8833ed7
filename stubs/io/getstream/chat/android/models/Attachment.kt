// Stand-in for Stream Chat UI v6 (not served): a file, image or video attached to a message.
package io.getstream.chat.android.models

data class Attachment(
    val name: String? = null,
    val type: String? = null,
    val mimeType: String? = null,
    val url: String? = null,
    val assetUrl: String? = null,
    val imageUrl: String? = null,
)
