/*
 * Bar shape whose selected state shows an axis-paint frame around a highlight fill. Otherwise it
 * draws a plain bar-paint fill.
 */
package ui.border;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import ui.barchart.PaintSet;

public class InnerBorderShape extends BorderShape {

    public final Paint innerPaint;

    public InnerBorderShape(float width, int height, PaintSet paints) {
        super(width, height);
        selectedPaint = paints.highlightPaint;
        normalPaint = paints.barPaint;
        innerPaint = paints.axisPaint;
    }

    @Override
    public void draw(Canvas c, RectF rect, int radius) {
        // innerPaint fills the whole rect first, then selectedPaint covers the inset, leaving
        // innerPaint visible on the left, top and right.
        if (selected) {
            drawRoundedRect(c, rect, innerPaint, radius);
            drawRoundedRect(c, inset(rect), selectedPaint, radius);
        } else {
            drawRoundedRect(c, rect, normalPaint, radius);
        }
    }
}
