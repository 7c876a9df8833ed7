// Stand-in for Stream Chat UI v6 (not served): the UI-wide settings.
package io.getstream.chat.android.ui

import io.getstream.chat.android.ui.common.helper.ImageHeadersProvider
import io.getstream.chat.android.ui.common.helper.VideoHeadersProvider

object ChatUI {
    /** Headers added to every image the chat views load (the message list's image attachments). */
    var imageHeadersProvider: ImageHeadersProvider = object : ImageHeadersProvider {
        override fun getImageRequestHeaders(url: String): Map<String, String> = emptyMap()
    }

    /** Headers for video requests; kept for the app, as the stand-in views play no video themselves. */
    var videoHeadersProvider: VideoHeadersProvider = object : VideoHeadersProvider {
        override fun getVideoRequestHeaders(url: String): Map<String, String> = emptyMap()
    }
}
