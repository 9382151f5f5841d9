package chart;

import de.zalnolor.incontrol.common_ui.widget.CircularBarChart;

import v0.c_2;
import v0.m_2;
import v0.p_2;

/**
 * Copies the animator's current first value into the chart's alpha and redraws. Only the first
 * value holder is read.
 */
public final class CircularChartAnimationListener implements c_2.b_2{
    @Override
    public final void a(c_2 valueAnimator){
        CircularBarChart circularBarChart=this.chart;

        p_2 animator=this.animation;

        m_2[] values=animator.x;


        Object entry = null;
        if(values != null && values.length > 0) {
            m_2 entry2 = values[0];
            entry = entry2.c();
        }

        circularBarChart.alpha=(Integer)entry;

        circularBarChart.invalidate();
    }
    public CircularChartAnimationListener(CircularBarChart circularBarChart,p_2 animator){
        this.chart=circularBarChart;

        this.animation=animator;
    }

    private final CircularBarChart chart;
    private final p_2 animation;

}
