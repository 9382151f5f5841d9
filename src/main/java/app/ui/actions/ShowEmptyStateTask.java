/*
 * Shows the empty view and hides the results view on the conversation screen; BuildOptionsTask
 * posts this task when no option matches. Nothing happens once the controller has no view.
 */
package app.ui.actions;

import android.view.View;

import app.support.ConversationScreen;
import presenter.BasePresenter;

public class ShowEmptyStateTask extends BasePresenter {

    public final OptionsController owner;

    public ShowEmptyStateTask(
        final OptionsController owner
    ) {
        super(3);
        this.owner = owner;
    }

    @Override
    public void run() {
        ErrorReporter errorView = owner.view;
        if (errorView != null) {
            ConversationScreen view = (ConversationScreen) ((ConversationPresenter) errorView).host;
            // isShown also checks ancestors, so under a hidden parent the view is set VISIBLE
            // again even if it already is.
            if (!view.emptyView.isShown()) {
                view.emptyView.setVisibility(View.VISIBLE);
            }
            if (view.resultsView.isShown()) {
                view.resultsView.setVisibility(View.GONE);
            }
        }
    }
}
