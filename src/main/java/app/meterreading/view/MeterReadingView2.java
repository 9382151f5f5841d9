/*
 * Declares what the meter-reading screen must offer its controller, on top of the ActivityHost it
 * extends. This covers loading, error and progress states, empty-state toggles, dialogs and
 * pickers, counter-value input, and delivery of API events. Implementations own all rendering, and
 * callers only drive state through these calls.
 */
package app.meterreading.view;

import app.meterreadings.counterrecords.CounterRecordsFragmentArguments;
import app.meterreading3.MeterReadingBase;
import app.navigation2.ActivityHost;

import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.incontrol.data.events.ApiEventSaveMeterReading;

import java.util.Optional;

import java.util.ArrayList;

import app.consumption.CampaignStatus;

public interface MeterReadingView2 extends ActivityHost {
    void showLoading();

    void setButtonsEnabled(boolean enabled, boolean enterNew);

    void showEmptyState();

    void hideEmptyState();

    void showMessage(String message);

    void showReadingDetail(CounterRecordsFragmentArguments arguments);

    void showError();

    void showSubmitSuccess();

    void showSubmitFailure();

    void showDatePicker();

    void showTariffInfo(CampaignStatus campaignStatus);

    /**
     * Receives four lists, an optional total part count and seven integer settings. Nothing in the
     * contract ties the list lengths together.
     */
    void showCounterValues(
            ArrayList<Integer> readingValues,
            ArrayList<Integer> numerators,
            ArrayList<Integer> denominators,
            ArrayList<Integer> fractions,
            Optional<Integer> totalParts, int decimals, int minIntegerDigits, int minFractionDigits,
            int maxFractionDigits, int initialNumerator, int initialDenominator
    );

    void setSubmitVisible(boolean visible);

    void showCounterSelection(MeterReadingBase reading, String counterId, boolean withPager);

    void showApiEvent(ApiEvent<?, ?> apiEvent);

    void hideKeyboard();

    void showRetry();

    void showCounterEvent(MeterReadingBase reading, ApiEvent<?, ?> apiEvent);

    /**
     * Identifies the counter by an int, whereas showCounterSelection takes a string counter id.
     */
    void showSaveEvent(int counterId, ApiEventSaveMeterReading apiEvent);

    void dismissDialog();

    void showProgress();

    void hideProgress();

    void setEditable(boolean readingEditable);

    void setVisible(boolean mbPlanningPeriodEnabled);

    void showHint();

    void showTariffChange();

    void setLoading(boolean loading);
}
