package de.zalnolor.incontrol.common_ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

public class IconableBarChart extends BarChart {

    public IconableBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void n() {
        // Both are set before super.n() runs, so the superclass call reads 60.
        e0.K = 60;
        f0.K = 60;
        super.n();
    }
}
