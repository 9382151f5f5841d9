/*
 * Holds the conversation session that tasks are posted to and the current listener. dispatchLink
 * posts a task that calls the listener's onLink, and does nothing while no listener is set.
 */
package conversation.actions;

import java.util.HashMap;
import java.util.Map;

import presenter.BasePresenter;

import session.ConversationSession;

public class Dispatcher {

    public ConversationSession handler;
    public ActionListener listener;

    public Map<String, Boolean> pendingStates;

    public Dispatcher(ConversationSession handler) {
        pendingStates = new HashMap<>();
        this.handler = handler;
    }

    public void dispatchLink(String link) {
        // The null check happens at dispatch time, and the posted task reads the listener again
        // when it runs.
        if (listener != null) {
            handler.post(new BasePresenter(3) {
                @Override
                public void execute() {
                    Dispatcher.this.listener.onLink(link);
                }
            });
        }
    }

}
