package app.reading;

import app.util.Tuple;

import org.threeten.bp.LocalDateTime;

/**
 * A stored reading's creation time, paired with the id of the meter it was read from.
 */
public class ReadingWithDevice extends Tuple<LocalDateTime, String> {

    public ReadingWithDevice(LocalDateTime createdAt, String meterId) {
        super(createdAt, meterId);
    }
}
