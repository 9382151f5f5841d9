/*
 * Compares the current time with a given moment, counted in whole hours.
 */
package bralatix;

import de.zalnolor.incontrol.helpers.PlaceholderHelper;

import app.util.DateTimeUtils;

import java.util.Objects;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.temporal.ChronoUnit;

public class HoursChecker {
    public PlaceholderHelper provider;

    public HoursChecker(PlaceholderHelper provider) {
        this.provider = provider;
    }

    public LocalDateTime now() {
        Objects.requireNonNull(provider);
        // The provider is only checked for null; the time itself comes from DateTimeUtils.
        return DateTimeUtils.now();
    }

    public boolean isWithinHours(LocalDateTime hourWindow, long hours) {
        Objects.requireNonNull(provider);
        LocalDateTime currentStart = DateTimeUtils.now();
        // until counts whole hours from now to hourWindow, truncating: with now 10:00 and a window
        // of 13:30 it gives 3, so hours = 3 returns true. A window already past gives a negative
        // count and also returns true.
        long diff = currentStart.until(hourWindow, ChronoUnit.HOURS);
        return diff <= hours;
    }
}
