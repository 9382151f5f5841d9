/*
 * UI-side step after pre-issue creation: with a renderer attached it logs, reloads messages and
 * the list, and re-enables input when not polling and the active conversation is active. It then
 * updates the footer, and for conversations of type "issue" enables replies and refreshes the
 * issue view.
 */
package app.ui.actions;

import presenter.BasePresenter;
import app.support.ConversationScreen;
import app.time2.CredentialStore;

public class IssueCreatedTask extends BasePresenter {
    public final ConversationPresenter view;

    public IssueCreatedTask(ConversationPresenter view2) {
        super(3);
        this.view = view2;
    }

    @Override
    public void run() {
        // Everything below casts renderer to ConversationScreen, so a detached screen ends the
        // task here.
        if (this.view.renderer == null) {
            return;
        }
        CredentialStore.log("Helpshift_ConvsatnlVM", "Preissue creation success. Handling on UI.", null, null);
        this.view.controller.loader.getActiveConversation();
        this.view.refreshMessages();
        ((ConversationScreen) this.view.renderer).refreshList();
        if (!this.view.shouldPoll && this.view.loader.getActiveConversation().isActive()) {
            this.view.updateInputState(true);
        }
        ((ConversationScreen) this.view.renderer).updateFooter();
        // Calling equals on the literal keeps a null issueType from throwing.
        if ("issue".equals(this.view.loader.getActiveConversation().issueType)) {
            this.view.replyState.setEnabled(true);
            this.view.updateIssueView();
        }
    }
}
