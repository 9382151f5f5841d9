/*
 * Decides whether the meter-reading empty screen shows and which EmptyScreenViewState it uses. It
 * draws on the contract's delivery state, readings stored offline for the contract, how many
 * readings are validated, their sources and dates, and pending forecast fixes looked up in the
 * settings repository. Repository lookups use blockingGet, so these methods block the calling
 * thread and must not run where blocking is forbidden.
 */
package app.emptyscreen;

import android.text.TextUtils;

import app.base.FilterPredicate;
import app.meterreading2.EmptyStateProvider;
import app.meterreading3.MeterReadingSummary;
import app.readings.ReadingFilters;
import app.repository.UserSettingsRepository;
import app.repository2.OfflineReadingRepository;
import app.contracts2.Contract;
import app.util.DateTimeUtils;

import de.zalnolor.incontrol.common_ui.views.view_state.EmptyScreenViewState;
import de.zalnolor.incontrol.helpers.PlaceholderHelper;
import de.zalnolor.repository.dto.meter_reading.enums.ReadingSource;
import de.zalnolor.repository_contract.user_data.DeliveryState;

import java.util.Collection;
import java.util.Optional;

import java.util.List;

import org.threeten.bp.LocalDate;

public class EmptyScreenStateResolver implements EmptyStateProvider {

    public final OfflineReadingRepository meterReadingRepository;
    public final PlaceholderHelper helper;
    public final UserSettingsRepository contractRepository;

    public EmptyScreenStateResolver(OfflineReadingRepository meterReadingRepository,
                                    PlaceholderHelper helper, UserSettingsRepository contractRepository) {
        this.meterReadingRepository = meterReadingRepository;
        this.helper = helper;
        this.contractRepository = contractRepository;
    }

    @Override
    public boolean shouldShowEmptyScreen(Contract contract, List<MeterReadingSummary> readings) {
        // Despite the name, this is true for two or more validated readings.
        final boolean moreThanOneValidatedMeterReadings = readings.stream()
                .filter(ReadingFilters.VALIDATED)
                .count() >= 2;
        // For Yello contracts with two or more validated readings, the screen shows only if
        // delivery is finished or cancelled. Otherwise it shows when fewer than two readings are
        // validated, so one validated reading gives true and three on a non-Yello contract give
        // false.
        if (moreThanOneValidatedMeterReadings && contract.isYelloContract()) {
            final DeliveryState deliveryState = contract.getDeliveryState();
            return deliveryState == DeliveryState.FINISHED
                    || deliveryState == DeliveryState.CANCELLED;
        } else {
            return !moreThanOneValidatedMeterReadings;
        }
    }

    @Override
    public EmptyScreenViewState createNoContractState(Contract contract, List<MeterReadingSummary> readings) {
        final DeliveryState deliveryState = contract.getDeliveryState();
        // The checks run in priority order: an expired contract, then readings held offline, then
        // unvalidated readings, then the second-reading states.
        final Optional<EmptyScreenViewState> fixedState = when(deliveryState == DeliveryState.FINISHED
                        || deliveryState == DeliveryState.CANCELLED,
                EmptyScreenViewState.CONTRACT_EXPIRED);
        if (fixedState.isPresent()) {
            return fixedState.get();
        } else if (internallyFixableState(contract.getContractNumber())) {
            return EmptyScreenViewState.METER_READING_BEING_TRANSMITTED;
        } else if (!allReadingsValidated(readings)) {
            return EmptyScreenViewState.METER_READING_BEING_VALIDATED;
        } else {
            return getSecondReadingState(readings);
        }
    }

    @Override
    public EmptyScreenViewState createNoReadingsState(Contract contract, List<MeterReadingSummary> readings) {
        String contractNumber = contract.getContractNumber();
        boolean pendingFix;
        if (contract.isYelloContract()) {
            Optional<String> address = contractRepository.getOptionalAddress(contractNumber).blockingGet();
            // An address that is present and non-empty counts as a pending fix. An absent or empty
            // address does not.
            pendingFix = !TextUtils.isEmpty(address.orElse(null));
        } else {
            pendingFix = contractRepository.hasPendingForecastFix(contractNumber).blockingGet();
        }
        if (pendingFix) {
            return EmptyScreenViewState.FORECAST_ERROR_IS_PENDING_FIX;
        } else {
            // A null list gives FORECAST_ERROR. Two or more readings matching the predicate built
            // on this resolver give FORECAST_NEEDS_SERVICE_ERROR.
            return readings != null && readings.stream().filter(new FilterPredicate(this)).count() >= 2
                    ? EmptyScreenViewState.FORECAST_NEEDS_SERVICE_ERROR
                    : EmptyScreenViewState.FORECAST_ERROR;
        }
    }

    private static Optional<EmptyScreenViewState> when(boolean condition, EmptyScreenViewState viewState) {
        return condition ? Optional.of(viewState) : Optional.empty();
    }

    private boolean internallyFixableState(String contractNumber) {
        return meterReadingRepository.countReadings(contractNumber) > 0;
    }

    private boolean allReadingsValidated(List<MeterReadingSummary> readings) {
        final int validations = (int) readings.stream()
                .filter(ReadingFilters.VALIDATED)
                .count();
        // Uses >= so an empty list counts as fully validated. With 3 readings and 2 validated the
        // result is false.
        return validations >= readings.size();
    }

    private EmptyScreenViewState getSecondReadingState(List<MeterReadingSummary> readings) {
        final LocalDate today = LocalDate.from(DateTimeUtils.currentDateTime());
        final Optional<MeterReadingSummary> futureReading = readings.stream()
                .filter(new FilterPredicate(today))
                .findFirst();

        if (futureReading.isPresent()) {
            // A customer-sourced reading means the user is in the second step. Any other source
            // means the first step.
            return isCustomerReading(futureReading.get())
                    ? EmptyScreenViewState.SUBMIT_SECOND_METER_READING_IN_SECOND_STEP_PAUSED
                    : EmptyScreenViewState.SUBMIT_SECOND_METER_READING_IN_FIRST_STEP_PAUSED;
        } else {
            // Fire and forget: the result of setTestMode is not awaited, and no error handler is
            // passed to subscribe.
            contractRepository.setTestMode(false).subscribe();
            // With no readings the first reading is requested. Otherwise the source of the reading
            // at index 0 picks the step.
            return readings.size() == 0
                    ? EmptyScreenViewState.SUBMIT_FIRST_METER_READING
                    : isCustomerReading(readings.get(0))
                    ? EmptyScreenViewState.SUBMIT_SECOND_METER_READING_IN_SECOND_STEP
                    : EmptyScreenViewState.SUBMIT_SECOND_METER_READING_IN_FIRST_STEP;
        }
    }

    public final boolean isCustomerReading(MeterReadingSummary meterReading) {
        // Readings from the customer or from customer service both count as customer readings.
        return meterReading.getSource() == ReadingSource.CUSTOMER || meterReading.getSource() == ReadingSource.CUSTOMER_SERVICE;
    }
}
