package app.contracts;

import android.text.Spannable;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import util.LinkSpan;

/**
 * Callbacks of clickable message content.
 */
public final class ClickCallbacks {

    private ClickCallbacks() {
    }

    /**
     * Receives the text (a link) that the user picked in a message, or a cancellation when nothing
     * could handle it.
     */
    public interface SelectionListener {
        void onTextSelected(String text);

        void onCancel();
    }

    /**
     * Finds the links of the kinds in mask (Linkify's flags) in the text and makes each a LinkSpan
     * that reports to the listener. True when at least one link was found.
     */
    public static boolean addLinks(Spannable text, int mask, SelectionListener listener) {
        if (!Linkify.addLinks(text, mask)) {
            return false;
        }
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            int flags = text.getSpanFlags(span);
            text.removeSpan(span);
            text.setSpan(new LinkSpan(span.getURL(), listener, text.subSequence(start, end).toString()), start, end, flags);
        }
        return true;
    }
}
