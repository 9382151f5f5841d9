package ui.barchart;

/**
 * A tile that shows a bar chart and the indicators around it.
 */
public interface BarChartHost {
}
