package events;

/**
 * Told each time an observed value of the support screens changes.
 */
public interface ValueObserver {
    void onStateChanged(Object value);
}
