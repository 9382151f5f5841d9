package charts;

import chart.ChartView;

/**
 * What the monthly consumption chart shows for the month selected in it: its estimate, the
 * comparison with the year before and the info box.
 */
public interface BarChartCallbacks extends ChartView {

    void showEstimate(String estimate, boolean isCurrentMonth);

    void showComparison(String previousYearConsumption, String consumptionComparisonPercentage, boolean showEstimateLowerThanLastYear);

    void setDetailsVisible(boolean visible);

    void showInfoBox(boolean isGoodEstimate);
}
