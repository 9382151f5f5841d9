// Stand-in for the chat engine's user message that picked a smart intent, which is not in the tree.
package app.conversation.message;

import com.helpshift.conversation.activeconversation.message.Author;
import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.conversation.activeconversation.message.i_2;

/** The smart intent the user picked, sent as a user text. */
public class UserQuaraToDM extends i_2 {
    public UserQuaraToDM(String body, String createdAt, long createdAtMillis, Author author) {
        super(body, createdAt, createdAtMillis, author);
    }

    public UserQuaraToDM(UserQuaraToDM source) {
        super(source);
    }

    @Override
    public MessageDM b_5() {
        return new UserQuaraToDM(this);
    }
}
