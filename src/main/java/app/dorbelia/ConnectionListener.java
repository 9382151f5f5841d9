/*
 * Receives notice of a connection being made, lost or failing.
 */
package app.dorbelia;

public interface ConnectionListener {

    void onConnected();

    void onDisconnected();

    void onFailed();
}
