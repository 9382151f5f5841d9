/*
 * Reads the selected payload from the view model. Unless the payload is null or
 * a_2.k(payload.label) returns true, it posts a second action to the view model's scheduler, which
 * hands the payload to the registered listener.
 */
package app.ui.actions;

import com.helpshift.util.a_2;

import presenter.BasePresenter;
import app.quatato.QuatatoPayload;

public class NotifyListenerAction extends BasePresenter {
    public final NewConversationViewModel state;

    public NotifyListenerAction(NewConversationViewModel state) {
        super(3);
        this.state = state;
    }

    @Override
    public void execute() {
        QuatatoPayload payload = state.currentState.selectedPayload;
        if (payload == null || a_2.k(payload.label)) {
            return;
        }
        state.scheduler.post(
                new BasePresenter(3) {
                    @Override
                    public void execute() {
                        // The listener reference is read again when the posted action runs, so a
                        // listener cleared in between is skipped. The payload was captured when
                        // the action was posted.
                        if (state.listenerRef.get() != null) {
                            state.listenerRef.get().onPayloadSelected(payload);
                        }
                    }
                });
    }
}
