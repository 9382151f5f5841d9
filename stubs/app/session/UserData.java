/* Stand-in for the chat engine's campaign user data app.session.UserData, which is not in the tree. */
package app.session;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import plugin.ConversationStore;

/**
 * The campaign user: user and activeUser are the same user under the names its readers use; user
 * changes run one after another on executor. Starts, and resets to, an anonymous user.
 */
public class UserData {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public volatile ConversationStore user;
    public volatile ConversationStore activeUser;
    private final String anonymousIdentifier = UUID.randomUUID().toString();

    public UserData() {
        reset();
    }

    public synchronized void setUser(ConversationStore newUser) {
        user = newUser;
        activeUser = newUser;
    }

    /** Back to the anonymous user. */
    public void reset() {
        setUser(new ConversationStore(null, anonymousIdentifier));
    }
}
