package app.demomode;

import app.meterreading3.MeterReadingSummary;

import java.util.List;

import io.reactivex.Single;

/**
 * A contract's user data (its contracts and meter readings) for the cost, consumption and
 * instalment check screens, and whether its readings allow a cost forecast.
 */
public interface MeterReadingRepository {

    Single<UserData> getMeterReadings(boolean isYelloContract, String contractNumber);

    /**
     * Syncs the offline readings first, then loads the user data.
     */
    Single<UserData> syncAndFetchConsumptionSummary(boolean isYelloCustomer, String contractNumber);

    boolean predictCosts(List<MeterReadingSummary> readings);
}
