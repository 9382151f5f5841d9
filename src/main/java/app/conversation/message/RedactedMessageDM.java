package app.conversation.message;

import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.conversation.activeconversation.message.MessageType;
import com.helpshift.conversation.activeconversation.message.g_2;

/**
 * Row that stands for removed messages; count says how many consecutive ones it stands for.
 */
public class RedactedMessageDM extends g_2 {
    public int count = 1;

    public RedactedMessageDM(String timeStamp, long timestampInMillis) {
        super("", timeStamp, timestampInMillis, MessageType.SYSTEM_CONVERSATION_REDACTED_MESSAGE);
    }

    public RedactedMessageDM(RedactedMessageDM source) {
        super(source);
        this.count = source.count;
    }

    @Override
    public MessageDM b_5() {
        return new RedactedMessageDM(this);
    }
}
