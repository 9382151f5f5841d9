/*
 * Stand-in for the chart library's IBarDataSet (com.github.mikephil.charting, not served).
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Unlike the library's, extends no base data set interface.
 */
public interface IBarDataSet {

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    YAxis.AxisDependency getAxisDependency();

    int getColor();

    int getBarShadowColor();

    int getBarBorderColor();

    float getBarBorderWidth();

    boolean isHighlightEnabled();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();
}
