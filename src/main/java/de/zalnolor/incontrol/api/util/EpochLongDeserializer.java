/*
 * Turns a JSON value into epoch milliseconds for Gson by trying three readings in order: a plain
 * integer string, an ISO local date-time taken as UTC, and an ISO instant. JsonParseException is
 * raised only when all three fail.
 */
package de.zalnolor.incontrol.api.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeParseException;

public class EpochLongDeserializer implements JsonDeserializer<Long> {

    @Override
    public Long deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
        // A null element yields 0 instead of an error.
        if (json == null) {
            return 0L;
        }
        // A JSON number comes back as its text, so 1500 becomes "1500" and parses as 1500. A
        // decimal such as 1.5 fails all three readings and ends in JsonParseException.
        final String string = json.getAsString();
        try {
            return Long.valueOf(string);
        } catch (final NumberFormatException e) {
            try {
                // Text carrying no offset or zone is read as a UTC wall-clock time.
                return LocalDateTime.parse(string)
                        .toInstant(ZoneOffset.UTC)
                        .toEpochMilli();
            } catch (final DateTimeParseException e1) {
                try {
                    // Reached for strings that LocalDateTime.parse rejects, such as instants
                    // ending in Z.
                    return Instant.parse(string).toEpochMilli();
                } catch (final Exception e2) {
                    throw new JsonParseException("Can't parse String to Long Number");
                }
            }
        }
    }
}
