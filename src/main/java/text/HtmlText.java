package text;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/**
 * Turns the HTML of a question or answer into styled text.
 */
public class HtmlText {

    public static Spanned fromHtml(String html, int flags) {
        return HtmlCompat.fromHtml(html, flags);
    }
}
