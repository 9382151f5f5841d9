/*
 * Holds one conversation's messages split into pending, sent and failed lists. The constructor
 * stores the given list references unchanged, without copying them or checking them for null.
 */
package app.message;

import com.helpshift.conversation.activeconversation.message.MessageDM;

import java.util.List;

public class MessageGroups {


    public final List<MessageDM> pendingMessages;
    public final List<MessageDM> sentMessages;
    public final List<MessageDM> failedMessages;

    public MessageGroups(List<MessageDM> pendingMessages, List<MessageDM> sentMessages, List<MessageDM> failedMessages) {
        this.pendingMessages = pendingMessages;
        this.sentMessages = sentMessages;
        this.failedMessages = failedMessages;
    }
}
