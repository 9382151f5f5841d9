/*
 * Turns an x-axis value into a label from the chart data's labels, returning an empty string for
 * every value past data.offset.
 */
package ui.barchart;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class BarLabelFormatter extends ValueFormatter {

    public final BarChartData data;

    public BarLabelFormatter(BarChartData data) {
        super();
        this.data = data;
    }

    @Override
    public String getFormattedValue(float value) {
        if (value > data.offset) {
            return "";
        }
        // Negative values use index 0; others wrap by label count, so with 12 labels 13.5 gives
        // index 1. labels needs at least one entry here.
        return data.labels[value < 0.0F ? 0 : (int) value % data.labels.length];
    }
}
