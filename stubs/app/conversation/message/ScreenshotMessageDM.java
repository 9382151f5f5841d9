// Stand-in for the chat engine's screenshot message sent by the user, which is not in the tree.
package app.conversation.message;

import com.helpshift.conversation.activeconversation.message.Author;
import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.conversation.activeconversation.message.MessageType;
import com.helpshift.conversation.activeconversation.message.UserMessageState;

/** A screenshot the user sends: the file's path and its send state. */
public class ScreenshotMessageDM extends MessageDM {
    public String filePath;
    public UserMessageState state;

    public ScreenshotMessageDM(String filePath, long createdAtMillis, Author author) {
        super(null, null, createdAtMillis, author, false, MessageType.SCREENSHOT);
        this.filePath = filePath;
    }

    public ScreenshotMessageDM(ScreenshotMessageDM source) {
        super(source);
        this.filePath = source.filePath;
        this.state = source.state;
    }

    @Override
    public MessageDM b_5() {
        return new ScreenshotMessageDM(this);
    }
}
