/*
 * Resets the item selector and turns its progress off. It then posts ShowLoadingAction for the
 * selector's presenter through that presenter's own session.
 */
package app.ui.actions;

import presenter.BasePresenter;

public class ResetScreenTask extends BasePresenter {
    public final ItemSelector owner;

    public ResetScreenTask(
            final ItemSelector r
    ) {
        super(3);
        this.owner = r;
    }

    @Override
    public void run() {
        owner.reset();
        owner.setProgress(false);
        ConversationPresenter screen = ((ConversationPresenter) owner.presenter);
        screen.session.post(new ShowLoadingAction(screen));
    }
}
