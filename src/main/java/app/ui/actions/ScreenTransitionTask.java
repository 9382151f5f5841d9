/*
 * Switches the presenter's conversation screen to mode 1 when a host is attached. With no host
 * attached, the task does nothing.
 */
package app.ui.actions;

import app.support.ConversationScreen;
import presenter.BasePresenter;

public class ScreenTransitionTask extends BasePresenter {
    public final ConversationPresenter screen;

    public ScreenTransitionTask(
            final ConversationPresenter s
    ) {
        super(3);
        this.screen = s;
    }

    @Override
    public void run() {
        if (screen.host != null) {
            ((ConversationScreen) screen.host).setMode(1);
        }
    }
}
