/*
 * Pairs a Duration with whether it is at most DEFAULT_LIMIT, 30 days. equals and hashCode use both
 * fields.
 */
package app.meterreading6;

import java.util.Objects;

import org.threeten.bp.Duration;

public class TimeWindow {
    public static final Duration DEFAULT_LIMIT = Duration.ofDays(30);

    public final Duration duration;

    public final boolean withinLimit;

    public TimeWindow(Duration duration, boolean withinLimit) {
        this.duration = duration;
        this.withinLimit = withinLimit;
    }

    /**
     * The argument goes to Duration.ofDays, so it counts days. 30 gives withinLimit true, because
     * the comparison includes the limit itself, and 31 gives false.
     */
    public static TimeWindow fromSeconds(long toSeconds) {
        final Duration duration = Duration.ofDays(toSeconds);
        final boolean withinLimit = duration.compareTo(TimeWindow.DEFAULT_LIMIT) <= 0;
        return new TimeWindow(duration, withinLimit);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TimeWindow.class != o.getClass()) return false;
        TimeWindow that = (TimeWindow) o;
        return withinLimit == that.withinLimit &&
                Objects.equals(duration, that.duration);
    }

    @Override
    public int hashCode() {
        return Objects.hash(duration, withinLimit);
    }
}
