/*
 * On every animation frame, copies the stored animator's current value into the chart's alpha and
 * invalidates the chart so it redraws with that alpha.
 */
package chart;

import de.zalnolor.incontrol.common_ui.widget.CircularBarChart;

import android.animation.ValueAnimator;

public final class CircularChartAnimationListener implements ValueAnimator.AnimatorUpdateListener{
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator){
        CircularBarChart circularBarChart=this.chart;

        ValueAnimator animator=this.animation;
        Object entry = animator.getAnimatedValue();

        // The cast needs the animator to produce Integer values; float values would throw
        // ClassCastException.
        circularBarChart.alpha=(Integer)entry;

        circularBarChart.invalidate();
    }
    public CircularChartAnimationListener(CircularBarChart circularBarChart,ValueAnimator animator){
        this.chart=circularBarChart;

        this.animation=animator;
    }

    private final CircularBarChart chart;
    private final ValueAnimator animation;

}
