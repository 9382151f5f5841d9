/*
 * A system divider message whose only own state is showTime; it passes an empty first argument and
 * the SYSTEM_DIVIDER type to the g_2 base. The b_5 override returns a new DividerMessageDM built
 * by the copy constructor, so showTime carries over.
 */
package app.conversation.message;

import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.conversation.activeconversation.message.MessageType;
import com.helpshift.conversation.activeconversation.message.g_2;

/**
 * Divider row between two issues of a conversation, optionally with the time.
 */
public class DividerMessageDM extends g_2 {
    public boolean showTime;

    public DividerMessageDM(String timeStamp, long timestampInMillis, boolean showTime) {
        super("", timeStamp, timestampInMillis, MessageType.SYSTEM_DIVIDER);
        this.showTime = showTime;
    }

    public DividerMessageDM(DividerMessageDM source) {
        super(source);
        this.showTime = source.showTime;
    }

    @Override
    public MessageDM b_5() {
        return new DividerMessageDM(this);
    }
}
