package com.quatato;

import android.os.SystemClock;

/**
 * Times the admin screens' activity: reset marks the last user action.
 */
public final class ActivityTimer {
    public static volatile long lastActionAt = SystemClock.elapsedRealtime();

    private ActivityTimer() {
    }

    public static void reset() {
        lastActionAt = SystemClock.elapsedRealtime();
    }
}
