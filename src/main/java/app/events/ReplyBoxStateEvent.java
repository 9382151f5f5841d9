package app.events;

import conversation.model.ConversationKey;

/** Whether the reply box shows, and the input it expects (key), if any. */
public class ReplyBoxStateEvent {
    public final boolean visible;
    public final ConversationKey key;

    public ReplyBoxStateEvent(boolean visible, ConversationKey key) {
        this.visible = visible;
        this.key = key;
    }
}
