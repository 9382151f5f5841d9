/*
 * Reacts to history-loading events by storing the new state in the conversation screen's message
 * adapter and sending the matching notice for row 0, the only place the history header lives. Null
 * states, unchanged states and a missing adapter are ignored, so each real change produces exactly
 * one notification.
 */
package app.support;

import com.helpshift.conversation.activeconversation.message.HistoryLoadingState;
import com.helpshift.support.conversations.ConversationalFragment;

import app.events.ValueObserver;
import app.events.HistoryLoadingEvent;

/**
 * Observer for the {@link HistoryLoadingEvent}
 */
public class HistoryLoadingObserver implements ValueObserver {

    /**
     * Inner fragment that houses the conversations
     */
    public final ConversationalFragment fragment;

    public HistoryLoadingObserver(ConversationalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleEvent(Object payloadObj) {
        HistoryLoadingEvent payload = (HistoryLoadingEvent) payloadObj;

        ConversationScreen renderer = fragment.m;
        HistoryLoadingState state = payload.state;
        MessageListAdapter adapter = renderer.messagesAdapter;
        if (adapter != null && state != null) {
            HistoryLoadingState currentLoadingState = adapter.historyLoadingState;
            // The state is written before each notify call because the adapter's item count and
            // binding read it.
            if (currentLoadingState != state) {
                // Store the new state and figure out whether to add, remove, or change the header
                if (currentLoadingState == HistoryLoadingState.NONE) {
                    // From NONE to a visible state the header row appears at position 0 and every
                    // message row shifts down by one.
                    adapter.historyLoadingState = state;
                    adapter.notifyItemInserted(0);
                } else if (state == HistoryLoadingState.NONE) {
                    // Back to NONE, the header row at position 0 goes away.
                    adapter.historyLoadingState = state;
                    adapter.notifyItemRemoved(0);
                } else {
                    // Between two visible states, e.g. LOADING to ERROR, the row stays and is
                    // rebound to show the other inner view.
                    adapter.historyLoadingState = state;
                    adapter.notifyItemChanged(0);
                }
            }
        }
    }

}
