/*
 * Zip combiner for the cost screen. It merges the forecast (first value) and the cost input
 * (second value) into a ScreenState with both content slots filled and no empty state.
 */
package app.billing;

import app.contracts2.Contract;
import app.demomode.UserData;
import app.functions.ThrowingBiFunction;
import app.meterreading3.MeterReadingSummary;

import java.util.Optional;

import java.util.List;

public final class ScreenStateCombiner implements ThrowingBiFunction {

    public final CostScreenDependencies screenDependencies;
    public final Contract contract;
    public final UserData userData;
    /**
     * Receives the isRefreshing flag from ScreenFlowMapper and passes it unchanged into
     * ScreenState's isRefreshing slot.
     */
    public final boolean isYelloContract;

    public ScreenStateCombiner(CostScreenDependencies screenDependencies, Contract contract, UserData userData, boolean isYelloContract) {
        this.screenDependencies = screenDependencies;
        this.contract = contract;
        this.userData = userData;
        this.isYelloContract = isYelloContract;
    }

    @Override
    public final Object apply(Object t1, Object t2) {
        final ConsumptionForecastData forecastData = (ConsumptionForecastData) t1;
        final CostInput costInput = (CostInput) t2;
        final List<MeterReadingSummary> meterReadings = userData.meterReadings;
        // On every successful combine, refresh and then clearCache run on the data store before
        // the state is built.
        screenDependencies.dataStore.refresh();
        screenDependencies.dataStore.clearCache();
        // The isLoading slot receives the result of costCalculator.isInvoicingReady for the contract
        // and the user's meter readings.
        return new ScreenState(Optional.of(forecastData), Optional.of(costInput), Optional.empty(),
                screenDependencies.costCalculator.isInvoicingReady(contract, meterReadings), isYelloContract);
    }
}
