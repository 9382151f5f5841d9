package app.cysario;

import android.os.Bundle;

import java.lang.ref.WeakReference;

import de.zalnolor.incontrol.tracking.model.quatato.optimization.NextBestActionType;

/**
 * The app-wide NextBestActionListener: hands each next best action to the screen that currently
 * shows them (set by that screen while it is in the foreground). With no such screen the action
 * is not shown and handleAction returns false, so callers may offer the next candidate.
 */
public class NextBestActionDispatcher implements NextBestActionListener {
    private WeakReference<NextBestActionListener> receiver = new WeakReference<>(null);

    /** The screen that shows next best actions from now on; null when none does. */
    public synchronized void setReceiver(NextBestActionListener screen) {
        receiver = new WeakReference<>(screen);
    }

    /** Clears the receiver if it is still the given screen. */
    public synchronized void removeReceiver(NextBestActionListener screen) {
        if (receiver.get() == screen) {
            receiver = new WeakReference<>(null);
        }
    }

    @Override
    public boolean handleAction(NextBestActionType nextBestActionType, QuatatoUserResponseData quatatoUserResponseData, Bundle bundle) {
        NextBestActionListener screen;
        synchronized (this) {
            screen = receiver.get();
        }
        return screen != null && screen.handleAction(nextBestActionType, quatatoUserResponseData, bundle);
    }
}
