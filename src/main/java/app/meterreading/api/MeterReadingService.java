/*
 * Declares an asynchronous fetch of one contract's meter readings, delivered once as a list
 * through an RxJava Single.
 */
package app.meterreading.api;

import de.zalnolor.incontrol.api.model.meterreading.RemoteMeterReading;

import java.util.List;

import io.reactivex.Single;

public interface MeterReadingService {
    Single<List<RemoteMeterReading>> fetchMeterReadings(
            final boolean permissionAvailable,
            final String contractId,
            final boolean takeAllPaginatedData
    );
}
