/*
 * Makes the conversation screen's status view visible, the counterpart of HideViewTask, while the
 * options controller still holds a view.
 */
package app.ui.actions;

import android.view.View;

import app.support.ConversationScreen;
import presenter.BasePresenter;

public class ShowViewTask extends BasePresenter {

    public final OptionsController owner;

    public ShowViewTask(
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
            // isShown is false when any ancestor is hidden, so this call can run while the status
            // view itself is already VISIBLE.
            if (!view.statusView.isShown()) {
                view.statusView.setVisibility(View.VISIBLE);
            }
        }
    }
}
