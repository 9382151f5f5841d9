package nba.meterreading;

import app.consumption.CampaignStatus;

import org.threeten.bp.LocalDate;

import reading.MeterReading;

import app.contracts.BaseMeterReadingView;

/**
 * Meter reading screen contract, built on BaseMeterReadingView.
 */
public interface MeterReadingView2 extends BaseMeterReadingView {
    void showRefreshPrompt();

    void showPendingInfo();

    void showReadingForm(MeterReading data, boolean isYelloContract);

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
