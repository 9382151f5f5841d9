/*
 * Holds the bar chart data, a StorageAdapter and a bar width together as one BarCallback; the
 * constructor only stores the three values and adds no behaviour.
 */
package ui.barchart;

import app.storage.dao.StorageAdapter;
import chartcallback.BarCallback;

public class BarDataConfig implements BarCallback {

    public final BarChartData data;
    public final StorageAdapter transformer;
    public final float barWidth;

    public BarDataConfig(BarChartData data, StorageAdapter transformer, float barWidth) {
        this.data = data;
        this.transformer = transformer;
        this.barWidth = barWidth;
    }
}
