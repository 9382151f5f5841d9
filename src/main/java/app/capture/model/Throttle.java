package app.capture.model;

import android.os.SystemClock;

/**
 * Thins out a stream of events: while throttled, an event is dropped.
 */
public interface Throttle {

    boolean isThrottled();

    /**
     * Lets one event through per frame (16 ms); the ones that follow within that time are throttled.
     */
    class Default implements Throttle {
        public static final long INTERVAL_MILLIS = 16;

        public final String name;
        public long lastPassed = -INTERVAL_MILLIS;

        public Default(String name) {
            this.name = name;
        }

        @Override
        public boolean isThrottled() {
            long now = SystemClock.uptimeMillis();
            if (now - lastPassed < INTERVAL_MILLIS) {
                return true;
            }
            lastPassed = now;
            return false;
        }
    }
}
