/*
 * Handles a tap on the conversation screen by working through the fragment's presenter. After
 * prepareSend, a pending ConversationMessage is marked edited, the host is refreshed, and a
 * ClearTextAction for that message is dispatched. Whatever the current message, the screen is then
 * told through onMessageSent.
 */
package app.support;

import android.view.View;

import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.support.conversations.ConversationalFragment;

import app.conversation.message.ConversationMessage;
import app.ui.actions.ClearTextAction;
import app.ui.actions.ConversationPresenter;

public class SendMessageClick implements View.OnClickListener {
    public final ConversationScreen holder;

    public SendMessageClick(final ConversationScreen holder) {
        this.holder = holder;
    }

    /**
     * Click action.
     */
    @Override
    public void onClick(final View view) {

        final ConversationPresenter presenter = ((ConversationalFragment)holder.optionListener).p;

        presenter.prepareSend();

        final MessageDM message = presenter.currentMessage;
        // Any other current message, null included, skips straight to onMessageSent.
        if (message instanceof ConversationMessage) {
            presenter.markEdited();
            presenter.refreshHost();
            presenter.session.dispatcher
                    .dispatch(new ClearTextAction(presenter, message))
                    .execute();
        }

        ((ConversationScreen)presenter.host).onMessageSent();
    }
}
