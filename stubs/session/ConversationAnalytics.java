// Stand-in for the chat engine's analytics recorder that the chat screens reach as the session's analytics, which is not in the tree.
package session;

import com.helpshift.analytics.AnalyticsEventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps the chat's analytics events in order; the stand-in sends them nowhere. */
public class ConversationAnalytics {
    public final List<Map.Entry<AnalyticsEventType, Map<String, Object>>> events = new ArrayList<>();

    public synchronized void pushEvent(AnalyticsEventType type, Map<String, Object> data) {
        events.add(new java.util.AbstractMap.SimpleImmutableEntry<>(type, new HashMap<>(data)));
    }

    /** The same as pushEvent, as the FAQ screens name it. */
    public void track(AnalyticsEventType type, Map<String, Object> data) {
        pushEvent(type, data);
    }
}
