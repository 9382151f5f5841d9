/*
 * Extends the chat library's MessageDM with server content fields, set once by the full
 * constructor and carried over by the copy constructor. The override of k runs the base class
 * logic first, then takes only initialisationStatus and refersStaleMessage from another
 * ContentMessageDM; content type, type, publish id and external stay as they were.
 */
package app.conversation.message;

import com.helpshift.conversation.activeconversation.message.Author;
import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.conversation.activeconversation.message.MessageType;

/**
 * A message with content from the server: its content type, type and publish id, its
 * initialisation status, and whether it refers to a stale message or comes from outside the chat.
 */
public abstract class ContentMessageDM extends MessageDM {
    public int initialisationStatus;
    public String contentType;
    public String type;
    public String publishId;
    public boolean refersStaleMessage;
    public boolean external;

    public ContentMessageDM(String appSession, String identifier, long createdAt, Author author,
                            int initialisationStatus, String contentType, String type, String publishId,
                            boolean refersStaleMessage, boolean external, MessageType messageType) {
        // Passes null as the second base argument and true as the fifth; the session string goes
        // into the inherited field d_4 after the super call rather than through it.
        super(identifier, null, createdAt, author, true, messageType);
        this.d_4 = appSession;
        this.initialisationStatus = initialisationStatus;
        this.contentType = contentType;
        this.type = type;
        this.publishId = publishId;
        this.refersStaleMessage = refersStaleMessage;
        this.external = external;
    }

    public ContentMessageDM(ContentMessageDM source) {
        super(source);
        initialisationStatus = source.initialisationStatus;
        contentType = source.contentType;
        type = source.type;
        publishId = source.publishId;
        refersStaleMessage = source.refersStaleMessage;
        external = source.external;
    }

    @Override
    public void k(MessageDM message) {
        super.k(message);
        // Any other MessageDM kind gets only the base class handling.
        if (message instanceof ContentMessageDM) {
            ContentMessageDM other = (ContentMessageDM) message;
            initialisationStatus = other.initialisationStatus;
            refersStaleMessage = other.refersStaleMessage;
        }
    }
}
