// Stand-in for the chat engine's support message that asks the user for a typed answer, which is not in the tree.
package app.conversation.message;

import com.helpshift.conversation.activeconversation.message.Author;
import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.conversation.activeconversation.message.MessageType;

import conversation.model.ExtendedConversationKey;

/** A support message whose answer is typed into the reply field; key says what input it expects. */
public class ConversationMessage extends MessageDM {
    public final ExtendedConversationKey key;

    public ConversationMessage(String body, String serverId, long createdAt, Author author, MessageType type,
            ExtendedConversationKey key) {
        super(serverId, serverId, createdAt, author, true, type);
        this.e = body;
        this.key = key;
    }

    public ConversationMessage(ConversationMessage source) {
        super(source);
        this.key = source.key;
    }

    @Override
    public MessageDM b_5() {
        return new ConversationMessage(this);
    }
}
