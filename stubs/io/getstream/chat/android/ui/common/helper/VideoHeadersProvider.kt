// Stand-in for Stream Chat UI v6 (not served): request headers for video loads.
package io.getstream.chat.android.ui.common.helper

interface VideoHeadersProvider {
    fun getVideoRequestHeaders(url: String): Map<String, String>
}
