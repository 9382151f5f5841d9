package consumption.ui;

/**
 * The texts of one month of the monthly consumption tile, already formatted: the month title, the
 * day range shown for the current month, the interpolation period, and the interpolated,
 * extrapolated, reference, deviation and average values. Any of them may be null.
 */
public class MonthLabels {

    public final String fallbackText;
    public final String primaryValue;
    public final String primaryUnit;
    public final String secondaryValue;
    public final String secondaryUnit;
    public final String primaryLabel;
    public final String extrapolatedValue;
    public final String estimateValue;
    public final String estimateUnit;
    public final String averageValue;

    public MonthLabels(String fallbackText, String primaryValue, String primaryUnit, String secondaryValue,
                          String secondaryUnit, String primaryLabel, String extrapolatedValue, String estimateValue,
                          String estimateUnit, String averageValue) {
        this.fallbackText = fallbackText;
        this.primaryValue = primaryValue;
        this.primaryUnit = primaryUnit;
        this.secondaryValue = secondaryValue;
        this.secondaryUnit = secondaryUnit;
        this.primaryLabel = primaryLabel;
        this.extrapolatedValue = extrapolatedValue;
        this.estimateValue = estimateValue;
        this.estimateUnit = estimateUnit;
        this.averageValue = averageValue;
    }
}
