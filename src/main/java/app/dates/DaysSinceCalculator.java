/*
 * Computes how many whole calendar days lie between a meter reading's timestamp and the current
 * date, and picks the newest reading from a list so callers can chain findMostRecent into
 * daysSinceOrEmpty. An absent reading gives an empty result rather than a count.
 */
package app.dates;

import de.zalnolor.incontrol.helpers.PlaceholderHelper;

import java.util.Collection;
import java.util.Comparator;
import java.util.Optional;

import java.util.List;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.temporal.ChronoUnit;

import app.meterreading3.MeterReadingSummary;
import app.util.DateTimeUtils;

public class DaysSinceCalculator {

    public final PlaceholderHelper dateProvider;

    public DaysSinceCalculator(final PlaceholderHelper dateProvider) {
        this.dateProvider = dateProvider;
    }

    public Optional<Integer> daysSinceOrEmpty(final Optional<MeterReadingSummary> reading) {
        if (reading.isPresent()) {
            return Optional.of(daysSince(reading.get().getDateTime()));
        }
        return Optional.empty();
    }

    /**
     * Both sides are cut to dates before counting, so the time of day is ignored: a reading at
     * 23:59 yesterday is 1 day old at 00:01 today. Math.abs makes a future date count forward too,
     * so a reading 2 days ahead also gives 2.
     */
    public final int daysSince(final LocalDateTime dateTime) {
        return Math.abs((int) dateTime.toLocalDate().until(DateTimeUtils.currentDateTime().toLocalDate(), ChronoUnit.DAYS));
    }

    /**
     * Compares readings by their date-time and gives an empty Optional for an empty list.
     */
    public Optional<MeterReadingSummary> findMostRecent(final List<MeterReadingSummary> summaries) {
        return summaries.stream()
                .max(Comparator.comparing(MeterReadingSummary::getDateTime));
    }
}
