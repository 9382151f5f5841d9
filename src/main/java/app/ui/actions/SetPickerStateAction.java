/*
 * Sets the host screen's picker state to 2 when a host is attached. With no host it does nothing,
 * and an attached host must be a ConversationScreen for the cast.
 */
package app.ui.actions;

import conversation.ConversationHost;
import presenter.BasePresenter;
import app.support.ConversationScreen;

public class SetPickerStateAction extends BasePresenter {
    public final ConversationPresenter controller;

    public SetPickerStateAction(ConversationPresenter controller) {
        super(3);
        this.controller = controller;
    }

    @Override
    public void execute() {
        ConversationHost host = controller.host;
        if (host != null) {
            ((ConversationScreen) host).setPickerState(2);
        }
    }
}
