/*
 * Groups the outcome of one energy check into a single value: the suggested installment check plus
 * the current consumption, forecast, calculated cost and installment check data behind it, each
 * passed in once through the constructor and read back through its getter.
 */
package app.consumption;

import de.zalnolor.repository.dto.installment_information.InstallmentCheckData;
import de.zalnolor.repository.dto.installment_information.SuggestedInstallmentCheck;
import de.zalnolor.repository.dto.installment_information.TelviVikCalculatedCostData;
import de.zalnolor.repository.dto.installment_information.TelviVikCurrentConsumptionData;
import de.zalnolor.repository.dto.installment_information.TelviVikForecastData;

/**
 * Result of one energy check: the suggestion and the four data parts it was computed from.
 */
public final class CampaignStatus {
    /**
     * All five fields are final, so the holder always refers to the objects it was built with;
     * whether those objects themselves can change depends on their own classes.
     */
    private final SuggestedInstallmentCheck suggestedInstallmentCheck;
    private final TelviVikCurrentConsumptionData currentConsumptionData;
    private final TelviVikForecastData telviVikForecastData;
    private final TelviVikCalculatedCostData telviVikCalculatedCostData;
    private final InstallmentCheckData installmentCheckData;

    /**
     * No argument is checked, so a null part is stored and later returned by its getter as null.
     */
    public CampaignStatus(SuggestedInstallmentCheck suggestedInstallmentCheck, TelviVikCurrentConsumptionData currentConsumptionData, TelviVikForecastData telviVikForecastData, TelviVikCalculatedCostData telviVikCalculatedCostData, InstallmentCheckData installmentCheckData) {
        this.suggestedInstallmentCheck = suggestedInstallmentCheck;
        this.currentConsumptionData = currentConsumptionData;
        this.telviVikForecastData = telviVikForecastData;
        this.telviVikCalculatedCostData = telviVikCalculatedCostData;
        this.installmentCheckData = installmentCheckData;
    }

    public SuggestedInstallmentCheck getSuggestedInstallmentCheck() {
        return suggestedInstallmentCheck;
    }

    public TelviVikCurrentConsumptionData getCurrentConsumptionData() {
        return currentConsumptionData;
    }

    public TelviVikForecastData getTelviVikForecastData() {
        return telviVikForecastData;
    }

    public TelviVikCalculatedCostData getTelviVikCalculatedCostData() {
        return telviVikCalculatedCostData;
    }

    public InstallmentCheckData getInstallmentCheckData() {
        return installmentCheckData;
    }
}
