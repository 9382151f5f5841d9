package app.meterreading6;

/**
 * The look of a consumption bar chart, handed to the chart's data along with the chart.
 */
public interface ChartStyle {
}
