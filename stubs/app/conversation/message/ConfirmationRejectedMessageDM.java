// Stand-in for the chat engine's notice that the user rejected the resolution, which is not in the tree.
package app.conversation.message;

import com.helpshift.conversation.activeconversation.message.Author;
import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.conversation.activeconversation.message.MessageType;

/** The support side's message that the user did not accept the conversation's resolution. */
public class ConfirmationRejectedMessageDM extends MessageDM {
    public ConfirmationRejectedMessageDM(String body, String serverId, long createdAt, Author author, MessageType type) {
        super(serverId, serverId, createdAt, author, true, type);
        this.e = body;
    }

    public ConfirmationRejectedMessageDM(ConfirmationRejectedMessageDM source) {
        super(source);
    }

    @Override
    public MessageDM b_5() {
        return new ConfirmationRejectedMessageDM(this);
    }
}
