/*
 * Maps an empty-screen view state onto calls on a ContractView. applyState only resets or locks
 * the view. applyStateWithTracking shows the matching screen or progress message and, for four of
 * the states, logs a Firebase event. Both methods accept the same seven meter-reading states and
 * throw IllegalArgumentException for any other state, such as CONTRACT_EXPIRED or the forecast
 * error states.
 */
package app.emptyscreen;

import de.zalnolor.incontrol.common_ui.views.view_state.EmptyScreenViewState;
import de.zalnolor.incontrol.helpers.PlaceholderHelper;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;

import java.util.Locale;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import app.contracts2.Contract;
import app.meterreading2.ContractView;
import app.meterreading2.StateHandlerFactory;
import app.cysario.TrackingService;
import app.util.DateTimeUtils;

public class EmptyScreenPresenter implements StateHandlerFactory {

    public final PlaceholderHelper helper;

    public final TrackingService tracker;

    public EmptyScreenPresenter(PlaceholderHelper helper, TrackingService tracker) {
        this.helper = helper;
        this.tracker = tracker;
    }

    @Override
    public void applyState(ContractView target, Contract contract, EmptyScreenViewState viewState) {
        switch (viewState) {
            case SUBMIT_FIRST_METER_READING:
            case SUBMIT_SECOND_METER_READING_IN_FIRST_STEP:
            case SUBMIT_SECOND_METER_READING_IN_FIRST_STEP_PAUSED:
                target.clearReadings();
                break;
            case SUBMIT_SECOND_METER_READING_IN_SECOND_STEP:
            case SUBMIT_SECOND_METER_READING_IN_SECOND_STEP_PAUSED:
                target.resetState();
                break;
            case METER_READING_BEING_TRANSMITTED:
            case METER_READING_BEING_VALIDATED:
                // Refresh stays disabled while a reading is being transmitted or validated.
                target.setRefreshEnabled(false);
                break;
            default:
                throw new IllegalArgumentException("CostPresenter: viewState unknown");
        }
    }

    @Override
    public void applyStateWithTracking(ContractView target, Contract contract, EmptyScreenViewState viewState) {
        switch (viewState) {
            case SUBMIT_FIRST_METER_READING:
                target.showEmptyScreen(viewState, contract.getContractType());
                tracker.trackFirebaseEvent(KwhappFirebaseEvent.EmptyScreen_twoMeterReadingRequired_shown);
                break;
            case SUBMIT_SECOND_METER_READING_IN_FIRST_STEP:
            case SUBMIT_SECOND_METER_READING_IN_FIRST_STEP_PAUSED:
                target.showEmptyScreen(viewState, contract.getContractType());
                tracker.trackFirebaseEvent(KwhappFirebaseEvent.EmptyScreen_oneMeterReadingRequired_shown);
                break;
            case SUBMIT_SECOND_METER_READING_IN_SECOND_STEP:
                // The unpaused second step shows progress with the flag off and an empty message.
                target.showProgressWithMessage(false, "");
                break;
            case SUBMIT_SECOND_METER_READING_IN_SECOND_STEP_PAUSED:
                // Shows tomorrow's date. The pattern gives a two-digit day, a literal dot, the
                // full German month name and a four-digit year.
                final LocalDate date = LocalDate.from(DateTimeUtils.currentDateTime()).plusDays(1L);
                String day = DateTimeFormatter.ofPattern("dd'.' MMMM yyyy", Locale.GERMAN).format(date);
                target.showProgressWithMessage(true, day);
                break;
            case METER_READING_BEING_TRANSMITTED:
                target.showEmptyScreen(viewState, contract.getContractType());
                tracker.trackFirebaseEvent(KwhappFirebaseEvent.EmptyScreen_meterReadingOffline_shown);
                break;
            case METER_READING_BEING_VALIDATED:
                target.showEmptyScreen(viewState, contract.getContractType());
                tracker.trackFirebaseEvent(KwhappFirebaseEvent.EmptyScreen_meterReadingImplausible_shown);
                break;
            default:
                throw new IllegalArgumentException("CostPresenter: viewState unknown");
        }
    }
}
