package app.menu2;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * Builds the outline of a drawn segment step by step on an android.graphics.Path.
 */
public class PathBuilder {
    public final Path path = new Path();

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
    }

    /** Adds an arc of the oval inside the given bounds, from startAngle over sweepAngle degrees. */
    public void arcToOval(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        path.arcTo(new RectF(left, top, right, bottom), startAngle, sweepAngle);
    }
}
