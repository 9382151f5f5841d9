package app.navigation2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

/**
 * Leading margin span that draws a drawable in front of the text where the span starts.
 */

public class DrawableLeadingMarginSpan implements LeadingMarginSpan {

    // bullet image to be drawn
    public final Drawable drawable;

    // gap between the drawn bullet and the text
    public int margin;

    // constructor with bullet Drawable
    public DrawableLeadingMarginSpan(Drawable drawable, int margin, int iconMargin) {
        this.drawable = drawable;
        this.margin = iconMargin;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {

        // draw only on the line where this span starts
        Spanned spanned = (Spanned) text;
        int spanStart = spanned.getSpanStart(this);
        // This is called for every line the span covers. Returning early keeps the bullet to a
        // single copy on the start line.
        if (start != spanStart) {
            return;
        }


        // Save and restore enclose the translate below, so the offset doesn't carry into later
        // drawing.
        c.save();

        // Center the bullet vertically using the top and descent of layout line 1
        int firstLine = 1;

        int lineTop = layout.getLineTop(firstLine);
        int lineDescent = layout.getLineDescent(firstLine);
        // Example: lineTop 40 and lineDescent 8 give lineMiddle 16. A 20 px high drawable is then
        // shifted down by 16 - 10 = 6.
        float lineMiddle = (lineTop - lineDescent) * 0.5f;
        float centerImageY = lineMiddle - drawable.getIntrinsicHeight() * 0.5f;

        c.translate(0, centerImageY); // position
        drawable.setBounds(x, top, x + drawable.getIntrinsicWidth(), top + drawable.getIntrinsicHeight());
        drawable.draw(c);
        c.restore();

    }

    @Override
    public int getLeadingMargin(boolean first) {
        // The same indent is returned for every line, so wrapped lines line up with the first
        // line's text.
        int bulletSize = this.drawable.getIntrinsicWidth();
        return bulletSize + margin;
    }

}
