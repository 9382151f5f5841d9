/*
 * Hides the conversation screen's status view, the counterpart of ShowViewTask, when the options
 * controller still holds a view. The screen is reached by casting the controller's view to
 * ConversationPresenter and its host to ConversationScreen.
 */
package app.ui.actions;

import android.view.View;

import app.support.ConversationScreen;
import presenter.BasePresenter;

public class HideViewTask extends BasePresenter {

    public final OptionsController owner;

    public HideViewTask(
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
            if (view.statusView.isShown()) {
                view.statusView.setVisibility(View.GONE);
            }
        }
    }
}
