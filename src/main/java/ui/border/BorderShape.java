/*
 * Base for chart bar shapes drawn as rectangles with rounded top corners. Each shape picks between
 * a normal and a selected paint based on selected. Subclasses assign both public paints and
 * override draw to layer several rounded rects, often the full rect and then inset(rect), so the
 * first paint stays visible as a frame.
 */
package ui.border;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import shape.BaseShape;
import util.DisplayUtils;

public abstract class BorderShape extends BaseShape {

    public Paint normalPaint, selectedPaint;

    public boolean selected;

    /**
     * Frame thickness: 1 converted by DisplayUtils.toPixels, used by inset and by subclasses.
     */
    public float strokeWidth = DisplayUtils.toPixels(1);

    public BorderShape(float width, float height) {
        super(width, height);
    }

    /**
     * Shrinks left, top and right by strokeWidth but keeps the bottom, so an overlay drawn into it
     * leaves a frame on three sides and shares the baseline.
     */
    public RectF inset(RectF rect) {
        return new RectF(rect.left + strokeWidth, rect.top + strokeWidth, rect.right - strokeWidth, rect.bottom);
    }

    /**
     * The default draws one fill, with its paint chosen by selected.
     */
    public void draw(Canvas c, RectF rect, int radius) {
        if (selected) drawRoundedRect(c, rect, selectedPaint, radius);
        else drawRoundedRect(c, rect, normalPaint, radius);
    }

    // Rectangle with rounded top corners and square bottom corners.
    public void drawRoundedRect(Canvas canvas, RectF rect, Paint paint, int cornerRadius) {
        // Both start from one radius. Below, the left one acts as the horizontal extent of each
        // corner curve and the right one as the vertical extent.
        float leftCornerRadius = cornerRadius;
        float rightCornerRadius = cornerRadius;
        final float top = rect.top;
        final float left = rect.left;
        final float right = rect.right;
        final float bottom = rect.bottom;
        Path bubblePath = new Path();

        // A negative radius collapses to a square corner.
        if (leftCornerRadius < 0f) leftCornerRadius = 0f;
        if (rightCornerRadius < 0f) rightCornerRadius = 0f;

        float width = right - left;
        float height = bottom - top;

        // Clamped separately, the horizontal radius to half the width and the vertical one to half
        // the height. For a 100x20 rect with radius 16, the horizontal radius stays 16 and the
        // vertical one becomes 10.
        if (leftCornerRadius > (width / 2)) leftCornerRadius = width / 2;
        if (rightCornerRadius > (height / 2)) rightCornerRadius = height / 2;

        // Straight parts left between the curves; for the example, 68 across the top and 0 down
        // the sides.
        float rectangleWidth = right - left - (leftCornerRadius * 2);
        float rectangleHeight = bottom - top - (rightCornerRadius * 2);

        // The path runs counterclockwise from the right edge. For the example it passes (100,10),
        // (84,0), (16,0), (0,10), (0,20) and (100,20), then rises back to the start.
        bubblePath.moveTo(rect.right, top + rightCornerRadius);
        bubblePath.rQuadTo(0, -rightCornerRadius, -leftCornerRadius, -rightCornerRadius);
        bubblePath.rLineTo(-rectangleWidth, 0);
        bubblePath.rQuadTo(-leftCornerRadius, 0, -leftCornerRadius, rightCornerRadius);
        bubblePath.rLineTo(0, rectangleHeight);
        bubblePath.rLineTo(0, rightCornerRadius);
        bubblePath.rLineTo(leftCornerRadius, 0);
        bubblePath.rLineTo(rectangleWidth, 0);
        bubblePath.rLineTo(leftCornerRadius, 0);
        bubblePath.rLineTo(0, -rightCornerRadius);
        bubblePath.rLineTo(0, -rectangleHeight);

        bubblePath.close();
        canvas.drawPath(bubblePath, paint);
    }
}
