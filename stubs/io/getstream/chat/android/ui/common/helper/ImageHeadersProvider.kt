// Stand-in for Stream Chat UI v6 (not served): request headers for image loads.
package io.getstream.chat.android.ui.common.helper

interface ImageHeadersProvider {
    fun getImageRequestHeaders(url: String): Map<String, String>
}
