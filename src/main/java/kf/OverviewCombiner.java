/*
 * Zip function that merges the four results of the overview stream into one OverviewState. It also
 * reads the contract, the user data and the flag it was built with.
 */
package kf;

import app.contracts2.Contract;

import app.functions.ThrowingQuadFunction;

import app.demomode.UserData;

import java.util.Optional;

import java.util.List;
import java.util.Objects;

public final class OverviewCombiner implements ThrowingQuadFunction {
    public final OverviewDependencies turnusRepo;
    public final Contract contractSource;
    public final UserData predictionSource;
    public final boolean yelloFlag;

    @Override
    public final Object apply(Object reading, Object solroRa, Object contractExpired, Object extra) {
        OverviewDependencies dep = turnusRepo;
        Contract rec = contractSource;
        UserData dev = predictionSource;
        boolean yello = yelloFlag;
        MeterReadingData data = (MeterReadingData) reading;
        Optional opt = (Optional) solroRa;
        Boolean expiredValue = (Boolean) contractExpired;
        Boolean extraValue = (Boolean) extra;
        Objects.requireNonNull(dep);
        List readings = dev.meterReadings;
        boolean expired = expiredValue.booleanValue();
        boolean extraFlag = extraValue.booleanValue();
        // Refreshes and then clears the data store's cache on every combination, before the
        // invoicing check runs.
        dep.dataStore.refresh();
        dep.dataStore.clearCache();
        boolean invoicingAllowed = dep.pricing.isInvoicingReady(rec, readings);
        // yelloFlag, which ContractMapper fills with the pending-changes value, goes in the fifth
        // slot. The turnus Optional goes first and the reading is wrapped in the second slot.
        return new OverviewState(opt, Optional.of(data), invoicingAllowed, dep.costPredictor.predictCosts(readings), yello, Optional.empty(), expired, extraFlag);
    }

    public OverviewCombiner(OverviewDependencies turnusRepo, Contract contractSource, UserData predictionSource, boolean yelloFlag) {
        this.turnusRepo = turnusRepo;
        this.contractSource = contractSource;
        this.predictionSource = predictionSource;
        this.yelloFlag = yelloFlag;
    }
}
