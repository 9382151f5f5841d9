// Stand-in for the chat engine's renderer of the option the user picked in answer to a question, which is not in the tree.
package app.chat.messages;

import android.content.Context;

/** Shows the option the user picked in answer to a question as the picked text in a user bubble. */
public class OptionsAdapter extends UserTextStateAdapter {
    public OptionsAdapter(Context context) {
        super(context);
    }
}
