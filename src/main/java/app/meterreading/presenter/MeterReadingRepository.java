/*
 * Supplies the last server meter reading for a contract as a single value that may be empty.
 */
package app.meterreading.presenter;

import app.meterreading3.ServerMeterReading;

import java.util.Optional;

import io.reactivex.Single;

public interface MeterReadingRepository {
    Single<Optional<ServerMeterReading>> fetchLastReading(boolean isYelloContract,
                                                          String contractNumber);
}
