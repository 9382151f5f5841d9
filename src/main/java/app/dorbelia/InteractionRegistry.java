/*
 * Stores the latest optimisation count and pushes it to every listener in countListeners whenever
 * it is set or republished.
 */
package app.dorbelia;

import java.util.ArrayList;
import java.util.List;

import callbacks.ValueCallback;

/**
 * Holds the session's count of optimisations on screen and tells its listeners of each change.
 */
public class InteractionRegistry {
    public final RuntimeSession session;
    public final String baseUrl;
    public final com.quatato.f_2 settings;
    public Integer currentCount = 0;
    public final List<ValueCallback<Integer>> countListeners = new ArrayList<>();

    public InteractionRegistry(RuntimeSession session, String baseUrl, com.quatato.f_2 settings) {
        this.session = session;
        this.baseUrl = baseUrl;
        this.settings = settings;
    }

    /**
     * Publishes even when the count is unchanged.
     */
    public void setCount(int count) {
        currentCount = count;
        publish();
    }

    public void publish() {
        // Iterates over a copy, so a listener may add or remove listeners during the callback
        // without a ConcurrentModificationException.
        for (ValueCallback<Integer> listener : new ArrayList<>(countListeners)) {
            listener.apply(currentCount);
        }
    }
}
