/*
 * Stores one opt-out flag in shared preferences and notifies registered callbacks each time it is
 * set. The listener list and lock are static, so every instance shares the same subscribers and
 * the same lock. Reads, writes and changes to the listener list synchronize on that lock.
 */
package app.privacy;

import callbacks.Callback;
import callbacks.ValueCallback;

import consent.OptOutProvider;

import java.util.LinkedList;
import java.util.List;

import app.capture.model.ContextPreferencesStore;

import app.capture.model.PreferencesStore;

public final class OptOutManager implements OptOutProvider {

    public final static List<ValueCallback<Boolean>> listeners = new LinkedList<>();
    public final static Object lock = new Object();

    public final PreferencesStore preferences;

    public OptOutManager(PreferencesStore preferences) {
        this.preferences = preferences;
    }

    public boolean isOptedOut() {
        synchronized (lock) {
            // Reads directly from the preferences of a ContextPreferencesStore, so the store
            // passed in must be one; false is returned when the key has never been written.
            return ((ContextPreferencesStore) preferences).prefs.getBoolean("KEY_OPT_OUT", false);
        }
    }

    public void setOptedOut(boolean optedOut) {
        synchronized (lock) {
            ((ContextPreferencesStore) preferences).editor.putBoolean("KEY_OPT_OUT", optedOut).apply();
            // Listeners run in registration order while the lock is held, and each receives the
            // value just written, even when it equals the previous value.
            for (ValueCallback<Boolean> listener : listeners) listener.apply(optedOut);
        }
    }

    @Override
    public Callback addListener(ValueCallback<Boolean> listener, boolean immediate) {
        // The current value is delivered before the listener is registered, so a change made
        // between this call and the add below never reaches this listener.
        if (immediate) listener.apply(isOptedOut());
        synchronized (lock) {
            listeners.add(listener);
            return new Callback() {
                @Override
                public void apply() {
                    synchronized (lock) {
                        // Removes the last occurrence of this listener, so a listener added twice
                        // needs two removal calls before it is fully detached.
                        listeners.remove(listeners.lastIndexOf(listener));
                    }
                }
            };
        }
    }
}
