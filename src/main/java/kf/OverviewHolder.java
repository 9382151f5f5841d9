/*
 * Pairs a fixed DaysSinceCalculator with an OverviewData that can be replaced later.
 */
package kf;

import app.dates.DaysSinceCalculator;

public class OverviewHolder {
    public final DaysSinceCalculator source;
    public OverviewData data;

    public OverviewHolder(DaysSinceCalculator source, OverviewData data) {
        this.source = source;
        this.data = data;
    }
}
