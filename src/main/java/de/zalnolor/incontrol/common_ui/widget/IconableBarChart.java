package de.zalnolor.incontrol.common_ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

public class IconableBarChart extends BarChart {

    public IconableBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void calcMinMax() {
        // Both are set before super.calcMinMax() runs, so the superclass call reads 60.
        mAxisLeft.setSpaceTop(60);
        mAxisRight.setSpaceTop(60);
        super.calcMinMax();
    }
}
