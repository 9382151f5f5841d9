package app.dalmezo;

import org.threeten.bp.LocalDateTime;

/**
 * A welcome-monitor state together with the time it was taken.
 */
public class DalmeZoState {

    public LocalDateTime timestamp;

    public DalmeZoState(LocalDateTime timestamp) {
        this.timestamp = timestamp;
    }
}
