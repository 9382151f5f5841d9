package charts;

import chart.ChartView;
import ui.barchart.BarChartHost;

/**
 * What the monthly consumption chart shows for the month selected in it: its estimate, the
 * comparison with the year before and the info box.
 */
public interface BarChartCallbacks extends ChartView, BarChartHost {

    void showEstimate(String estimate, boolean isCurrentMonth);

    void showComparison(String previousYearConsumption, String consumptionComparisonPercentage, boolean showEstimateLowerThanLastYear);

    void setDetailsVisible(boolean visible);

    void showInfoBox(boolean isGoodEstimate);
}
