package config;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

/**
 * The app's time zone and clock: dates are read in German time, whatever zone the device is in.
 */
public final class LocalDateConfig {

    public static final String ZONE_ID = "Europe/Berlin";

    private LocalDateConfig() {
    }

    public static ZoneId getZone() {
        return ZoneId.of(ZONE_ID);
    }

    public static LocalDateTime currentDateTime() {
        return LocalDateTime.now(getZone());
    }
}
