package app.login.actions;

/**
 * Receives the end of the data sync that a loading screen waits for.
 */
public interface SyncListener {
}
