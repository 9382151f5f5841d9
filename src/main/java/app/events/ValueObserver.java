package app.events;

/**
 * Told each time an event of the conversation screen is published.
 */
public interface ValueObserver {
    void handleEvent(Object payload);
}
