package chart;

import android.view.View;

import de.zalnolor.incontrol.common_ui.widget.CircularBarChart;

import v0.c_2;

/**
 * Redraws the chart on every animation update, so each frame shows the current value.
 */
public final class CircularChartInvalidateListener implements c_2.b_2{
    @Override
    public final void a(c_2 valueAnimator){
        View chartView=this.chart;
        chartView.invalidate();
    }

    public CircularChartInvalidateListener(CircularBarChart circularBarChart){
        this.chart=circularBarChart;
    }

    private final CircularBarChart chart;
}
