package readings;

import java.util.function.Predicate;

import de.zalnolor.repository.dto.offline_meter_reading.OfflineMeterReading;

/**
 * Tests on the offline meter readings kept on the device until they are uploaded.
 */
public final class ReadingPredicates {

    /**
     * A reading that still counts as kept offline: it is waiting to be sent or its sending failed;
     * a reading the server took (SUCCESS) no longer counts.
     */
    public static final Predicate<OfflineMeterReading> COUNTABLE =
            reading -> reading.getState() != OfflineMeterReading.State.SUCCESS;

    /** A reading still waiting to be sent (SYNC). */
    public static final Predicate<OfflineMeterReading> PENDING =
            reading -> reading.getState() == OfflineMeterReading.State.SYNC;

    private ReadingPredicates() {
    }
}
