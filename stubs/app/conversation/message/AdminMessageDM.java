// Stand-in for the chat engine's message written by the support side, which is not in the tree.
package app.conversation.message;

import com.helpshift.conversation.activeconversation.message.Author;
import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.conversation.activeconversation.message.MessageType;

/** A message from the support side: d_4 is the session id it is filed under, e its body. */
public class AdminMessageDM extends MessageDM {

    public AdminMessageDM(String body, String appSession, String serverId, long createdAtMillis, Author author,
            String identifier, MessageType type) {
        super(identifier, serverId, createdAtMillis, author, true, type);
        this.e = body;
        this.d_4 = appSession;
    }

    public AdminMessageDM(AdminMessageDM source) {
        super(source);
    }

    /** A copy of this message. */
    public AdminMessageDM q_3() {
        return new AdminMessageDM(this);
    }

    @Override
    public MessageDM b_5() {
        return q_3();
    }
}
