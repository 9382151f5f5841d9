package app.events;

import com.helpshift.conversation.activeconversation.message.ConversationFooterState;

/** The footer state of the conversation list. */
public class FooterStateEvent {
    public final ConversationFooterState state;

    public FooterStateEvent(ConversationFooterState state) {
        this.state = state;
    }
}
