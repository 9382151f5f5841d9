/*
 * Holds one set of metric values: a score, a min and max, labels, a value list and values grouped
 * by label. count and recordedAt are set after construction and start as 0 and null.
 */
package app.model2;

import java.util.List;
import java.util.Map;

public class MetricsSnapshot {

    public long count;
    public Long recordedAt;
    public final Integer score;
    public final Double minValue;
    public final Double maxValue;
    public final List<String> labels;
    public final List<Double> values;
    public final Map<String, List<Double>> valuesByLabel;
    /** The per-label values, stored as the model's entries. */
    public final Map<String, List<Double>> entries;

    public MetricsSnapshot(Integer score, Double minValue, Double maxValue,
                           List<String> labels, List<Double> values,
                           Map<String, List<Double>> valuesByLabel) {

        this.score = score;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.labels = labels;
        this.values = values;
        this.valuesByLabel = valuesByLabel;
        // entries and valuesByLabel refer to the same map, so a change made through one is seen
        // through the other.
        this.entries = valuesByLabel;
    }
}
