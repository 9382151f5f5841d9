package app.events;

import com.helpshift.conversation.activeconversation.message.HistoryLoadingState;

/** The loading state of older messages. */
public class HistoryLoadingEvent {
    public final HistoryLoadingState state;

    public HistoryLoadingEvent(HistoryLoadingState state) {
        this.state = state;
    }
}
