package app.tzdb;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Set once the time-zone rules loader has been registered in this process.
 */
public final class TzdbInitFlag {
    public static final AtomicBoolean initialized = new AtomicBoolean();

    private TzdbInitFlag() {
    }
}
