/*
 * Keeps the raw text in its own field and displays a rebuilt copy instead, with separator spans
 * scaled from letterSpacing. setText and setCustomLetterSpacing both rebuild the display, while
 * getText returns the raw text.
 */
package de.zalnolor.incontrol.common;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import strings.StringBuilderFactory;

/**
 * Shows its text with a non-breaking space between the letters, each space scaled horizontally
 * by the custom letter spacing.
 */
public class MeterTextView extends AppCompatTextView {
    /**
     * Each separator is scaled horizontally by (letterSpacing + 1) / 10, so the default of 10
     * gives 1.1.
     */
    public float letterSpacing = 10;
    public CharSequence text;

    public MeterTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        isInEditMode();

        // If the base constructor has already passed layout text through setText, letterSpacing
        // was still 0 at that time; rebuilding here applies the value set by its initializer.
        applyLetterSpacing();

        invalidate();
    }

    public final void applyLetterSpacing() {
        if (text == null) return;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            builder.append(StringBuilderFactory.create("").append(text.charAt(i)).toString());
            if (i + 1 < text.length()) {
                builder.append("\u00A0");
            }
        }
        SpannableString finalText = new SpannableString(builder.toString());
        if (builder.toString().length() > 1) {
            // Spans go on every odd index, which is where the separators fall when each character
            // adds one char; "123" gets spans at 1 and 3.
            for (int i = 1; i < builder.toString().length(); i += 2) {
                finalText.setSpan(new ScaleXSpan((letterSpacing + 1) / 10), i, i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Calls the base setText directly, so the override does not replace the stored raw text
        // with the spaced copy.
        super.setText(finalText, BufferType.SPANNABLE);
    }

    public float getCustomLetterSpacing() {
        return this.letterSpacing;
    }

    @Override
    public CharSequence getText() {
        // Returns the raw text, not the displayed copy; it is null until the first setText.
        return text;
    }

    public void setCustomLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
        applyLetterSpacing();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        this.text = text;
        applyLetterSpacing();
    }
}
