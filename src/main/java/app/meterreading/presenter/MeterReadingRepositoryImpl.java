/*
 * Adapts the app repository to the presenter's interface by asking it for an optional meter
 * reading record.
 */
package app.meterreading.presenter;

import java.util.Optional;

import io.reactivex.Single;

import app.meterreading3.ServerMeterReading;

public class MeterReadingRepositoryImpl implements MeterReadingRepository {
    public final app.repository.MeterReadingRepository repository;

    public MeterReadingRepositoryImpl(app.repository.MeterReadingRepository repository) {
        this.repository = repository;
    }

    @Override
    public Single<Optional<ServerMeterReading>> fetchLastReading(boolean isYelloContract,
                                                                 String contractNumber) {
        // The contract type and number are forwarded unchanged, and true is always passed as the
        // third argument.
        return repository.getOptionalMeterReadingRecord(isYelloContract,
                contractNumber,
                true);
    }
}
