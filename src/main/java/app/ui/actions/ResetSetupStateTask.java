/*
 * Posted by onSetupStateChanged when the fragment context is unavailable. It clears needsSetup and
 * failed and sets inProgress to true.
 */
package app.ui.actions;

import presenter.BasePresenter;

public class ResetSetupStateTask extends BasePresenter {
    public final ConversationSetupPresenter owner;

    public ResetSetupStateTask(
        final ConversationSetupPresenter processable
    ) {
        super(3);
        this.owner = processable;
    }

    @Override
    public void run() {
        owner.needsSetup.setValue(false);
        owner.failed.setValue(false);
        owner.inProgress.setValue(true);
    }
}
