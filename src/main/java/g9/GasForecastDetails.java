package g9;

/**
 * The gas forecast as the consumption screen shows it, each figure already formatted: cubic
 * metres, calorific value, condition number and the kWh they multiply to.
 */
public final class GasForecastDetails {
    public final String cubicMetres;
    public final String calorificValue;
    public final String conditionNumber;
    public final String kwh;

    public GasForecastDetails(String cubicMetres, String calorificValue, String conditionNumber, String kwh) {
        this.cubicMetres = cubicMetres;
        this.calorificValue = calorificValue;
        this.conditionNumber = conditionNumber;
        this.kwh = kwh;
    }
}
