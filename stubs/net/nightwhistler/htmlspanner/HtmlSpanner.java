// Stand-in for HtmlSpanner (net.nightwhistler, not served): HTML to styled text through android.text.Html.
package net.nightwhistler.htmlspanner;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

import androidx.core.text.HtmlCompat;

public class HtmlSpanner {

    /** The HTML as styled text with its links as URL spans; trailing line breaks are dropped. */
    public Spannable fromHtml(String html) {
        SpannableStringBuilder text =
                new SpannableStringBuilder(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == '\n') {
            end--;
        }
        text.delete(end, text.length());
        return text;
    }
}
