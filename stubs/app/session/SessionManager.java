/* Stand-in for the chat engine's campaign session manager app.session.SessionManager, which is not in the tree. */
package app.session;

/** The campaign user's data and the device session state, one instance for the SDK. */
public class SessionManager {
    public final UserData userData = new UserData();
    public final SessionState state = new SessionState();

    public static class InstanceHolder {
        public static final SessionManager instance = new SessionManager();
    }
}
