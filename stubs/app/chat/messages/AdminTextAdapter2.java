// Stand-in for the chat engine's renderer of the notice that the user's confirmation was rejected, which is not in the tree.
package app.chat.messages;

import android.content.Context;

/** Shows the notice that the user's confirmation was rejected as its text in an admin bubble. */
public class AdminTextAdapter2 extends AdminTextAdapter {
    public AdminTextAdapter2(Context context) {
        super(context);
    }
}
