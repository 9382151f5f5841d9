/*
 * Immutable bundle of the report, forecast and current consumption that loadCheckData emits and
 * that calculateAndSubmit passes on to the calculator.
 */
package app.installment2;

import installment.ConsumptionReport;
import de.zalnolor.repository.dto.installment_information.TelviVikCurrentConsumptionData;
import de.zalnolor.repository.dto.installment_information.TelviVikForecastData;

public class InstallmentCheckInput {
    public final ConsumptionReport installmentInfo;
    public final TelviVikForecastData forecast;
    public final TelviVikCurrentConsumptionData currentConsumption;

    /**
     * Stores the given references without null checks or copies.
     */
    public InstallmentCheckInput(ConsumptionReport installmentInfo, TelviVikForecastData forecast, TelviVikCurrentConsumptionData currentConsumption) {
        this.installmentInfo = installmentInfo;
        this.forecast = forecast;
        this.currentConsumption = currentConsumption;
    }
}
