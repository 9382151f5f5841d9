package app.repository2;

import de.zalnolor.repository.dto.offline_meter_reading.OfflineMeterReading;

import java.util.List;

import xl.s_2;

public interface OfflineReadingRepository {
    public int countPendingReadings(String str);

    int countReadings(String str);

    int getReadingCount();

    List<OfflineMeterReading> getReadings(String str);

    /**
     * Unlike countReadings, this returns an s_2 of Integer instead of a plain count.
     */
    s_2<Integer> observeReadingCount(String str);
}
