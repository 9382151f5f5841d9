/*
 * Carries a published id and a show-time flag as a system publish-id row. The copy constructor
 * carries both fields over, and b_5 uses it to duplicate the row.
 */
package app.conversation.message;

import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.conversation.activeconversation.message.MessageType;
import com.helpshift.conversation.activeconversation.message.g_2;

/**
 * Row that shows the id under which an issue was published, optionally with the time.
 */
public class PublishIdMessageDM extends g_2 {
    public final String publishId;
    public boolean showTime;

    public PublishIdMessageDM(String publishId, String timeStamp, long timestampInMillis, boolean showTime) {
        super("", timeStamp, timestampInMillis, MessageType.SYSTEM_PUBLISH_ID);
        this.publishId = publishId;
        this.showTime = showTime;
    }

    public PublishIdMessageDM(PublishIdMessageDM source) {
        super(source);
        this.publishId = source.publishId;
        this.showTime = source.showTime;
    }

    @Override
    public MessageDM b_5() {
        // Returns a separate object built by the copy constructor, so setting showTime on the copy
        // leaves this row unchanged.
        return new PublishIdMessageDM(this);
    }
}
