/*
 * Extends the content message with a main text and a secondary text. The full constructor passes
 * its arguments to the parent in a different order than it receives them, and it leaves
 * secondaryText null. The copy constructor copies both texts.
 */
package app.conversation.message;

import com.helpshift.conversation.activeconversation.message.Author;
import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.conversation.activeconversation.message.MessageType;

public abstract class AbstractMessage extends ContentMessageDM {

    public String text;
    public String secondaryText;

    public AbstractMessage(String appSession, String identifier, long createdAt,
                        Author author, String type, String publishId, String text, String contentType,
                        int initialisationStatus, boolean refersStaleMessage, boolean external,
                        MessageType messageType) {
        super(appSession, identifier, createdAt, author, initialisationStatus, contentType, type, publishId,
                refersStaleMessage, external, messageType);
        this.text = text;
    }

    public AbstractMessage(AbstractMessage source) {
        super(source);
        text = source.text;
        secondaryText = source.secondaryText;
    }

    @Override
    public void k(MessageDM message) {
        // Parent state is merged first. Only text is then taken over, and only when the other
        // message is an AbstractMessage, so secondaryText keeps its own value.
        super.k(message);
        if (message instanceof AbstractMessage) {
            AbstractMessage abstractMessage = (AbstractMessage) message;
            text = abstractMessage.text;
        }
    }
}
