package app.ui.actions;

import session.ConversationSession;

/**
 * The options picker of the conversation screen: the screen its tasks draw on (view, the screen's
 * presenter while it is shown) and the session they are posted to.
 */
public class OptionsController {

    public final ConversationSession session;
    public ErrorReporter view;

    public OptionsController(ConversationSession session) {
        this.session = session;
    }
}
