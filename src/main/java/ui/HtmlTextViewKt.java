package ui;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import ui.support.TypefaceSpan;

import de.zalnolor.incontrol.R;

public abstract class HtmlTextViewKt {
    /**
     * A null string clears the text. Otherwise the HTML is parsed and every bold run is moved to
     * the black font.
     */
    public static void setHtmlText(TextView textView, String str) {
        en.e_2.f(textView, "$this$setHtmlText");
        if (str == null) {
            textView.setText("");
            return;
        }
        Context context = textView.getContext();
        en.e_2.e(context, "context");
        float dimension = context.getResources().getDimension(R.dimen.text_list_indent);
        ao.b_2 htmlConfig = new ao.b_2();
        htmlConfig.e = null;
        // This assigns a static field, so the indent is shared by every instance rather than set
        // on this one. It is rounded to whole pixels, e.g. 15.6 becomes 16.
        ao.b_2.f = Math.round(dimension);
        // list and link tags are escaped so the tag handler receives them
        String escapedHtml = ("<HTML_TEXTVIEW_ESCAPED_PLACEHOLDER></HTML_TEXTVIEW_ESCAPED_PLACEHOLDER>" + str).replace("<ul", "<HTML_TEXTVIEW_ESCAPED_UL_TAG").replace("</ul>", "</HTML_TEXTVIEW_ESCAPED_UL_TAG>").replace("<ol", "<HTML_TEXTVIEW_ESCAPED_OL_TAG").replace("</ol>", "</HTML_TEXTVIEW_ESCAPED_OL_TAG>").replace("<li", "<HTML_TEXTVIEW_ESCAPED_LI_TAG").replace("</li>", "</HTML_TEXTVIEW_ESCAPED_LI_TAG>").replace("<a", "<HTML_TEXTVIEW_ESCAPED_A_TAG").replace("</a>", "</HTML_TEXTVIEW_ESCAPED_A_TAG>");
        Spanned spanned = Html.fromHtml(escapedHtml, null, new ao.e_2(htmlConfig));
        en.e_2.e(spanned, "HtmlFormatter.formatHtml…ntPx,\n        false\n    )");
        Context context2 = textView.getContext();
        en.e_2.e(context2, "context");
        // The parsed Spanned is copied into a builder so spans can be removed and added.
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        Object[] spans = builder.getSpans(0, builder.length(), StyleSpan.class);
        en.e_2.e(spans, "getSpans(start, end, T::class.java)");
        // getSpans returns its own array, so removing spans inside this loop does not disturb the
        // iteration.
        for (StyleSpan styleSpan : (StyleSpan[]) spans) {
            // bold text is shown in the black font instead
            if (styleSpan.getStyle() == 1) {
                // Style 1 is Typeface.BOLD only. Bold-italic (3) does not match and keeps its
                // StyleSpan.
                TypefaceSpan typefaceSpan = new TypefaceSpan(context2, R.font.kwhapp_black);
                en.e_2.f(builder, "$this$replaceSpan");
                en.e_2.f(styleSpan, "oldSpan");
                en.e_2.f(typefaceSpan, "newSpan");
                int spanStart = builder.getSpanStart(styleSpan);
                int spanEnd = builder.getSpanEnd(styleSpan);
                boolean found = false;
                // The span came from this same builder, so -1 here would mean it is no longer
                // attached.
                if (spanStart != -1 && spanEnd != -1) {
                    found = true;
                }
                if (!found) {
                    throw new IllegalStateException(("Span '" + styleSpan + "' not found in '" + builder + '\'').toString());
                }
                builder.removeSpan(styleSpan);
                // 17 is SPAN_INCLUSIVE_EXCLUSIVE: text inserted at the span's start joins it, and
                // text at its end does not.
                builder.setSpan(typefaceSpan, spanStart, spanEnd, 17);
            }
        }
        textView.setText(builder);
    }
}
