package nba.meterreading;

import app.consumption.CampaignStatus;

import org.threeten.bp.LocalDate;

import kf.MeterReadingData;


/**
 * The cost screen: the meter reading screen contract plus the cost screen's own states.
 */
public interface CostView extends app.meterreading2.MeterReadingView2 {
    void showRefreshPrompt();

    void showPendingInfo();

    void showReadingForm(MeterReadingData data, boolean isYelloContract);

    void showSuccessDialog();

    void showErrorDialog();

    /**
     * Takes the turnus day range plus the current and previous billing cycle starts.
     */
    void showTurnusPeriod(int startDay, int endDay, LocalDate billingCycleStart, LocalDate previousBillingCycleStart);

    void showCampaign(CampaignStatus campaignStatus);

    void showNavigateBack();

    void showNoContractState();
}
