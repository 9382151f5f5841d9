/*
 * Text view that draws the first case-insensitive match of a configured substring in a heavy
 * typeface, and also in a bold color when one is set. All text passes through a custom
 * Spannable.Factory, which builds the styled copy whenever the view creates its spannable buffer.
 */
package de.zalnolor.incontrol.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.attrs.Attributes;
import de.zalnolor.incontrol.R;
import ui.support.TypefaceSpan;

public class BoldableTextView extends AppCompatTextView {

    // String to be bolded inside all text
    private String boldedText;
    /**
     * Null means no color attribute was given, so only the typeface changes.
     */
    private Integer boldColor;

    private final BoldableFactory factory;

    public BoldableTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        factory = new BoldableFactory();

        // Attributes
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.BoldableTextView, 0, 0);
        // Styleable index 0 holds the text to bold and index 1 holds its color.
        boldedText = (String) mTypedArray.getText(0);
        if(mTypedArray.hasValue(1)) {
            boldColor = mTypedArray.getColor(1, 0);
        } else {
            boldColor = null;
        }
        mTypedArray.recycle();

        setSpannableFactory(factory);
    }

    public void setBoldedText(String boldedText) {
        this.boldedText = boldedText;
        setSpannableFactory(factory);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Forcing SPANNABLE makes every setText go through the factory.
        super.setText(text, BufferType.SPANNABLE);
    }

    private class BoldableFactory extends Spannable.Factory {
        @Override
        public Spannable newSpannable(CharSequence source) {
            if(source != null && source.length() > 0 && boldedText != null) {
                // The search ignores case but styles only the first occurrence; for example, text
                // "Total Sum" with bolded text "sum" gives a span from 6 to 9.
                int boldStartIndex = String.valueOf(source).toLowerCase().indexOf(boldedText.toLowerCase());
                int boldEndIndex = boldStartIndex + boldedText.length();
                if(boldStartIndex >= 0) {
                    final SpannableStringBuilder ssb = new SpannableStringBuilder(String.valueOf(source));
                    ssb.setSpan(new TypefaceSpan(getContext(), R.font.kwhapp_black), boldStartIndex, boldEndIndex, 0);
                    if(boldColor != null) {
                        ssb.setSpan(new ForegroundColorSpan(boldColor), boldStartIndex, boldEndIndex, 0);
                    }
                    return ssb;
                }
            }

            // Empty text, no bolded text or no match gives a plain spannable without styling.
            return super.newSpannable(String.valueOf(source));
        }
    }
}
