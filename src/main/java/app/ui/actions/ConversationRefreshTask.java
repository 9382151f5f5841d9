/*
 * Task that posts an IssueCreatedTask for the same presenter through domain.runOnUi, then calls
 * onPreIssueCreated when a renderer is attached.
 */
package app.ui.actions;

import presenter.BasePresenter;

public class ConversationRefreshTask extends BasePresenter {
    public final ConversationPresenter view;

    public ConversationRefreshTask(ConversationPresenter view2) {
        super(3);
        this.view = view2;
    }

    @Override
    public void run() {
        ConversationPresenter view2 = this.view;
        view2.domain.runOnUi(new IssueCreatedTask(view2));
        if (this.view.renderer != null) {
            this.view.onPreIssueCreated();
        }
    }
}
