// Stand-in for the chat engine's action that answers an asked input with no text (skips it), which is not in the tree.
package app.ui.actions;

import com.helpshift.conversation.activeconversation.message.MessageDM;

import presenter.BasePresenter;

/**
 * Answers the message that asked for input with an empty text: the presenter stops answering it
 * and goes back to sending new messages.
 */
public class ClearTextAction extends BasePresenter {
    public final ConversationPresenter presenter;
    public final MessageDM message;

    public ClearTextAction(ConversationPresenter presenter, MessageDM message) {
        super(KIND_TASK);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void execute() {
        if (presenter.currentMessage == message) {
            presenter.currentMessage = null;
            presenter.replyMode = false;
        }
    }
}
