/*
 * Text span that swaps in a given typeface whenever text is drawn and measured, with the mode
 * chosen at construction deciding what else changes. The Context constructor loads a font resource
 * and always uses mode 2, which also turns on subpixel text. Both update methods share the same
 * switch, so measured and drawn text get identical settings.
 */
package ui.support;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.core.content.res.ResourcesCompat;

public class TypefaceSpan extends MetricAffectingSpan {
    // 0: typeface only, 1: typeface with faked missing style, anything else: typeface with subpixel text
    public final int style;
    public final Typeface typeface;

    public TypefaceSpan(Typeface typeface, int style) {
        this.style = style;
        this.typeface = typeface;
    }

    public TypefaceSpan(Context context, int font) {
        this.style = 2;
        this.typeface = ResourcesCompat.getFont(context, font);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        switch (style) {
            case 0:
                textPaint.setTypeface(typeface);
                break;
            case 1:
                applyStyle(textPaint);
                break;
            default:
                textPaint.setTypeface(typeface);
                textPaint.setFlags(textPaint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        switch (style) {
            case 0:
                textPaint.setTypeface(typeface);
                break;
            case 1:
                applyStyle(textPaint);
                break;
            default:
                textPaint.setTypeface(typeface);
                textPaint.setFlags(textPaint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
    }

    public void applyStyle(Paint paint) {
        Typeface oldTypeface = paint.getTypeface();
        // A paint without a typeface counts as normal style 0, so nothing gets faked.
        int oldStyle = oldTypeface != null ? oldTypeface.getStyle() : 0;
        // Fake style is the bits the current paint asks for that the new typeface lacks; for
        // example, an old BOLD_ITALIC (3) against a BOLD (1) typeface gives 3 & ~1 = 2, so only
        // italic is faked.
        int fakeStyle = oldStyle & (~typeface.getStyle());

        if ((fakeStyle & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fakeStyle & Typeface.ITALIC) != 0) {
            // A negative horizontal skew slants glyphs to the right, imitating italic.
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(typeface);
    }
}
