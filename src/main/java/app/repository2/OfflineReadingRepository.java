package app.repository2;

import de.zalnolor.repository.dto.offline_meter_reading.OfflineMeterReading;

import java.util.List;

import io.reactivex.Single;

public interface OfflineReadingRepository {
    public int countPendingReadings(String str);

    int countReadings(String str);

    int getReadingCount();

    List<OfflineMeterReading> getReadings(String str);

    /**
     * Unlike countReadings, this returns a Single of Integer instead of a plain count.
     */
    Single<Integer> observeReadingCount(String str);
}
