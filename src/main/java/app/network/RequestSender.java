package app.network;

/**
 * Turns a network response into a result.
 */
public interface RequestSender<T> {
    /**
     * Parses a raw response into a Result holding either a value or an error.
     */
    Result<T> execute(NetworkResponse networkResponse);
}
