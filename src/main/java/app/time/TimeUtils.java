/*
 * Converts between LocalDateTime or LocalDate and epoch milliseconds, using the zone from
 * DateTimeUtils.berlinZone().
 */
package app.time;

import app.util.DateTimeUtils;

import java.util.Optional;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

public class TimeUtils {
    /**
     * Uses the zone's offset at that local time; in a gap or overlap, ZoneRules gives the offset
     * from before the transition.
     */
    public static Long toEpochMillis(LocalDateTime localDateTime) {
        return Long.valueOf(
                localDateTime.toInstant(
                        DateTimeUtils.berlinZone().getRules().getOffset(localDateTime)
                ).toEpochMilli());
    }

    public static Optional<LocalDate> toOptionalDate(Long l) {
        if (l == null) {
            return Optional.empty();
        }
        return Optional.of(fromEpochMillis(l).toLocalDate());
    }

    /**
     * l must not be null, because unboxing it throws NullPointerException; toOptionalDate checks
     * for null first.
     */
    @Deprecated public static LocalDateTime fromEpochMillis(Long l) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(l), DateTimeUtils.berlinZone());
    }
}
