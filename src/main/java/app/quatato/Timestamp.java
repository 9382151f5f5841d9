/*
 * Immutable wrapper around a single timestamp value set at construction.
 */
package app.quatato;

public class Timestamp {
    public final long timestampMillis;

    public Timestamp(long timestampMillis) {
        this.timestampMillis = timestampMillis;
    }
}
