/* Stand-in for the chat engine's campaign user switch app.session.UserDataTask, which is not in the tree. */
package app.session;

import plugin.ConversationStore;

/** Makes the given user the campaign user. */
public class UserDataTask implements Runnable {
    public final UserData data;
    public final ConversationStore user;

    public UserDataTask(UserData owner, UserData data, ConversationStore user) {
        this.data = data;
        this.user = user;
    }

    @Override
    public void run() {
        data.setUser(user);
    }
}
