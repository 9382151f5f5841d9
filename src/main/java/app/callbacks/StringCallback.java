/*
 * Receives one string value from whoever invokes the callback.
 */
package app.callbacks;

public interface StringCallback {
    void onValue(String value);
}
