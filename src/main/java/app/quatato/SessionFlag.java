/*
 * Immutable pair of an on/off flag and a timeout, both fixed at construction.
 */
package app.quatato;

public class SessionFlag {
    public final boolean enabled;
    public final long timeoutMillis;

    public SessionFlag(boolean enabled, long timeoutMillis) {
        this.enabled = enabled;
        this.timeoutMillis = timeoutMillis;
    }
}
