/*
 * Immutable holder of a key, a count and a map from integer keys to weights; count is not checked
 * against the map's size.
 */
package app.scoring;

import java.util.Map;

public class WeightTable {

    public final String key;
    public final int count;
    public final Map<Integer, Double> weights;

    public WeightTable(final String key, final int count, final Map<Integer, Double> weights) {
        this.key = key;
        this.count = count;
        this.weights = weights;
    }
}
