/*
 * Stand-in for the chart library's ChartTouchListener (com.github.mikephil.charting, not served):
 * only the gesture kinds the gesture callbacks name.
 */
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {
    public enum ChartGesture {
        NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }
}
