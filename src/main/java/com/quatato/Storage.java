package com.quatato;

import app.capture.model.PreferencesStore;

/**
 * The SDK's stored preferences, set when the client is made.
 */
public final class Storage {
    public static final Storage instance = new Storage();

    public PreferencesStore preferences;

    private Storage() {
    }
}
