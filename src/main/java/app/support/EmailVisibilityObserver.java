/*
 * Shows or hides the username and email fields from the visible flag of each StateEvent, always
 * giving both the same visibility.
 */
package app.support;

import android.view.View;

import com.helpshift.support.conversations.NewConversationFragment;

import events.StateEvent;
import events.ValueObserver;

public class EmailVisibilityObserver implements ValueObserver {
    public final NewConversationFragment fragment;

    public EmailVisibilityObserver(final NewConversationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Observer.
     */
    @Override
    public void onStateChanged(final Object value) {

        final StateEvent event = (StateEvent)value;
        final NewConversationBinding binding = fragment.m;
        if (event.visible) {
            binding.usernameField.setVisibility(View.VISIBLE);
            binding.emailField.setVisibility(View.VISIBLE);
        } else {
            // GONE, unlike INVISIBLE, also frees the space the fields took in the layout.
            binding.usernameField.setVisibility(View.GONE);
            binding.emailField.setVisibility(View.GONE);
        }

    }
}
