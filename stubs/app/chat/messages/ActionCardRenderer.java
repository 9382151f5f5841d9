// Stand-in for the chat engine's renderer of an action card message, which is not in the tree.
package app.chat.messages;

import android.content.Context;

/** Shows an action card message as its text in an admin bubble. */
public class ActionCardRenderer extends AdminTextAdapter {
    public ActionCardRenderer(Context context) {
        super(context);
    }
}
