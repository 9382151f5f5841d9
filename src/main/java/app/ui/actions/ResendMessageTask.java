/*
 * Sends the view model's last stored reply again through the domain's sender. Nothing is sent when
 * no reply is stored or its label is null.
 */
package app.ui.actions;

import app.quatato.QuatatoPayload;
import presenter.BasePresenter;

public class ResendMessageTask extends BasePresenter {
    public final NewConversationViewModel owner;

    public ResendMessageTask(
        final NewConversationViewModel owner
    ) {
        super(3);
        this.owner = owner;
    }

    @Override
    public void run() {
        QuatatoPayload lastReplyPayload = owner.replyHolder.lastReply;
        if (lastReplyPayload != null && lastReplyPayload.label != null) {
            owner.domain.getSender().send(lastReplyPayload);
        }
    }
}
