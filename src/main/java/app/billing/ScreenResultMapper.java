/*
 * Error and data mapping steps for RxJava chains, chosen by the caseId each constructor fixes. For
 * caseId 0 (cost screen) and 1 (overview), apply() receives a failure. An ApiErrorException whose
 * API error is a ForecastErrorResponse saves the problematic readings, logs a warning and yields a
 * Single of a fallback state with the no-readings empty view; any other error is re-emitted as
 * Single.error. For caseId 2, apply() receives user data and returns a Completable that builds
 * telvivik data, first clearing it and leaving out the last reading when excludeLatestReading is
 * set.
 */
package app.billing;

import app.contracts2.Contract;
import app.contracts2.UserContracts;
import app.demomode.UserData;
import lanteza.TelviVikManager;
import app.functions.ThrowingFunction;
import app.invoices.InstallmentSorter;
import app.meterreading3.MeterReadingSummary;
import kf.OverviewDependencies;
import kf.OverviewState;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.api.model.costprediction.ForecastErrorResponse;
import de.zalnolor.incontrol.api.model.error_handling.ApiErrorException;

import java.util.Collection;
import java.util.Optional;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDate;

import io.reactivex.Single;

public final class ScreenResultMapper implements ThrowingFunction {
    public final int caseId;
    public final Object owner;
    public final Contract contract;
    /**
     * Holds UserData in cases 0 and 1 and the earliest turnus end date in case 2.
     */
    public final Object argument;
    /**
     * In cases 0 and 1 this is the refresh flag copied into the fallback state. In case 2 it
     * decides whether existing data is cleared and the last reading dropped.
     */
    public final boolean excludeLatestReading;

    public ScreenResultMapper(CostScreenDependencies owner, Contract contract, UserData userData, boolean excludeLatestReading) {
        this.caseId = 0;
        this.owner = owner;
        this.contract = contract;
        this.argument = userData;
        this.excludeLatestReading = excludeLatestReading;
    }

    public ScreenResultMapper(OverviewDependencies owner, Contract contract, UserData userData, boolean excludeLatestReading) {
        this.caseId = 1;
        this.owner = owner;
        this.contract = contract;
        this.argument = userData;
        this.excludeLatestReading = excludeLatestReading;
    }

    public ScreenResultMapper(TelviVikManager telviVikManager, boolean excludeLatestReading, Contract contract, LocalDate earliestTurnusEndDate) {
        this.caseId = 2;
        this.owner = telviVikManager;
        this.excludeLatestReading = excludeLatestReading;
        this.contract = contract;
        this.argument = earliestTurnusEndDate;
    }

    @Override
    public final Object apply(Object t1) {
        // Case 0 shares its branch with default, so any caseId other than 1 and 2 is handled as
        // the cost screen.
        switch (caseId) {
            case 1:
                OverviewDependencies owner1 = (OverviewDependencies) this.owner;
                final Contract contract1 = contract;
                final UserData userData1 = (UserData) argument;
                final boolean refreshFlag1 = excludeLatestReading;
                final Throwable throwable1 = (Throwable) t1;
                // A non-API error is logged with its stack and passed on. An ApiErrorException
                // carrying some other API error is passed on without logging.
                if (throwable1 instanceof ApiErrorException) {
                    final ApiResponse response1 = ((ApiErrorException) throwable1).getApiError();
                    if (response1 instanceof ForecastErrorResponse) {
                        owner1.dataStore.saveForecastErrors(((ForecastErrorResponse) response1).getProblematicReadings());
                        logging.Logger.warning("Error during forecast calculation: %s", response1);
                        final List<MeterReadingSummary> readings1 = userData1.meterReadings;
                        // The overview fallback still computes invoicing readiness and a cost
                        // prediction from the readings, while both content slots stay empty.
                        final OverviewState state1 = new OverviewState(Optional.empty(), Optional.empty(),
                                owner1.pricing.isInvoicingReady(contract1, readings1), owner1.costPredictor.predictCosts(readings1),
                                refreshFlag1, Optional.of(owner1.invoicing.createNoReadingsState(contract1, readings1)), false, false);
                        return Single.just(state1);
                    }
                } else {
                    logging.Logger.f(throwable1, "Failed to collect cost screen data");
                }
                return Single.error(throwable1);

            case 2:
                TelviVikManager owner2 = (TelviVikManager) this.owner;
                final boolean excludeFlag = excludeLatestReading;
                final Contract contract2 = contract;
                final LocalDate earliestTurnusEndDate = (LocalDate) argument;
                final UserData userData2 = (UserData) t1;
                final UserContracts userContracts = userData2.userContracts;
                final List<MeterReadingSummary> readings2 = userData2.meterReadings;
                io.reactivex.Completable result;
                if (excludeFlag) {
                    List list;
                    // Example: three readings are sorted by keyAsc and the last one is removed,
                    // leaving two. Zero or one reading gives an empty list.
                    if (readings2.size() <= 1) {
                        list = new ArrayList<>();
                    } else {
                        // drop the latest reading from the sorted list
                        list = (List) readings2.stream().sorted(InstallmentSorter.keyAsc).collect(Collectors.toList());
                        list.remove(list.size() - 1);
                    }
                    // andThen starts the build only after clearTelviVik completes; if clearing
                    // fails, the build is never subscribed.
                    result = owner2.api.clearTelviVik().andThen(owner2.buildTelviVik(contract2, userContracts, list, earliestTurnusEndDate));
                } else {
                    // Without the flag, nothing is cleared and all readings are used in their
                    // given order.
                    result = owner2.buildTelviVik(contract2, userContracts, readings2, earliestTurnusEndDate);
                }
                return result;

            case 0:
            default:
                CostScreenDependencies owner0 = (CostScreenDependencies) this.owner;
                final Contract contract0 = contract;
                final UserData userData0 = (UserData) argument;
                final boolean refreshFlag0 = excludeLatestReading;
                final Throwable throwable0 = (Throwable) t1;
                // Unlike the overview branch, errors not matched here are re-emitted without
                // logging.
                if (throwable0 instanceof ApiErrorException) {
                    final ApiResponse response0 = ((ApiErrorException) throwable0).getApiError();
                    if (response0 instanceof ForecastErrorResponse) {
                        owner0.dataStore.saveForecastErrors(((ForecastErrorResponse) response0).getProblematicReadings());
                        logging.Logger.warning("Error during forecast calculation: %s", response0);
                        final List<MeterReadingSummary> readings0 = userData0.meterReadings;
                        // The fallback has no forecast or cost input, and isLoading is false.
                        final ScreenState state0 = new ScreenState(Optional.empty(), Optional.empty(),
                                Optional.of(owner0.contractService.createNoReadingsState(contract0, readings0)), false, refreshFlag0);
                        return Single.just(state0);
                    }
                }
                return Single.error(throwable0);
        }
    }
}
