/*
 * Posted task that sets the setup presenter's needsSetup toggle to true and inProgress to false,
 * matching the IN_PROGRESS branch of onSetupStateChanged.
 */
package app.ui.actions;

import presenter.BasePresenter;

public class EnableInputTask extends BasePresenter {
    public final ConversationSetupPresenter owner;

    public EnableInputTask(
        final ConversationSetupPresenter processable
    ) {
        super(3);
        this.owner = processable;
    }

    @Override
    public void run() {
        owner.needsSetup.setValue(true);
        owner.inProgress.setValue(false);
    }
}
