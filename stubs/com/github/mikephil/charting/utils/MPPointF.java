/*
 * Stand-in for the chart library's MPPointF (com.github.mikephil.charting, not served): a point
 * of two floats, used as the anchor of axis labels.
 */
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        return new MPPointF(x, y);
    }
}
