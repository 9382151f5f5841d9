package chartcallback;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Chart data that reacts to the bar the user taps.
 */
public interface ChartCallback extends OnChartValueSelectedListener {
}
