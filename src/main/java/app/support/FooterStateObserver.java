/*
 * Reacts to footer-state events by pushing the new state into the message list adapter of the
 * fragment's conversation screen and redrawing the whole list. Nothing happens while the screen
 * has no adapter yet.
 */
package app.support;

import com.helpshift.conversation.activeconversation.message.ConversationFooterState;
import com.helpshift.support.conversations.ConversationalFragment;

import app.events.ValueObserver;
import app.events.FooterStateEvent;

/**
 * Observer for the {@link FooterStateEvent}
 */
public class FooterStateObserver implements ValueObserver {

    /**
     * Inner fragment that houses the conversations
     */
    public final ConversationalFragment fragment;

    public FooterStateObserver(ConversationalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleEvent(Object payloadObj) {
        FooterStateEvent payload = (FooterStateEvent) payloadObj;

        ConversationScreen renderer = fragment.m;
        ConversationFooterState state = payload.state;
        if (renderer.messagesAdapter != null) {
            // Any state other than NONE, null included, closes the keyboard.
            if (state != ConversationFooterState.NONE) {
                renderer.hideKeyboard();
            }
            MessageListAdapter adapter = renderer.messagesAdapter;
            // Null is stored as NONE, so the adapter never holds null; the full data-set notice is
            // used because the footer row can appear, vanish or change.
            adapter.footerState = state == null ? ConversationFooterState.NONE : state;
            adapter.notifyDataSetChanged();
        }
    }

}
