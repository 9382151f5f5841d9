package app.telvivik;

import de.zalnolor.repository.dto.installment_information.InstallmentCheckData;
import de.zalnolor.repository.dto.installment_information.SuggestedInstallmentCheck;
import de.zalnolor.repository.dto.installment_information.TelviVikCalculatedCostData;
import de.zalnolor.repository.dto.installment_information.TelviVikCurrentConsumptionData;
import de.zalnolor.repository.dto.installment_information.TelviVikForecastData;

/**
 * One stored energy check as the local repository saves and finds it: the suggestion (its id
 * column) and the four data parts kept as JSON.
 */
public final class TelviVikInfo {
    public final SuggestedInstallmentCheck id;
    public final TelviVikCurrentConsumptionData currentConsumption;
    public final TelviVikForecastData forecast;
    public final TelviVikCalculatedCostData calculatedCost;
    public final InstallmentCheckData installmentCheck;

    public TelviVikInfo(SuggestedInstallmentCheck id, TelviVikCurrentConsumptionData currentConsumption, TelviVikForecastData forecast, TelviVikCalculatedCostData calculatedCost, InstallmentCheckData installmentCheck) {
        this.id = id;
        this.currentConsumption = currentConsumption;
        this.forecast = forecast;
        this.calculatedCost = calculatedCost;
        this.installmentCheck = installmentCheck;
    }
}
