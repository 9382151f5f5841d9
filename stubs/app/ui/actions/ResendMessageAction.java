// Stand-in for the chat engine's action that sends a user message again after it failed, which is not in the tree.
package app.ui.actions;

import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.conversation.activeconversation.message.UserMessageState;
import com.helpshift.conversation.activeconversation.message.i_2;

import conversation.Conversation;
import conversation.ConversationManager;
import presenter.BasePresenter;

/** Hands the failed user text message to its conversation's sending again and redraws the list. */
public class ResendMessageAction extends BasePresenter {
    public final ConversationPresenter presenter;
    public final MessageDM message;

    public ResendMessageAction(ConversationPresenter presenter, MessageDM message) {
        super(KIND_TASK);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void execute() {
        if (!(message instanceof i_2)) {
            return;
        }
        ConversationManager manager = presenter.conversationManager;
        for (Conversation conversation : manager.getConversations()) {
            if (conversation.localId != null && conversation.localId.equals(message.g)) {
                ((i_2) message).t = UserMessageState.SENDING;
                manager.dispatchMessage(conversation, (i_2) message);
                presenter.session.runOnUi(presenter::refreshMessages);
                return;
            }
        }
    }
}
