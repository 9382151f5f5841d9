/*
 * Holds selection options: whether several entries may be chosen, an optional limit, offset and
 * priority, and a list of string entries paired with weights.
 */
package app.model2;

import androidx.core.util.Pair;

import java.util.List;

public class WeightedOptions {

    public final boolean multiSelect;
    public final Integer limit;
    public final Integer offset;
    public final Integer priority;
    public final List<Pair<String, Double>> weightedEntries;

    public WeightedOptions(boolean multiSelect, Integer limit, Integer offset, Integer priority, List<Pair<String, Double>> weightedList) {
        this.multiSelect = multiSelect;
        this.limit = limit;
        this.offset = offset;
        this.priority = priority;
        // The list is stored by reference, so later changes to the caller's list show up here.
        this.weightedEntries = weightedList;
    }
}
