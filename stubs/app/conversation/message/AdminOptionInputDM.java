// Stand-in for the chat engine's support message that asks the user to pick an option, which is not in the tree.
package app.conversation.message;

import com.helpshift.conversation.activeconversation.message.Author;
import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.conversation.activeconversation.message.MessageType;
import com.helpshift.conversation.activeconversation.message.input.OptionInput;

/** A support message with an option input t. */
public class AdminOptionInputDM extends AdminMessageDM {
    public OptionInput t;

    public AdminOptionInputDM(String body, String appSession, String serverId, long createdAtMillis, Author author,
            String identifier, OptionInput optionInput) {
        super(body, appSession, serverId, createdAtMillis, author, identifier, MessageType.OPTION_INPUT);
        this.t = optionInput;
    }

    public AdminOptionInputDM(AdminOptionInputDM source) {
        super(source);
        this.t = source.t == null ? null : new OptionInput(source.t);
    }

    @Override
    public AdminMessageDM q_3() {
        return new AdminOptionInputDM(this);
    }

    @Override
    public MessageDM b_5() {
        return q_3();
    }
}
