/*
 * Watches the reply field and keeps the fragment's sendButtonState in step with the text. Each
 * change clears the screen's error. When the computed enabled flag differs from the stored one,
 * the state is updated and published.
 */
package app.support;

import com.helpshift.support.conversations.ConversationalFragment;
import com.helpshift.util.a_2;

import events.ToggleState;

import watchers.TextWatcherAdapter;

public class ConversationTextWatcher extends TextWatcherAdapter {
    public final ConversationScreen holder;

    public ConversationTextWatcher(final ConversationScreen holder) {
        super(1);
        this.holder = holder;
    }

    /**
     * Handler.
     */
    @Override
    public void onTextChanged(final CharSequence inputText,
                              final int start,
                              final int before,
                              final int count) {

        // Edits made before the fragment is set as optionListener are ignored.
        if (holder.optionListener != null) {
            final ConversationalFragment fragment =
                    (ConversationalFragment)holder.optionListener;
            fragment.m.clearError();

            final boolean enabled = inputText != null && !a_2.k(inputText.toString()); // existence of any character

            final ToggleState sendButtonState = fragment.p.sendButtonState;
            // The state is published only when the flag flips: typing a second character leaves it
            // true and publishes nothing.
            if (enabled != sendButtonState.enabled) {
                sendButtonState.enabled = enabled;
                sendButtonState.publish(sendButtonState);
            }
        }

    }
}
