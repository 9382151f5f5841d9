/*
 * Signals completion through one method that takes no arguments and returns no result.
 */
package listeners;

public interface ResultCallback {
    void onFinished();
}
