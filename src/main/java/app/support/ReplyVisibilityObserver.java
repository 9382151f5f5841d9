/*
 * Shows or hides the reply view of the new-conversation form to match the visible flag of each
 * StateEvent it receives.
 */
package app.support;

import android.view.View;

import com.helpshift.support.conversations.NewConversationFragment;

import events.StateEvent;
import events.ValueObserver;

public class ReplyVisibilityObserver implements ValueObserver {
    public final NewConversationFragment fragment;

    public ReplyVisibilityObserver(final NewConversationFragment fragment) {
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
            binding.replyView.setVisibility(View.VISIBLE);
        } else {
            // GONE also removes the view's space from the layout, so surrounding views close the
            // gap.
            binding.replyView.setVisibility(View.GONE);
        }

    }
}
