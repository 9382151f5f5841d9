// Stand-in for the chat engine's text message from the support side, which is not in the tree.
package app.conversation.message;

import com.helpshift.conversation.activeconversation.message.Author;
import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.conversation.activeconversation.message.MessageType;

/** A text message written by an agent or bot. */
public class AdminTextMessageDM extends MessageDM {
    public AdminTextMessageDM(String body, String serverId, long createdAt, Author author, MessageType type) {
        super(serverId, serverId, createdAt, author, true, type);
        this.e = body;
    }

    public AdminTextMessageDM(AdminTextMessageDM source) {
        super(source);
    }

    @Override
    public MessageDM b_5() {
        return new AdminTextMessageDM(this);
    }
}
