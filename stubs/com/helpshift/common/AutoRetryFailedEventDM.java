/*
 * Stand-in for com.helpshift.common.AutoRetryFailedEventDM of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use. Marked event types are sent
 * again through their listener (g) when retry runs (at the app's next foreground, see Core).
 */
package com.helpshift.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Events whose sending failed and that are retried later. */
public class AutoRetryFailedEventDM {
    public enum EventType { ANALYTICS, MIGRATION }

    /** A listener per event type, called on retry. */
    public interface Listener {
        void a(EventType eventType);
    }

    public final Map<EventType, Object> g = new ConcurrentHashMap<>();
    public final Map<EventType, Integer> pending = new ConcurrentHashMap<>();

    /** Marks an event type for retry after a failure with this status code. */
    public void d(EventType eventType, int statusCode) {
        pending.put(eventType, statusCode);
    }

    /** Sends each marked event type again through its listener; one whose send fails again stays marked. */
    public void retry() {
        for (EventType eventType : pending.keySet()) {
            Object listener = g.get(eventType);
            if (listener instanceof a_2) {
                try {
                    pending.remove(eventType);
                    ((a_2) listener).a(eventType);
                } catch (RuntimeException e) {
                    pending.putIfAbsent(eventType, 0);
                }
            }
        }
    }
}
