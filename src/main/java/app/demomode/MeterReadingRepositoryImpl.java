package app.demomode;

import app.meterreading3.MeterReadingSummary;
import app.predicates.ContractPredicates;

import java.util.List;

import io.reactivex.Single;

/**
 * The cost, consumption and instalment check screens' view of the meter reading store
 * (app.repository.MeterReadingRepository): the user's contracts with one contract's readings.
 */
public class MeterReadingRepositoryImpl implements MeterReadingRepository {

    /** A cost forecast needs a start and an end: two plausible readings with counter values. */
    public static final long READINGS_NEEDED_FOR_FORECAST = 2L;

    public final app.repository.MeterReadingRepository readings;

    public MeterReadingRepositoryImpl(app.repository.MeterReadingRepository readings) {
        this.readings = readings;
    }

    /**
     * As the old view model factory (app.api2.ViewModelFactory, kind 7) builds it; the user data
     * and the day count are not needed, the readings come with their contracts.
     */
    public MeterReadingRepositoryImpl(app.repository.MeterReadingRepository readings,
            app.contracts2.UserDataRepository userDataRepository, app.dates.DaysSinceCalculator daysSinceCalculator) {
        this(readings);
    }

    @Override
    public Single<UserData> getMeterReadings(boolean isYelloContract, String contractNumber) {
        return readings.loadMeterReadings(isYelloContract, contractNumber);
    }

    /**
     * Loads the contract's cached readings from the server first, so the user data is loaded with
     * the readings as the server has them now (including the ones just sent); offline the cached
     * lists stay for the readings list.
     */
    @Override
    public Single<UserData> syncAndFetchConsumptionSummary(boolean isYelloCustomer, String contractNumber) {
        return readings.refreshMeterReadingList(isYelloCustomer, contractNumber).andThen(readings.loadMeterReadings(isYelloCustomer, contractNumber));
    }

    @Override
    public boolean predictCosts(List<MeterReadingSummary> readings) {
        return readings != null && readings.stream()
                .filter(ContractPredicates.INCLUDED)
                .filter(ContractPredicates.RELEVANT)
                .count() >= READINGS_NEEDED_FOR_FORECAST;
    }
}
