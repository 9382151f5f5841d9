// Stand-in for the chat engine's screenshot attached by the user, which is not in the tree.
package app.conversation.message;

import com.helpshift.conversation.activeconversation.message.Author;
import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.conversation.activeconversation.message.UserAttachmentMessageDM;

/** A screenshot the user attached to the conversation. */
public class UserScreenshotAttachmentDM extends UserAttachmentMessageDM {
    public UserScreenshotAttachmentDM(String body, String createdAt, long createdAtMillis, Author author) {
        super(body, createdAt, createdAtMillis, author);
    }

    public UserScreenshotAttachmentDM(UserScreenshotAttachmentDM source) {
        super(source);
    }

    @Override
    public MessageDM b_5() {
        return new UserScreenshotAttachmentDM(this);
    }
}
