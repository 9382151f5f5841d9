package session;

import java.util.ArrayList;

/**
 * One app session as a row of the "sessions" table: who and where, when it started and ended,
 * the lengths of its foreground stretches, and whether it has been sent.
 */
public class Session {

    public final String identifier;
    public final String deviceIdentifier;
    public final String userIdentifier;
    public final long startTime;
    public long endTime;
    /** The elapsed-realtime clock when the session was last resumed. */
    public long resumeRealtime;
    public final ArrayList<Long> durations;
    public final Integer syncStatus;

    /** A new session of this device that starts now. */
    public Session() {
        this(java.util.UUID.randomUUID().toString(), null, null, System.currentTimeMillis(), 0L,
                new ArrayList<>(), 0);
        this.resumeRealtime = android.os.SystemClock.elapsedRealtime();
    }

    public Session(String identifier, String deviceIdentifier, String userIdentifier, long startTime,
                   long endTime, ArrayList<Long> durations, Integer syncStatus) {
        this.identifier = identifier;
        this.deviceIdentifier = deviceIdentifier;
        this.userIdentifier = userIdentifier;
        this.startTime = startTime;
        this.endTime = endTime;
        this.durations = durations;
        this.syncStatus = syncStatus;
    }
}
