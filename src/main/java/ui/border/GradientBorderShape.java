/*
 * Bar shape with an inner fill rising from the bottom to a height set by innerHeight. When not
 * selected it draws the outer rect with the normal paint, then the inner fill with the start
 * paint. When selected, a selected-paint frame surrounds a normal-paint body, and the end paint
 * draws the inner fill over both. createGradientRect positions the fill from heightRatio.
 */
package ui.border;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import ui.barchart.PaintSet;

public class GradientBorderShape extends BorderShape {

    public int innerWidth;

    public Paint startPaint, endPaint;

    /**
     * Fraction of the outer height above the inner fill. With height 100 and innerHeight 40 it is
     * 0.6, so the fill covers the bottom 40 percent.
     */
    public final float heightRatio;

    /**
     * Takes the larger of the two heights for the base size. It maps PaintSet's grid, axis, bar
     * and highlight paints to normal, selected, start and end.
     */
    public GradientBorderShape(float width, int height, int innerHeight, PaintSet paints) {
        super(width, Math.max(height, innerHeight));
        innerWidth = innerHeight;
        normalPaint = paints.gridPaint;
        selectedPaint = paints.axisPaint;
        startPaint = paints.barPaint;
        endPaint = paints.highlightPaint;

        heightRatio = Math.abs((innerHeight - (float) height) / height);
    }

    @Override
    public void draw(Canvas c, RectF rect, int radius) {
        if (selected) {
            drawRoundedRect(c, rect, selectedPaint, radius);
            drawRoundedRect(c, inset(rect), normalPaint, radius);
            // A non-positive innerWidth skips the inner fill and leaves only the frame.
            if (innerWidth > 0) {
                RectF gradientRect = createGradientRect(rect);
                drawRoundedRect(c, gradientRect, endPaint, radius);
            }
        } else {
            drawRoundedRect(c, rect, normalPaint, radius);

            if (innerWidth > 0) {
                RectF gradientRect = createGradientRect(rect);
                drawRoundedRect(c, gradientRect, startPaint, radius);
            }
        }
    }

    // Inner rectangle whose top lies at heightRatio of the outer height.
    private RectF createGradientRect(RectF rect) {
        // A zero-height rect puts the top on the bottom, giving an empty fill. Otherwise, for a
        // rect from 0 to 100 and ratio 0.6, the top lands at 60.
        float translatedHeight = rect.top == rect.bottom ? rect.bottom : (rect.bottom - rect.top) * heightRatio + rect.top;
        return new RectF(rect.left + strokeWidth, translatedHeight, rect.right - strokeWidth, rect.bottom);
    }
}
