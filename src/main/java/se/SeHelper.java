package se;

/**
 * Module of the app component that binds the secure-storage helpers.
 */
public final class SeHelper {
}
