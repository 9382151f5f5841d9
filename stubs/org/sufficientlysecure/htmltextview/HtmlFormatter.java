// Stand-in for the html-textview library (org.sufficientlysecure:html-textview), which is not served:
// HtmlFormatter.formatHtml as the app calls it. It parses the HTML with android.text.Html and renders
// <ul>/<ol>/<li> as indented bullet or numbered lines; links keep their text.
package org.sufficientlysecure.htmltextview;

import android.text.Editable;
import android.text.Html;
import android.text.Html.ImageGetter;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

import org.xml.sax.XMLReader;

import java.util.ArrayDeque;
import java.util.Deque;

public class HtmlFormatter {

    private static final String UL = "HTML_TEXTVIEW_ESCAPED_UL_TAG";
    private static final String OL = "HTML_TEXTVIEW_ESCAPED_OL_TAG";
    private static final String LI = "HTML_TEXTVIEW_ESCAPED_LI_TAG";

    private HtmlFormatter() {
    }

    /**
     * The clickableTableSpan and drawTableLinkSpan arguments are ignored in this stub, and only
     * list tags get custom handling, unlike the html-textview library, whose tag handler also
     * renders tables with those spans, as well as code blocks and struck-through text.
     */
    public static Spanned formatHtml(String html, ImageGetter imageGetter, ClickableTableSpan clickableTableSpan,
                                     DrawTableLinkSpan drawTableLinkSpan, float indent, boolean removeTrailingWhiteSpace) {
        if (html == null) {
            html = "";
        }
        // android.text.Html handles ul/li itself; renamed tags reach the tag handler instead.
        html = html.replace("<ul", "<" + UL).replace("</ul>", "</" + UL + ">")
                .replace("<ol", "<" + OL).replace("</ol>", "</" + OL + ">")
                .replace("<li", "<" + LI).replace("</li>", "</" + LI + ">");
        Spanned text = Html.fromHtml(html, imageGetter, new ListTagHandler(Math.round(indent)));
        if (removeTrailingWhiteSpace) {
            while (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
                text = (Spanned) text.subSequence(0, text.length() - 1);
            }
        }
        return text;
    }

    private static final class ListTagHandler implements Html.TagHandler {
        private final int indentPx;
        // one entry per open list: -1 for a bullet list, else the next number
        private final Deque<Integer> lists = new ArrayDeque<>();
        private final Deque<Integer> itemStarts = new ArrayDeque<>();

        ListTagHandler(int indentPx) {
            this.indentPx = indentPx;
        }

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            if (tag.equalsIgnoreCase(UL) || tag.equalsIgnoreCase(OL)) {
                if (opening) {
                    lists.push(tag.equalsIgnoreCase(UL) ? -1 : 1);
                } else if (!lists.isEmpty()) {
                    lists.pop();
                }
            } else if (tag.equalsIgnoreCase(LI)) {
                if (opening) {
                    if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                        output.append('\n');
                    }
                    itemStarts.push(output.length());
                    int number = lists.isEmpty() ? -1 : lists.peek();
                    if (number < 0) {
                        output.append("\u2022 ");
                    } else {
                        output.append(String.valueOf(number)).append(". ");
                        lists.pop();
                        lists.push(number + 1);
                    }
                } else if (!itemStarts.isEmpty()) {
                    int start = itemStarts.pop();
                    output.append('\n');
                    output.setSpan(new LeadingMarginSpan.Standard(indentPx * Math.max(1, lists.size())),
                            start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }
}
