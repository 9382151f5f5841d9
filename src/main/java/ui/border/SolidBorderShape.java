/*
 * Bar shape that draws a plain grid-paint fill. When selected, an axis-paint frame surrounds that
 * fill.
 */
package ui.border;

import android.graphics.Canvas;
import android.graphics.RectF;

import ui.barchart.PaintSet;

public class SolidBorderShape extends BorderShape {

    public boolean hasInnerBorder;

    public SolidBorderShape(float width, int height, PaintSet paints) {
        super(width, height);
        normalPaint = paints.gridPaint;
        selectedPaint = paints.axisPaint;
    }

    @Override
    public void draw(Canvas c, RectF rect, int radius) {
        // The order matters: the selected paint goes first, and the inset fill drawn over it
        // leaves a strokeWidth frame.
        if (selected) {
            drawRoundedRect(c, rect, selectedPaint, radius);
            drawRoundedRect(c, inset(rect), normalPaint, radius);
        } else drawRoundedRect(c, rect, normalPaint, radius);
    }
}
