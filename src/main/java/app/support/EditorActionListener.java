/*
 * Makes the keyboard's send action do what tapping the send button does, by triggering that
 * button's click listener.
 */
package app.support;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class EditorActionListener implements TextView.OnEditorActionListener {
    public final ConversationScreen holder;

    public EditorActionListener(final ConversationScreen holder) {
        this.holder = holder;
    }

    /**
     * Handler.
     */
    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            holder.sendButton.performClick();
            // Returning false reports the action as not consumed.
            return false;
        }
        return false;
    }
}
