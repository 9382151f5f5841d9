/*
 * A message of type REQUESTED_SCREENSHOT that tracks whether a screenshot was captured, whether
 * the request is still pending, and an upload result. A new request starts pending with uploaded
 * left null, and j() always returns true. updateCaptured persists the message through the
 * provider's message store before notifying observers, while setPending only notifies.
 */
package app.conversation.message;

import com.helpshift.conversation.activeconversation.message.Author;
import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.conversation.activeconversation.message.MessageType;
import x7.ChecksumProvider;
import x7.DownloaderProvider;

public class ScreenshotRequestMessage extends MessageDM {
    public boolean captured;
    public boolean pending;
    /**
     * A boxed Boolean, so null stands for no upload result; within this class only the copy
     * constructor assigns it.
     */
    public Boolean uploaded;

    public ScreenshotRequestMessage(String appSession, String identifier, String serverMessageId, long createdAt, Author author, boolean captured) {
        super(identifier, serverMessageId, createdAt, author, true, MessageType.REQUESTED_SCREENSHOT);
        this.d_4 = appSession;
        this.captured = captured;
        this.pending = true;
    }

    public ScreenshotRequestMessage(ScreenshotRequestMessage source) {
        super(source);
        this.captured = source.captured;
        this.pending = source.pending;
        this.uploaded = source.uploaded;
    }

    @Override
    public boolean j() {
        return true;
    }

    @Override
    public Object a() {
        return new ScreenshotRequestMessage(this);
    }

    @Override
    public MessageDM b_5() {
        return new ScreenshotRequestMessage(this);
    }

    @Override
    public void k(MessageDM message) {
        super.k(message);
        if (message instanceof ScreenshotRequestMessage) {
            ScreenshotRequestMessage screenshotRequestMessage = (ScreenshotRequestMessage)message;
            // Only captured is merged, so pending and uploaded keep this message's values.
            captured = screenshotRequestMessage.captured;
        }
    }

    public void setPending(boolean pending) {
        // Unlike setReopened in the reopen request, observers are notified even when the value
        // does not change.
        this.pending = pending;
        this.setChanged();
        this.notifyObservers();
    }

    public void updateCaptured(ChecksumProvider provider, boolean captured) {
        this.captured = captured;
        ((DownloaderProvider)provider).getMessageStore().save(this);
        this.setChanged();
        this.notifyObservers();
    }
}
