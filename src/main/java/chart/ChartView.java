package chart;

/**
 * A view that shows a chart and what the chart's presenter selects in it.
 */
public interface ChartView {
}
