package readings;

import app.meterreading3.ServerMeterReading;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

/**
 * Picks the latest of a contract's server meter readings, by reading date and time.
 */
public final class MeterReadingSelector {

    private MeterReadingSelector() {
    }

    /** The latest reading, or null for an empty list. */
    public static ServerMeterReading latestReading(List<ServerMeterReading> readings) {
        return latestReadingOptional(readings).orElse(null);
    }

    public static Optional<ServerMeterReading> latestReadingOptional(List<ServerMeterReading> readings) {
        return readings.stream().max(Comparator.comparing(ServerMeterReading::getDateTime));
    }
}
