/*
 * Immutable record of a key, a timeout and a retry count, all set once by the constructor.
 */
package app.quatato;

public class SessionInfo {
    public final String key;
    public final long timeoutMillis;
    public final int retryCount;

    public SessionInfo(String key, long timeoutMillis, int retryCount) {
        this.key = key;
        this.timeoutMillis = timeoutMillis;
        this.retryCount = retryCount;
    }
}
