package ui.barchart;

import android.view.MotionEvent;

import app.storage.dao.StorageAdapter;

import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

/**
 * Keeps the scroll indicators of the monthly chart in step with the visible range: after each
 * drag step and at the end of a gesture, the indicator gets the lowest and highest visible x and
 * the axis maximum.
 */
public final class ChartGestureHandler implements OnChartGestureListener {
    public final BarChartData chartData;
    public final StorageAdapter scrollIndicator;
    public final float axisMaximum;

    public ChartGestureHandler(BarChartData chartData, StorageAdapter scrollIndicator, float axisMaximum) {
        this.chartData = chartData;
        this.scrollIndicator = scrollIndicator;
        this.axisMaximum = axisMaximum;
    }

    public final void updateIndicator() {
        scrollIndicator.updateProgress(chartData.chart.getLowestVisibleX(), chartData.chart.getHighestVisibleX(), axisMaximum);
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        updateIndicator();
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        updateIndicator();
    }
}
