/*
 * Stand-in for the chart library's BarBuffer (com.github.mikephil.charting, not served): the
 * rectangles (left, top, right, bottom in chart values) of a data set's bars.
 */
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer {

    public final float[] buffer;
    protected int index = 0;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected int mDataSetIndex = 0;
    protected boolean mInverted = false;
    protected float mBarWidth = 1f;

    /**
     * This stub ignores dataSetCount and containsStacks; the library uses them to split stacked
     * entries into one rectangle per value.
     */
    public BarBuffer(int size, int dataSetCount, boolean containsStacks) {
        buffer = new float[size];
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public void setBarWidth(float barWidth) {
        this.mBarWidth = barWidth;
    }

    public void setDataSet(int index) {
        this.mDataSetIndex = index;
    }

    public void setInverted(boolean inverted) {
        this.mInverted = inverted;
    }

    public void reset() {
        index = 0;
    }

    public int size() {
        return buffer.length;
    }

    protected void addBar(float left, float top, float right, float bottom) {
        buffer[index++] = left;
        buffer[index++] = top;
        buffer[index++] = right;
        buffer[index++] = bottom;
    }

    /**
     * Bars grow from 0 to their value, scaled by phaseY; phaseX limits how many bars are filled.
     */
    public void feed(IBarDataSet data) {
        float size = data.getEntryCount() * phaseX;
        float barWidthHalf = mBarWidth / 2f;
        // Unlike the library, this stub stops when the buffer is full and does not skip null
        // entries.
        for (int i = 0; i < size && index + 3 < buffer.length; i++) {
            BarEntry e = data.getEntryForIndex(i);
            float x = e.getX();
            float y = e.getY();
            float left = x - barWidthHalf;
            float right = x + barWidthHalf;
            float bottom;
            float top;
            if (mInverted) {
                bottom = y >= 0 ? y : 0;
                top = y <= 0 ? y : 0;
            } else {
                top = y >= 0 ? y : 0;
                bottom = y <= 0 ? y : 0;
            }
            if (top > 0) {
                top *= phaseY;
            } else {
                bottom *= phaseY;
            }
            addBar(left, top, right, bottom);
        }
        reset();
    }
}
