/*
 * Receives named events, either with one string payload or with a string map of parameters.
 */
package app.dorbelia;

import androidx.collection.ArrayMap;

public interface EventSink {
    void reportEvent(String event, String payload);

    void reportEventMap(String event, ArrayMap<String, String> params);
}
