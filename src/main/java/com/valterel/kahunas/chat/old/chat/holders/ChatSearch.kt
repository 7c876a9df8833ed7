package com.valterel.kahunas.chat.old.chat.holders

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.core.text.HtmlCompat
import com.valterel.kahunas.chat.old.chat.ChatProvider
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOChat

/**
 * Whether [message] shows while the thread is searched (ChatProvider.searchText): every message when
 * nothing is searched, else those whose text or file name contains the search, in any case.
 */
internal fun matchesChatSearch(message: KIOChat): Boolean {
    // Trimmed, so a search of spaces alone shows every message.
    val search = ChatProvider.searchText.trim()
    if (search.isEmpty()) return true
    // The last path segment without the query: ".../files/note.pdf?sig=1" gives "note.pdf", so
    // query parameters never match.
    val fileName = message.getAttachmentUrl()?.substringBefore('?')?.substringAfterLast('/').orEmpty()
    return message.message.orEmpty().contains(search, ignoreCase = true) ||
        fileName.contains(search, ignoreCase = true)
}

/** Shows the message row, or collapses it to no height while the search leaves it out. */
internal fun View.showChatRow(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
    layoutParams?.let {
        // The height is zeroed as well as the view hidden, and the params are assigned again so
        // the new height is laid out.
        it.height = if (show) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        layoutParams = it
    }
}

/** The message's text (HTML with its links) with every occurrence of the search marked. */
internal fun chatTextWithSearch(html: String?): CharSequence {
    // Searched in the rendered text, so tags and entities in the HTML never match.
    val text = SpannableString(HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY))
    val search = ChatProvider.searchText.trim()
    if (search.isEmpty()) return text
    val color = KIOThemeManager.shared.accentColor()
        ?.let { ColorUtils.setAlphaComponent(it, KIOThemeManager.shared.getAlphaValue()) }
        ?: Color.YELLOW
    var start = text.indexOf(search, ignoreCase = true)
    while (start >= 0) {
        text.setSpan(BackgroundColorSpan(color), start, start + search.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The next search starts after the match, so overlapping matches are not marked: in "aaa",
        // "aa" marks only the first two letters.
        start = text.indexOf(search, start + search.length, ignoreCase = true)
    }
    return text
}
