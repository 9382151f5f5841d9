/*
 * Renders an HTML string into a TextView, passing the text_list_indent dimension in pixels to
 * HtmlFormatter and replacing each bold style span with a span in the kwhapp_black font; a null
 * string clears the text instead. The formatter's result is copied into a SpannableStringBuilder
 * so spans can be swapped before the builder is set on the view.
 */
package ui;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import org.sufficientlysecure.htmltextview.HtmlFormatter;

import ui.support.TypefaceSpan;

import de.zalnolor.incontrol.R;

public abstract class HtmlTextViewKt {
    public static void setHtmlText(TextView textView, String str) {
        Intrinsics.checkNotNullParameter(textView, "$this$setHtmlText");
        if (str == null) {
            textView.setText("");
            return;
        }
        Context context = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        float dimension = context.getResources().getDimension(R.dimen.text_list_indent);
        Spanned spanned = HtmlFormatter.formatHtml(str, null, null, null, dimension, false);
        Intrinsics.checkNotNullExpressionValue(spanned, "HtmlFormatter.formatHtml…ntPx,\n        false\n    )");
        Context context2 = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        Object[] spans = builder.getSpans(0, builder.length(), StyleSpan.class);
        Intrinsics.checkNotNullExpressionValue(spans, "getSpans(start, end, T::class.java)");
        // Only spans with style exactly 1, Typeface.BOLD, are swapped; italic (2) and bold-italic
        // (3) spans keep their StyleSpan.
        for (StyleSpan styleSpan : (StyleSpan[]) spans) {
            // bold text is shown in the black font instead
            if (styleSpan.getStyle() == 1) {
                TypefaceSpan typefaceSpan = new TypefaceSpan(context2, R.font.kwhapp_black);
                Intrinsics.checkNotNullParameter(builder, "$this$replaceSpan");
                Intrinsics.checkNotNullParameter(styleSpan, "oldSpan");
                Intrinsics.checkNotNullParameter(typefaceSpan, "newSpan");
                // The positions are read before removal because removeSpan discards them; -1 from
                // either call means the span is not in the builder, which raises
                // IllegalStateException.
                int spanStart = builder.getSpanStart(styleSpan);
                int spanEnd = builder.getSpanEnd(styleSpan);
                boolean found = false;
                if (spanStart != -1 && spanEnd != -1) {
                    found = true;
                }
                if (!found) {
                    throw new IllegalStateException(("Span '" + styleSpan + "' not found in '" + builder + '\'').toString());
                }
                builder.removeSpan(styleSpan);
                // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at the span's start takes
                // the font but text inserted at its end does not.
                builder.setSpan(typefaceSpan, spanStart, spanEnd, 17);
            }
        }
        // The builder is set rather than the original spanned, so the view shows the font
        // replacements.
        textView.setText(builder);
    }
}
