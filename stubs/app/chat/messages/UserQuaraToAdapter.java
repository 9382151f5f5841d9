// Stand-in for the chat engine's renderer of the smart intent the user picked, which is not in the tree.
package app.chat.messages;

import android.content.Context;

/** Shows the smart intent the user picked as the picked text in a user bubble. */
public class UserQuaraToAdapter extends UserTextStateAdapter {
    public UserQuaraToAdapter(Context context) {
        super(context);
    }
}
