package com.quatato.android.infrastructure.ui.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Draws font icons (one character of an icon font) as the left and right compound drawables of
 * its text view; j and k are the colours of the left and right icon.
 */
public class FontIconDrawableTextView {
    public final TextView textView;
    public int j;
    public int k;
    public String leftIcon;
    public String rightIcon;

    public FontIconDrawableTextView(TextView textView) {
        this.textView = textView;
        this.j = textView.getCurrentTextColor();
        this.k = textView.getCurrentTextColor();
    }

    /**
     * Shows the icon text on the given side in the given colour.
     */
    public void e(FontIconPosition position, String icon, int color) {
        if (position == FontIconPosition.LEFT) {
            leftIcon = icon;
            j = color;
        } else {
            rightIcon = icon;
            k = color;
        }
        apply();
    }

    /**
     * Colours the icon on the given side.
     */
    public void d(FontIconPosition position, int color) {
        if (position == FontIconPosition.LEFT) {
            j = color;
        } else {
            k = color;
        }
        apply();
    }

    public void apply() {
        Drawable[] drawables = textView.getCompoundDrawablesRelative();
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                leftIcon == null ? drawables[0] : new IconDrawable(leftIcon, j),
                drawables[1],
                rightIcon == null ? drawables[2] : new IconDrawable(rightIcon, k),
                drawables[3]);
    }

    /**
     * One icon character, drawn in the text view's font size.
     */
    public class IconDrawable extends Drawable {
        public final String icon;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public IconDrawable(String icon, int color) {
            this.icon = icon;
            paint.setColor(color);
            paint.setTextSize(textView.getTextSize());
            paint.setTypeface(textView.getTypeface());
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public int getIntrinsicWidth() {
            return (int) Math.ceil(paint.measureText(icon));
        }

        @Override
        public int getIntrinsicHeight() {
            return (int) Math.ceil(paint.getFontSpacing());
        }

        @Override
        public void draw(Canvas canvas) {
            android.graphics.Rect bounds = getBounds();
            float baseline = bounds.centerY() - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(icon, bounds.centerX(), baseline, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
