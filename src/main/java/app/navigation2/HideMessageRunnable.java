/*
 * Runnable that hides a state message view by setting it to GONE, so the view no longer takes
 * layout space. Both kind branches do the same thing.
 */
package app.navigation2;

import android.view.View;
import android.widget.TextView;

import de.zalnolor.incontrol.common.StateMessageView;

/**
 * Hides the state message view.
 */
public final class HideMessageRunnable implements Runnable {
    public final int kind;
    public final StateMessageView view;

    public HideMessageRunnable(StateMessageView messageView, int kind) {
        this.kind = kind;
        this.view = messageView;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // This assignment compiles only because StateMessageView is a TextView subclass.
                TextView text = view;
                text.setVisibility(View.GONE);
                break;
            }
            default: {
                TextView text = view;
                text.setVisibility(View.GONE);
                break;
            }
        }
    }
}
