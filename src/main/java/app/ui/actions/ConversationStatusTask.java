/*
 * Task that runs after a status check: it clears statusRefreshPending and, with a renderer
 * attached, disables input and asks the ConversationScreen for status 1 when either condition
 * below holds.
 */
package app.ui.actions;

import conversation.Conversation;
import presenter.BasePresenter;
import app.support.ConversationScreen;

import com.helpshift.util.a_2;

public class ConversationStatusTask extends BasePresenter {
    public final ConversationPresenter view;

    public ConversationStatusTask(ConversationPresenter view2) {
        super(3);
        this.view = view2;
    }

    @Override
    public void run() {
        ConversationPresenter view2 = this.view;
        // The flag is cleared before the renderer check, so it resets even when no screen is
        // attached.
        view2.statusRefreshPending = false;
        if (view2.renderer == null) {
            return;
        }
        Conversation conversation = view2.loader.getActiveConversation();
        this.view.updateInputState(false);
        // The first condition needs an active conversation, a_2.k(serverId) false and updates not
        // suppressed; the second needs polling. Suppression blocks both.
        boolean needsPush = conversation.isActive() && !a_2.k(conversation.serverId) && !this.view.updatesSuppressed;
        boolean needsPull = this.view.shouldPoll && !this.view.updatesSuppressed;
        if (needsPush || needsPull) {
            ((ConversationScreen) this.view.renderer).updateStatus(1);
        }
    }
}
