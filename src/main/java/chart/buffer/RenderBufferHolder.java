/*
 * Bundles a caller-supplied orientation source with a RectMeasurer created for each holder and one
 * reusable Rect, all held in public final fields.
 */
package chart.buffer;

import android.graphics.Rect;

import dimension.RectMeasurer;

import sticky.OrientationSource;

public class RenderBufferHolder {
    public final OrientationSource orientation;
    public final RectMeasurer measurer;
    public final Rect clipRect = new Rect();

    public RenderBufferHolder(OrientationSource source) {
        this.orientation = source;
        this.measurer = new RectMeasurer();
    }
}
