package chart.buffer;

import android.graphics.Rect;

import measure.RectMeasurer;

import sticky.OrientationSource;

public class RenderBufferHolder {
    public final OrientationSource source;
    public final RectMeasurer cache;
    public final Rect bounds = new Rect();

    public RenderBufferHolder(OrientationSource source) {
        this.source = source;
        // Each holder creates its own measurer rather than receiving one.
        this.cache = new RectMeasurer();
    }
}
