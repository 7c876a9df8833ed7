// Stand-in for Stream Chat UI v6 (not served): attachment kind checks.
package io.getstream.chat.android.client.utils.attachment

import io.getstream.chat.android.models.Attachment

fun Attachment.isImage(): Boolean = type == "image" || mimeType?.startsWith("image/") == true

fun Attachment.isVideo(): Boolean = type == "video" || mimeType?.startsWith("video/") == true
