package app.repository;

import app.contracts2.UserContracts;

import consumption.ConsumptionSeries;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The consumption calculation as the energy check and billing steps reach it: one call that clears
 * the stored calculation and one that calculates the consumption series of a contract from its
 * readings.
 */
public interface TimeoutProvider {

    Completable getContractInfo();

    Single<ConsumptionSeries> fetchConsumption(UserContracts userData, String contractAccountNumber,
            boolean includePending, boolean includeNonPlausible);
}
