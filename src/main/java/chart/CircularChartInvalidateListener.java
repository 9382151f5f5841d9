/*
 * Invalidates the chart on every animation frame so it redraws from whatever state the animation
 * changed; the animated value itself is never read.
 */
package chart;

import android.view.View;

import de.zalnolor.incontrol.common_ui.widget.CircularBarChart;

import android.animation.ValueAnimator;

public final class CircularChartInvalidateListener implements ValueAnimator.AnimatorUpdateListener{
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator){
        View chartView=this.chart;
        chartView.invalidate();
    }

    public CircularChartInvalidateListener(CircularBarChart circularBarChart){
        this.chart=circularBarChart;
    }

    private final CircularBarChart chart;
}
