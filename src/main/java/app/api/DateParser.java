/*
 * Turns an Optional read through PreferenceRepository into a Maybe that holds a date. An absent
 * Optional gives Maybe.empty() on both paths instead of an error, and the returned Maybe fits a
 * flatMap step.
 */
package app.api;

import app.util.DateTimeUtils;
import app.functions.ThrowingFunction;
import io.reactivex.Maybe;
import app.time.TimeUtils;

import java.util.Optional;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeParseException;

/**
 * Kind 0 parses an optional stored date string. Any other kind converts an optional epoch value
 * through owner.dateTimeHelper.
 */
public final class DateParser implements ThrowingFunction {

    public final PreferenceRepository owner;
    public final int kind;

    public DateParser(PreferenceRepository owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object apply(Object o1) {
        switch (kind) {
            case 0: {
                Optional dateTime = (Optional) o1;
                if (dateTime.isPresent()) {
                    String value = (String) dateTime.get();
                    Object parsed = value;
                    // Accepts epoch millis, an ISO instant or a plain ISO date
                    try {
                        // A value made only of digits, such as "86400000", parses as a long and
                        // goes through TimeUtils.fromEpochMillis. Anything non-numeric throws
                        // NumberFormatException and falls through to the next format.
                        parsed = TimeUtils.fromEpochMillis(Long.parseLong(value)).toLocalDate();
                    } catch (NumberFormatException e) {
                        try {
                            // An ISO-8601 instant ending in Z is converted in
                            // DateTimeUtils.defaultZone(), so near midnight the resulting date can
                            // differ from the UTC date.
                            parsed = LocalDateTime.ofInstant(Instant.parse(value), DateTimeUtils.defaultZone()).toLocalDate();
                        } catch (DateTimeParseException e1) {
                            // This is the last format tried, a plain yyyy-MM-dd date. If the value
                            // does not match it either, DateTimeParseException leaves apply and
                            // fails the stream.
                            parsed = LocalDate.parse(value);
                        }
                    }
                    // All three branches put a LocalDate into the Maybe, although raw Object
                    // typing hides that from callers.
                    return Maybe.just(parsed);
                } else {
                    return Maybe.empty();
                }
            }
            default: {
                Optional timeStamp = (Optional) o1;
                if (timeStamp.isPresent()) {
                    // The payload is cast to Long, so any other payload type throws
                    // ClassCastException.
                    LocalDateTime date = owner.dateTimeHelper.toLocalDateTime((Long) timeStamp.get());
                    return Maybe.just(date);
                } else {
                    return Maybe.empty();
                }
            }
        }
    }
}
