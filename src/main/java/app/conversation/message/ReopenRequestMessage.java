/*
 * A message of type REQUEST_FOR_REOPEN whose d_4 holds the app session. Its reopened flag, copied
 * by the copy constructor, is what j() reports, and setReopened changes that flag and notifies
 * observers.
 */
package app.conversation.message;

import com.helpshift.conversation.activeconversation.message.Author;
import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.conversation.activeconversation.message.MessageType;

public class ReopenRequestMessage extends MessageDM {
    public boolean reopened;

    public ReopenRequestMessage(String appSession, String identifier, String serverMessageId, long createdAt, Author author) {
        super(identifier, serverMessageId, createdAt, author, true, MessageType.REQUEST_FOR_REOPEN);
        // The session goes into the inherited d_4 after the parent constructor runs, since the
        // parent does not receive it.
        this.d_4 = appSession;
    }

    public ReopenRequestMessage(ReopenRequestMessage source) {
        super(source);
        this.reopened = source.reopened;
    }

    @Override
    public Object a() {
        return new ReopenRequestMessage(this);
    }

    @Override
    public MessageDM b_5() {
        return new ReopenRequestMessage(this);
    }

    @Override
    public boolean j() {
        return reopened;
    }

    public void setReopened(boolean reopened) {
        // Setting the value the flag already holds returns early, so observers hear only of real
        // changes.
        if (this.reopened == reopened) {
            return;
        }
        this.reopened = reopened;
        this.setChanged();
        this.notifyObservers();
    }

}
