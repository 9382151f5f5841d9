package v4;

import common.tuple.IntPair;
import common.tuple.IntTriple;

import java.util.List;
import java.util.Optional;

/**
 * The bars of the monthly consumption chart: (month index, value) pairs of measured and of
 * forecast months, the month that has both (index, measured, forecast), the selected month and
 * the month labels.
 */
public class ConsumptionChartData {

    public final List<IntPair> actualBars;
    public final List<IntPair> forecastBars;
    public final Optional<IntTriple> combinedBar;
    public final int selectedIndex;
    public final String[] labels;

    public ConsumptionChartData(List<IntPair> actualBars, List<IntPair> forecastBars, Optional<IntTriple> combinedBar,
                                int selectedIndex, String[] labels) {
        this.actualBars = actualBars;
        this.forecastBars = forecastBars;
        this.combinedBar = combinedBar;
        this.selectedIndex = selectedIndex;
        this.labels = labels;
    }
}
