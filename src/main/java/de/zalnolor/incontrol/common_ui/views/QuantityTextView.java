/*
 * A text view that shows its text followed by a unit symbol supplied by the subclass, with the
 * symbol in its own typeface. setText calls pass through the override that appends the symbol.
 * This includes the call made for the XML attribute in the constructor.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.attrs.Attributes;

import de.zalnolor.incontrol.R;

import ui.support.TypefaceSpan;

public abstract class QuantityTextView extends AppCompatTextView
{
    public QuantityTextView(Context context, AttributeSet attributeSet)
    {
        this(context, attributeSet, 0);
    }

    public abstract String getUnitSymbol();

    @Override
    public void setText(CharSequence rawValue, BufferType type)
    {
        final String value = rawValue.toString();
        final SpannableString unitSignString = new SpannableString(getUnitSymbol());

        final TypefaceSpan typefaceSpan = !isInEditMode()
                ? new TypefaceSpan(getContext(), R.font.kwhapp_regular)
                : new TypefaceSpan(getTypeface(), Typeface.ITALIC);
        unitSignString.setSpan(typefaceSpan, 0, unitSignString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // For 42 with symbol %, the result is 42% with the span on the % only. Concatenating
        // spanned pieces yields a SpannedString, and the cast relies on that.
        super.setText((SpannedString) TextUtils.concat(new SpannableString(value), unitSignString), BufferType.SPANNABLE);
    }

    public QuantityTextView(Context context, AttributeSet attributeSet, int defStyle)
    {
        super(context, attributeSet, defStyle);

        final TypedArray a = context.obtainStyledAttributes(attributeSet, Attributes.attrIdsS);
        final String value = a.getString(0);
        // With no attribute value, setText is not called here.
        if (value != null)
        {
            setText(value);
        }
        a.recycle();
    }
}
