/*
 * Reports whether the date-time from DateTimeUtils falls strictly between a given start and end.
 */
package app.prediction;

import de.zalnolor.incontrol.helpers.DateTimeHelper;

import app.util.DateTimeUtils;

import org.threeten.bp.LocalDateTime;

/**
 * Checks if the current {@link LocalDateTime} lies between two given date-times.
 */
public class TimeWindowChecker {

    public DateTimeHelper clock;

    public TimeWindowChecker(final DateTimeHelper clock) {

        this.clock = clock;
    }

    public LocalDateTime now() {
        return DateTimeUtils.currentDateTime();
    }

    public boolean isBetween(final LocalDateTime start, final LocalDateTime end) {
        // Both bounds are exclusive: a current time equal to start or to end gives false.
        return start.isBefore(now()) && now().isBefore(end);
    }
}
